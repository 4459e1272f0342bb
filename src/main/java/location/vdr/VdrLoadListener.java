package location.vdr;

/**
 * Load result callback
 */
public interface VdrLoadListener {
    /**
     * Loading result callback
     * @param isSuccess Whether loading is successful
     */
    void handleLoadResult(boolean isSuccess);
}
