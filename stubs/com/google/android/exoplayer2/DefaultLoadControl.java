// Stand-in for the media player's load control (no decoder or renderer here); the player takes it
// and needs nothing from it.
package com.google.android.exoplayer2;

public class DefaultLoadControl {
}
