/*
 * Plays a randomly chosen remote clip full-screen in an ExoPlayer view while a small live camera
 * preview sits in a corner. onCreate does all setup: it refills and shuffles the static
 * AgessActivity.peopleList and plays its first entry, builds the player, prepares it by posting
 * the media source straight to the player's internal handler, then opens the camera and wires the
 * buttons. The camera is shared with the lifecycle methods: onPause releases it and sets it to
 * null, and onResume reopens it. The player is released on back, on disconnect and again in
 * onDestroy.
 */
package com.vellanex.video.cc3.PVideocall;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import callscreen.CameraPreview;
import callscreen.PlayerEventListener;

import com.vellanex.video.cc3.Acivity.AgessActivity;
import com.vellanex.video.cc3.R;
import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.PlaybackInfo;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;

import initializer.ActivityInitializer;

import java.util.Collections;

public class CallAc  extends Activity {
    public Dialog reportDialog;
    public ImageView unmuteButton;
    public ImageView visibleButton;
    public ImageView unvisibleButton;
    public ImageView disconnectButton;
    public ImageView speakerButton;
    /**
     * Set true once in onCreate and never changed, so onResume always restarts playback.
     */
    public boolean playWhenReady;
    public LinearLayout previewLayout;
    public PlayerView playerView;
    public SimpleExoPlayer player;
    public DefaultDataSourceFactory dataSourceFactory;
    public CameraPreview preview;
    /**
     * Starts true to match the front camera opened in onCreate. The swipe button flips it, and
     * onResume reads it to reopen the same facing.
     */
    public boolean frontCamera = true;
    public Camera camera;
    public float previewRatio;
    public Boolean isVisible = false;
    /**
     * Flipped by both the speaker button and the unmute button, so each button's next press starts
     * from whatever value the other left.
     */
    public Boolean isMuted = false;
    public DefaultBandwidthMeter bandwidthMeter;

    /**
     * Builds a new Dialog on every call and stores it in the activity's reportDialog field,
     * replacing any earlier one.
     */
    public static void showReportDialog(final CallAc activity) {
        activity.reportDialog = new Dialog(activity, R.style.Transparent);
        activity.reportDialog.setContentView(R.layout.report_dailog);
        View noButton = activity.reportDialog.findViewById(R.id.reno);
        noButton.setOnClickListener(v -> activity.reportDialog.cancel());
        View yesButton = activity.reportDialog.findViewById(R.id.reyes);
        // The yes choice only cancels the dialog, exactly as no does.
        yesButton.setOnClickListener(v -> {
        activity.reportDialog.cancel();
        });
        activity.reportDialog.show();
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // The player is released before finish so the clip stops at once.
        player.release();
        finish();
    }
    public String videoUrl;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_call_call);

        new ActivityInitializer(this);

        // The list is static, so it outlives this activity. It is refilled only when empty, which
        // keeps any entries added elsewhere.
        if(AgessActivity.peopleList.isEmpty()){
            AgessActivity.peopleList.add("https://media.example/videos/clip-01.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-02.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-03.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-04.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-05.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-06.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-07.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-08.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-09.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-10.mp4");
            AgessActivity.peopleList.add("https://media.example/videos/clip-11.mp4");
        }
        // Shuffling and then taking index 0 picks a random clip. The refill above guarantees the
        // list has at least one entry.
        Collections.shuffle(AgessActivity.peopleList);
        videoUrl = AgessActivity.peopleList.get(0);
        // Measures bandwidth during playback.
        this.bandwidthMeter = new DefaultBandwidthMeter();
        String versionName = "?";
        try {
            versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // the version name stays "?"
        }
        // The result has the form mediaPlayerSample/<versionName> (Linux;Android <release>)
        // ExoPlayerLib/2.7.0.
        String userAgent = "mediaPlayerSample/" + versionName + " (Linux;Android " + Build.VERSION.RELEASE
                + ") ExoPlayerLib/2.7.0";
        // Produces DataSource instances through which media data is loaded.
        this.dataSourceFactory = new DefaultDataSourceFactory(this, userAgent, this.bandwidthMeter);

        this.playWhenReady = true;
        playerView = findViewById(R.id.video_viewCall_callprank);
        playerView.requestFocus();

        // Reuses the same bandwidth meter as the data source factory, so track selection sees the
        // bandwidth measured while loading.
        DefaultTrackSelector trackSelector = new DefaultTrackSelector(bandwidthMeter);

        this.player = new SimpleExoPlayer(
                new DefaultRenderersFactory(this), trackSelector, new DefaultLoadControl());
        this.playerView.setPlayer(player);
        // Playback begins as soon as preparation completes.
        this.player.setPlayWhenReady(this.playWhenReady);

        player.addListener(new PlayerEventListener(CallAc.this));

        // The source is built for a single progressive file at videoUrl.
        ExtractorMediaSource videoSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                dataSourceFactory, new DefaultExtractorsFactory());

        // Hand the media source to the player's internal thread.
        ExoPlayerImpl playerImpl = this.player.player;
        PlaybackInfo playbackInfo = playerImpl.getResetPlaybackInfo(2, true, true);
        // Both player fields are changed on this thread before the message is posted. The same
        // five steps run again in the unmute listener, and the two copies must be kept in step.
        playerImpl.hasPendingPrepare = true;
        playerImpl.pendingOperationAcks++;
        ((Handler) playerImpl.internalPlayer.handler.handler).obtainMessage(0, 1, 0, videoSource).sendToTarget();
        playerImpl.updatePlaybackInfo(playbackInfo, false, 4, 1, false);

        // Opened before the preview is built, because CameraPreview takes this camera in its
        // constructor.
        this.camera=Camera.open(Camera.CameraInfo.CAMERA_FACING_FRONT);
        // Rotates the preview image 90 degrees clockwise.
        this.camera.setDisplayOrientation(90);


        this.previewLayout = findViewById(R.id.cPreviewCallPrank);
        ViewGroup.LayoutParams previewParams = previewLayout.getLayoutParams();
        // The width is 30% of the screen width. The height is width/2*3 in integer division, so an
        // odd width loses a pixel: 325 gives 162*3 = 486, not 487.
        previewParams.width = (int) (getResources().getDisplayMetrics().widthPixels*0.3);
        previewParams.height = previewParams.width/2*3;
        previewLayout.setLayoutParams(previewParams);

        this.preview = new CameraPreview(this, this.camera);

        previewLayout.addView(this.preview);

        ImageView swipeButton = findViewById(R.id.swipeCallPrank);
        // The old camera is stopped, detached and released before the other one is opened, since
        // the same device can't be opened twice. The same preview view is then given the new
        // camera and re-added.
        swipeButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                camera.stopPreview();
                previewLayout.removeView(preview);

                camera.setPreviewCallback(null);
                camera.release();

                // frontCamera tells whether the front camera is in use
                frontCamera = !frontCamera;
                camera = Camera.open(frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
                camera.setDisplayOrientation(90);
                preview.setCamera(camera);

                previewLayout.addView(preview);
                camera.startPreview();
            }
        });
        // Preview starts only after the preview view has been added to the layout.
        this.camera.startPreview();

        this.unmuteButton = findViewById(R.id.unmuteCallCallPrank);
        this.visibleButton = findViewById(R.id.visibleCallPrank);
        this.unvisibleButton = findViewById(R.id.unvisibleCallPrank);
        this.disconnectButton = findViewById(R.id.disconectCallPrank);
        this.speakerButton = findViewById(R.id.speakerCallPrank);

        this.visibleButton.setOnClickListener(view -> {
            // INVISIBLE rather than GONE keeps the preview's space in the layout.
            previewLayout.setVisibility(View.INVISIBLE);
            visibleButton.setVisibility(View.GONE);
            unvisibleButton.setVisibility(View.VISIBLE);
        });
        this.unvisibleButton.setOnClickListener(view -> {
            previewLayout.setVisibility(View.VISIBLE);
            visibleButton.setVisibility(View.VISIBLE);
            unvisibleButton.setVisibility(View.GONE);
        });
        // Loads another random clip into the same player through the same manual prepare, then
        // flips isMuted and swaps the visible/unvisible icons to match. previewLayout itself is
        // left as it is.
        this.unmuteButton.setOnClickListener(view -> {
            if(AgessActivity.peopleList.isEmpty()){
                AgessActivity.peopleList.add("https://media.example/videos/clip-01.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-02.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-03.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-04.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-05.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-06.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-07.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-08.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-09.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-10.mp4");
                AgessActivity.peopleList.add("https://media.example/videos/clip-11.mp4");
            }
            // Nothing excludes the current clip, so the reshuffle can pick the clip already
            // playing.
            Collections.shuffle(AgessActivity.peopleList);
            videoUrl = AgessActivity.peopleList.get(0);
            ExtractorMediaSource nextVideoSource = new ExtractorMediaSource(Uri.parse(videoUrl),
                    dataSourceFactory, new DefaultExtractorsFactory());

            ExoPlayerImpl nextPlayerImpl = player.player;
            PlaybackInfo nextPlaybackInfo = nextPlayerImpl.getResetPlaybackInfo(2, true, true);
            nextPlayerImpl.hasPendingPrepare = true;
            nextPlayerImpl.pendingOperationAcks++;
            ((Handler) nextPlayerImpl.internalPlayer.handler.handler).obtainMessage(0, 1, 0, nextVideoSource).sendToTarget();
            nextPlayerImpl.updatePlaybackInfo(nextPlaybackInfo, false, 4, 1, false);
            isMuted=!isMuted;
            visibleButton.setVisibility(isMuted?View.GONE:View.VISIBLE);
            unvisibleButton.setVisibility(isMuted?View.VISIBLE:View.GONE);
        });

        this.disconnectButton.setOnClickListener(view -> {
            // After release the player can't be used again, so the activity finishes right away.
            player.release();
            finish();
        });
        // Both report buttons open the same dialog.
        findViewById(R.id.report_buttonAABBCC).setOnClickListener(view -> CallAc.showReportDialog(CallAc.this));
        findViewById(R.id.report_buttonAABBCC1).setOnClickListener(view -> CallAc.showReportDialog(CallAc.this));

        this.speakerButton.setOnClickListener(view -> {
            // The flag flips first; the volume (0 while muted, otherwise 1) and the icon follow the
            // new value.
            isMuted=!isMuted;
            player.setVolume(isMuted?0:1);
            // While muted the ic_custom_audio icon is shown; otherwise ic_custom_mute is shown.
            speakerButton.setImageResource(isMuted?R.drawable.ic_custom_audio: R.drawable.ic_custom_mute);
        });
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Setting camera to null is what tells onResume to open it again, and releasing it frees
        // the device for other apps. The clip pauses until onResume.
        this.player.setPlayWhenReady(false);
        // The null check makes a second onPause without a resume in between do nothing.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        this.player.setPlayWhenReady(this.playWhenReady);
        // The first onResume after onCreate finds the camera already open and skips this. A later
        // one reopens the camera that frontCamera names and hands it to the existing preview.
        if (this.camera == null) {
            this.camera = Camera.open(frontCamera ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK);
            this.camera.setDisplayOrientation(90);
            // The preview stays in the layout across pause, so it only needs the new camera, not
            // re-adding.
            this.preview.setCamera(camera);
            Log.d("nu","null");
        } else {
            Log.d("nu","no null");
        }

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Back and disconnect release the player already; releasing it again does nothing.
        this.player.release();
    }
}
