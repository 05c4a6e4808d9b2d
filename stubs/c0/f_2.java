// Stand-in for AndroidX's ActivityCompat: asks the framework for runtime permissions.
package c0;

import android.app.Activity;

public class f_2 {
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
