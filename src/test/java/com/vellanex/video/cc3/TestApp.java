package com.vellanex.video.cc3;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.vellanex.video.cc3.Acivity.AgessActivity;

import config.AppSettings;
import config.ServerConfig;
import java.time.Duration;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockWebServer;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Points the screens' servers at a MockWebServer on this machine and resets the shared state. */
public final class TestApp {
    public static void pointAt(MockWebServer server) {
        AppSettings.serverMode = "";
        AppSettings.countSetting = "";
        AppSettings.ownBannerUrl = "";
        AppSettings.appPackage = "";
        AppSettings.privacyPolicyUrl = "file:///android_asset/privacy.html";
        AgessActivity.peopleList.clear();
        // On a device Retrofit calls back on the main thread; on the JVM it needs this executor.
        Handler main = new Handler(Looper.getMainLooper());
        Retrofit retrofit = new Retrofit.Builder().baseUrl(server.url("/"))
                .addConverterFactory(GsonConverterFactory.create()).callbackExecutor(main::post).build();
        ServerConfig.retrofit = retrofit;
        AgessActivity.retrofit = retrofit;
    }

    /** Waits for the server calls in flight, then runs their callbacks on the main looper. */
    public static void settle() throws InterruptedException {
        Dispatcher dispatcher = ((OkHttpClient) ServerConfig.retrofit.callFactory()).dispatcher();
        for (int i = 0; i < 500 && dispatcher.runningCallsCount() > 0; i++) Thread.sleep(10);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the clock on, running what falls due. */
    public static void waitMillis(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The class the activity started next, or null when it started none. */
    public static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }
}
