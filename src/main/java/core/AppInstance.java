package core;

import android.app.Application;

import support.UriLauncher;

/**
 * The application; the dialog buttons reach its UriLauncher through the static instance.
 */
public class AppInstance extends Application {
    public static AppInstance instance;
    public UriLauncher uriLauncher;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        uriLauncher = new UriLauncher(this);
    }
}
