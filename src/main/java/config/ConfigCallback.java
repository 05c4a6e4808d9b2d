package config;

import android.app.Activity;
import android.util.Log;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Copies the remote config's members, named like the AppSettings fields, into AppSettings. A
 * missing member, an unsuccessful response or a failure keeps the current values.
 */
public final class ConfigCallback implements Callback {
    /** The splash screen that asked; the config goes to AppSettings, not to it. */
    public ConfigCallback(Activity activity) {
    }

    private static String read(JsonObject config, String name, String current) {
        return config.has(name) ? config.get(name).getAsString() : current;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        JsonObject config = (JsonObject) response.body();
        if (config == null) return;
        AppSettings.serverMode = read(config, "serverMode", AppSettings.serverMode);
        AppSettings.countSetting = read(config, "countSetting", AppSettings.countSetting);
        AppSettings.ownBannerUrl = read(config, "ownBannerUrl", AppSettings.ownBannerUrl);
        AppSettings.appPackage = read(config, "appPackage", AppSettings.appPackage);
        AppSettings.privacyPolicyUrl = read(config, "privacyPolicyUrl", AppSettings.privacyPolicyUrl);
    }

    @Override
    public final void onFailure(Call call, Throwable th) {
        Log.e("ConfigCallback", "config not loaded: " + th);
    }
}
