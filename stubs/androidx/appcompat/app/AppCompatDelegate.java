// Stand-in for AppCompat's activity delegate. The screens only hand it on, so it holds nothing.
package androidx.appcompat.app;

public class AppCompatDelegate {
}
