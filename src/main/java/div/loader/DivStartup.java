/*
 * init accepts a startup configuration but does nothing; its body is empty.
 */
package div.loader;

public abstract class DivStartup {
    public static void init(DivStartupConfiguration configuration) {
    }
}
