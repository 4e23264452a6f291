/*
 * Wraps a prepared listener so the player's stats status becomes 1 before the wrapped listener, if
 * any, sees the event; SeekCompleteWrapper sets the same status after a seek during playback.
 */
package app.player.bridge;

import com.zalrerex.media.player.TFVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class PreparedListenerWrapper implements IMediaPlayer.OnPreparedListener {
    public TFVideoPlayer player;
    public IMediaPlayer.OnPreparedListener listener;

    public PreparedListenerWrapper(TFVideoPlayer player, IMediaPlayer.OnPreparedListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void onPrepared(IMediaPlayer mediaPlayer) {
        TFVideoPlayer.getStatsReporter(player).setPlayerStatus(1);

        if (listener != null) {
            listener.onPrepared(mediaPlayer);
        }
    }
}
