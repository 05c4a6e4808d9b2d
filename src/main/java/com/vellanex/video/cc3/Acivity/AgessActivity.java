/*
 * Runs an age-picker screen that can show a blocking update dialog and keeps a list of strings in
 * shared preferences. onResume opens the "ArrayDataPeopleCall" preferences and fills the static
 * editor. It then parses the JSON stored under "Array" into the static peopleList. If the list is
 * still empty, it requests data over Retrofit and passes the result to AgessDataCallback.
 * saveArrayList writes under the same key through that static editor, so it must only be called
 * after some onResume has run. All taps go to AgessMenuClickListener with an integer code that
 * picks the action.
 */
package com.vellanex.video.cc3.Acivity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.vellanex.video.cc3.R;
import com.vellanex.video.cc3.Util.GetData;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;
import com.shawnlin.numberpicker.NumberPicker;

import androidx.appcompat.app.AppCompatActivity;

import java.io.EOFException;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.ArrayList;

import app.ui.listeners.AgessDataCallback;
import app.ui.listeners.AgessMenuClickListener;

import ui.FullScreen;

import config.AnalyticsTracker;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AgessActivity extends AppCompatActivity {
    /**
     * Static, so every instance shares them; both are reassigned on each onResume, and
     * saveArrayList writes through the editor.
     */
    public static SharedPreferences sharedPrefs;
    public static SharedPreferences.Editor editor;



    /**
     * Static, so the list outlives a single activity instance; onResume replaces it only when the
     * stored JSON reads back as a non-null value.
     */
    public static ArrayList<String> peopleList = new ArrayList<>();
    public BottomSheetDialog exitDialog;
    public View exitDialogView;
    public Dialog updateDialog;
    /**
     * Built lazily on the first empty-list resume and reused by every later fetch.
     */
    public static Retrofit retrofit;


    /**
     * Serializes with the list's runtime class and commits synchronously; a null list is stored as
     * the JSON literal null, which onResume later reads back as null and leaves peopleList
     * unchanged.
     */
    public static void saveArrayList(ArrayList list) {

        Gson gson = new Gson();
        String json;
        StringWriter writer = new StringWriter();
        if (list == null) {
            try {
                gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        } else {
            // Using the runtime class rather than a declared element type means each element is
            // written by its own class's adapter.
            Class listClass = list.getClass();
            try {
                gson.toJson(list, listClass, gson.newJsonWriter(writer));
            } catch (IOException e) {
                throw new JsonIOException(e);
            }
        }
        json = writer.toString();
        editor.putString("Array", json);
        editor.commit();
    }

    @Override
    public void onBackPressed() {

        // A new sheet and view are built on every back press rather than reused.
        exitDialog = new BottomSheetDialog(this);
        exitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_exit, null);
        exitDialog.setContentView(exitDialogView);
        BottomSheetDialog spareExitDialog = new BottomSheetDialog(this);
        spareExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        spareExitDialog.setContentView(R.layout.dialog_exit);
        spareExitDialog.setCancelable(false);
        // After setContentView the inflated view sits inside the sheet container, so its parent
        // carries the behavior; forcing STATE_EXPANDED opens the whole layout at once instead of a
        // half-collapsed peek.
        BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from((View) exitDialogView.getParent());
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        // Codes 2 to 5 pick the rate, exit, share and close actions inside the listener.
        exitDialog.findViewById(R.id.rateapp).setOnClickListener(new AgessMenuClickListener(this, 2));
        exitDialog.findViewById(R.id.exit).setOnClickListener(new AgessMenuClickListener(this, 3));
        exitDialog.findViewById(R.id.share).setOnClickListener(new AgessMenuClickListener(this, 4));
        exitDialog.findViewById(R.id.close).setOnClickListener(new AgessMenuClickListener(this, 5));
        exitDialog.show();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agess);
        FullScreen.apply(this);
        new AnalyticsTracker(this);
        // Stays -1 when the package info is unavailable, which also shows the update dialog
        int versionCode = -1;
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionCode = pInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {

        }
        // For example, version code 7 skips the dialog, while 6, or -1 from a failed lookup, shows
        // it. The dialog cannot be cancelled by back or an outside touch, and its download button
        // (code 6) is its only control.
        if (versionCode <= 6) {
            updateDialog = new Dialog(this, R.style.Transparent);
            updateDialog.setContentView(R.layout.update_dialog);
            updateDialog.setCancelable(false);
            updateDialog.setCanceledOnTouchOutside(false);
            updateDialog.findViewById(R.id.download).setOnClickListener(new AgessMenuClickListener(this, 6));
            updateDialog.show();
        }
        NumberPicker numberPicker = findViewById(R.id.number_picker);
        // One Animation instance is attached to both views, so they move in step.
        Animation translateanimation = AnimationUtils.loadAnimation(this, R.anim.animation2);
        findViewById(R.id.rrr).setAnimation(translateanimation);
        findViewById(R.id.continu).setAnimation(translateanimation);
        // Code 0 handles the continue button and code 1 the back button.
        findViewById(R.id.continu).setOnClickListener(new AgessMenuClickListener(this, 0));
        findViewById(R.id.back).setOnClickListener(new AgessMenuClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-opened on every resume so that the static prefs and editor always belong to the
        // current instance.
        sharedPrefs = AgessActivity.this.getSharedPreferences("ArrayDataPeopleCall", Context.MODE_PRIVATE);
        editor = sharedPrefs.edit();
        String json = sharedPrefs.getString("Array", null);
        if (json != null) {
            Gson gson = new Gson();
            // The target type is List<String>, for which Gson builds an ArrayList, which is what
            // makes the cast further down hold.
            Type type = new StringListTypeToken().getType();
            JsonReader reader = new JsonReader(new StringReader(json));
            Object result = null;
            // Parses leniently; an empty document gives null
            boolean emptyDocument = true;
            // The reader's own lenient flag is saved and restored in the finally block, so lenient
            // parsing applies only to this read.
            boolean oldLenient = reader.isLenient();
            reader.setLenient(true);
            try {
                // Peeking first tells an empty document apart from a truncated one. An EOF before
                // any token leaves emptyDocument true and is swallowed; an EOF after the first
                // token is rethrown as a syntax error.
                reader.peek();
                emptyDocument = false;
                result = gson.getAdapter(TypeToken.get(type)).read(reader);
            } catch (EOFException e) {
                if (!emptyDocument) {
                    throw new JsonSyntaxException(e);
                }
            } catch (IllegalStateException e) {
                throw new JsonSyntaxException(e);
            } catch (IOException e) {
                throw new JsonSyntaxException(e);
            } catch (AssertionError e) {
                // Rewrapped with a fixed prefix while keeping the original as its cause.
                throw new AssertionError("AssertionError (GSON 2.8.5): " + e.getMessage(), e);
            } finally {
                reader.setLenient(oldLenient);
            }
            if (result != null) {
                try {
                    // Runs after leniency has been restored. Any trailing text after the value,
                    // such as ["a"] x, throws instead of being ignored.
                    if (reader.peek() != JsonToken.END_DOCUMENT) {
                        throw new JsonIOException("JSON document was not fully consumed.");
                    }
                } catch (MalformedJsonException e) {
                    throw new JsonSyntaxException(e);
                } catch (IOException e) {
                    throw new JsonIOException(e);
                }
            }
            // An empty or null document leaves the list as it is, as no stored list does.
            if (result != null) {
                peopleList = (ArrayList) result;
            }
        }

        // True both when nothing was stored and when the stored value was an empty array "[]". In
        // either case a fetch is started on every resume until the list gains entries.
        if (peopleList.isEmpty()) {
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl("https://appbytecall.github.io/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();
            }
            GetData service = retrofit.create(GetData.class);
            Call stringCall = service.getJson();
            // The request runs asynchronously, and the callback gets this activity to act on the
            // response.
            stringCall.enqueue(new AgessDataCallback(this));
        }
    }


}
