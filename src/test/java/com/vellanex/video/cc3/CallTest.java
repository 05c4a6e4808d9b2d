/*
 * Drives the connecting screen and the call screen under Robolectric, moving the main looper's
 * clock by hand through TestApp so that timed steps can be checked at exact moments. Before each
 * test, TestApp.pointAt resets the settings against a fresh MockWebServer and empties
 * AgessActivity.peopleList, which is where the call screen gets its clip addresses. The call tests
 * read the screen's player, camera and preview fields to see what each button changed. Shadow
 * camera and dialog state show what was opened, released or dismissed.
 */
package com.vellanex.video.cc3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.skyfishjy.library.RippleBackground;
import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.PVideocall.CallAc;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppSettings;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class CallTest {
    /**
     * The rule starts the server before each test and shuts it down afterwards, and pointAt builds
     * its Retrofit base URL from this server.
     */
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void resetSettings() {
        TestApp.pointAt(server);
    }

    /** The clip the player was last prepared with. */
    private static String playing(CallAc call) {
        // Idling first runs any posted work that prepares the player, so the source read next is
        // the one the screen settled on.
        shadowOf(Looper.getMainLooper()).idle();
        return call.player.player.playbackInfo.source.uri.toString();
    }

    @Test
    public void connectingMovesToCallAfterThreeSecondsUnlessLeft() {
        // The ripple runs on frames: they come with the clock, as on a device, not ahead of it.
        ShadowChoreographer.setPaused(true);
        Connect_Screen screen = Robolectric.buildActivity(Connect_Screen.class).setup().get();
        assertTrue(((RippleBackground) screen.findViewById(R.id.content)).isRippleAnimationRunning());
        // 2900 ms is just short of the three-second delay, so no screen has started yet; the next
        // 100 ms reaches it and the call screen starts.
        TestApp.waitMillis(2900);
        assertNull(TestApp.nextScreen(screen));
        TestApp.waitMillis(100);
        assertEquals(CallAc.class.getName(), TestApp.nextScreen(screen));
        assertTrue(screen.isFinishing());

        // A second screen is left with back before its delay runs out. A full 3000 ms later
        // nothing has started, which shows that leaving cancels the pending move.
        Connect_Screen left = Robolectric.buildActivity(Connect_Screen.class).setup().get();
        left.onBackPressed();
        TestApp.waitMillis(3000);
        assertNull(TestApp.nextScreen(left));
    }

    @Test
    public void serverErrorModeShowsToastAndFinishes() {
        // The mode is set before setup because the screen reads it while it is created; mode "2"
        // gives the error toast and an immediate finish.
        AppSettings.serverMode = "2";
        Connect_Screen screen = Robolectric.buildActivity(Connect_Screen.class).setup().get();
        assertEquals("Server Error", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void callButtonsDriveClipVolumeCameraAndPreview() {
        // Two clips are queued so the screen has something to play; later checks compare against
        // call.videoUrl, not a fixed clip, because the screen does the choosing.
        AgessActivity.peopleList.add("https://clips.test/a.mp4");
        AgessActivity.peopleList.add("https://clips.test/b.mp4");
        CallAc call = Robolectric.buildActivity(CallAc.class).setup().get();
        assertTrue((call.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals(call.videoUrl, playing(call));
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        // For example, a 480-pixel-wide display gives a preview 144 wide. Its height is width / 2
        // * 3 in integer division, so 216; an odd width such as 145 also gives 72 * 3 = 216.
        int width = (int) (call.getResources().getDisplayMetrics().widthPixels * 0.3);
        assertEquals(width, call.previewLayout.getLayoutParams().width);
        assertEquals(width / 2 * 3, call.previewLayout.getLayoutParams().height);
        assertSame(call.previewLayout, call.preview.getParent());

        // The front camera is kept here so that its release can be checked after the switch.
        Camera front = call.camera;
        // Switching opens the back camera, releases the front one, hands the new camera to the
        // preview and leaves the preview inside previewLayout.
        call.findViewById(R.id.swipeCallPrank).performClick();
        assertEquals(Camera.CameraInfo.CAMERA_FACING_BACK, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(front).isReleased());
        assertSame(call.camera, call.preview.camera);
        assertSame(call.previewLayout, call.preview.getParent());

        // The two visibility buttons swap: hiding the preview shows the other button, and showing
        // the preview again sets that button to GONE.
        call.visibleButton.performClick();
        assertEquals(View.INVISIBLE, call.previewLayout.getVisibility());
        assertEquals(View.VISIBLE, call.unvisibleButton.getVisibility());
        call.unvisibleButton.performClick();
        assertEquals(View.VISIBLE, call.previewLayout.getVisibility());
        assertEquals(View.GONE, call.unvisibleButton.getVisibility());

        // The speaker button toggles the player's volume between 0 and 1. The icon is
        // ic_custom_audio while the volume is 0 and ic_custom_mute while it is 1.
        call.speakerButton.performClick();
        assertEquals(0f, call.player.volume, 0f);
        assertEquals(R.drawable.ic_custom_audio, shadowOf(call.speakerButton.getDrawable()).getCreatedFromResId());
        call.speakerButton.performClick();
        assertEquals(1f, call.player.volume, 0f);
        assertEquals(R.drawable.ic_custom_mute, shadowOf(call.speakerButton.getDrawable()).getCreatedFromResId());

        // After this button the same clip is still the source, and the visibility buttons are left
        // with the preview marked hidden.
        call.unmuteButton.performClick();
        assertEquals(call.videoUrl, playing(call));
        assertEquals(View.GONE, call.visibleButton.getVisibility());
        assertEquals(View.VISIBLE, call.unvisibleButton.getVisibility());

        // Both report buttons open a dialog, and either answer, reno or reyes, dismisses it.
        call.findViewById(R.id.report_buttonAABBCC).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.reno).performClick();
        assertTrue(!report.isShowing() && shadowOf(report).hasBeenDismissed());
        call.findViewById(R.id.report_buttonAABBCC1).performClick();
        report = ShadowDialog.getLatestDialog();
        report.findViewById(R.id.reyes).performClick();
        assertTrue(!report.isShowing() && shadowOf(report).hasBeenDismissed());

        // Disconnecting releases the player and finishes the screen.
        call.disconnectButton.performClick();
        assertTrue(call.player.player.released);
        assertTrue(call.isFinishing());
    }

    @Test
    public void pauseReleasesCameraAndResumeOpensFrontAgain() {
        // The controller is kept so the test can drive pause, resume and destroy itself.
        ActivityController<CallAc> controller = Robolectric.buildActivity(CallAc.class).setup();
        CallAc call = controller.get();
        Camera first = call.camera;
        // On pause the camera is released and its field set to null, and the player stops wanting
        // to play. On resume a new front camera is opened, handed to the preview, and playback
        // wants to run again.
        controller.pause();
        assertNull(call.camera);
        assertTrue(shadowOf(first).isReleased());
        assertFalse(call.player.player.playWhenReady);
        controller.resume();
        assertNotSame(first, call.camera);
        assertEquals(Camera.CameraInfo.CAMERA_FACING_FRONT, ShadowCamera.getLastOpenedCameraId());
        assertSame(call.camera, call.preview.camera);
        assertTrue(call.player.player.playWhenReady);
        // The player is released only after the full pause, stop and destroy sequence.
        controller.pause().stop().destroy();
        assertTrue(call.player.player.released);
    }

    @Test
    public void clipThatCannotPlayEndsTheCall() {
        // The player cannot load this address. Idling lets the load error arrive, and the screen
        // then releases the player and finishes.
        AgessActivity.peopleList.add("no-such-clip");
        CallAc call = Robolectric.buildActivity(CallAc.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(call.player.player.released);
        assertTrue(call.isFinishing());
    }
}
