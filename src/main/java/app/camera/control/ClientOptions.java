package app.camera.control;

/**
 * Connection options handed to CallManager; this client connects with the defaults.
 */
public final class ClientOptions {
}
