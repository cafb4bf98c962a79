package div.loader;

import div.loader.j_2;

public abstract class DivStartup {
    /**
     * Empty body, so calling this has no effect on the configuration.
     */
    public static void init(j_2 configuration) {
    }
}
