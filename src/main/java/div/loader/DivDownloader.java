/*
 * Fetches a div patch by id; DEFAULT delegates to DivPatchLoader.loadPatch.
 */
package div.loader;

public interface DivDownloader {
    public static final DivDownloader DEFAULT = DivPatchLoader::loadPatch;

    DivPatch downloadPatch(DivConfiguration configuration, String patchId, DivPatchLoadParams loadParams);
}
