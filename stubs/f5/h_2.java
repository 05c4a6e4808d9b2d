// Stand-in for the media player's clip source: the clip's Uri.
package f5;

import android.net.Uri;

public class h_2 {
    public final Uri uri;

    public h_2(Uri uri, f.c_2 dataSourceFactory, s4.c_2 extractorsFactory) {
        this.uri = uri;
    }
}
