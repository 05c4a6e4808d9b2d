// Stand-in for WebRTC's camera capturer (no native media engine here): flips between the front
// and the back camera.
package org.webrtc;

public class Camera1Capturer implements CameraVideoCapturer {
    public boolean frontFacing;
    public boolean disposed;

    public Camera1Capturer(boolean frontFacing) {
        this.frontFacing = frontFacing;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        frontFacing = !frontFacing;
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(frontFacing);
    }

    @Override
    public void dispose() {
        disposed = true;
    }
}
