/*
 * Declares no members and serves only as a type name.
 */
package div.loader;

public interface DivStartupConfiguration {
}
