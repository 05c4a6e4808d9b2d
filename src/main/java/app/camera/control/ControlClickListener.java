/*
 * Handles taps on the call control buttons of a RoomControlFragment, with one listener per button
 * and an action code fixed at construction. Each tap reads the fragment's ActivityCamera and then
 * does one of three things: it ends the call, it flips the microphone flag along with the icon and
 * the audio track, or it switches the video camera through the activity's CallManager and its
 * LocalMedia. The fragment's audioEnabled field is the state shared across taps.
 */
package app.camera.control;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.vellanex.video.cc3.Livevideocall.ActivityCamera;
import com.vellanex.video.cc3.R;
import kotlin.jvm.internal.Intrinsics;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.MediaStreamTrack;

import call.CallManager;
import res.DrawableLoader;
import ui.ViewSlot;

public final class ControlClickListener implements View.OnClickListener {
    /**
     * Action code from 0 to 4 as assigned by RoomControlFragment; any value other than 0 to 3
     * selects the camera switch.
     */
    public final int action;
    public final RoomControlFragment owner;

    public ControlClickListener(RoomControlFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    // 0: report, 1: block, 2: toggle microphone, 3: hang up, other: switch camera
    @Override
    public final void onClick(View v) {
        // Codes 0, 1 and 3 all run the same steps: hang up, then finish the activity.
        switch (action) {
            case 0: {
                ActivityCamera activity = owner.activity;
                // Throws a NullPointerException when the fragment has no activity, for example
                // when it was attached without a host.
                Intrinsics.checkNotNull(activity);
                activity.hangUp();
                activity.finish();
                return;
            }
            case 1: {
                ActivityCamera activity = owner.activity;
                Intrinsics.checkNotNull(activity);
                activity.hangUp();
                activity.finish();
                return;
            }
            case 2: {
                // Kotlin null check on the owning fragment; it throws if owner is null.
                Intrinsics.checkNotNullParameter(owner, "this$0");
                boolean audioEnabled = !owner.audioEnabled;
                // Toggles the state. The fragment starts with the microphone on, so the first tap
                // turns it off.
                owner.audioEnabled = audioEnabled;
                // The icon follows the new state, so after the flip true shows ic_un_mute and
                // false shows ic_mute.
                if (audioEnabled) {
                    ActivityCamera activity = owner.activity;
                    Intrinsics.checkNotNull(activity);
                    Drawable drawable = DrawableLoader.load(activity, R.drawable.ic_un_mute);
                    // When the drawable loads as null, no bounds are set and the button's image is
                    // cleared by setting null.
                    if (drawable != null) {
                        // Bounds are square, with both width and height taken from
                        // ViewSlot.iconSize for this activity.
                        int width = ViewSlot.iconSize(activity);
                        drawable.setBounds(0, 0, width, ViewSlot.iconSize(activity));
                    }
                    // Throws if onCreateView has not yet bound muteButton.
                    Intrinsics.checkNotNull(owner.muteButton);
                    owner.muteButton.setImageDrawable(drawable);
                } else {
                    ActivityCamera activity = owner.activity;
                    Intrinsics.checkNotNull(activity);
                    Drawable drawable = DrawableLoader.load(activity, R.drawable.ic_mute);
                    if (drawable != null) {
                        int width = ViewSlot.iconSize(activity);
                        drawable.setBounds(0, 0, width, ViewSlot.iconSize(activity));
                    }
                    Intrinsics.checkNotNull(owner.muteButton);
                    owner.muteButton.setImageDrawable(drawable);
                }
                ActivityCamera activity = owner.activity;
                Intrinsics.checkNotNull(activity);
                CallManager manager = activity.manager;
                // If manager is null, the uninitialized-property error is thrown. If media or
                // audioTrack is null, the click changes only the icon and the flag.
                if (manager != null) {
                    LocalMedia media = manager.localMedia;
                    if (media != null) {
                        MediaStreamTrack audioTrack = media.audioTrack;
                        if (audioTrack != null) {
                            // The track receives the flag already stored in the fragment, so the
                            // audio state and the icon stay in step.
                            audioTrack.setEnabled(owner.audioEnabled);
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
                ActivityCamera activity = owner.activity;
                Intrinsics.checkNotNull(activity);
                activity.hangUp();
                activity.finish();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(owner, "this$0");
                ActivityCamera activity = owner.activity;
                Intrinsics.checkNotNull(activity);
                // Null handling matches the microphone case: a missing manager throws, and a
                // missing media or capturer makes the tap do nothing.
                CallManager manager = activity.manager;
                if (manager != null) {
                    LocalMedia media = manager.localMedia;
                    if (media != null) {
                        CameraVideoCapturer capturer = media.videoCapturer;
                        if (capturer != null) {
                            // The null argument passes no result handler, so the outcome of the
                            // switch is not reported back here.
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
