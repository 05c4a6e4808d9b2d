package session;

import android.content.Intent;

import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.Livevideocall.ActivityCamera;

import app.ui.listeners.RoomJoinCallback;

/**
 * Moves from the connecting screen to the call room once the call is joined.
 */
public final class RoomListener {
    public final RoomJoinCallback callback;

    public RoomListener(RoomJoinCallback callback) {
        this.callback = callback;
    }

    public void onJoined() {
        Connect_Screen screen = callback.screen;
        screen.startActivity(new Intent(screen, ActivityCamera.class));
        screen.finish();
    }
}
