// Stand-in for WebRTC's media track (no native media engine here): its enabled state.
package org.webrtc;

public class MediaStreamTrack {
    private boolean enabled = true;
    private boolean disposed;

    public boolean setEnabled(boolean enable) {
        if (disposed) throw new IllegalStateException("MediaStreamTrack has been disposed.");
        enabled = enable;
        return true;
    }

    public boolean enabled() {
        return enabled;
    }

    public void dispose() {
        disposed = true;
    }
}
