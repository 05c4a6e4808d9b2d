package support;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Views a uri, or the fallback when nothing on the device handles that uri.
 */
public final class UriLauncher {
    public final Context context;

    public UriLauncher(Context context) {
        this.context = context;
    }

    public void launch(Uri uri, Uri fallback) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(context.getPackageManager()) == null) intent.setData(fallback);
        context.startActivity(intent);
    }
}
