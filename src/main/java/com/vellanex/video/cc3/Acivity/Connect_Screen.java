/*
 * Shows a "Connecting..." typing animation and a ripple while deciding how to proceed from
 * AppSettings.serverMode. With "2" it shows a toast and finishes. With "1" it requests a room from
 * the API and passes the reply to RoomJoinCallback. Any other value posts ActivityTask code 9
 * after three seconds. The shared handler is cleared on back and on destroy, so a pending task
 * cannot run after the screen is left.
 */
package com.vellanex.video.cc3.Acivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.vellanex.video.cc3.R;
import com.vellanex.video.cc3.Util.TypewriterLongHotCall;
import kotlin.jvm.internal.Intrinsics;
import com.skyfishjy.library.RippleBackground;

import tasks.ActivityTask;

import network.ApiClient;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.listeners.RoomJoinCallback;

import config.AppSettings;

import retrofit2.Call;

public class Connect_Screen extends AppCompatActivity {
    public final Handler handler = new Handler();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connecting_screen);
        TypewriterLongHotCall countdownText = findViewById(R.id.countdownLongHotCall);
        // Each character appears 280 ms after the previous one.
        countdownText.setCharacterDelay(280);
        // Restart the typing animation from the first character
        countdownText.text = "Connecting...";
        countdownText.index = 0;
        countdownText.setText("");
        Handler typeHandler = countdownText.handler;
        ActivityTask characterAdder = countdownText.characterAdder;
        // Removing before posting ensures that only one typing chain runs, even if one was already
        // pending.
        typeHandler.removeCallbacks(characterAdder);
        typeHandler.postDelayed(characterAdder, countdownText.delay);

        RippleBackground rippleBackground = findViewById(R.id.content);
        rippleBackground.startRippleAnimation();
        if (AppSettings.serverMode.equals("2")) {
            Toast.makeText(this, "Server Error", Toast.LENGTH_SHORT).show();
            finish();
        }
        if (AppSettings.serverMode.equals("1")) {
            try {
                Call roomCall = ApiClient.getApi().getVideo("roomid");
                // A null call throws here and lands in the catch block, which logs the error and
                // backs out of the screen.
                Intrinsics.checkNotNull(roomCall);
                roomCall.enqueue(new RoomJoinCallback(this));
            } catch (Exception e) {
                Log.e("FadeMove", "onFailure2222: " + e.getMessage());
                onBackPressed();
            }
        } else {
            handler.postDelayed(new ActivityTask(this, 9), 3000);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 100 the caller gets RESULT_OK whatever resultCode this screen received.
        if (requestCode == 100) setResult(Activity.RESULT_OK, new Intent());
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {

        Log.e("destroy", "resume");
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);

    }
}
