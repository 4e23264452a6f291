/*
 * Adapts an HttpCallback to a ValidateCallback, passing the reply string on unchanged, including
 * null, and dropping it when no callback was given.
 */
package app.player.portal;

import app.player.http.HttpClient;

public final class ValidateCallbackAdapter implements HttpClient.HttpCallback {
    public PortalApi.ValidateCallback callback;

    public ValidateCallbackAdapter(PortalApi.ValidateCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(String data) {
        if(callback != null) {
            callback.onResult(data);
        }
    }
}
