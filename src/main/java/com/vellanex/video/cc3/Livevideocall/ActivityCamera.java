/*
 * Call room screen. onCreate takes the CallManager that the connecting screen connected through
 * ClientHolder and adds a RoomControlFragment with video enabled. Leaving the app and pressing
 * back are handed to CameraActionRunnable with codes 0 and 1. controls.rootView is hidden for a
 * small window without controls and is shown again when the window returns to full size.
 */
package com.vellanex.video.cc3.Livevideocall;

import android.app.PictureInPictureParams;
import android.os.Bundle;
import android.view.View;

import com.vellanex.video.cc3.R;

import app.camera.control.CameraActionRunnable;
import app.camera.control.ClientHolder;
import app.camera.control.RoomControlFragment;
import call.CallManager;
import androidx.appcompat.app.AppCompatActivity;
import ui.FullScreen;

/**
 * The live call room: hosts the call controls on the shared CallManager. Leaving the app goes to
 * picture-in-picture and back hangs up.
 */
public class ActivityCamera extends AppCompatActivity {
    public CallManager manager;
    public RoomControlFragment controls;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera);
        FullScreen.apply(this);
        manager = ClientHolder.callManager;
        controls = new RoomControlFragment();
        // The bundle is filled before attachFragment hands the fragment over.
        controls.arguments = new Bundle();
        controls.arguments.putBoolean("videoEnable", true);
        attachFragment(controls, R.id.call_controls);
    }

    public void hangUp() {
        // Closes the local media and clears the channel on the shared manager; the activity itself
        // is not finished here.
        manager.disconnect();
    }

    /** Shows the call in a small window, with or without its controls. */
    public void startPictureInPicture(boolean showControls) {
        // With showControls false the controls take no space in the small window.
        controls.rootView.setVisibility(showControls ? View.VISIBLE : View.GONE);
        enterPictureInPictureMode(new PictureInPictureParams.Builder().build());
    }

    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode);
        // Returning to full size always restores the controls, whatever startPictureInPicture hid.
        if (!isInPictureInPictureMode) controls.rootView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The step runs at once on this thread rather than being posted.
        new CameraActionRunnable(this, 0).run();
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default finish does not happen; code 1 decides what back
        // does.
        new CameraActionRunnable(this, 1).run();
    }
}
