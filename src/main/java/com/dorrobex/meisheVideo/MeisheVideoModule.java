/*
 * Runs a camera recorder module for a JavaScript host that records the camera in segments against
 * background music, trims a single clip, previews timelines and exports them, all through one
 * shared NvsStreamingContext. jsmethod_open builds the record screen. The record button starts and
 * stops segments, and a Timer adds 50 ms to globelTime per tick so each segment stores its span on
 * the music's time axis. Next step passes the segments to initViewPreview, which builds mTimeline
 * with one music slice per segment; setMusic, setVolumn and generateVideo then act on that
 * timeline. jsmethod_openClipView builds a separate clipTimeLine for trimming, and its confirm
 * button passes the trim range to initViewPreview. The streaming context is created by the open
 * methods and closed by clean, closePreview and closeClipView, and events reach JavaScript only
 * after jsmethod_addEventListener has stored allCallback.
 */
package com.dorrobex.meisheVideo;

import android.app.Activity;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorrobex.meisheVideo.widget.ClipWindow;
import com.dorrobex.meisheVideo.widget.RecordButton;
import com.dorrobex.meisheVideo.widget.timelineeditor.NvsTimelineEditor;
import com.dorrobex.meisheVideo.widget.timelineeditor.NvsTimelineTimeSpan;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsMultiThumbnailSequenceView;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModule;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import helloworld.android.com.meishevideo.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MeisheVideoModule extends UZModule implements NvsStreamingContext.CaptureDeviceCallback {

    public static String TAG = "Debug";

    /**
     * Root of the inflated record screen. It is null before open and after clean, and
     * initViewPreview, setMusic and openPreviewView test it to tell whether the record screen is
     * showing.
     */
    private ViewGroup container;
    /**
     * Preview view created by initViewPreview; while it is null the next call inflates a fresh
     * one.
     */
    private View videoPreview;

    private ImageView chooseMusicBtn;
    private ImageView cameraSwichBtn;
    private ImageView chooseVideoBtn;
    private ImageView deleteBtn;
    private ImageView backBtn;
    private TextView nextStepTxt;


    /**
     * The button's selected state marks a segment being recorded: selected means the next click
     * takes the stop branch.
     */
    private RecordButton recordBtn;
    private TextView tipsTxt;
    private TextView recordTimeLabel;

    /**
     * Set by init in the open methods and by getInstance in initViewPreview, and set to null after
     * NvsStreamingContext.close, so null means no engine is available.
     */
    private NvsStreamingContext mStreamingContext;
    /**
     * Capture preview window of the record screen. Back handlers use it being non-null to decide
     * whether to return to capture or tear everything down.
     */
    private NvsLiveWindow mLiveWindow;


    /**
     * Recorded segments in recording order. Delete removes the last one, and initViewPreview and
     * addMusic walk the list in this order.
     */
    private ArrayList<VideoClip> videoClips = new ArrayList<>();

    /**
     * Preview and export timeline, replaced on each initViewPreview or openPreviewView.
     * generateVideo refuses to run while it is null.
     */
    private NvsTimeline mTimeline;

    private NvsVideoTrack mVideoTrack;
    private NvsAudioTrack mAudioTrack;

    private NvsVideoClip mVideoClip;


    /**
     * Absolute music path from defaultMusic or setMusic; an empty value means no background music
     * anywhere in the flow.
     */
    private String musicPath;
    /**
     * Plays the music while recording so that globelTime and the music position advance together;
     * initMediaPlayer replaces it.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Ticks every 50 ms while a segment records and is set back to null when recording stops.
     */
    private Timer timer;
    /**
     * Segment being recorded; it enters videoClips only when recording stops.
     */
    private VideoClip currentClip;

    /**
     * Maximum total recording in seconds (timeMax, default 30); comparisons use mTotalTime * 1000
     * as milliseconds.
     */
    private int mTotalTime;
    /**
     * Total recorded milliseconds over all segments, advanced in 50 ms steps by the timer. It
     * doubles as the music position, so it is reset to 0 wherever the music restarts.
     */
    private long globelTime = 0;

    private File captureDir;

    /**
     * Set true when the delete handler seeks the music and cleared by the seek-complete listener.
     */
    private boolean isSeeking = false;

    /**
     * Capture device index passed to startCapturePreview; the switch button toggles it between 0
     * and 1.
     */
    private int currentDeviceIndex = 0;
    private boolean mCaptureDeviceBackFacing;

    /**
     * Context of the jsmethod_open call, kept so that later handlers can read timeMin from it.
     */
    private UZModuleContext cbContext;

    /**
     * Listener context stored by jsmethod_addEventListener; while it is null, callback(context,
     * eventType) sends nothing.
     */
    private UZModuleContext allCallback;

    public MeisheVideoModule(UZWebView webView) {
        super(webView);
    }


    /**
     * Builds and shows the record screen. When rect is absent the view is 300x300 at 0,0; when
     * rect is present, any missing key becomes 0 through optInt, so a rect without w gives zero
     * width.
     */
    public void jsmethod_open(UZModuleContext uzModuleContext) {
        cbContext = uzModuleContext;
        String fixedOn = uzModuleContext.optString("fixedOn");
        boolean fixed = uzModuleContext.optBoolean("fixed");

        int x = 0;
        int y = 0;
        int h = 300;
        int w = 300;
        JSONObject jsonRect = uzModuleContext.optJSONObject("rect");
        if (jsonRect != null) {
            x = jsonRect.optInt("x");
            y = jsonRect.optInt("y");
            w = jsonRect.optInt("w");
            h = jsonRect.optInt("h");
        }


        // The engine must exist before the live window is connected, before findCamera and before
        // capture preview starts, because all three call into it.
        mStreamingContext = NvsStreamingContext.init((Activity) context(), null);
        mStreamingContext.setCaptureDeviceCallback(this);
        Log.i(TAG, "mStreamingContext hashcode : " + mStreamingContext.hashCode());


        container = (ViewGroup) View.inflate(context(), R.layout.module_meishevideo_recordview_layout, null);
        mLiveWindow = (NvsLiveWindow) container.findViewById(R.id.liveWindow);
        mStreamingContext.connectCapturePreviewWithLiveWindow(mLiveWindow);

        //init some file
        captureDir = new File(Environment.getExternalStorageDirectory(), "meisheVideo" + File.separator + "videos");
        // If the video directory cannot be created, the method returns before the view is
        // inserted, so nothing appears and showShoot is not sent.
        if (!captureDir.exists()) {
            if (!captureDir.mkdirs()) {
                Log.e(TAG, "Failed to make DouYin directory");
                return;
            }
        }

        musicPath = uzModuleContext.makeRealPath(uzModuleContext.optString("defaultMusic"));

        // The buttons are looked up before findCamera, which enables or disables cameraSwichBtn.
        initRecordButton(container);
        initSomeButtons(musicPath);


        findCamera();

        // With false, preview is started only if the engine is not already in capture preview.
        startCapturePreview(false);


        initMediaPlayer(musicPath);


        // Read after the player is built; the limit is compared in milliseconds, so the default 30
        // becomes 30000.
        mTotalTime = uzModuleContext.optInt("timeMax", 30);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;

        // The record screen is positioned by leftMargin and topMargin inside the host window, with
        // fixedOn and fixed passed to the host.
        insertViewToCurWindow(container, params, fixedOn, fixed);

        callback(allCallback, "showShoot");


    }


    /**
     * Names segments by wall-clock second, for example "20240101120000". The record handler adds a
     * suffix when a listed segment already started in the same second.
     */
    private String getTimeStamp() {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time = format.format(new Date(System.currentTimeMillis()));//当前时间
        return time;
    }

    /**
     * Looks up the control views in container and attaches their listeners. setMusic calls it
     * again while the record screen is open, so the next-step listener captures the new music
     * path, because each listener holds the final parameter.
     */
    public void initSomeButtons(final String musicPath) {
        backBtn = (ImageView) container.findViewById(R.id.back);
        deleteBtn = (ImageView) container.findViewById(R.id.deleteBtn);
        nextStepTxt = (TextView) container.findViewById(R.id.nextStep);
        chooseMusicBtn = (ImageView) container.findViewById(R.id.musicChooseBtn);
        cameraSwichBtn = (ImageView) container.findViewById(R.id.cameraSwitchBtn);
        chooseVideoBtn = (ImageView) container.findViewById(R.id.chooseBtn);
        chooseVideoBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback(allCallback, "chooseVideo");
            }
        });

        // Drops the segment list and the time counter, then tears down the engine and views; the
        // segment files themselves are not deleted here.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                videoClips.clear();
                globelTime = 0;
                clean();
                callback(allCallback, "closeShoot");
            }
        });


        chooseMusicBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                callback(allCallback, "chooseMusic");
            }
        });


        tipsTxt = (TextView) container.findViewById(R.id.tipsTxt);
        recordTimeLabel = (TextView) container.findViewById(R.id.recordTimeLabel);

        // Flips between device indexes 1 and 0 and forces a restart with refresh true; without it,
        // startCapturePreview would see the engine already previewing and keep the old camera.
        cameraSwichBtn.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        if (!mCaptureDeviceBackFacing) {
                            currentDeviceIndex = 1;
                            mCaptureDeviceBackFacing = true;
                            startCapturePreview(true);
                        } else {
                            currentDeviceIndex = 0;
                            mCaptureDeviceBackFacing = false;
                            startCapturePreview(true);
                        }
                    }
                }
        );

        // Undoes the last segment by deleting its file and list entry. If none remain, the screen
        // returns to its initial state; otherwise time and music rewind to the end of the new last
        // segment.
        deleteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no segments there is nothing to undo.
                if (videoClips.size() == 0) return;
                File file = new File(videoClips.get(videoClips.size() - 1).videoPath);
                file.delete();
                videoClips.remove(videoClips.size() - 1);
                if (videoClips.size() == 0) {
                    tipsTxt.setText("单击拍摄");
                    isSeeking = true;
                    globelTime = 0;
                    mMediaPlayer.seekTo(0);
                    recordBtn.setProgress(0);
                    chooseMusicBtn.setVisibility(View.VISIBLE);
                    cameraSwichBtn.setVisibility(View.VISIBLE);
                    deleteBtn.setVisibility(View.GONE);
                    nextStepTxt.setVisibility(View.GONE);
                    updateTimeLabel();
                    return;
                }

                // Example: segments ending at 4000 and 9000 ms, deleting the second rewinds
                // globelTime and the music to 4000 ms.
                isSeeking = true;
                VideoClip clip = videoClips.get(videoClips.size() - 1);
                globelTime = (long) clip.audioEndTime;
                if (mMediaPlayer != null) {
                    mMediaPlayer.seekTo((int) clip.audioEndTime);
                }
                // The progress is a percentage of the maximum: 4000 ms with timeMax 30 gives 4000
                // / 30000 * 100 = 13 after truncation.
                int progress = (int) ((float) globelTime / (mTotalTime * 1000f) * 100);
                recordBtn.setProgress(progress);

                updateTimeLabel();


                // timeMin is compared in whole seconds through integer division, so 9950 ms counts
                // as 9 and is still below a timeMin of 10.
                if (globelTime / 1000 < cbContext.optInt("timeMin")) {
                    recordBtn.setProgressColor(0xffb29164);
                } else {
                    recordBtn.setProgressColor(0xff00ff00);
                }

            }
        });

        nextStepTxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next step does nothing until the recorded seconds reach timeMin; for example,
                // 9950 ms with timeMin 10 gives 9 and returns.
                if (globelTime / 1000 < cbContext.optInt("timeMin")) {


                    return;
                }


                // Builds the preview from the recorded segments; with isClip false, the position
                // and clip arguments are not used.
                initViewPreview(musicPath,false,null,null,0,0);
                callback(allCallback, "nextStep");
            }
        });
    }

    /**
     * Starts a timer whose first tick runs at once and then every 50 ms, adding 50 ms per tick, so
     * recorded time is counted by ticks rather than read from the player. It always keeps one step
     * ahead of elapsed time.
     */
    public void initTimer() {
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                globelTime += 50;
                if (mMediaPlayer != null) {
                    int progress = (int) ((float) globelTime / (mTotalTime * 1000f) * 100);
                    recordBtn.setProgress(progress);


                    updateTimeLabel();

                    // Example: with timeMax 30, the tick that brings globelTime to 30000 cancels
                    // the timer, pauses the music and stops the segment.
                    if (globelTime >= mTotalTime * 1000) {
                        timer.cancel();
                        mMediaPlayer.pause();
                        // TimerTask runs on the timer's own thread, so view changes are posted to
                        // the main looper.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The button is selected while recording, so this click runs the
                                // stop branch and the segment is saved like a manual stop.
                                recordBtn.performClick();
                                recordTimeLabel.setVisibility(View.GONE);
                            }
                        });
                    }
                }

                // Recomputes the progress color on every tick, so it changes as soon as timeMin is
                // reached while recording.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (globelTime / 1000 < cbContext.optInt("timeMin")) {
                            recordBtn.setProgressColor(0xffb29164);
                        } else {
                            recordBtn.setProgressColor(0xff00ff00);
                        }
                    }
                });
            }
        }, 0, 50);
    }

    /**
     * Posts the label update to the main thread so that the timer thread can call it; for example,
     * 12500 ms shows as "12.5s".
     */
    public void updateTimeLabel() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                recordTimeLabel.setText(time2Str((float) globelTime / 1000f));
            }
        });
    }

    /**
     * Wires the record button, whose click toggles between starting a new segment and stopping the
     * current one.
     */
    public void initRecordButton(View container) {
        recordBtn = (RecordButton) container.findViewById(R.id.recordBtn);


        recordBtn.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {

                        if (v.isSelected()) {
                            v.setSelected(false);
                            // If the engine is not recording, the button is only deselected and no
                            // segment is saved.
                            int state = getCurrentEngineState();
                            // 2: the engine is recording
                            if (state != 2)
                                return;
                            mStreamingContext.stopRecording();

                            if (mMediaPlayer != null)
                                mMediaPlayer.pause();
                            // The end position pairs with audioStartTime so that addMusic can
                            // later cut the same music span that played during this segment.
                            currentClip.audioEndTime = globelTime;

                            videoClips.add(currentClip);

                            // Cancelled and cleared so that the next start creates a fresh timer;
                            // a cancelled Timer cannot be scheduled again.
                            if (timer != null) {
                                timer.cancel();
                                timer = null;
                            }

                            backBtn.setVisibility(View.VISIBLE);
                            deleteBtn.setVisibility(View.VISIBLE);
                            nextStepTxt.setVisibility(View.VISIBLE);
                            chooseVideoBtn.setVisibility(View.VISIBLE);
                            tipsTxt.setText("点击继续");
                            recordTimeLabel.setVisibility(View.VISIBLE);

                            // Colors the progress by whether timeMin has been reached, with the
                            // same whole-second comparison used elsewhere.
                            if (globelTime / 1000 < cbContext.optInt("timeMin")) {
                                ((RecordButton) v).setProgressColor(0xffb29164);
                            } else {
                                ((RecordButton) v).setProgressColor(0xff00ff00);
                            }


                        } else {
                            // Once the full length is recorded, further starts are refused.
                            if (globelTime >= mTotalTime * 1000)
                                return;
                            v.setSelected(true);
                            String strDate = getTimeStamp();
                            // Counts listed segments sharing this second, so starts within one
                            // second give <stamp>.mp4, <stamp>_1.mp4, <stamp>_2.mp4.
                            int taken = 0;
                            for (VideoClip clip : videoClips)
                                if (new File(clip.videoPath).getName().startsWith(strDate))
                                    taken++;
                            String fileName = strDate + (taken > 0 ? "_" + taken : "") + ".mp4";
                            File file = new File(captureDir, fileName);
                            // Any file already at the chosen name is removed before recording into
                            // it.
                            if (file.exists())
                                file.delete();


                            //开始录制.
                            Hashtable<String, Object> recorderOptions = new Hashtable<String, Object>();
                            recorderOptions.put("gopsize", 5);

                            // If recording cannot start, no clip is created and neither the music
                            // nor the timer starts.
                            boolean ret = mStreamingContext.startRecording(file.getAbsolutePath(), 0, recorderOptions);
                            if (!ret)
                                return;
                            currentClip = new VideoClip();
                            currentClip.videoPath = file.getAbsolutePath();
                            if (mMediaPlayer != null) {
                                mMediaPlayer.start();
                            }

                            // Taken before the timer starts, so start and end positions are
                            // milliseconds on the shared music time axis.
                            currentClip.audioStartTime = globelTime;

                            initTimer();
                            tipsTxt.setText("点击暂停");
                            // Controls that could change the segment list, camera or music are
                            // hidden while recording.
                            backBtn.setVisibility(View.GONE);
                            chooseMusicBtn.setVisibility(View.GONE);
                            cameraSwichBtn.setVisibility(View.GONE);
                            chooseVideoBtn.setVisibility(View.GONE);
                            recordTimeLabel.setVisibility(View.VISIBLE);

                            deleteBtn.setVisibility(View.GONE);
                            nextStepTxt.setVisibility(View.GONE);
                            callback(allCallback, "startRecord");
                        }

                    }
                }

        );

    }


    /**
     * Tears down the record screen, timer, engine and player, and resets the camera to index 0. It
     * does not clear videoClips or globelTime; the callers do that.
     */
    public void clean() {
        removeViewFromCurWindow(container);
        container = null;
        mLiveWindow = null;
        videoPreview = null;
        if (mStreamingContext != null)
            mStreamingContext.stop();

        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // Closed after stop so that the engine is idle when the shared instance is released.
        NvsStreamingContext.close();
        mStreamingContext = null;

        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        currentDeviceIndex = 0;

        mCaptureDeviceBackFacing = false;
    }

    /**
     * Sends an event object with key eventType; with a null context nothing is sent.
     */
    public void callback(UZModuleContext context, String eventType) {
        if (context == null) return;
        JSONObject ret = new JSONObject();
        try {
            ret.put("eventType", eventType);
            context.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends a status and message pair; with a null context nothing is sent.
     */
    public void callback(UZModuleContext uzModuleContext, boolean status, String msg) {
        if (uzModuleContext == null) return;
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            ret.put("msg", msg);
            uzModuleContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Host cleanup hook: the time counter is reset and everything is torn down, while the segment
     * list is kept.
     */
    @Override
    protected void onClean() {
        globelTime = 0;
        clean();
    }

    /**
     * All capture device events are accepted but ignored; none of these callbacks changes module
     * state.
     */
    @Override
    public void onCaptureDevicePreviewResolutionReady(int i) {

    }

    @Override
    public void onCaptureDevicePreviewStarted(int i) {

    }

    @Override
    public void onCaptureDeviceStopped(int i) {

    }

    @Override
    public void onCaptureDeviceCapsReady(int i) {

    }

    @Override
    public void onCaptureDeviceError(int i, int i1) {

    }

    @Override
    public void onCaptureRecordingError(int i) {

    }

    @Override
    public void onCaptureRecordingFinished(int i) {

    }

    @Override
    public void onCaptureDeviceAutoFocusComplete(int i, boolean b) {

    }


    /**
     * Releases the previous player and creates a new one. With an empty path no data source is
     * set, and prepare failures are only logged.
     */
    public void initMediaPlayer(String musicPath) {
        if (mMediaPlayer != null)
            mMediaPlayer.release();
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
            }
        });

        // The delete handler seeks the music; on completion, progress is redrawn from the already
        // rewound globelTime.
        mMediaPlayer.setOnSeekCompleteListener(new MediaPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete(MediaPlayer mp) {

                int progress = (int) ((float) globelTime / (mTotalTime * 1000f) * 100);
                recordBtn.setProgress(progress);
                isSeeking = false;
            }
        });
        try {
            if (!TextUtils.isEmpty(musicPath)) {
                mMediaPlayer.setDataSource(musicPath);
                // Prepared synchronously, so the player is ready when the record button calls
                // start.
                mMediaPlayer.prepare();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a looping preview. With isClip false it joins the recorded segments and adds one music
     * slice per segment; with isClip true it plays clipPath trimmed to trimIn..trimOut in
     * microseconds, without music clips. The preview view is created once and reused.
     */
    public void initViewPreview(final String musicPath, final boolean isClip, Position position, final String clipPath, long trimIn, long trimOut) {
        Log.i(TAG, "trimOut : " + trimOut);
        if (videoPreview == null) {
            videoPreview = View.inflate(context(), R.layout.module_meishevideo_preview_layout, null);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // With no record screen (the clip-edit flow), the preview goes straight into the
            // window at position, so position must be non-null on that path.
            if (container == null) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(position.w, position.h);
                insertViewToCurWindow(videoPreview,params,position.fixedOn,position.fixed);
            } else
                container.addView(videoPreview, params1);
        }

        // showPreview is sent only when jsmethod_open has run at some point.
        if (cbContext!=null)
        callback(allCallback, "showPreview");


        videoPreview.setVisibility(View.VISIBLE);
        NvsLiveWindow liveWindow = (NvsLiveWindow) videoPreview.findViewById(R.id.videoPreview);
        liveWindow.setFillMode(1);
        if (mLiveWindow != null) {
            mLiveWindow.setVisibility(View.GONE);
        }

        // Makes sure an engine exists, then takes the shared instance, so the following calls use
        // whatever init created.
        if (mStreamingContext == null) {
            mStreamingContext = NvsStreamingContext.init((Activity) context(), null);
        }

        mStreamingContext = NvsStreamingContext.getInstance();

        Log.i(TAG, "mStreamingContext hashcode : " + mStreamingContext.hashCode());
        if (mStreamingContext == null) {
            Log.e(TAG, "m_streamingContext is null!");
            return;
        }
        // Without segments in segment mode, the preview view shows but no timeline is built.
        if (videoClips.size() == 0 && !isClip)
            return;

        // Preview timeline: 540x960 with square pixels at 25 fps, and stereo audio at 44100 Hz.
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = 540;
        videoEditRes.imageHeight = 960;
        videoEditRes.imagePAR = new NvsRational(1, 1);
        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 44100;
        audioEditRes.channelCount = 2;

        mTimeline = mStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        if (mTimeline == null) {
            return;
        }

        ImageView imageView = (ImageView) videoPreview.findViewById(R.id.previewBack);
        // With a record screen it hides the preview, drops the timeline and returns to capture. In
        // clip mode it also closes the preview and engine, and sends closeEdit before
        // closePreview.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveWindow != null) {
                    videoPreview.setVisibility(View.GONE);
                    mStreamingContext.stop();
                    mStreamingContext.removeTimeline(mTimeline);
                    mLiveWindow.setVisibility(View.VISIBLE);
                    startCapturePreview(false);
                }

                if (isClip)
                    closePreview();
                if (isClip && allCallback != null) {
                    callback(allCallback, "closeEdit");
                    callback(allCallback, "closePreview");
                } else {
                    callback(allCallback, "closePreview");
                }

            }
        });

        final ImageView replayBtn = (ImageView) videoPreview.findViewById(R.id.replayBtn);

        // Replays from position 0 with the same playback arguments used throughout this class.
        replayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replayBtn.setVisibility(View.GONE);
                mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);
            }
        });

        mStreamingContext.connectTimelineWithLiveWindow(mTimeline, liveWindow);

        mStreamingContext.setStreamingEngineCallback(new NvsStreamingContext.StreamingEngineCallback() {
            @Override
            public void onStreamingEngineStateChanged(int i) {

            }

            @Override
            public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {

            }
        });

        mStreamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
                Log.i(TAG, "onPlaybackPreloadingCompletion");

            }

            @Override
            public void onPlaybackStopped(NvsTimeline nvsTimeline) {

            }

            // Restarting at end of stream makes the preview loop.
            @Override
            public void onPlaybackEOF(NvsTimeline nvsTimeline) {
                mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);

            }
        });

        mStreamingContext.setPlaybackCallback2(new NvsStreamingContext.PlaybackCallback2() {
            @Override
            public void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long l) {

            }


        });


        mVideoTrack = mTimeline.appendVideoTrack();
        if (mVideoTrack == null) {
            Log.e(TAG, "m_videoTrack is null!");
            return;
        }


        mAudioTrack = mTimeline.appendAudioTrack();
        if (mAudioTrack == null) {
            Log.e(TAG, "m_audioTrack is null!");
            return;
        }


        // In clip mode only the first clip of the track exists, and it is trimmed to the range
        // chosen in the clip editor.
        if (isClip) {
            mVideoClip = mVideoTrack.appendClip(clipPath);
            NvsVideoClip clip = mVideoTrack.getClipByIndex(0);
            clip.changeTrimInPoint(trimIn, true);
            clip.changeTrimOutPoint(trimOut, true);
        } else {
            for (int i = 0; i < videoClips.size(); i++) {
                mVideoClip = mVideoTrack.appendClip(videoClips.get(i).videoPath);
                Log.i(TAG, "videoPath : " + videoClips.get(i).videoPath);
                if (mVideoClip != null) {
                    mVideoClip.setPanAndScan(0.0f, 1.0f);
                    mVideoClip.changeSpeed(1.0);
                    // Without music, each segment's own sound is kept at full gain.
                    if (TextUtils.isEmpty(musicPath))
                        mVideoClip.setVolumeGain(1.f, 1.f);
                }
            }
        }
        if (!TextUtils.isEmpty(musicPath)) {
            addMusic(musicPath);
        }
        // Clip mode removes all audio clips right after the music is added, so the trimmed clip
        // plays without background music.
        if (isClip)
            if (mAudioTrack != null) {
                mAudioTrack.removeAllClips();
            }
        mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);
    }

    /**
     * With more than one camera the switch is enabled. With exactly one it is disabled, and the
     * index becomes 0 if that camera faces back. With none, nothing changes.
     */
    public void findCamera() {
        if (mStreamingContext.getCaptureDeviceCount() > 1) {
            cameraSwichBtn.setEnabled(true);
        } else if (mStreamingContext.getCaptureDeviceCount() == 1) {
            cameraSwichBtn.setEnabled(false);
            if (mStreamingContext.isCaptureDeviceBackFacing(0))
                currentDeviceIndex = 0;
        }
    }

    /**
     * Runs only while the audio track is shorter than the video track. It adds one music slice per
     * segment, converting milliseconds to microseconds, so that a segment recorded at 4000 to 9000
     * ms gets music from 4,000,000 to 9,000,000 µs, and consecutive slices rebuild the music heard
     * while recording.
     */
    private void addMusic(String musicPath) {
        if (mAudioTrack.getDuration() < mVideoTrack.getDuration()) {
            for (int i = 0; i < videoClips.size(); i++) {
                VideoClip clip = videoClips.get(i);
                NvsAudioClip audioClip = mAudioTrack.appendClip(musicPath, clip.audioStartTime * 1000, clip.audioEndTime * 1000);
                if (audioClip == null) {
                    Log.d(TAG, "audo clip is null");
                }
            }
        }
    }

    /**
     * trimIn and trimOut are seconds, defaults 0 and 30. They become microseconds, for example 30
     * becomes 30,000,000. With an existing preview, the music replaces all audio clips and
     * playback restarts; the status then tells whether the music could be added.
     */
    public void jsmethod_setMusic(UZModuleContext uzModuleContext) {
        musicPath = uzModuleContext.makeRealPath(uzModuleContext.optString("musicPath"));

        long trimIn = uzModuleContext.optInt("trimIn", 0);
        long trimOut = uzModuleContext.optInt("trimOut", 30);

        initMediaPlayer(musicPath);

        // Re-attaching the buttons makes the next-step listener use the new music path.
        if (container != null)
            initSomeButtons(musicPath);

        // Only when a preview timeline exists; otherwise just the player is replaced and status
        // true is returned.
        if (mAudioTrack != null && mStreamingContext != null) {
            mAudioTrack.removeAllClips();
            NvsAudioClip audioClip = mAudioTrack.appendClip(musicPath);
            if (audioClip != null) {
                audioClip.changeTrimInPoint(trimIn*1000000, true);
                audioClip.changeTrimOutPoint(trimOut*1000000, true);
            }
            callback(uzModuleContext, audioClip != null);
            mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);
            return;
        }
        callback(uzModuleContext, true);

    }


    /**
     * Sends only a status flag to the given context.
     */
    public void callback(UZModuleContext context, boolean status) {
        JSONObject ret = new JSONObject();
        try {
            ret.put("status", status);
            context.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Gains are decimal numbers, 0 when a key is absent.
     */
    public void jsmethod_setVolumn(UZModuleContext uzModuleContext) {
        float BGMVolume = (float) uzModuleContext.optDouble("BGMVolume", 0);
        float originalSoundVolume = (float) uzModuleContext.optDouble("originalSoundVolume", 0);
        // Both tracks exist only after a preview was built. Background music gain goes to the
        // audio track and original sound gain to the video track.
        if (mAudioTrack != null && mVideoTrack != null) {
            mAudioTrack.setVolumeGain(BGMVolume, BGMVolume);
            mVideoTrack.setVolumeGain(originalSoundVolume, originalSoundVolume);
            callback(uzModuleContext, true);
        } else {
            callback(uzModuleContext, false);
        }
    }

    /**
     * Exports mTimeline to savePath. Resolution 360, 480, 720 and 1080 map to levels 0 to 3, and
     * any other value to 2; bitrate high, medium and low map to 2, 1 and 0, and any other value to
     * 2. For example, 1080 with "low" compiles with levels 3 and 0. The result arrives later
     * through the compile callback.
     */
    public void jsmethod_generateVideo(final UZModuleContext uzModuleContext) {
        String path = uzModuleContext.makeRealPath(uzModuleContext.optString("savePath"));
        if (TextUtils.isEmpty(path)) {
            callback(uzModuleContext, false, "路径不合法");
            return;
        }

        File videoFile = new File(path);
        // Missing parent directories are created so that the compiler can write the file.
        if (!videoFile.getParentFile().exists())
            videoFile.getParentFile().mkdirs();

        int resolution = uzModuleContext.optInt("resolution", 720);
        int resLevel = 0;
        String bitrateGrade = uzModuleContext.optString("bitrateGrade", "high");
        int bitrateLevel = 2;

        switch (resolution) {
            case 360:
                resLevel = 0;
                break;
            case 480:
                resLevel = 1;
                break;
            case 720:
                resLevel = 2;
                break;
            case 1080:
                resLevel = 3;
                break;
            default:
                resLevel = 2;
        }

        switch (bitrateGrade) {
            case "high":
                bitrateLevel = 2;
                break;
            case "medium":
                bitrateLevel = 1;
                break;
            case "low":
                bitrateLevel = 0;
                break;
            default:
                bitrateLevel = 2;
                break;
        }

        // Export needs a timeline built by a preview.
        if (mTimeline == null || mStreamingContext == null) {
            callback(uzModuleContext, false, "需要在预览页面生成视频");
            return;
        }
        // A timeline with zero duration has no segments to export.
        if (mTimeline != null && mTimeline.getDuration() <= 0) {
            callback(uzModuleContext, false, "没有视频片段");
            return;
        }
        // Compiles the whole timeline from 0 to its duration, once the compile callback is
        // registered.
        mStreamingContext.setCompileCallback(new NvsStreamingContext.CompileCallback() {
            @Override
            public void onCompileProgress(NvsTimeline nvsTimeline, int i) {

            }

            @Override
            public void onCompileFailed(NvsTimeline nvsTimeline) {
                callback(uzModuleContext, false, "视频生成失败");
            }

            @Override
            public void onCompileFinished(NvsTimeline nvsTimeline) {

                // After a successful export the preview playback is restarted before success is
                // reported.
                mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);

                callback(uzModuleContext, true);


            }
        });
        // An immediate false from compileTimeline is reported at once; otherwise success or
        // failure comes from the callback above.
        if (!mStreamingContext.compileTimeline(mTimeline, 0, mTimeline.getDuration(), path,
                resLevel, bitrateLevel, 0))
            callback(uzModuleContext, false, "视频生成失败");
    }

    /**
     * Stops the music only when a timer exists, that is while a segment is recording, then resets
     * the segments and time, tears everything down and sends closeShoot.
     */
    public void jsmethod_close(UZModuleContext uzModuleContext) {
        if (mMediaPlayer != null) {
            if (timer != null) {
                timer.cancel();
                mMediaPlayer.stop();
            }
        }
        globelTime = 0;
        videoClips.clear();
        clean();
        callback(allCallback, "closeShoot");
    }

    private int getCurrentEngineState() {
        return mStreamingContext.getStreamingEngineState();
    }

    //refresh为是否强制刷新，当调用切换前后摄像头时，需要设置为true
    private boolean startCapturePreview(boolean refresh) {
        // 1: the engine is already in capture preview
        if (refresh || getCurrentEngineState() != 1) {
            // The SDK result is returned to the caller; the switch handler sets currentDeviceIndex
            // before calling this.
            return mStreamingContext.startCapturePreview(currentDeviceIndex, 1,
                    4, null);
        } else {
            return true;
        }

    }


    /**
     * Placement options (rect plus fixedOn and fixed) kept for views created after the JS call
     * returns.
     */
    public static class Position {
        public int x;
        public int y;
        public int w;
        public int h;
        public boolean fixed;
        public String fixedOn;
    }

    private NvsTimelineEditor mTimelineEditor;
    private TextView clipDurationText;
    private NvsTimelineTimeSpan timelineTimeSpan;
    private View clipView;

    private NvsTimeline clipTimeLine;

    private NvsVideoTrack clipVideoTrack;

    /**
     * Clip in point in microseconds, moved by the span's in-point listener.
     */
    private long mClipTrimIn = 0;
    /**
     * Clip out point in microseconds; addTimeSpan starts it at the span it shows and the span's
     * listeners move it.
     */
    private long mClipTrimOut = 30 * 1000000;

    /**
     * Saved by jsmethod_openClipView so that the confirm button can place the preview at the same
     * spot.
     */
    private Position positon;

    /**
     * Opens the single-clip trimming editor. createTimeline, initSequenceView and addTimeSpan run
     * in that order because each reads what the one before built: the clip track, the editor
     * thumbnails and the timeline duration.
     */
    public void jsmethod_openClipView(UZModuleContext uzModuleContext) {
        mStreamingContext = NvsStreamingContext.init((Activity) context(), null);

        String fixedOn = uzModuleContext.optString("fixedOn");
        boolean fixed = uzModuleContext.optBoolean("fixed");

        int x = 0;
        int y = 0;
        int h = 300;
        int w = 300;
        JSONObject jsonRect = uzModuleContext.optJSONObject("rect");
        if (jsonRect != null) {
            x = jsonRect.optInt("x");
            y = jsonRect.optInt("y");
            w = jsonRect.optInt("w");
            h = jsonRect.optInt("h");
        }

        positon = new Position();
        positon.x = x;
        positon.y = y;
        positon.w = w;
        positon.h = h;
        positon.fixed = fixed;
        positon.fixedOn = fixedOn;


        clipView = View.inflate(context(), R.layout.module_meishevideo_clipview_layout, null);
        ClipWindow clipLiveWindow = (ClipWindow) clipView.findViewById(R.id.clipEdit_liveWindow);
        mTimelineEditor = (NvsTimelineEditor) clipView.findViewById(R.id.timelineEditor);
        clipDurationText = (TextView) clipView.findViewById(R.id.clipDurationText);

        ImageView back = (ImageView) clipView.findViewById(R.id.clipBack);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeClipView();
                callback(allCallback, "closeEdit");

            }
        });


        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
        params.leftMargin = x;
        params.topMargin = y;

        final String path = uzModuleContext.makeRealPath(uzModuleContext.optString("path"));
        TextView textView = (TextView) clipView.findViewById(R.id.confirmText);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // closeClipView closes the engine first; initViewPreview then re-inits it and,
                // with container null, inserts the preview at positon.
                closeClipView();
                initViewPreview(musicPath, true, positon, path, mClipTrimIn, mClipTrimOut);
                callback(allCallback, "confirmClick");
            }
        });


        createTimeline(path, clipLiveWindow);
        initSequenceView(path);
        addTimeSpan();

        // Seeks to 0 so the first frame shows before any playback.
        seekTimeline(0, 0);
        insertViewToCurWindow(clipView, params, fixedOn, fixed);
        callback(allCallback, "showEdit");
    }

    public void jsmethod_addEventListener(UZModuleContext uzModuleContext) {
        // Later events go to this context; a second call replaces the earlier listener.
        allCallback = uzModuleContext;
    }

    /**
     * Removes the preview and closes the engine, so the next open must init it again.
     */
    public void closePreview() {
        removeViewFromCurWindow(videoPreview);
        videoPreview = null;
        if (mStreamingContext != null) {
            mStreamingContext.stop();
            NvsStreamingContext.close();
            mStreamingContext = null;
        }
        currentDeviceIndex = 0;
    }


    /**
     * Builds the 1280x720, 25 fps, 48000 Hz stereo trimming timeline with the one file. The empty
     * playback callbacks replace any set earlier on the shared engine.
     */
    private void createTimeline(String filePath, NvsLiveWindow liveWindow) {
        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = 1280;
        videoEditRes.imageHeight = 720;
        videoEditRes.imagePAR = new NvsRational(1, 1);
        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 48000;
        audioEditRes.channelCount = 2;

        clipTimeLine = mStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        mStreamingContext.connectTimelineWithLiveWindow(clipTimeLine, liveWindow);

        mStreamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {

            }

            @Override
            public void onPlaybackStopped(NvsTimeline nvsTimeline) {

            }

            @Override
            public void onPlaybackEOF(NvsTimeline nvsTimeline) {
            }
        });

        mStreamingContext.setPlaybackCallback2(new NvsStreamingContext.PlaybackCallback2() {
            @Override
            public void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long l) {

            }


        });


        clipVideoTrack = clipTimeLine.appendVideoTrack();
        clipVideoTrack.appendClip(filePath);
    }

    /**
     * Describes the one clip's trim and in/out points so that the editor draws thumbnails across
     * the whole timeline duration.
     */
    private void initSequenceView(String filePath) {
        ArrayList<NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc> filePaths = new ArrayList<>();
        NvsClip clip = clipVideoTrack.getClipByIndex(0);

        NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc desc = new NvsMultiThumbnailSequenceView.ThumbnailSequenceDesc();
        desc.mediaFilePath = filePath;
        desc.trimIn = clip.getTrimIn();
        desc.trimOut = clip.getTrimOut();
        desc.inPoint = clip.getInPoint();
        desc.outPoint = clip.getOutPoint();
        desc.stillImageHint = false;
        filePaths.add(desc);
        mTimelineEditor.initTimelineEditor(filePaths, clipTimeLine.getDuration());
    }

    private void seekTimeline(long seekOffset, int stickyTimeFlag) {
        mStreamingContext.seekTimeline(clipTimeLine, seekOffset, 1, stickyTimeFlag);
    }

    /**
     * The initial span covers min(duration, 30 s): a 45 s video gives 0 to 30,000,000 µs and a 20
     * s one gives 0 to 20,000,000 µs. Under 10 s, the minimum drag length equals the whole
     * duration, so the span cannot shrink.
     */
    private void addTimeSpan() {
        long trimIn = 0;
        long trimOut;
        if (clipTimeLine.getDuration() >= 30 * 1000000) {
            trimOut = 30 * 1000000;
        } else {
            trimOut = clipTimeLine.getDuration();
        }
        mClipTrimIn = trimIn;
        mClipTrimOut = trimOut;


        updateTrimDuration(trimIn, trimOut);

        timelineTimeSpan = mTimelineEditor.addTimeSpan(trimIn, trimOut);

        if (clipTimeLine.getDuration() < 10 * 1000000)
            timelineTimeSpan.setMinDraggedTimeSpanDuration(clipTimeLine.getDuration());

        // Add the timeline trim in point change callback.
        timelineTimeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimInChangeListener() {
            @Override
            public void onChange(long newTrimIn, boolean isDragEnded) {
                mClipTrimIn = newTrimIn;
                updateTrimDuration(mClipTrimIn, mClipTrimOut);
                // Shows the frame at the new in point, then applies both points to the clip and
                // restarts playback of the trimmed range.
                seekTimeline(newTrimIn, 2);

                NvsVideoTrack videoTrack = clipTimeLine.getVideoTrackByIndex(0);
                NvsVideoClip clip = videoTrack.getClipByIndex(0);
                clip.changeTrimInPoint(mClipTrimIn, true);
                clip.changeTrimOutPoint(mClipTrimOut, true);


                mStreamingContext.playbackTimeline(clipTimeLine, 0, -1, 1, true, 0);
            }
        });

        timelineTimeSpan.setOnChangeListener(new NvsTimelineTimeSpan.OnTrimOutChangeListener() {
            @Override
            public void onChange(long newTrimOut, boolean isDragEnded) {
                mClipTrimOut = newTrimOut;
                updateTrimDuration(mClipTrimIn, mClipTrimOut);
                // Seeking one microsecond before the out point shows the last frame still inside
                // the span.
                seekTimeline(newTrimOut - 1, 2);

                NvsVideoTrack videoTrack = clipTimeLine.getVideoTrackByIndex(0);
                NvsVideoClip clip = videoTrack.getClipByIndex(0);
                clip.changeTrimInPoint(mClipTrimIn, true);
                clip.changeTrimOutPoint(mClipTrimOut, true);

                mStreamingContext.playbackTimeline(clipTimeLine, 0, -1, 1, true, 0);
            }
        });

    }

    /**
     * Shows the span length rounded to seconds. Below 10 s the text is "00:10", and when the whole
     * video is under 10 s, its full length wins; for example, a 7 s span of a 40 s video shows
     * "00:10", and a 6 s video shows "00:06".
     */
    private void updateTrimDuration(long trimIn, long trimOut) {
        long duration = trimOut - trimIn;
        clipDurationText.setText(formatTimeStrWithUs(duration));
        if(duration/1000000l<10){
            clipDurationText.setText("00:10");
        }
        if(clipTimeLine.getDuration()<10*1000000l){
            clipDurationText.setText(formatTimeStrWithUs(clipTimeLine.getDuration()));
        }
    }

    /**
     * Rounds microseconds to the nearest second: 3,725,600,000 µs gives 3726 s, shown as
     * "01:02:06", and 90,400,000 µs gives 90 s, shown as "01:30".
     */
    private String formatTimeStrWithUs(long timeUs) {
        int times = (int) ((double) timeUs / 1000000 + 0.5);
        int hour = times / 3600;
        int minute = times % 3600 / 60;
        int second = times % 60;

        if (hour > 0) {
            return String.format("%02d:%02d:%02d", hour, minute, second);
        } else {
            return String.format("%02d:%02d", minute, second);
        }
    }

    /**
     * Closes the editor and any preview, then sends closeEdit and closePreview when a listener
     * exists.
     */
    public void jsmethod_closeClipView(UZModuleContext uzModuleContext) {
        closeClipView();
        if (allCallback != null) {
            callback(allCallback, "closeEdit");
            callback(allCallback, "closePreview");
        }
    }

    /**
     * Removes the editor view and any preview, then stops and closes the engine.
     */
    public void closeClipView() {
        removeViewFromCurWindow(clipView);
        if (videoPreview != null) {
            removeViewFromCurWindow(videoPreview);
            videoPreview = null;
        }
        clipView = null;
        if (mStreamingContext != null) {
            mStreamingContext.stop();
            NvsStreamingContext.close();
            mStreamingContext = null;
        }

    }


    /**
     * Has an effect only while an engine exists.
     */
    public void jsmethod_flashOn(UZModuleContext uzModuleContext) {
        if (mStreamingContext != null)
            mStreamingContext.toggleFlash(true);
    }

    public void jsmethod_flashOff(UZModuleContext uzModuleContext) {
        if (mStreamingContext != null)
            mStreamingContext.toggleFlash(false);
    }

    /**
     * Preview shown by openPreviewView; it is either the existing videoPreview or a view of its
     * own in the window.
     */
    private View newVideoPreview;

    /**
     * Plays a preview of given files with music from 0 to trimOut seconds, for example 30 becomes
     * 30,000,000 µs. Each file is muted as it is appended, and without music the last appended
     * clip is set back to gain 1.
     */
    public void openPreviewView(String musicPath, ArrayList<String> recFiles, Position position,long trimOut) {
        if (mStreamingContext == null) {
            mStreamingContext = NvsStreamingContext.init((Activity) context(), null);
            mStreamingContext.setCaptureDeviceCallback(this);
        }
        if (mLiveWindow != null)
            mLiveWindow.setVisibility(View.GONE);
        // An open preview is reused; otherwise a new one is inserted at position.
        if (videoPreview != null)
            newVideoPreview = videoPreview;
        else {
            newVideoPreview = View.inflate(context(), R.layout.module_meishevideo_preview_layout, null);
            RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(position.w, position.h);
            insertViewToCurWindow(newVideoPreview, params1, position.fixedOn, position.fixed);
            // An open record screen is hidden behind the new preview.
            if (container != null)
                container.setVisibility(View.GONE);
        }

        newVideoPreview.setVisibility(View.VISIBLE);
        NvsLiveWindow liveWindow = (NvsLiveWindow) newVideoPreview.findViewById(R.id.videoPreview);
        liveWindow.setFillMode(1);

        // With an empty file list the preview shows with no timeline.
        if (recFiles.size() == 0)
            return;


        NvsVideoResolution videoEditRes = new NvsVideoResolution();
        videoEditRes.imageWidth = 540;
        videoEditRes.imageHeight = 960;
        videoEditRes.imagePAR = new NvsRational(1, 1);
        NvsRational videoFps = new NvsRational(25, 1);
        NvsAudioResolution audioEditRes = new NvsAudioResolution();
        audioEditRes.sampleRate = 44100;
        audioEditRes.channelCount = 2;

        mTimeline = mStreamingContext.createTimeline(videoEditRes, videoFps, audioEditRes);
        if (mTimeline == null) {
            return;
        }

        ImageView imageView = (ImageView) newVideoPreview.findViewById(R.id.previewBack);

        // When the record screen and its preview exist, the handler returns to capture. Otherwise
        // it removes this preview and then either brings the record screen back with capture
        // restarted, or closes the engine when there is no record screen.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mLiveWindow != null && videoPreview != null) {
                    videoPreview.setVisibility(View.GONE);
                    mStreamingContext.stop();
                    mStreamingContext.removeTimeline(mTimeline);
                    mLiveWindow.setVisibility(View.VISIBLE);
                    startCapturePreview(false);
                } else {
                    removeViewFromCurWindow(newVideoPreview);
                    newVideoPreview = null;
                    if (mStreamingContext != null)
                        mStreamingContext.stop();

                    if (mLiveWindow != null) {
                        mLiveWindow.setVisibility(View.VISIBLE);
                        container.setVisibility(View.VISIBLE);
                        startCapturePreview(false);
                    } else {
                        NvsStreamingContext.close();
                        mStreamingContext = null;
                    }
                }
            }
        });

        final ImageView replayBtn = (ImageView) newVideoPreview.findViewById(R.id.replayBtn);

        replayBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                replayBtn.setVisibility(View.GONE);
                mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);
            }
        });

        mStreamingContext.connectTimelineWithLiveWindow(mTimeline, liveWindow);

        mStreamingContext.setStreamingEngineCallback(new NvsStreamingContext.StreamingEngineCallback() {
            @Override
            public void onStreamingEngineStateChanged(int i) {

            }

            @Override
            public void onFirstVideoFramePresented(NvsTimeline nvsTimeline) {

            }
        });

        mStreamingContext.setPlaybackCallback(new NvsStreamingContext.PlaybackCallback() {
            @Override
            public void onPlaybackPreloadingCompletion(NvsTimeline nvsTimeline) {
                Log.i(TAG, "onPlaybackPreloadingCompletion");

            }

            @Override
            public void onPlaybackStopped(NvsTimeline nvsTimeline) {

            }

            @Override
            public void onPlaybackEOF(NvsTimeline nvsTimeline) {
                mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);

            }
        });

        mStreamingContext.setPlaybackCallback2(new NvsStreamingContext.PlaybackCallback2() {
            @Override
            public void onPlaybackTimelinePosition(NvsTimeline nvsTimeline, long l) {

            }


        });


        mVideoTrack = mTimeline.appendVideoTrack();
        if (mVideoTrack == null) {
            Log.e(TAG, "m_videoTrack is null!");
            return;
        }


        mAudioTrack = mTimeline.appendAudioTrack();
        if (mAudioTrack == null) {
            Log.e(TAG, "m_audioTrack is null!");
            return;
        }
        for (int i = 0; i < recFiles.size(); i++) {
            mVideoClip = mVideoTrack.appendClip(recFiles.get(i));
            mVideoClip.setPanAndScan(0.0f, 1.0f);
            mVideoClip.changeSpeed(1.0);
            mVideoClip.setVolumeGain(0.f, 0.f);
        }
        if (TextUtils.isEmpty(musicPath))
            mVideoClip.setVolumeGain(1.f, 1.f);

        if (!TextUtils.isEmpty(musicPath)) {
            mAudioTrack.appendClip(musicPath, 0, trimOut*1000000);
        }
        mStreamingContext.playbackTimeline(mTimeline, 0, -1, 1, true, 0);
    }

    /**
     * Reads rect (default 300x300 at 0,0, with fixed defaulting to true) and takes fixedOn and
     * fixed from inside rect. Each lstRecFiles entry is converted with makeRealPath in order.
     * Status true is sent once openPreviewView returns.
     */
    public void jsmethod_openPreviewView(UZModuleContext uzModuleContext) {
        String musicPath = uzModuleContext.makeRealPath(uzModuleContext.optString("defaultMusic"));

        JSONObject jsonRect = uzModuleContext.optJSONObject("rect");
        Position position = new Position();
        if (jsonRect != null) {
            position.x = jsonRect.optInt("x", 0);
            position.y = jsonRect.optInt("y", 0);
            position.w =  jsonRect.optInt("w",300);
            position.h =  jsonRect.optInt("h",300);
            position.fixedOn = jsonRect.optString("fixedOn");
            position.fixed = jsonRect.optBoolean("fixed", true);
        } else {
            position.x = 0;
            position.y = 0;
            position.w = 300;
            position.h = 300;
            position.fixed = true;
        }


        ArrayList<String> recFiles = new ArrayList<>();
        JSONArray jsonArray = uzModuleContext.optJSONArray("lstRecFiles");
        for (int i = 0; i < jsonArray.length(); i++) {
            recFiles.add(uzModuleContext.makeRealPath(jsonArray.optString(i)));
        }

        openPreviewView(musicPath, recFiles, position,uzModuleContext.optInt("trimOut", 30));

        JSONObject ret = new JSONObject();
        try {
            ret.put("status", true);
            uzModuleContext.success(ret, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the same decision as the back button of openPreviewView: return to capture, restore the
     * record screen, or close the engine.
     */
    public void jsmethod_closePreviewView(UZModuleContext uzModuleContext){
        if (mLiveWindow != null && videoPreview != null) {
            videoPreview.setVisibility(View.GONE);
            mStreamingContext.stop();
            mStreamingContext.removeTimeline(mTimeline);
            mLiveWindow.setVisibility(View.VISIBLE);
            startCapturePreview(false);
        } else {
            removeViewFromCurWindow(newVideoPreview);
            newVideoPreview = null;
            if (mStreamingContext != null)
                mStreamingContext.stop();

            if (mLiveWindow != null) {
                mLiveWindow.setVisibility(View.VISIBLE);
                container.setVisibility(View.VISIBLE);
                startCapturePreview(false);
            } else {
                NvsStreamingContext.close();
                mStreamingContext = null;
            }
        }
    }

    /**
     * Seconds with one decimal, for example 4.5 gives "4.5s".
     */
    public static String time2Str(float time) {
        return String.format("%.1fs", time);
    }

    /**
     * Pads 0 to 9 to two digits, so 7 gives "07", while 12 gives "12" and -3 gives "-3".
     */
    public static String unitFormat(int i) {
        String retStr = null;
        if (i >= 0 && i < 10)
            retStr = "0" + Integer.toString(i);
        else
            retStr = "" + i;

        return retStr;
    }
}
