/*
 * Covers the category screen, the home screen with its two notice dialogs, and the policy page.
 * Each test runs against a fresh MockWebServer whose pointAt reset also puts AppSettings back to
 * defaults. openTerms accepts the first notice and returns the terms dialog that follows. The home
 * tests set AppSettings fields before setup to control the banner and the market link, and read
 * stored consent from MyPrefs.
 */
package com.vellanex.video.cc3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.vellanex.video.cc3.Acivity.Category_Activity;
import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.Acivity.Main_Activity;
import com.vellanex.video.cc3.Acivity.Privacy_Policy;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import config.AppSettings;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Rule
    public final MockWebServer server = new MockWebServer();

    @Before
    public void resetSettings() {
        TestApp.pointAt(server);
    }

    @Test
    public void everyCategoryCardOpensHomeAndBackCloses() {
        Category_Activity activity = Robolectric.buildActivity(Category_Activity.class).setup().get();
        // There are fourteen cards. nextScreen consumes each started intent, so every pass sees
        // only the start caused by its own card.
        int[] cards = {R.id.cv1, R.id.cv2, R.id.cv3, R.id.cv4, R.id.cv5, R.id.cv6, R.id.cv7, R.id.cv8, R.id.cv9,
                R.id.cv10, R.id.cv11, R.id.cv12, R.id.cv13, R.id.cvx};
        for (int id : cards) {
            View card = activity.findViewById(id);
            card.performClick();
            // Every card click must leave an animation on the card as well as start the home
            // screen.
            assertNotNull(card.getAnimation());
            assertEquals(Main_Activity.class.getName(), TestApp.nextScreen(activity));
        }
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    /** Accepts the first notice and returns the second. */
    private static Dialog openTerms() {
        // The home screen shows the first notice during setup, so it is already the latest dialog
        // here.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        notice.findViewById(R.id.acceptReport).performClick();
        assertFalse(notice.isShowing());
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void untickedAcceptKeepsTheNotice() {
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        Dialog terms = openTerms();
        terms.findViewById(R.id.accept).performClick();
        assertEquals("Please accept terms & Condition", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());
        // An unticked accept stores nothing, so the preference still reads its empty default.
        assertEquals("", activity.getSharedPreferences("MyPrefs", 0).getString("NoticeDialog", ""));
    }

    @Test
    public void homeNoticeButtonsAndBanner() {
        // Both values are set before setup because the screen reads them when it is created; a
        // banner URL makes the banner visible.
        AppSettings.ownBannerUrl = "https://banner.test/b.png";
        AppSettings.appPackage = "com.example.other";
        Main_Activity activity = Robolectric.buildActivity(Main_Activity.class).setup().get();
        Dialog terms = openTerms();
        assertEquals("file:///android_asset/privacy2.html", shadowOf((WebView) terms.findViewById(R.id.privacy)).getLastLoadedUrl());
        ((CheckBox) terms.findViewById(R.id.checkbox)).setChecked(true);
        terms.findViewById(R.id.accept).performClick();
        assertFalse(terms.isShowing());
        assertEquals("accept_Notice", activity.getSharedPreferences("MyPrefs", 0).getString("NoticeDialog", ""));

        activity.connectButton.performClick();
        assertEquals(Connect_Screen.class.getName(), TestApp.nextScreen(activity));
        activity.findViewById(R.id.privacy).performClick();
        assertEquals(Privacy_Policy.class.getName(), TestApp.nextScreen(activity));
        assertEquals(View.VISIBLE, activity.ownBanner.getVisibility());
        activity.ownBanner.performClick();
        // Tapping the banner opens the market details page for the configured package.
        assertEquals("market://details?id=com.example.other", shadowOf(activity).getNextStartedActivity().getDataString());
        // With the package cleared, a tap on the banner leaves it hidden.
        AppSettings.appPackage = "";
        activity.ownBanner.performClick();
        assertEquals(View.GONE, activity.ownBanner.getVisibility());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());

        // The consent stored earlier is still in MyPrefs. With the banner URL also cleared, the
        // new home screen shows no further dialog and keeps the banner hidden.
        AppSettings.ownBannerUrl = "";
        int dialogs = ShadowDialog.getShownDialogs().size();
        Main_Activity again = Robolectric.buildActivity(Main_Activity.class).setup().get();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(View.GONE, again.ownBanner.getVisibility());
    }

    @Test
    public void policyPageLoadsWithProgressUntilFinished() {
        Privacy_Policy activity = Robolectric.buildActivity(Privacy_Policy.class).setup().get();
        // The progress dialog is shown at setup and stays open until the page reports it has
        // finished.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        WebView page = activity.policyWebView;
        assertEquals("file:///android_asset/privacy.html", shadowOf(page).getLastLoadedUrl());
        // Robolectric's WebView records the URL but loads nothing, so the finish callback is
        // called directly; it must close the progress dialog.
        shadowOf(page).getWebViewClient().onPageFinished(page, "file:///android_asset/privacy.html");
        assertFalse(progress.isShowing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
