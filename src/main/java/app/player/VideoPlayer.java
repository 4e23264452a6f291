package app.player;

import android.view.View;
import android.widget.MediaController;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Playback contract. Setters that return VideoPlayer can be chained after construction, and the
 * void ones cannot.
 */
public interface VideoPlayer {
    void setDataSource(String url);
    /**
     * Gives a second source url alongside the one passed to setDataSource.
     */
    VideoPlayer setBackupDataSource(String backupUrl);
    VideoPlayer setAutoPlay(boolean muted);
    VideoPlayer setUserAgent(String userAgent);
    void stop();
    void release();
    /**
     * Sets video loop playback.
     *
     * @param looping true for video loop playback
     */
    VideoPlayer setLooping(boolean looping);

    /**
     * Sets the background volume the value should be between 0 and 1.
     *
     * @param volume the background volume the value should be between 0 and 1
     */
    void setVolume(float volume);

    void setMute(boolean muted);
    /**
     * Sets the left and right background volume, the value should be between 0 and 1.
     *
     * @param left the left background volume the value should be between 0 and 1
     * @param right the right background volume the value should be between 0 and 1
     */
    void setVolume(float left, float right);

    void setBufferingIndicator(View bufferingIndicator);

    /**
     * Sets the listener for buffering updates.
     */
     void setOnBufferingUpdateListener(final IMediaPlayer.OnBufferingUpdateListener listener);

    void setOnErrorListener(final IMediaPlayer.OnErrorListener listener);
    void setOnInfoListener(final IMediaPlayer.OnInfoListener listener);

    /**
     * 设置buffer大小
     * @param bufferSize buffer大小
     */
    VideoPlayer setBufferSize(int bufferSize);

    boolean isPrepared();

    /**
     * Checks if the player is currently playing.
     *
     * @return true if the player is playing
     */
    boolean isPlaying();

    void prepareAsync();

    /**
     * Starts the playback.
     */
    void start();

    /**
     * Pauses the playback.
     */
    void onPause();

    void pause();

    /**
     * The seek target is given in milliseconds.
     */
    void seekTo(int millis);

    int getDuration();

    int getCurrentPosition();


    void setMediaController(MediaController mediaController);

    void setOnCompletionListener(final IMediaPlayer.OnCompletionListener listener);
    void setOnPreparedListener(final IMediaPlayer.OnPreparedListener listener);
    void setOnSeekCompleteListener(final IMediaPlayer.OnSeekCompleteListener listener);
    /**
     * These listeners receive a live stream that was not found and validation failures. The
     * failure codes are defined in ValidateFailListener.
     */
    void setOnLiveNotFoundListener(LiveNotFoundListener listener);
    void setValidateFailListener(ValidateFailListener listener);
}
