/*
 * Runs one of two call actions on a given ActivityCamera, picking it by the integer mode fixed at
 * construction.
 */
package app.camera.control;

import com.vellanex.video.cc3.Livevideocall.ActivityCamera;

public final class CameraActionRunnable implements Runnable {
    public final int mode;
    public final ActivityCamera camera;

    public CameraActionRunnable(ActivityCamera camera, int mode) {
        this.mode = mode;
        this.camera = camera;
    }

    @Override
    public final void run() {
        // Mode 0 enters picture-in-picture with false; every other mode, such as 1, hangs up and
        // then closes the activity.
        switch (mode) {
            case 0: {
                camera.startPictureInPicture(false);
                return;
            }
            default: {
                camera.hangUp();
                camera.finish();
                return;
            }
        }
    }
}
