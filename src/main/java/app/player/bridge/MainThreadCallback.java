/*
 * Validation callback that does not handle the reply on the calling thread, which under
 * PortalApi.validate is a background thread. Instead it posts a DeliverMessageTask to the player's
 * handler.
 */
package app.player.bridge;

import com.zalrerex.media.player.TFVideoPlayer;

import app.player.portal.PortalApi;

public final class MainThreadCallback implements PortalApi.ValidateCallback {
    public final TFVideoPlayer player;
    public final String url;

    public MainThreadCallback(TFVideoPlayer player, String url) {
        this.player = player;
        this.url = url;
    }

    @Override
    public void onResult(String data) {
        TFVideoPlayer.getHandler(player).post(new DeliverMessageTask(this, data));
    }
}
