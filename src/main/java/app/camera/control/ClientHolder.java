package app.camera.control;

import call.CallManager;

/**
 * The call client shared by the connecting screen and the call room.
 */
public final class ClientHolder {
    public static final CallManager callManager = new CallManager();
}
