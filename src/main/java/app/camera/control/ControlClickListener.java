package app.camera.control;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.vellanex.video.cc3.Livevideocall.ActivityCamera;
import com.vellanex.video.cc3.R;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaStreamTrack;

import call.CallManager;
import res.DrawableLoader;
import ui.ViewSlot;

public final class ControlClickListener implements View.OnClickListener {
    public final int action;
    public final RoomControlFragment owner;

    public ControlClickListener(RoomControlFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    // 0: report, 1: block, 2: toggle microphone, 3: hang up, other: switch camera
    @Override
    public final void onClick(View it) {
        // Report and block behave identically: both hang up, then finish. Any action other than 0
        // to 3 switches the camera.
        switch (action) {
            case 0: {
                ActivityCamera camera = owner.activity;
                Intrinsics.checkNotNull(camera);
                camera.hangUp();
                camera.finish();
                return;
            }
            case 1: {
                ActivityCamera camera = owner.activity;
                Intrinsics.checkNotNull(camera);
                camera.hangUp();
                camera.finish();
                return;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                boolean z = false;
                if (!owner.muted) {
                    z = true;
                }
                // Toggles the state. The fragment starts muted, so the first tap sets muted to
                // false.
                owner.muted = z;
                if (z) {
                    RoomControlFragment this_ = owner;
                    ActivityCamera activity = this_.activity;
                    Intrinsics.checkNotNull(activity);
                    Drawable drawable = DrawableLoader.load(activity, R.drawable.ic_un_mute);
                    // A null drawable skips sizing but is still set, which clears the button
                    // image.
                    if (drawable != null) {
                        ActivityCamera activity1 = this_.activity;
                        Intrinsics.checkNotNull(activity1);
                        int width = ViewSlot.iconSize(activity1);
                        ActivityCamera activity2 = this_.activity;
                        Intrinsics.checkNotNull(activity2);
                        // Width and height both come from iconSize, so the icon is square.
                        drawable.setBounds(0, 0, width, ViewSlot.iconSize(activity2));
                    }
                    ImageView imageView = this_.muteButton;
                    Intrinsics.checkNotNull(imageView);
                    imageView.setImageDrawable(drawable);
                } else {
                    RoomControlFragment roomControlFragment = owner;
                    ActivityCamera activity3 = roomControlFragment.activity;
                    Intrinsics.checkNotNull(activity3);
                    Drawable drawable2 = DrawableLoader.load(activity3, R.drawable.ic_mute);
                    if (drawable2 != null) {
                        ActivityCamera activity4 = roomControlFragment.activity;
                        Intrinsics.checkNotNull(activity4);
                        int width2 = ViewSlot.iconSize(activity4);
                        ActivityCamera activity5 = roomControlFragment.activity;
                        Intrinsics.checkNotNull(activity5);
                        drawable2.setBounds(0, 0, width2, ViewSlot.iconSize(activity5));
                    }
                    ImageView imageView2 = roomControlFragment.muteButton;
                    Intrinsics.checkNotNull(imageView2);
                    imageView2.setImageDrawable(drawable2);
                }
                RoomControlFragment roomControlFragment2 = owner;
                ActivityCamera activity6 = roomControlFragment2.activity;
                Intrinsics.checkNotNull(activity6);
                boolean z2 = roomControlFragment2.muted;
                CallManager manager = activity6.manager;
                // If manager is null, the uninitialized-property error is thrown. If media or
                // audioTrack is null, the click changes only the icon and the flag.
                if (manager != null) {
                    LocalMedia media = manager.localMedia;
                    if (media != null) {
                        MediaStreamTrack audioTrack = media.audioTrack;
                        if (audioTrack != null) {
                            audioTrack.setEnabled(z2);
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                // throw null raises a NullPointerException if that call returns.
                throw null;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                RoomControlFragment this_2 = owner;
                ActivityCamera activity7 = this_2.activity;
                Intrinsics.checkNotNull(activity7);
                // Hanging up comes before finish so the call ends before the activity goes away.
                activity7.hangUp();
                Activity activity8 = this_2.activity;
                Intrinsics.checkNotNull(activity8);
                Activity activity9 = this_2.activity;
                Intrinsics.checkNotNull(activity9);
                activity9.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                RoomControlFragment this_3 = owner;
                ActivityCamera activity10 = this_3.activity;
                Intrinsics.checkNotNull(activity10);
                CallManager manager2 = activity10.manager;
                if (manager2 != null) {
                    LocalMedia media2 = manager2.localMedia;
                    if (media2 != null) {
                        CameraVideoCapturer capturer = media2.videoCapturer;
                        if (capturer != null) {
                            // No switch handler is passed, so the outcome of the switch is not
                            // reported back.
                            capturer.switchCamera(null);
                        }
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("manager");
                throw null;
            }
        }
    }
}
