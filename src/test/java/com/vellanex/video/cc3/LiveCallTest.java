/*
 * Runs live mode, where the connecting screen posts to /roomid. Once the answer gives it a
 * channel, the screen stores that channel in ClientHolder.callManager and starts ActivityCamera.
 * joinRoom serves one room answer, checks the request and builds the call room from the started
 * intent, so every room test begins with a real join. The tests then press room buttons and check
 * the manager's local media: whether audio is enabled, which way the camera faces, and that the
 * media is cleared by each way of leaving.
 */
package com.vellanex.video.cc3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.Livevideocall.ActivityCamera;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.webrtc.Camera1Capturer;
import org.webrtc.MediaStreamTrack;

import app.camera.control.ClientHolder;
import call.CallManager;
import config.AppSettings;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class LiveCallTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void liveMode() {
        TestApp.pointAt(server);
        // The mode is set after pointAt, because pointAt resets it to an empty string.
        AppSettings.serverMode = "1";
    }

    private static Connect_Screen connect() throws InterruptedException {
        Connect_Screen screen = Robolectric.buildActivity(Connect_Screen.class).setup().get();
        // settle waits for the POST to finish and runs its callback on the main looper; without it
        // the screen would not have seen the answer yet.
        TestApp.settle();
        return screen;
    }

    /** Joins the served room from the connecting screen and opens the call room it starts. */
    private ActivityController<ActivityCamera> joinRoom() throws Exception {
        // The answer carries a channel, which is what lets the join go ahead; an answer without
        // one finishes the screen instead, as the failure test shows.
        server.enqueue(new MockResponse().setBody("{\"channel\":\"room-7\",\"name\":\"Ann\",\"uid\":3}"));
        Connect_Screen screen = connect();
        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/roomid", request.getPath());
        assertEquals("room-7", ClientHolder.callManager.channel);
        assertTrue(screen.isFinishing());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityCamera.class.getName(), next.getComponent().getClassName());
        // The room is built from the intent the connecting screen started, so it receives whatever
        // that screen put in it.
        return Robolectric.buildActivity(ActivityCamera.class, next).setup();
    }

    private static int iconOf(ImageView button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void joinedRoomControlsMuteSwitchAndHangUp() throws Exception {
        ActivityCamera room = joinRoom().get();
        CallManager manager = room.manager;
        // The track and capturer are read before hang-up because hang-up sets localMedia to null.
        MediaStreamTrack audio = manager.localMedia.audioTrack;
        Camera1Capturer capturer = (Camera1Capturer) manager.localMedia.videoCapturer;
        ImageView mute = room.findViewById(R.id.wr_switch_mute);
        mute.performClick();
        assertFalse(audio.enabled());
        // The icon is ic_mute while audio is disabled and ic_un_mute once it is enabled again.
        assertEquals(R.drawable.ic_mute, iconOf(mute));
        mute.performClick();
        assertTrue(audio.enabled());
        assertEquals(R.drawable.ic_un_mute, iconOf(mute));

        room.findViewById(R.id.wr_switch_camera).performClick();
        assertFalse(capturer.frontFacing);

        // Hanging up clears the manager's local media, disposes the capturer and finishes the
        // room.
        room.findViewById(R.id.wr_switch_hang_up).performClick();
        assertNull(manager.localMedia);
        assertTrue(capturer.disposed);
        assertTrue(room.isFinishing());
    }

    @Test
    public void reportAndBlockHangUpAndLeavingGoesToPictureInPicture() throws Exception {
        ActivityController<ActivityCamera> controller = joinRoom();
        // Leaving by the user puts the room into picture-in-picture and hides its controls. The
        // report button then ends the call, checked through the shared ClientHolder.callManager.
        controller.userLeaving();
        assertTrue(controller.get().isInPictureInPictureMode());
        assertEquals(View.GONE, controller.get().controls.rootView.getVisibility());
        controller.get().findViewById(R.id.img_report).performClick();
        assertNull(ClientHolder.callManager.localMedia);
        assertTrue(controller.get().isFinishing());

        // Each way of leaving gets a fresh room, and every joinRoom call queues its own server
        // answer.
        ActivityCamera room = joinRoom().get();
        room.findViewById(R.id.img_block).performClick();
        assertNull(room.manager.localMedia);
        assertTrue(room.isFinishing());

        room = joinRoom().get();
        room.onBackPressed();
        assertNull(room.manager.localMedia);
        assertTrue(room.isFinishing());
    }

    @Test
    public void failuresBackOutAndEmptyAnswerStays() throws Exception {
        // A 500 response keeps the screen open, while an answer without a channel finishes it.
        server.enqueue(new MockResponse().setResponseCode(500));
        assertFalse(connect().isFinishing());
        server.enqueue(new MockResponse().setBody("{\"name\":\"no channel\"}"));
        assertTrue(connect().isFinishing());
        // With the server shut down the request fails to connect rather than returning a status,
        // and the screen finishes.
        server.shutdown();
        assertTrue(connect().isFinishing());
    }
}
