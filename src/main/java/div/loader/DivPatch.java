/*
 * An empty interface, so implementing it requires no methods at all.
 */
package div.loader;

public interface DivPatch {
}
