/*
 * Info listener that forwards every info event to the owner's own info listener, then turns
 * buffering start and end events into view changes and load-state notifications. Views and
 * listeners are fetched through static PlayerViewHelper accessors, and notifications go to
 * whatever ListenerManager holds under playerLoadStateChangeListener.
 */
package app.player.bridge;

import android.view.View;

import com.zalrerex.media.player.PlayerViewHelper;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class LoadStateInfoListener implements IMediaPlayer.OnInfoListener {
    public PlayerViewHelper owner;

    public LoadStateInfoListener(PlayerViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onInfo(IMediaPlayer mediaPlayer, int what, int extra) {
        if (PlayerViewHelper.getInfoListener(owner) != null) {
            PlayerViewHelper.getInfoListener(owner).onInfo(mediaPlayer, what, extra);
        }

        // Without a buffering view, nothing beyond the forwarding happens, not even the load-state
        // notification.
        if (PlayerViewHelper.getBufferingView(owner) != null) {
            // Starts at 701 so the buffering-start case needs no assignment; only the 702 case
            // changes it.
            int playerLoadState = 701;
            switch (what) {
                case 701:
                    if (PlayerViewHelper.getBufferingStartView(owner) != null) {
                        PlayerViewHelper.getBufferingStartViewToShow(owner).setVisibility(View.VISIBLE);
                    }

                    if (!ListenerManager.getInstance().isContainsListener("playerLoadStateChangeListener")) {
                        return true;
                    }
                    break;
                case 702:
                    if (PlayerViewHelper.getBufferingEndView(owner) != null) {
                        PlayerViewHelper.getBufferingEndViewToHide(owner).setVisibility(View.GONE);
                    }

                    if (!ListenerManager.getInstance().isContainsListener("playerLoadStateChangeListener")) {
                        return true;
                    }

                    playerLoadState = 702;
                    break;
                // Info codes other than 701 and 702 reach only the forwarded listener above.
                default:
                    return true;
            }

            ((OnPlayerLoadStateChangeListener) ListenerManager.getInstance()
                    .getListener("playerLoadStateChangeListener")).onPlayerLoadStateChange(playerLoadState);
        }

        // Returns true on every path, whatever the forwarded listener returned.
        return true;
    }
}
