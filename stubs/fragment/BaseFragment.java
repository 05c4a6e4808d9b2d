// Stand-in for AndroidX's Fragment: what a fragment needs to be attached by a HostActivity.
package fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment {
    public FragmentHost host;
    public Bundle arguments;

    public void onAttach(Context context) {
    }

    public abstract View onCreateView(LayoutInflater inflater, ViewGroup container);
}
