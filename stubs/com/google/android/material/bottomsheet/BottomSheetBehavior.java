// Stand-in for Material's bottom sheet behaviour: keeps the state asked for its sheet.
package com.google.android.material.bottomsheet;

import android.view.View;

public class BottomSheetBehavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public final View sheet;
    public int state = STATE_COLLAPSED;

    private BottomSheetBehavior(View sheet) {
        this.sheet = sheet;
    }

    public static BottomSheetBehavior from(View sheet) {
        return new BottomSheetBehavior(sheet);
    }

    /** Sets the sheet's state. */
    public void setState(int state) {
        this.state = state;
    }
}
