package app.camera.control;

import android.content.Context;
import android.os.BaseBundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.vellanex.video.cc3.Livevideocall.ActivityCamera;
import com.vellanex.video.cc3.R;
import kotlin.jvm.internal.Intrinsics;

import fragment.BaseFragment;
import fragment.FragmentHost;
import fragment.HostActivity;
import ui.ViewSlot;

public final class RoomControlFragment extends BaseFragment {
    /**
     * These are static, so each view creation overwrites them and the most recently created
     * fragment's views win.
     */
    public static ImageView reportView;
    public static ImageView blockView;
    /**
     * The slots are static and shared by every instance of this fragment.
     */
    public static final ViewSlot reportSlot = new ViewSlot(4);
    public static final ViewSlot blockSlot = new ViewSlot(3);
    public ActivityCamera activity;
    public View rootView;
    public ImageView switchCameraButton;
    public ImageView hangUpButton;
    public ImageView muteButton;
    public boolean muted = true;

    @Override
    public final void onAttach(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        super.onAttach(context);
        FragmentHost fragmentHost = host;
        // With no host, activity stays null. A host activity that is not an ActivityCamera fails
        // the cast.
        HostActivity hostActivity = fragmentHost != null ? (HostActivity) fragmentHost.activity : null;
        activity = (ActivityCamera) hostActivity;
        BaseBundle bundle = arguments;
        if (bundle != null) {
            bundle.getBoolean("videoEnable");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated once and then reused. Listeners are attached only on this first
        // call.
        if (rootView == null) {
            View view = inflater.inflate(R.layout.fragment_room_control_single, container, false);
            Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou\u2026single, container, false)");
            rootView = view;
            muteButton = (ImageView) view.findViewById(R.id.wr_switch_mute);
            hangUpButton = (ImageView) view.findViewById(R.id.wr_switch_hang_up);
            View findViewById = view.findViewById(R.id.wr_switch_camera);
            Intrinsics.checkNotNullExpressionValue(findViewById, "rootView.findViewById(R.id.wr_switch_camera)");
            switchCameraButton = (ImageView) findViewById;
            ViewSlot viewSlot = reportSlot;
            View findViewById2 = view.findViewById(R.id.img_report);
            View findViewById3 = view.findViewById(R.id.img_block);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "rootView.findViewById(R.id.img_report)");
            reportView = (ImageView) findViewById2;
            blockView = (ImageView) findViewById3;
            // The action numbers must match the cases in ControlClickListener.onClick. Report and
            // block listeners go on the slots' views.
            viewSlot.getView().setOnClickListener(new ControlClickListener(this, 0));
            blockSlot.getView().setOnClickListener(new ControlClickListener(this, 1));
            muteButton.setOnClickListener(new ControlClickListener(this, 2));
            hangUpButton.setOnClickListener(new ControlClickListener(this, 3));
            switchCameraButton.setOnClickListener(new ControlClickListener(this, 4));
        }
        return rootView;
    }
}
