// Stand-in for AndroidX's fragment host: the activity a fragment is attached to.
package fragment;

import android.app.Activity;

public final class FragmentHost {
    public final Activity activity;

    public FragmentHost(Activity activity) {
        this.activity = activity;
    }
}
