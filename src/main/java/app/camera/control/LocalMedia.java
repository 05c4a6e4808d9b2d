package app.camera.control;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaStreamTrack;

/**
 * This side's microphone track and camera capturer in a live call.
 */
public final class LocalMedia {
    public final MediaStreamTrack audioTrack;
    public final CameraVideoCapturer videoCapturer;

    public LocalMedia(MediaStreamTrack audioTrack, CameraVideoCapturer videoCapturer) {
        this.audioTrack = audioTrack;
        this.videoCapturer = videoCapturer;
    }

    public void close() {
        audioTrack.dispose();
        videoCapturer.dispose();
    }
}
