/*
 * Provides blocking HTTP GET and form POST helpers over HttpURLConnection, plus async variants
 * that run each request on a new thread and deliver the reply string to an HttpCallback. Both
 * blocking calls share timeoutMillis and catch every exception, printing its stack trace and
 * returning whatever result they had reached.
 */
package app.player.http;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

public final class HttpClient {
    /**
     * Receives the reply string, or null, on the thread that ran the request.
     */
    public interface HttpCallback {
        void onResult(String data);
    }

    /**
     * Applied separately to the connect phase and the read phase of every request.
     */
    public static int timeoutMillis = 5 * 1000; //5秒超时时间

    /**
     * Returns the body, decoded with the platform default charset, for a 200 reply. Any other
     * status returns the code as text (a 404 gives "404"), and null is returned when connecting or
     * reading throws.
     */
    public static String httpGet(String url) {
        InputStream inputStream = null;
        ByteArrayOutputStream bos = null;
        String result = null;

        try {
            HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(url).openConnection();
            httpURLConnection.setConnectTimeout(timeoutMillis);
            httpURLConnection.setReadTimeout(timeoutMillis);
            httpURLConnection.setRequestMethod("GET");
            httpURLConnection.setRequestProperty("accept", "*/*");

            int responseCode = httpURLConnection.getResponseCode();

            if (responseCode == HttpURLConnection.HTTP_OK) {
                inputStream = httpURLConnection.getInputStream();
                bos = new ByteArrayOutputStream();
                byte[] buf = new byte[1024];
                int len;

                while((len = inputStream.read(buf)) != -1) {
                    bos.write(buf, 0, len);
                }

                bos.flush();
                result = bos.toString();
            } else {
                result = "" + responseCode;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }
        }
        return result;
    }

    /**
     * Sends params as the request body. On a 200 reply it returns the body with its line breaks
     * removed, since readLine strips them; any other status or an exception leaves the result
     * null.
     */
    public static String httpPost(String reqUrl, String params) {
        String result = null;
        PrintWriter writer = null;
        BufferedReader reader = null;

        try {
            URL url = new URL(reqUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setRequestMethod("POST");
            conn.setReadTimeout(timeoutMillis);
            conn.setConnectTimeout(timeoutMillis);
            conn.setRequestProperty("accept", "*/*");
            conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            conn.setDoInput(true);
            conn.setDoOutput(true);
            conn.setUseCaches(false);

            // A null or empty params skips opening the output stream, so no body is written.
            if (!TextUtils.isEmpty(params)) {
                writer = new PrintWriter(conn.getOutputStream());
                writer.print(params);
                writer.flush();
            }

            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));

                // Starting from an empty string means a 200 reply with no body returns "" rather
                // than null.
                result = "";
                String line;

                while((line = reader.readLine()) != null) {
                    result = result + line;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            try {
                if (writer != null) {
                    writer.close();
                }

                if (reader != null) {
                    reader.close();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Joins entries as key=value pairs separated by &, URL-encoding only the values as UTF-8. For
     * {a: "x y"} the loop builds "a=x+y&", then the trailing & is removed, giving "a=x+y". Pair
     * order follows the map's iteration order.
     */
    public static String buildQuery(Map<String, String> params) {
        StringBuffer stringbuffer = new StringBuffer();

        try {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                stringbuffer.append(entry.getKey());
                stringbuffer.append("=");
                stringbuffer.append(URLEncoder.encode(entry.getValue(), "utf-8"));
                stringbuffer.append("&");
            }

            // With an empty map the buffer is empty, so this throws; the exception is caught and
            // "" is returned.
            stringbuffer.deleteCharAt(stringbuffer.length() - 1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return stringbuffer.toString();
    }

    public static void httpGetAsync(String url, HttpCallback callback) {
        new Thread(new AsyncGetTask(url, callback)).start();
    }

    public static void httpPostAsync(String url, Map<String, String> params,
                                     HttpCallback callback) {
        // The query is built on the caller's thread before the new thread starts.
        String paramString = buildQuery(params);
        (new AsyncPostThread(url, paramString, callback)).start();
    }
}
