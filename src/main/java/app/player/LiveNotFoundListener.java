/*
 * Callback that receives a content string when a live stream cannot be found.
 */
package app.player;

public interface LiveNotFoundListener {
	void onLiveNotFound(String content);
}
