/*
 * Sends playback statistics in two ways: a one-off signed visitor report posted to a portal
 * endpoint, and a periodic GET status report for one player. startReporting or
 * startReportingWithVideo records the URL and sets enabled, and startTimer does nothing until
 * then. Once started, startTimer schedules ReportTask on one thread, with the first report after
 * one second and each later one a minute after the previous finishes. stop cancels the schedule
 * and clears enabled, after which status reports are skipped.
 */
package app.stats;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.player.config.PlayerConfig;
import app.player.http.HttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报操作类
 * 
 */
public final class StatsReporter {
	public static String statsUrl = "https://log.vendor.example/stats/media.html";

	public String url = "";
	public int playerStatus;
	public int type = 0;
	public String videoId = "0";
	public boolean enabled = false;
	public ScheduledExecutorService timer;

	/**
	 * 上报访问
	 * @param url
	 * 		url
	 */
	public static void reportVisitor(String url) {
		// vtype is 1 in debug builds and 2 otherwise.
		int vtype = PlayerConfig.debugEnabled ? 1 : 2;
    	String timestamp = String.valueOf(System.currentTimeMillis());

		StringBuffer params = new StringBuffer();
		try {
			JSONObject json = new JSONObject();
			json.put("url", url);
			json.put("vtype", vtype);
			json.put("deviceId", PlayerConfig.sdkVersion);
			String encodeParams = URLEncoder.encode(json.toString());
			// The signed string joins each key and value in the order appid, cmd, params,
			// timestamp, followed by the app secret. The posted fields carry the same encoded
			// params and timestamp.
			String sign = SignUtil.sign(params.append("appid")
					.append(PlayerConfig.appId)
					.append("cmd")
					.append("stats.visitor")
					.append("params")
					.append(encodeParams)
					.append("timestamp")
					.append(timestamp)
					.append(PlayerConfig.appSecret)
					.toString());
			Map<String, String> data = new HashMap<String, String>();
			data.put("appid", PlayerConfig.appId);
			data.put("cmd", "stats.visitor");
			data.put("params", encodeParams);
			data.put("sign", sign);
			data.put("timestamp", timestamp);
			HttpClient.httpPostAsync("https://cloud.vendor.example/api/sdk/portal.php", data, new PortalCallback());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	// lets ReportTask run the private reportStatus()
	public static void reportStatus(StatsReporter reporter) {
		reporter.reportStatus();
	}

	/**
	 * 每分钟上报一次
	 */
	private void reportStatus() {
		if (!enabled) {
			return;
		}
		StringBuilder buffer = new StringBuilder(statsUrl);
		try {
			// A null or empty url is appended as it is.
			String encodeUrl = TextUtils.isEmpty(url) ? url : URLEncoder.encode(url, "utf-8");
			buffer.append("?url=").append(encodeUrl)
					.append("&appId=").append(PlayerConfig.appId)
					.append("&playerStatus=").append(playerStatus)
					.append("&uuid=").append(PlayerConfig.sdkVersion)
					.append("&type=").append(type)
					.append("&vdoid=").append(videoId);
			// With a null callback the response is ignored.
			HttpClient.httpGetAsync(buffer.toString(), (HttpClient.HttpCallback) null);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	public final void startTimer() {
		if (!enabled) {
			return;
		}
		// Any earlier scheduler is shut down first, so repeated calls leave a single timer
		// running.
		if (timer != null) {
			timer.shutdownNow();
		}
		timer = Executors.newScheduledThreadPool(1);
		ReportTask task = new ReportTask(this);
		timer.scheduleWithFixedDelay(task, 1000, 1*60*1000, TimeUnit.MILLISECONDS);
	}
	
	public final void stopTimer() {
		if (timer != null) {
			timer.shutdownNow();
			timer = null;
		}
	}
	
	public final void startReporting(String url, int uuid) {
		this.url = url;
		this.playerStatus = 1;
		enabled = true;
	}
	
	public final void startReportingWithVideo(String url, int uuid, int type, String videoId) {
		this.url = url;
		this.playerStatus = 1;
		this.type = type;
		this.videoId = videoId;
		enabled = true;
	}
	
	public final void setPlayerStatus(int status) {
		this.playerStatus = status;
	}

	public final void stop() {
		stopTimer();
		enabled = false;
	}
	
	public final boolean isEnabled() {
		return enabled;
	}
	
	/**
	 * Sets status 0 and sends one report at once, which reportStatus skips if stop() already
	 * cleared enabled.
	 */
	public final void reportStopped(int uuid) {
		this.playerStatus = 0;
		reportStatus();
	}
}
