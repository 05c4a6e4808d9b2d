// Stand-in for the media player's extractors factory (no decoder or renderer here); the player takes it
// and needs nothing from it.
package com.google.android.exoplayer2.extractor;

public class DefaultExtractorsFactory {
}
