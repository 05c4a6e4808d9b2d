// Stand-in for the media player's core (no decoder or renderer here). Message 0 on its internal
// handler prepares a source: a clip whose Uri has no scheme fails, any other becomes ready (3).
package o4;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import f5.h_2;

public class i_2 {
    public static final int STATE_READY = 3;
    public final Internal e = new Internal();
    public final List<e0_2.EventListener> listeners = new ArrayList<>();
    public boolean playWhenReady;
    /** A prepare is pending. */
    public boolean n;
    /** Operations the internal handler has not acknowledged yet. */
    public int m;
    public t_2 playbackInfo = new t_2(null, 1);
    public boolean released;

    /** The playback info to reset to, in the given state. */
    public t_2 b(int playbackState, boolean resetPosition, boolean resetState) {
        return new t_2(resetState ? null : playbackInfo.source, playbackState);
    }

    /** Takes the new playback info and tells the listeners. */
    public void B(t_2 info, boolean positionDiscontinuity, int discontinuityReason, int timelineChangeReason, boolean seekProcessed) {
        playbackInfo = info;
        for (e0_2.EventListener listener : new ArrayList<>(listeners)) {
            listener.onPlayerStateChanged(playWhenReady, info.playbackState);
        }
    }

    void release() {
        released = true;
        ((Handler) e.f.b).removeCallbacksAndMessages(null);
        listeners.clear();
    }

    boolean prepare(Message message) {
        h_2 source = (h_2) message.obj;
        m--;
        n = false;
        if (source.uri.getScheme() == null) {
            for (e0_2.EventListener listener : new ArrayList<>(listeners)) {
                listener.onPlayerError(new IOException("Cannot open " + source.uri));
            }
        } else {
            B(new t_2(source, STATE_READY), false, 0, 0, false);
        }
        return true;
    }

    public final class Internal {
        public final HandlerHolder f = new HandlerHolder(new Handler(Looper.getMainLooper(), message -> message.what == 0 && prepare(message)));
    }

    public static final class HandlerHolder {
        public final Object b;

        HandlerHolder(Object handler) {
            b = handler;
        }
    }
}
