package div.loader;

public abstract class DivPatchLoader {
    static {
        // touching the field makes sure DivDownloader is initialized
        DivDownloader downloader = DivDownloader.DEFAULT;
    }

    /**
     * Always throws AssertionError; DivDownloader.DEFAULT routes here, so the default downloader
     * never returns a patch.
     */
    public static DivPatch loadPatch(DivConfiguration configuration, String patchId, DivPatchLoadParams loadParams) {
        throw new AssertionError("To load patch you must provide implementation of DivDownloader to your DivConfiguration. ");
    }
}
