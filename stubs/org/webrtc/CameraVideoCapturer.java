// Stand-in for WebRTC's camera capturer interface (no native media engine here).
package org.webrtc;

public interface CameraVideoCapturer {
    void switchCamera(CameraSwitchHandler switchEventsHandler);

    void dispose();

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);
    }
}
