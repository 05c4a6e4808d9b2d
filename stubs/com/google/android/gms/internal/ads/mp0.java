// Stand-in for AppCompat's alert dialog builder: builds a framework AlertDialog from its params.
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;

import i.e_2;

public class mp0 {
    public final e_2 c = new e_2();
    private final Context context;

    public mp0(Context context) {
        this.context = context;
    }

    public AlertDialog a() {
        return new AlertDialog.Builder(context).setTitle(c.d).setMessage(c.f)
                .setPositiveButton(c.g, c.h).setCancelable(c.i).create();
    }
}
