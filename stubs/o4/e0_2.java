// Stand-in for the media player (no decoder or renderer here): keeps play-when-ready, the volume
// and its listeners, and hands sources to its core, o4.i_2.
package o4;

public class e0_2 {
    public final i_2 b = new i_2();
    public float volume = 1f;

    public e0_2(f_2 renderersFactory, q5.g_2 trackSelector, d_2 loadControl) {
    }

    /** Sets play-when-ready. */
    public void e(boolean playWhenReady) {
        b.playWhenReady = playWhenReady;
    }

    /** Adds a listener. */
    public void t(EventListener listener) {
        b.listeners.add(listener);
    }

    /** Releases the player. */
    public void D() {
        b.release();
    }

    /** Sets the volume, 0 to 1. */
    public void h(float volume) {
        this.volume = volume;
    }

    public interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception error);
    }
}
