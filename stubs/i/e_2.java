// Stand-in for AppCompat's alert dialog parameters, filled in directly by the screens.
package i;

import android.content.DialogInterface;

public class e_2 {
    /** Title. */
    public CharSequence d;
    /** Message. */
    public CharSequence f;
    /** Positive button text. */
    public CharSequence g;
    /** Positive button listener. */
    public DialogInterface.OnClickListener h;
    /** Cancelable. */
    public boolean i = true;
}
