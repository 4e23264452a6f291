/*
 * Wraps a seek-complete listener and, before passing the event on, sets the player's stats status
 * from whether the player is currently playing.
 */
package app.player.bridge;

import com.zalrerex.media.player.TFVideoPlayer;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public final class SeekCompleteWrapper implements IMediaPlayer.OnSeekCompleteListener {
    public TFVideoPlayer player;
    public IMediaPlayer.OnSeekCompleteListener listener;

    public SeekCompleteWrapper(TFVideoPlayer player, IMediaPlayer.OnSeekCompleteListener listener) {
        this.player = player;
        this.listener = listener;
    }

    @Override
    public final void onSeekComplete(IMediaPlayer mediaPlayer) {
        // Playing after the seek gives status 1, as on prepare; not playing gives 2.
        if (this.player.isPlaying()) {
            TFVideoPlayer.getStatsReporter(player).setPlayerStatus(1);
        } else {
            TFVideoPlayer.getStatsReporter(player).setPlayerStatus(2);
        }

        if (listener != null) {
            listener.onSeekComplete(mediaPlayer);
        }
    }
}
