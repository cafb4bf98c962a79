/*
 * Declares an empty type with no methods, constants or default behaviour.
 */
package div.loader;

public interface DivConfiguration {
}
