package callscreen;

import com.vellanex.video.cc3.PVideocall.CallAc;

import com.google.android.exoplayer2.SimpleExoPlayer;

/**
 * Ends the call, as the disconnect button does, when the clip ends or cannot be played.
 */
public final class PlayerEventListener implements SimpleExoPlayer.EventListener {
    public static final int STATE_ENDED = 4;
    public final CallAc activity;

    public PlayerEventListener(CallAc activity) {
        this.activity = activity;
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        if (playbackState == STATE_ENDED) endCall();
    }

    @Override
    public void onPlayerError(Exception error) {
        endCall();
    }

    private void endCall() {
        activity.player.release();
        activity.finish();
    }
}
