// Stand-in for AppCompat's activity base (AppCompat's resources do not build here): a framework
// activity that can host fragments.
package i;

import fragment.HostActivity;

public class l_2 extends HostActivity {
    private final s0_2 delegate = new s0_2();

    public s0_2 s() {
        return delegate;
    }
}
