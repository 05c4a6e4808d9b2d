/*
 * Shows a "Loading..." typing animation and rebuilds a base URL by mapping each character of an
 * embedded string through a lookup table. With that URL it builds a shared Retrofit client and
 * fetches configuration into ConfigCallback, then initializes OneSignal. Each onResume posts
 * ActivityTask code 10 after 3.5 seconds, and pause, back and destroy clear it. Returning to the
 * screen therefore restarts the full wait.
 */
package com.vellanex.video.cc3.Acivity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.vellanex.video.cc3.R;
import com.vellanex.video.cc3.Util.GetDataService;
import com.vellanex.video.cc3.Util.TypewriterLongHotCall;
import com.facebook.ads.InterstitialAd;
import com.onesignal.OneSignal;

import tasks.ActivityTask;

import androidx.appcompat.app.AppCompatActivity;

import ui.FullScreen;

import config.AppSettings;
import config.ConfigCallback;
import config.ServerConfig;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Splash_Activity extends AppCompatActivity {
    public static InterstitialAd splashAd;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public static g6.a_2 secondAdConfig;
    public static g6.a_2 firstAdConfig;
    public static int loadAttempts = 2;

    public static InterstitialAd exitAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_screen);
        FullScreen.apply(this);

        TypewriterLongHotCall countdownText = findViewById(R.id.countdownLongHotCall);
        // Each character appears 280 ms after the previous one.
        countdownText.setCharacterDelay(280);
        // Restart the typing animation from the first character
        countdownText.text = "Loading...";
        countdownText.index = 0;
        countdownText.setText("");
        Handler typeHandler = countdownText.handler;
        ActivityTask characterAdder = countdownText.characterAdder;
        // Removing before posting ensures that only one typing chain runs.
        typeHandler.removeCallbacks(characterAdder);
        typeHandler.postDelayed(characterAdder, countdownText.delay);


        // A fresh builder on every creation keeps decoded text from being appended twice.
        ServerConfig.baseUrlBuilder = new StringBuilder();
        // The lookup table has ten punctuation marks followed by characters 161 to 320; the first
        // pass of the loop appends character 161.
        String str = ")(*&^%$#~!";
        for (int i = 1; i <= 160; i++) {
            str = new StringBuilder(str).append((char) (i + 160)).toString();
        }
        String encoded = "\u00c2\u00ce\u00ce\u00ca\u00cd\u00d6\u00d7\u00d7\u00ce\u00bf\u00bb\u00c7\u00c0\u00c9\u00cc\u00be\u00cc\u00bf\u00bb\u00c7((\u00d8\u00bd\u00c9\u00c7\u00d7\u00d7\u00d0\u00c3\u00be\u00d0\u00be\u00d7\u00bb\u00be\u00cd\u00d7";

        // Each encoded character's position in str selects a character of the alphabet
        String decrypt = "";
        for (int i = 0; i <= 37; i++) {
            // indexOf returns the first match, and -1 when the character is absent, which makes
            // the substring call throw. The index must also fall within the 69-character alphabet.
            int index = str.indexOf(encoded.substring(i, i + 1).charAt(0));
            decrypt = new StringBuilder(decrypt).append("0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz@:/.=?_".substring(index, index + 1)).toString();
        }
        ServerConfig.baseUrlBuilder.append(decrypt);
        // Built only once per process; a later creation reuses the first client even though the
        // URL text is rebuilt.
        if (ServerConfig.retrofit == null) {
            ServerConfig.retrofit = new Retrofit.Builder()
                    .baseUrl(ServerConfig.baseUrlBuilder.toString())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
        }
        GetDataService service = ServerConfig.retrofit.create(GetDataService.class);
        Call stringCall = service.getJson();
        // The request runs asynchronously, and ConfigCallback gets this activity to act on the
        // response.
        stringCall.enqueue(new ConfigCallback(this));

        if (!AppSettings.countSetting.equals("")) {
            if (AppSettings.countSetting.equals("1") || AppSettings.countSetting.equals("2") || AppSettings.countSetting.equals("3") || AppSettings.countSetting.equals("4") || AppSettings.countSetting.equals("5")) {
                Integer.parseInt(AppSettings.countSetting) ;
                Integer.parseInt(AppSettings.countSetting) ;
            }
        }

        // Logs at verbose level to logcat while showing no on-screen log alerts.
        OneSignal.logCatLevel = OneSignal.LOG_LEVEL.VERBOSE;
        OneSignal.visualLogLevel = OneSignal.LOG_LEVEL.NONE;
        OneSignal.initWithContext(this);
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID");


    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clearing on pause keeps navigation from firing in the background; onResume then posts a
        // fresh 3.5-second task.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.postDelayed(new ActivityTask(this, 10), 3500);


    }

}
