package storage;

import android.content.SharedPreferences;

/**
 * The "MyPrefs" preferences, assigned by the screens that read the notice flag.
 */
public final class PrefsHolder {
    public static SharedPreferences prefs;
}
