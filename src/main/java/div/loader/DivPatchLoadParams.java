/*
 * An interface with no members, so any class can implement it.
 */
package div.loader;

public interface DivPatchLoadParams {
}
