package div.loader;

public abstract class DivPatchLoader {
    static {
        // touching the field makes sure DivDownloader is initialized
        DivDownloader downloader = DivDownloader.a;
    }

    /**
     * Always throws AssertionError; DivDownloader.a routes here, so the default downloader never
     * returns a patch.
     */
    public static m2.f_2 loadPatch(x2.j_2 configuration, String patchId, c2.f_2 loadParams) {
        throw new AssertionError("To load patch you must provide implementation of DivDownloader to your DivConfiguration. ");
    }
}
