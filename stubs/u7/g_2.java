// Stand-in for Material's bottom sheet dialog: a framework dialog shown at the bottom.
package u7;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;

public class g_2 extends Dialog {
    public g_2(Context context) {
        super(context);
        getWindow().setGravity(Gravity.BOTTOM);
    }
}
