package support;

import android.net.Uri;

/**
 * The uri a dialog button opens.
 */
public final class UriHolder {
    public final Uri uri;

    public UriHolder(Uri uri) {
        this.uri = uri;
    }
}
