package div.loader;

public interface DivDownloader {
    /**
     * Default implementation delegates to DivPatchLoader.loadPatch, which always throws
     * AssertionError.
     */
    public static final DivDownloader a = DivPatchLoader::loadPatch;

    m2.f_2 a(x2.j_2 configuration, String patchId, c2.f_2 loadParams);
}
