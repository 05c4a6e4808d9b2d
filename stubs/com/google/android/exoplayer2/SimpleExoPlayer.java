// Stand-in for the media player (no decoder or renderer here): keeps play-when-ready, the volume
// and its listeners, and hands sources to its core, ExoPlayerImpl.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;

public class SimpleExoPlayer {
    public final ExoPlayerImpl player = new ExoPlayerImpl();
    public float volume = 1f;

    public SimpleExoPlayer(DefaultRenderersFactory renderersFactory, DefaultTrackSelector trackSelector, DefaultLoadControl loadControl) {
    }

    public void setPlayWhenReady(boolean playWhenReady) {
        player.playWhenReady = playWhenReady;
    }

    public void addListener(EventListener listener) {
        player.listeners.add(listener);
    }

    public void release() {
        player.release();
    }

    /** Sets the volume, 0 to 1. */
    public void setVolume(float volume) {
        this.volume = volume;
    }

    public interface EventListener {
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlayerError(Exception error);
    }
}
