// Stand-in for the video engine SDK (not served by any registry). The camera, recorder and
// renderer are not rebuilt: capture devices are Android's cameras, a recording is a media file
// whose first line is its duration in microseconds, playback and seeking only set the engine's
// state, and compiling writes the timeline's edit list to the output file.
package com.meicam.sdk;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Hashtable;

/**
 * Keeps one shared instance whose integer state each call sets directly. Capture preview only
 * checks the index against Android's camera count. A recording's duration line is written when
 * recording stops. Compiling writes the edit list at once, then posts the result to the main
 * thread, where the state returns to 0. Unlike the real engine, which reports these events through
 * its callbacks, this stub stores the capture, engine-state and playback callbacks but never calls
 * them. Of the compile callback it calls only onCompileFinished or onCompileFailed, and never
 * onCompileProgress.
 */
public class NvsStreamingContext {
    private static NvsStreamingContext instance;

    /** 0 stopped, 1 capture preview, 2 recording, 3 playback, 4 seeking, 5 compiling. */
    private int state;
    public int captureDeviceIndex = -1;
    public boolean flashOn;
    private String recordingPath;
    private long recordingStartNanos;
    private final ArrayList<NvsTimeline> timelines = new ArrayList<>();
    private NvsLiveWindow captureLiveWindow;
    private NvsLiveWindow timelineLiveWindow;
    private CaptureDeviceCallback captureDeviceCallback;
    private StreamingEngineCallback streamingEngineCallback;
    private PlaybackCallback playbackCallback;
    private PlaybackCallback2 playbackCallback2;
    private CompileCallback compileCallback;

    public static NvsStreamingContext init(Activity activity, String licenseFilePath) {
        if (instance == null) {
            instance = new NvsStreamingContext();
        }
        return instance;
    }

    public static NvsStreamingContext getInstance() {
        return instance;
    }

    public static void close() {
        instance = null;
    }

    public int getStreamingEngineState() {
        return state;
    }

    public int getCaptureDeviceCount() {
        return Camera.getNumberOfCameras();
    }

    public boolean isCaptureDeviceBackFacing(int index) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(index, info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    public boolean connectCapturePreviewWithLiveWindow(NvsLiveWindow liveWindow) {
        captureLiveWindow = liveWindow;
        return true;
    }

    public boolean startCapturePreview(int index, int videoResGrade, int flags, NvsRational aspectRatio) {
        if (index < 0 || index >= getCaptureDeviceCount()) {
            return false;
        }
        captureDeviceIndex = index;
        state = 1;
        return true;
    }

    public boolean startRecording(String path, int flags, Hashtable<String, Object> options) {
        if (state != 1) {
            return false;
        }
        try {
            new PrintWriter(path).close();
        } catch (IOException e) {
            return false;
        }
        recordingPath = path;
        recordingStartNanos = System.nanoTime();
        state = 2;
        return true;
    }

    public void stopRecording() {
        if (state != 2) {
            return;
        }
        try (PrintWriter out = new PrintWriter(recordingPath)) {
            out.println((System.nanoTime() - recordingStartNanos) / 1000);
        } catch (IOException e) {
            // the recording is lost, as when the device fails
        }
        state = 1;
    }

    public void stop() {
        stopRecording();
        state = 0;
    }

    public void toggleFlash(boolean on) {
        flashOn = on;
    }

    public NvsTimeline createTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        NvsTimeline timeline = new NvsTimeline();
        timelines.add(timeline);
        return timeline;
    }

    public boolean removeTimeline(NvsTimeline timeline) {
        return timelines.remove(timeline);
    }

    public boolean connectTimelineWithLiveWindow(NvsTimeline timeline, NvsLiveWindow liveWindow) {
        timelineLiveWindow = liveWindow;
        return true;
    }

    public boolean playbackTimeline(NvsTimeline timeline, long startTime, long endTime, int videoSizeMode, boolean preload, int flags) {
        state = 3;
        return true;
    }

    public boolean seekTimeline(NvsTimeline timeline, long timestamp, int videoSizeMode, int flags) {
        state = 4;
        return true;
    }

    /** Writes the edit list and reports the result later, on the main thread. */
    public boolean compileTimeline(final NvsTimeline timeline, long startTime, long endTime, String outputFilePath,
                                   int videoResolutionGrade, int videoBitrateGrade, int flags) {
        state = 5;
        boolean written;
        try (PrintWriter out = new PrintWriter(outputFilePath)) {
            out.println(endTime - startTime);
            out.println("resolution " + videoResolutionGrade + " bitrate " + videoBitrateGrade);
            writeTracks(out, "video", timeline.videoTracks);
            writeTracks(out, "audio", timeline.audioTracks);
            written = !out.checkError();
        } catch (IOException e) {
            written = false;
        }
        final boolean finished = written;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                state = 0;
                if (compileCallback == null) {
                    return;
                }
                if (finished) {
                    compileCallback.onCompileFinished(timeline);
                } else {
                    compileCallback.onCompileFailed(timeline);
                }
            }
        });
        return true;
    }

    private static void writeTracks(PrintWriter out, String kind, ArrayList<? extends NvsTrack<?>> tracks) {
        for (NvsTrack<?> track : tracks) {
            out.println(kind + " track gain " + track.leftGain + " " + track.rightGain);
            for (NvsClip clip : track.clips) {
                out.println("clip " + clip.filePath + " trim " + clip.trimIn + " " + clip.trimOut
                        + " at " + clip.inPoint + " " + clip.outPoint
                        + " gain " + clip.leftGain + " " + clip.rightGain);
            }
        }
    }

    public void setCaptureDeviceCallback(CaptureDeviceCallback callback) {
        captureDeviceCallback = callback;
    }

    public void setStreamingEngineCallback(StreamingEngineCallback callback) {
        streamingEngineCallback = callback;
    }

    public void setPlaybackCallback(PlaybackCallback callback) {
        playbackCallback = callback;
    }

    public void setPlaybackCallback2(PlaybackCallback2 callback) {
        playbackCallback2 = callback;
    }

    public void setCompileCallback(CompileCallback callback) {
        compileCallback = callback;
    }

    public interface CaptureDeviceCallback {
        void onCaptureDeviceCapsReady(int captureDeviceIndex);

        void onCaptureDevicePreviewResolutionReady(int captureDeviceIndex);

        void onCaptureDevicePreviewStarted(int captureDeviceIndex);

        void onCaptureDeviceError(int captureDeviceIndex, int errorCode);

        void onCaptureDeviceStopped(int captureDeviceIndex);

        void onCaptureDeviceAutoFocusComplete(int captureDeviceIndex, boolean succeeded);

        void onCaptureRecordingFinished(int captureDeviceIndex);

        void onCaptureRecordingError(int captureDeviceIndex);
    }

    public interface StreamingEngineCallback {
        void onStreamingEngineStateChanged(int state);

        void onFirstVideoFramePresented(NvsTimeline timeline);
    }

    public interface PlaybackCallback {
        void onPlaybackPreloadingCompletion(NvsTimeline timeline);

        void onPlaybackStopped(NvsTimeline timeline);

        void onPlaybackEOF(NvsTimeline timeline);
    }

    public interface PlaybackCallback2 {
        void onPlaybackTimelinePosition(NvsTimeline timeline, long position);
    }

    public interface CompileCallback {
        void onCompileProgress(NvsTimeline timeline, int progress);

        void onCompileFailed(NvsTimeline timeline);

        void onCompileFinished(NvsTimeline timeline);
    }
}
