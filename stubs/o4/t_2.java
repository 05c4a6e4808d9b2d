// Stand-in for the media player's playback info: the source and the playback state.
package o4;

import f5.h_2;

public class t_2 {
    public final h_2 source;
    public final int playbackState;

    public t_2(h_2 source, int playbackState) {
        this.source = source;
        this.playbackState = playbackState;
    }
}
