/*
 * Starts the splash screen through the app's launch intent from the package manager, with the
 * config server answering an empty object. It then checks the typewriter loading text as
 * Robolectric's clock is advanced.
 */
package com.vellanex.video.cc3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.vellanex.video.cc3.Acivity.Splash_Activity;
import com.vellanex.video.cc3.Util.TypewriterLongHotCall;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** The start: the launcher from the manifest, as the README's start command runs it. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Test
    public void launcherTypesLoading() {
        TestApp.pointAt(server);
        // An empty config object leaves every AppSettings value at its default.
        server.enqueue(new MockResponse().setBody("{}"));
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.vellanex.video.cc3");
        Activity splash = Robolectric.buildActivity(Splash_Activity.class, launch).setup().get();
        TypewriterLongHotCall text = splash.findViewById(R.id.countdownLongHotCall);
        // After 280 ms exactly one character has been typed.
        TestApp.waitMillis(280);
        assertEquals("L", text.getText().toString());
        // Another 2800 ms lets the reposting chain reach the full text and stop.
        TestApp.waitMillis(2800);
        assertEquals("Loading...", text.getText().toString());
    }
}
