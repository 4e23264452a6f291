/*
 * Sends a signed URL validation request to the portal endpoint and passes the raw reply string to
 * the caller's callback through ValidateCallbackAdapter. The media URL is wrapped in a JSON
 * object, URL-encoded, and signed together with the app id, command, timestamp and the app secret
 * from PlayerConfig.
 */
package app.player.portal;

import app.player.config.PlayerConfig;
import app.player.http.HttpClient;

import app.stats.SignUtil;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public final class PortalApi {
    public interface ValidateCallback {
        void onResult(String jsonString);
    }

    public static String portalUrl = "https://media.example/api/sdk/portal.php";
    public static String validateCmd = "media.url.validate";

    public static void validate(String mediaUrl, ValidateCallback callback) {
        String timestamp = String.valueOf(System.currentTimeMillis());
        StringBuffer stringBuffer = new StringBuffer();

        try {
            JSONObject paramObj = new JSONObject();
            paramObj.put("url", mediaUrl);

            String params = URLEncoder.encode(paramObj.toString());
            // The signed text lists the keys in alphabetical order, each followed by its value,
            // and ends with the secret. App id A, params P, timestamp T and secret S give
            // "appidAcmdmedia.url.validateparamsPtimestampTS".
            String sign = SignUtil.sign(stringBuffer.append("appid").append(PlayerConfig.appId)
                    .append("cmd").append(validateCmd)
                    .append("params").append(params)
                    .append("timestamp").append(timestamp)
                    .append(PlayerConfig.appSecret)
                    .toString());

            Map<String, String> map = new HashMap<>();
            map.put("appid", PlayerConfig.appId);
            map.put("cmd", validateCmd);
            // params is already URL-encoded here, and buildQuery encodes each value again when
            // forming the body.
            map.put("params", params);
            map.put("sign", sign);
            map.put("timestamp", timestamp);

            HttpClient.httpPostAsync(portalUrl, map, new ValidateCallbackAdapter(callback));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
