/*
 * Checks the splash screen's fetch of /config.json and its timed move onward. The move goes to the
 * age screen when camera and microphone are already granted, and to the permission screen
 * otherwise. Served fields are copied into AppSettings. A failed response leaves the defaults that
 * pointAt set, and the screen still moves on after the delay.
 */
package com.vellanex.video.cc3;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import com.onesignal.OneSignal;
import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Permisssion_Activitiy;
import com.vellanex.video.cc3.Acivity.Splash_Activity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import config.AppSettings;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() {
        TestApp.pointAt(server);
    }

    @Test
    public void servedConfigIsKeptAndGrantedUserGoesToAgeScreen() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"serverMode\":\"1\",\"ownBannerUrl\":\"https://banner.test/b.png\","
                + "\"appPackage\":\"com.example.other\",\"privacyPolicyUrl\":\"https://policy.test/\"}"));
        // Permissions are granted before setup so the timed move picks the age screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA, RECORD_AUDIO);
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        // settle lets the config callback run before its values are read.
        TestApp.settle();
        assertEquals("/config.json", server.takeRequest().getPath());
        assertEquals("1", AppSettings.serverMode);
        assertEquals("https://banner.test/b.png", AppSettings.ownBannerUrl);
        assertEquals("com.example.other", AppSettings.appPackage);
        assertEquals("https://policy.test/", AppSettings.privacyPolicyUrl);
        // The screen also sets OneSignal's app id to this fixed string.
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
        TestApp.waitMillis(3500);
        assertEquals(AgessActivity.class.getName(), TestApp.nextScreen(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void pauseRestartsTheWaitAndUngrantedUserGoesToPermissions() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        ActivityController<Splash_Activity> controller = Robolectric.buildActivity(Splash_Activity.class).setup();
        // After 3000 ms a pause and 1000 ms away restart the wait. 3000 ms after resume nothing
        // has started, but 500 more does start the next screen, so the delay lies between 3000 and
        // 3500 ms counted from resume.
        TestApp.waitMillis(3000);
        controller.pause();
        TestApp.waitMillis(1000);
        controller.resume();
        TestApp.waitMillis(3000);
        assertNull(TestApp.nextScreen(controller.get()));
        TestApp.waitMillis(500);
        assertEquals(Permisssion_Activitiy.class.getName(), TestApp.nextScreen(controller.get()));
    }

    @Test
    public void serverErrorKeepsDefaultsAndStillMovesOn() throws Exception {
        // A 500 status counts as failure even with a body, so that body's mode is ignored and the
        // defaults stay.
        server.enqueue(new MockResponse().setResponseCode(500).setBody("{\"serverMode\":\"2\"}"));
        Splash_Activity splash = Robolectric.buildActivity(Splash_Activity.class).setup().get();
        TestApp.settle();
        // Exactly one request is made; a failure brings no retry.
        assertEquals(1, server.getRequestCount());
        assertEquals("", AppSettings.serverMode);
        assertEquals("file:///android_asset/privacy.html", AppSettings.privacyPolicyUrl);
        TestApp.waitMillis(3500);
        assertEquals(Permisssion_Activitiy.class.getName(), TestApp.nextScreen(splash));
    }
}
