// Stand-in for the media player's renderers factory (no decoder or renderer here); the player takes it
// and needs nothing from it.
package com.google.android.exoplayer2;

import android.content.Context;

public class DefaultRenderersFactory {
    public DefaultRenderersFactory(Context context) {
    }
}
