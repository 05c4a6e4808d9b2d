// Stand-in for the media player's playback info: the source and the playback state.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.source.ExtractorMediaSource;

public class PlaybackInfo {
    public final ExtractorMediaSource source;
    public final int playbackState;

    public PlaybackInfo(ExtractorMediaSource source, int playbackState) {
        this.source = source;
        this.playbackState = playbackState;
    }
}
