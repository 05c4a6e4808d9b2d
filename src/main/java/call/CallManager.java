package call;

import org.webrtc.Camera1Capturer;
import org.webrtc.MediaStreamTrack;

import app.camera.control.ClientOptions;
import app.camera.control.LocalMedia;
import session.RoomListener;

/**
 * The live call's client. Connecting opens the local microphone track and front camera and tells
 * the listener it joined; the signalling server and media engine are not part of this app.
 */
public final class CallManager {
    public String serverUrl;
    public ClientOptions[] options;
    public RoomListener listener;
    public LocalMedia localMedia;
    public String channel;

    public void connect(String channel) {
        this.channel = channel;
        localMedia = new LocalMedia(new MediaStreamTrack(), new Camera1Capturer(true));
        listener.onJoined();
    }

    /** Leaves the call and closes the local media. */
    public void disconnect() {
        if (localMedia != null) localMedia.close();
        localMedia = null;
        channel = null;
    }
}
