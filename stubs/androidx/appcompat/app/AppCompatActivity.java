// Stand-in for AppCompat's activity base (AppCompat's resources do not build here): a framework
// activity that can host fragments.
package androidx.appcompat.app;

import fragment.HostActivity;

public class AppCompatActivity extends HostActivity {
    private final AppCompatDelegate delegate = new AppCompatDelegate();

    public AppCompatDelegate getDelegate() {
        return delegate;
    }
}
