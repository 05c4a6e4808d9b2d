package com.vellanex.video.cc3.Util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import tasks.ActivityTask;

/**
 * TextView that types out text, one more character each delay. The screens set text and index and
 * post characterAdder themselves.
 */
public class TypewriterLongHotCall extends TextView {
    public CharSequence text;
    public int index;
    public long delay = 150;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ActivityTask characterAdder = new ActivityTask(this, 0);

    public TypewriterLongHotCall(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        delay = millis;
    }
}
