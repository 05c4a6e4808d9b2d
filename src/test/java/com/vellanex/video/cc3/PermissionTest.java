/*
 * Covers the permission screen along two paths. One goes from the allow button through two notice
 * dialogs to the age screen. The other follows a denial to the app's system settings page.
 * askForPermissions taps allow, checks that camera and microphone were requested with code 123,
 * and consumes the system screen's intent. Results are fed back by calling
 * onRequestPermissionsResult directly, with 0 for granted and -1 for denied.
 */
package com.vellanex.video.cc3;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.Acivity.Permisssion_Activitiy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionTest {
    /** Taps allow and checks what was asked for. */
    private static ShadowActivity.PermissionsRequest askForPermissions(Permisssion_Activitiy activity) {
        activity.findViewById(R.id.allowPermission).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{CAMERA, RECORD_AUDIO}, request.requestedPermissions);
        // Consuming this intent keeps later started-activity reads from returning the system
        // permission screen first.
        shadowOf(activity).getNextStartedActivityForResult(); // the system's permission screen
        return request;
    }

    @Test
    public void grantShowsBothNoticesAndTickedAcceptOpensAgeScreen() {
        Permisssion_Activitiy activity = Robolectric.buildActivity(Permisssion_Activitiy.class).setup().get();
        ShadowActivity.PermissionsRequest request = askForPermissions(activity);
        // Both permissions granted opens the first notice, which loads privacy.html.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, 0});

        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("file:///android_asset/privacy.html", shadowOf((WebView) notice.findViewById(R.id.privacy1)).getLastLoadedUrl());
        // Accepting the first notice closes it and opens the terms dialog, which loads
        // privacy2.html.
        notice.findViewById(R.id.acceptReport).performClick();
        assertFalse(notice.isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertEquals("file:///android_asset/privacy2.html", shadowOf((WebView) terms.findViewById(R.id.privacy)).getLastLoadedUrl());

        // Accepting with the box unticked shows a toast and leaves the terms dialog open.
        terms.findViewById(R.id.accept).performClick();
        assertEquals("Please accept terms & Condition", ShadowToast.getTextOfLatestToast());
        assertTrue(terms.isShowing());

        ((CheckBox) terms.findViewById(R.id.checkbox)).setChecked(true);
        terms.findViewById(R.id.accept).performClick();
        assertFalse(terms.isShowing());
        // A ticked accept closes the dialog, stores "accept_Notice" under NoticeDialog in MyPrefs
        // and starts the age screen.
        assertEquals("accept_Notice", activity.getSharedPreferences("MyPrefs", 0).getString("NoticeDialog", ""));
        assertEquals(AgessActivity.class.getName(), TestApp.nextScreen(activity));
    }

    @Test
    public void denialWithoutRationaleLeadsToAppSettings() {
        Permisssion_Activitiy activity = Robolectric.buildActivity(Permisssion_Activitiy.class).setup().get();
        ShadowActivity.PermissionsRequest request = askForPermissions(activity);
        // Empty arrays, as when the request is cancelled, show no alert.
        activity.onRequestPermissionsResult(123, new String[0], new int[0]); // cancelled: nothing shows
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // Camera granted but microphone denied brings up the alert pointing to settings.
        activity.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{0, -1});

        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Change Permissions in Settings", shadowOf(alert).getTitle().toString());
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the button posts, so the settings intent has been started before it
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(123, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with the same code 123, and its data is
        // "package:" followed by the app's package name.
        assertEquals("package:com.vellanex.video.cc3", settings.intent.getDataString());
    }
}
