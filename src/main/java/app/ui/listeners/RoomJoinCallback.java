/*
 * Handles the answer to a room request for the connect screen. A body holding a Room supplies the
 * channel name, and the shared CallManager from ClientHolder is given a server address, one
 * ClientOptions entry and a RoomListener around this callback before connect is called. A failed
 * call or any exception during setup sends the connect screen back; a null body does nothing.
 */
package app.ui.listeners;

import android.util.Log;

import com.vellanex.video.cc3.Acivity.Connect_Screen;
import com.vellanex.video.cc3.Livevideocall.model.Room;
import kotlin.jvm.internal.Intrinsics;

import app.camera.control.ClientHolder;
import app.camera.control.ClientOptions;

import session.RoomListener;

import call.CallManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RoomJoinCallback implements Callback
{
    public final Connect_Screen screen;

    public RoomJoinCallback(Connect_Screen screen) {
        this.screen = screen;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Log.e("FadeMove", "onResponse: ");
        if (response.body() != null) {
            Intrinsics.checkNotNull(response.body());
            try {
                Room room = (Room) response.body();
                Intrinsics.checkNotNull(room);
                String channel = room.getChannel();
                // Intrinsics.checkNotNull throws NullPointerException on null, so a room without a
                // channel ends in the catch block and the screen goes back.
                Intrinsics.checkNotNull(channel);
                // Configure the shared call manager and connect it to the room's channel
                CallManager callManager = ClientHolder.callManager;
                ClientOptions[] options = {new ClientOptions()};
                RoomListener listener = new RoomListener(this);
                callManager.serverUrl = "https://rtc.signal.example:4000";
                callManager.options = options;
                callManager.listener = listener;
                // The manager is shared, so its fields are overwritten on each successful answer
                // before connecting.
                callManager.connect(channel);

                Log.e("FadeMove", "onResponse try :");
            } catch (Exception e) {
                Log.e("FadeMove", "onResponse catchhh : " + e);
                screen.onBackPressed();
            }
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        Log.e("FadeMove", "onFailure1111: " + t);
        screen.onBackPressed();
    }
}
