/*
 * Shows the single-call control bar, inflating its layout once and wiring each button to a
 * ControlClickListener with its own action code. onAttach must run before any tap, because it
 * stores the ActivityCamera that every listener action reads. audioEnabled holds the microphone
 * state that the mute listener flips.
 */
package app.camera.control;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellanex.video.cc3.Livevideocall.ActivityCamera;
import com.vellanex.video.cc3.R;
import kotlin.jvm.internal.Intrinsics;

import fragment.BaseFragment;
import ui.ViewSlot;

public final class RoomControlFragment extends BaseFragment {
    /**
     * These are static, so every instance shares them, and whichever instance inflates last
     * overwrites them.
     */
    public static ImageView reportView;
    public static ImageView blockView;
    public static final ViewSlot reportSlot = new ViewSlot(4);
    public static final ViewSlot blockSlot = new ViewSlot(3);
    public ActivityCamera activity;
    public View rootView;
    public ImageView switchCameraButton;
    public ImageView hangUpButton;
    public ImageView muteButton;
    public boolean audioEnabled = true;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        // Null when there is no host; the cast throws ClassCastException if the host's activity is
        // not an ActivityCamera.
        activity = host != null ? (ActivityCamera) host.activity : null;
        if (arguments != null) {
            arguments.getBoolean("videoEnable");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is built only on the first call. Later calls return the cached rootView with
        // its listeners already set and ignore the new inflater and container.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_room_control_single, container, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026single, container, false)");
            rootView = view;
            muteButton = view.findViewById(R.id.wr_switch_mute);
            hangUpButton = view.findViewById(R.id.wr_switch_hang_up);
            View cameraView = view.findViewById(R.id.wr_switch_camera);
            Intrinsics.checkNotNullExpressionValue(cameraView, "rootView.findViewById(R.id.wr_switch_camera)");
            // The cast throws ClassCastException if the layout's view is not an ImageView.
            switchCameraButton = (ImageView) cameraView;
            View reportImage = view.findViewById(R.id.img_report);
            View blockImage = view.findViewById(R.id.img_block);
            Intrinsics.checkNotNullExpressionValue(reportImage, "rootView.findViewById(R.id.img_report)");
            reportView = (ImageView) reportImage;
            blockView = (ImageView) blockImage;
            // Codes 0 to 3 select the listener's matching switch cases, and 4 falls to its
            // default, the camera switch.
            reportSlot.getView().setOnClickListener(new ControlClickListener(this, 0));
            blockSlot.getView().setOnClickListener(new ControlClickListener(this, 1));
            muteButton.setOnClickListener(new ControlClickListener(this, 2));
            hangUpButton.setOnClickListener(new ControlClickListener(this, 3));
            switchCameraButton.setOnClickListener(new ControlClickListener(this, 4));
        }
        return rootView;
    }
}
