/*
 * Robolectric tests of AgessActivity against a MockWebServer that TestApp.pointAt sets up before
 * each test. They cover fetching the clip list from /data.json and caching it in the
 * "ArrayDataPeopleCall" preferences under "Array". They also cover the continue button, the exit
 * bottom sheet with its rate, share, close and exit buttons, and the update dialog for an old
 * build. The fetch tests call TestApp.settle after setup and after resume, so the response has
 * been handled before the asserts.
 */
package com.vellanex.video.cc3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Category_Activity;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class AgessTest {
    /**
     * Both the rate button and the update dialog open this page; the share text must end with its
     * details part.
     */
    private static final String STORE_PAGE = "market://details?id=com.vellanex.video.cc3";

    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void pointAtServer() {
        // The rule gives each test a fresh server, so the app is pointed at it again before every
        // test.
        TestApp.pointAt(server);
    }

    private static SharedPreferences cache() {
        // Mode 0 is MODE_PRIVATE; this is where the activity keeps the clip list as a string under
        // "Array".
        return RuntimeEnvironment.getApplication().getSharedPreferences("ArrayDataPeopleCall", 0);
    }

    @Test
    public void fetchesAndSavesClipListThenReadsItBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\":[\"https://clips.test/a.mp4\",\"https://clips.test/b.mp4\"]}"));
        ActivityController<AgessActivity> controller = Robolectric.buildActivity(AgessActivity.class).setup();
        TestApp.settle();
        // takeRequest returns the first request the server got, showing the fetch went to
        // data.json.
        assertEquals("/data.json", server.takeRequest().getPath());
        assertEquals(Arrays.asList("https://clips.test/a.mp4", "https://clips.test/b.mp4"), AgessActivity.peopleList);
        // The list is stored as a JSON array string, in the same order.
        assertEquals("[\"https://clips.test/a.mp4\",\"https://clips.test/b.mp4\"]", cache().getString("Array", null));

        // Clearing the static list shows that resume refills it from the cache rather than keeping
        // the old list.
        AgessActivity.peopleList = new ArrayList<>();
        controller.pause().resume();
        TestApp.settle();
        assertEquals(Arrays.asList("https://clips.test/a.mp4", "https://clips.test/b.mp4"), AgessActivity.peopleList);
        // Still one request: resume read the cache and did not fetch again.
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void failedFetchLeavesListUnchanged() throws Exception {
        // With the server down the fetch fails, and both the list and the cache must stay unset.
        server.shutdown();
        Robolectric.buildActivity(AgessActivity.class).setup();
        TestApp.settle();
        assertTrue(AgessActivity.peopleList.isEmpty());
        assertNull(cache().getString("Array", null));
    }

    @Test
    public void nullCacheAndServerErrorLeaveListEmpty() throws Exception {
        // Two 500 responses: one for the fetch on create and one for the fetch on resume.
        server.enqueue(new MockResponse().setResponseCode(500));
        server.enqueue(new MockResponse().setResponseCode(500));
        ActivityController<AgessActivity> controller = Robolectric.buildActivity(AgessActivity.class).setup();
        TestApp.settle();
        // Saving null stores the string "null" (asserted below), and reading it back must still
        // give an empty list.
        AgessActivity.saveArrayList(null);
        controller.pause().resume();
        TestApp.settle();
        assertTrue(AgessActivity.peopleList.isEmpty());
        assertEquals("null", cache().getString("Array", null));
        // The resume fetched a second time because the cache held no list.
        assertEquals(2, server.getRequestCount());
    }

    @Test
    public void continueAndExitSheet() {
        AgessActivity.peopleList.add("https://clips.test/a.mp4");
        AgessActivity activity = Robolectric.buildActivity(AgessActivity.class).setup().get();
        // A current build shows no update dialog, so the field stays null.
        assertNull(activity.updateDialog);
        activity.findViewById(R.id.continu).performClick();
        assertEquals(Category_Activity.class.getName(), TestApp.nextScreen(activity));

        activity.findViewById(R.id.back).performClick();
        BottomSheetDialog sheet = activity.exitDialog;
        assertTrue(sheet.isShowing());
        // getNextStartedActivity also removes the intent it returns, so the next check sees only
        // the share chooser.
        sheet.findViewById(R.id.rateapp).performClick();
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
        sheet.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.vellanex.video.cc3"));
        sheet.findViewById(R.id.close).performClick();
        assertFalse(sheet.isShowing());
        // Close only hides the sheet; the activity keeps running.
        assertFalse(activity.isFinishing());

        // The sheet is read again after back, and exit both dismisses it and finishes the
        // activity.
        activity.onBackPressed();
        sheet = activity.exitDialog;
        sheet.findViewById(R.id.exit).performClick();
        assertFalse(sheet.isShowing());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void oldBuildShowsUpdateDialog() {
        AgessActivity.peopleList.add("https://clips.test/a.mp4");
        // A version code of 6 makes the installed build count as old, and the activity shows the
        // update dialog on create.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo("com.vellanex.video.cc3").versionCode = 6;
        AgessActivity activity = Robolectric.buildActivity(AgessActivity.class).setup().get();
        assertTrue(activity.updateDialog.isShowing());
        // Download both dismisses the dialog and opens the store page.
        activity.updateDialog.findViewById(R.id.download).performClick();
        assertFalse(activity.updateDialog.isShowing());
        assertEquals(STORE_PAGE, shadowOf(activity).getNextStartedActivity().getDataString());
    }
}
