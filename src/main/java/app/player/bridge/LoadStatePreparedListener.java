/*
 * Prepared listener that forwards to the owner's own prepared listener and hides the loading view.
 * It then reports load state 702 to the listener registered as playerLoadStateChangeListener, the
 * same value LoadStateInfoListener sends when buffering ends.
 */
package app.player.bridge;

import android.view.View;

import com.zalrerex.media.player.PlayerViewHelper;
import com.zalrerex.sdk.event.ListenerManager;
import com.zalrerex.sdk.event.OnPlayerLoadStateChangeListener;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class LoadStatePreparedListener implements IMediaPlayer.OnPreparedListener {
    public PlayerViewHelper owner;

    public LoadStatePreparedListener(PlayerViewHelper owner) {
        this.owner = owner;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        if (PlayerViewHelper.getPreparedListener(owner) != null) {
            PlayerViewHelper.getPreparedListener(owner).onPrepared(iMediaPlayer);
        }

        if (PlayerViewHelper.getLoadingView(owner) != null) {
            PlayerViewHelper.getLoadingViewToHide(owner).setVisibility(View.GONE);
        }

        // Unlike LoadStateInfoListener, this notification does not depend on a buffering view
        // being set.
        if (ListenerManager.getInstance().isContainsListener("playerLoadStateChangeListener")) {
            ((OnPlayerLoadStateChangeListener) ListenerManager.getInstance()
                    .getListener("playerLoadStateChangeListener")).onPlayerLoadStateChange(702);
        }
    }
}
