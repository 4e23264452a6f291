/*
 * Runnable that performs a blocking HttpClient.httpGet and passes the result to the callback if
 * one is set; the result may be null after a failure.
 */
package app.player.http;

public final class AsyncGetTask implements Runnable {
    public String url;
    public HttpClient.HttpCallback callback;

    public AsyncGetTask(String url, HttpClient.HttpCallback callback) {
        this.url = url;
        this.callback = callback;
    }

    @Override
    public void run() {
        String result = HttpClient.httpGet(url);

        if (callback != null) {
            callback.onResult(result);
        }
    }
}
