/*
 * Thread that performs a blocking HttpClient.httpPost and passes its result to the callback on
 * this same background thread. The result is null on failure or on a non-200 reply.
 */
package app.player.http;

public final class AsyncPostThread extends Thread {
    public String url;
    public String body;
    public HttpClient.HttpCallback callback;

    public AsyncPostThread(String url, String body, HttpClient.HttpCallback callback) {
        this.url = url;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            String result = HttpClient.httpPost(url, body);

            if (callback != null) {
                callback.onResult(result);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
