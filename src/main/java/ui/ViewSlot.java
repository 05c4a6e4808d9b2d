package ui;

import android.content.Context;
import android.view.View;

import app.camera.control.RoomControlFragment;

/**
 * A view of the newest RoomControlFragment: slot 4 is its report view, any other its block view.
 */
public final class ViewSlot {
    public final int slot;

    public ViewSlot(int slot) {
        this.slot = slot;
    }

    public View getView() {
        return slot == 4 ? RoomControlFragment.reportView : RoomControlFragment.blockView;
    }

    /** The side of a control icon, 40dp, in pixels. */
    public static int iconSize(Context context) {
        return Math.round(40 * context.getResources().getDisplayMetrics().density);
    }
}
