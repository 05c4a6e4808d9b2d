// Stand-in for the media player's core (no decoder or renderer here). Message 0 on its internal
// handler prepares a source: a clip whose Uri has no scheme fails, any other becomes ready (3).
package com.google.android.exoplayer2;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ExoPlayerImpl {
    public static final int STATE_READY = 3;
    public final InternalPlayer internalPlayer = new InternalPlayer();
    public final List<SimpleExoPlayer.EventListener> listeners = new ArrayList<>();
    public boolean playWhenReady;
    public boolean hasPendingPrepare;
    /** Operations the internal handler has not acknowledged yet. */
    public int pendingOperationAcks;
    public PlaybackInfo playbackInfo = new PlaybackInfo(null, 1);
    public boolean released;

    /** The playback info to reset to, in the given state. */
    public PlaybackInfo getResetPlaybackInfo(int playbackState, boolean resetPosition, boolean resetState) {
        return new PlaybackInfo(resetState ? null : playbackInfo.source, playbackState);
    }

    /** Takes the new playback info and tells the listeners. */
    public void updatePlaybackInfo(PlaybackInfo info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        playbackInfo = info;
        for (SimpleExoPlayer.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, info.playbackState);
        }
    }

    void release() {
        released = true;
        ((Handler) internalPlayer.handler.handler).removeCallbacksAndMessages(null);
        listeners.clear();
    }

    boolean prepare(Message message) {
        ExtractorMediaSource source = (ExtractorMediaSource) message.obj;
        pendingOperationAcks--;
        hasPendingPrepare = false;
        if (source.uri.getScheme() == null) {
            for (SimpleExoPlayer.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(new IOException("Cannot open " + source.uri));
            }
        } else {
            updatePlaybackInfo(new PlaybackInfo(source, STATE_READY), false, 0, 0, false);
        }
        return true;
    }

    public final class InternalPlayer {
        public final HandlerWrapper handler = new HandlerWrapper(new Handler(Looper.getMainLooper(), message -> message.what == 0 && prepare(message)));
    }

    public static final class HandlerWrapper {
        public final Object handler;

        HandlerWrapper(Object handler) {
            this.handler = handler;
        }
    }
}
