// Stand-in for AndroidX's FragmentActivity: attaches a fragment's view into a container.
package fragment;

import android.app.Activity;
import android.view.ViewGroup;

public class HostActivity extends Activity {
    public void attachFragment(BaseFragment fragment, int containerId) {
        ViewGroup container = findViewById(containerId);
        fragment.host = new FragmentHost(this);
        fragment.onAttach(this);
        container.addView(fragment.onCreateView(getLayoutInflater(), container));
    }
}
