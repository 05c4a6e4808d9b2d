/*
 * Tests two helpers directly, with no screen involved. DialogButtonListener acts on its target in
 * a way chosen by the number passed with it. BufferSnapshot is a ByteString whose bytes stay
 * spread over a Buffer's segments. The listener checks use Robolectric's package manager to
 * control whether an address can be opened. The byte checks compare every view of the snapshot
 * with ByteString.of over the same array.
 */
package com.vellanex.video.cc3;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

import app.ui.listeners.DialogButtonListener;
import okio.Buffer;
import okio.ByteString;
import okio.BufferSnapshot;
import support.PendingAction;
import support.UriHolder;

@RunWith(RobolectricTestRunner.class)
public class DialogAndBytesTest {
    @Test
    public void dialogButtonCodesStoreRunAndOpenWithFallback() {
        AtomicInteger pressed = new AtomicInteger();
        // With code 1 the listener writes the pressed button code into the AtomicInteger. Passing
        // null for the dialog shows this path uses only the code and target.
        new DialogButtonListener(pressed, 1).onClick(null, DialogInterface.BUTTON_NEGATIVE);
        assertEquals(DialogInterface.BUTTON_NEGATIVE, pressed.get());

        boolean[] ran = {false};
        // With code 2 the listener runs the PendingAction.
        new DialogButtonListener((PendingAction) () -> ran[0] = true, 2).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ran[0]);

        Application app = RuntimeEnvironment.getApplication();
        Uri handled = Uri.parse("https://help.test/page");
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "test.browser";
        browser.activityInfo.name = "test.browser.View";
        // A handler is registered for VIEW on this address, so with code 3 the listener starts an
        // activity carrying that address as its data.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, handled), browser);
        new DialogButtonListener(new UriHolder(handled), 3).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals(handled, shadowOf(app).getNextStartedActivity().getData());

        // Nothing handles this scheme, so the listener falls back to a fixed help page address
        // instead.
        new DialogButtonListener(new UriHolder(Uri.parse("nothing-handles://this")), 3).onClick(null, DialogInterface.BUTTON_POSITIVE);
        assertEquals("https://support.google.com/dfp_premium/answer/7160685#push",
                shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void segmentedByteStringMatchesPlainByteString() {
        // 20000 bytes at okio's 8192-byte segments fill indexes 0–8191, 8192–16383 and
        // 16384–19999. The pattern i * 31 + 7, cut to a byte, keeps neighbouring bytes different.
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) (i * 31 + 7);
        Buffer buffer = new Buffer().write(bytes);
        BufferSnapshot segmented = new BufferSnapshot(buffer, bytes.length);
        ByteString plain = ByteString.of(bytes);
        // The snapshot must span more than one segment, otherwise the checks would only cover a
        // single array.
        assertTrue(segmented.segments.length > 1);

        assertArrayEquals(bytes, segmented.toByteArray());
        assertEquals(plain.hex(), segmented.hex());
        assertEquals(plain.base64(), segmented.base64());
        assertEquals(plain.utf8(), segmented.utf8());
        assertEquals(bytes.length, segmented.size());
        // Index 8191 is the last byte of the first segment and 8192 is the first of the second, so
        // getByte has to cross the boundary correctly.
        assertEquals(bytes[8191], segmented.getByte(8191));
        assertEquals(bytes[8192], segmented.getByte(8192));
        assertEquals(bytes[19999], segmented.getByte(19999));

        // Equality is checked in both directions and the hashes must match, so the snapshot and a
        // ByteString can be mixed in sets and maps.
        assertEquals(plain, segmented);
        assertEquals(segmented, plain);
        assertEquals(plain.hashCode(), segmented.hashCode());
        byte[] changed = bytes.clone();
        // Index 15000 lies in the second segment, so one changed byte away from the start must
        // still break equality.
        changed[15000]++;
        assertNotEquals(segmented, ByteString.of(changed));

        // The range 8000–8499 crosses the 8192 boundary. Shifting the array side by one must fail,
        // and 19900 + 200 runs past the 20000-byte end, so that range is not equal.
        assertTrue(segmented.rangeEquals(8000, bytes, 8000, 500));
        assertFalse(segmented.rangeEquals(8000, bytes, 8001, 500));
        assertTrue(segmented.rangeEquals(8100, plain, 8100, 300));
        assertFalse(segmented.rangeEquals(19900, plain, 19900, 200));

        // Writing the snapshot into a new buffer must yield the same bytes.
        Buffer out = new Buffer().write(segmented);
        assertEquals(plain, out.readByteString());
    }
}
