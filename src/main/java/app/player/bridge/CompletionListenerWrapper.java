/*
 * Wraps a completion listener so the end of playback is recorded first: the player's stats
 * reporter gets status 0, PlayerViewHelper is notified, and only then does the wrapped listener
 * run, if one was given.
 */
package app.player.bridge;

import com.zalrerex.media.player.PlayerViewHelper;
import com.zalrerex.media.player.TFVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class CompletionListenerWrapper implements IMediaPlayer.OnCompletionListener {
    public TFVideoPlayer player;
    public IMediaPlayer.OnCompletionListener listener;

    public CompletionListenerWrapper(TFVideoPlayer player, IMediaPlayer.OnCompletionListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void onCompletion(IMediaPlayer mediaPlayer) {
        TFVideoPlayer.getStatsReporter(player).setPlayerStatus(0);

        PlayerViewHelper.onPlaybackCompleted();

        if (listener != null) {
            listener.onCompletion(mediaPlayer);
        }
    }
}
