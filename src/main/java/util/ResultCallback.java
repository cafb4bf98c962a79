/*
 * A generic one-method callback, where T is the type of the delivered result.
 */
package util;

/**
 * Receives the result of work done elsewhere; ExecutorUtils calls it on the handler's thread.
 */
public interface ResultCallback<T> {
    void accept(T result);
}
