// Stand-in for the media player's bandwidth meter (no decoder or renderer here); the player takes it
// and needs nothing from it.
package com.google.android.exoplayer2.upstream;

public class DefaultBandwidthMeter {
}
