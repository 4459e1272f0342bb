package location.callback;

import com.huawei.location.router.RouterResponse;

/**
 * Callback interface when the application obtains the routing result
 */
public interface RouterCallback {
    /**
     * Callback when routing data is successfully obtained
     * @param response Query response entity
     */
    void onResponse(RouterResponse response);

    /**
     * Callback when routing data query fails
     */
    void onError();
}
