// Stand-in for the media player's track selector (no decoder or renderer here); the player takes it
// and needs nothing from it.
package com.google.android.exoplayer2.trackselection;

import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

public class DefaultTrackSelector {
    public DefaultTrackSelector(DefaultBandwidthMeter bandwidthMeter) {
    }
}
