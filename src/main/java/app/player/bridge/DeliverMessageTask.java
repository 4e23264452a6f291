/*
 * Runnable that hands a validation reply to TFVideoPlayer.handleUrlValidateResult on whichever
 * thread runs it, together with the player and URL held by its MainThreadCallback owner.
 */
package app.player.bridge;

import com.zalrerex.media.player.TFVideoPlayer;

public final class DeliverMessageTask implements Runnable {
    public MainThreadCallback owner;
    public String message;

    public DeliverMessageTask(MainThreadCallback owner, String message) {
        this.owner = owner;
        this.message = message;
    }

    @Override
    public void run() {
        TFVideoPlayer.handleUrlValidateResult(owner.player, message, owner.url);
    }
}
