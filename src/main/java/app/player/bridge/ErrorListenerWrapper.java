/*
 * Wraps an error listener so that each player error first sets the player's stats status to 3,
 * then reaches the wrapped listener if one was given.
 */
package app.player.bridge;

import com.zalrerex.media.player.TFVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class ErrorListenerWrapper implements IMediaPlayer.OnErrorListener {
    public TFVideoPlayer player;
    public IMediaPlayer.OnErrorListener listener;

    public ErrorListenerWrapper(TFVideoPlayer player, IMediaPlayer.OnErrorListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final boolean onError(IMediaPlayer mediaPlayer, int what, int extra) {
        TFVideoPlayer.getStatsReporter(player).setPlayerStatus(3);

        if (listener != null) {
            listener.onError(mediaPlayer, what, extra);
        }
        // Always reports the error as handled, whatever the wrapped listener returned.
        return true;
    }
}
