/*
 * Holds one camera at a time and starts its preview only while the surface exists. surfaceReady is
 * set and cleared by the holder callbacks. It decides whether setCamera shows the new camera at
 * once or leaves that to the next surfaceCreated.
 */
package callscreen;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's preview on its surface, and moves the preview to a new camera on setCamera.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public Camera camera;
    public boolean surfaceReady;

    public CameraPreview(Context context, Camera camera) {
        super(context);
        this.camera = camera;
        // Without this registration surfaceReady would never become true, and the preview would
        // never start.
        getHolder().addCallback(this);
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
        // Before the surface exists there is nothing to draw on, so the preview start waits for
        // surfaceCreated.
        if (surfaceReady) showPreview();
    }

    private void showPreview() {
        try {
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            // A failure is only logged: the view stays blank and surfaceReady keeps its value.
            Log.e("CameraPreview", "preview not shown: " + e);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        showPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The preview is not stopped here. Clearing the flag makes a later setCamera wait for the
        // next surfaceCreated.
        surfaceReady = false;
    }
}
