package com.dorrobex.meisheVideo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Camera;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.uzmap.pkg.uzcore.UZWebView;
import com.uzmap.pkg.uzcore.uzmodule.UZModuleContext;

import helloworld.android.com.meishevideo.R;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: plays the APICloud host's part around the module and runs a script of page calls and
 * user taps, printing every result and event. Run with
 * {@code mvn -q test -Dtest=MeisheVideoExample [-Dscript=FILE]}.
 */
@RunWith(RobolectricTestRunner.class)
public class MeisheVideoExample {

    Activity activity;
    UZWebView window;
    MeisheVideoModule module;
    /** Every result and event the page received, as printed: "open -> {...}". */
    final ArrayList<String> received = new ArrayList<>();

    /** An activity whose content is the page's window, two cameras and a player for any file. */
    void startHost(int cameraCount) {
        // The shadow's camera list is static, so it is cleared to drop cameras left by an earlier
        // start.
        ShadowCamera.clearCameraInfo();
        for (int i = 0; i < cameraCount; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            // Index 0 faces back and every later index faces front.
            info.facing = i == 0 ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
            ShadowCamera.addCameraInfo(i, info);
        }
        // Every data source reports 600000 ms with no preparation delay, so any path can be
        // played.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        // As on a device, a call in a wrong state reports an error instead of throwing.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
        // setup() takes the activity through create, start and resume before the window is
        // attached.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        window = new UZWebView(activity);
        activity.setContentView(window);
        module = new MeisheVideoModule(window);
    }

    /** The page calls jsmethod_name; the host calls onClean when the page closes. */
    void call(final String name, JSONObject params) throws Exception {
        // Each result is labelled with the called method's name. Events sent later through an
        // addEventListener context therefore all read "addEventListener -> ...".
        UZModuleContext context = new UZModuleContext(params.toString(), ret -> {
            received.add(name + " -> " + ret);
            System.out.println(name + " -> " + ret);
        });
        if (name.equals("onClean")) {
            module.onClean();
        } else {
            // A name with no jsmethod_ counterpart throws NoSuchMethodException and stops the
            // script.
            MeisheVideoModule.class.getMethod("jsmethod_" + name, UZModuleContext.class).invoke(module, context);
        }
        // Runs whatever the call posted to the main thread before the next step starts.
        idle(0);
    }

    View view(String id) throws Exception {
        // Resolves the R.id field by name. An unknown id throws NoSuchFieldException.
        return activity.findViewById(R.id.class.getField(id).getInt(null));
    }

    void tap(String id) throws Exception {
        view(id).performClick();
        idle(0);
    }

    void drag(String id, float dx) throws Exception {
        View handle = view(id);
        long now = SystemClock.uptimeMillis();
        // The handle compares raw X with the down position, so dx is the drag length in pixels.
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, dx, 0, 0));
        handle.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, dx, 0, 0));
        idle(0);
    }

    /** Waits that long in real time, then runs what was posted to the main thread meanwhile. */
    void idle(long millis) throws InterruptedException {
        Thread.sleep(millis);
        // The sleep lets real-time timers fire. idleFor then advances the paused main looper by
        // that time plus 20 ms, so anything posted meanwhile runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis + 20));
    }

    void run(JSONArray script) throws Exception {
        for (int i = 0; i < script.length(); i++) {
            JSONObject step = script.getJSONObject(i);
            if (step.has("call")) {
                // A step without a params object calls with {}.
                call(step.getString("call"), step.optJSONObject("params") == null ? new JSONObject() : step.getJSONObject("params"));
            } else if (step.has("tap")) {
                tap(step.getString("tap"));
            } else if (step.has("drag")) {
                drag(step.getString("drag"), (float) step.getDouble("dx"));
            } else {
                // Any other step is a wait in milliseconds. A step with no "wait" key throws
                // JSONException.
                idle(step.getLong("wait"));
            }
        }
    }

    @Test
    public void runScript() throws Exception {
        // The default path is relative to the working directory, which is the project root under
        // Maven.
        String script = System.getProperty("script", "src/test/resources/example/script.json");
        startHost(2);
        run(new JSONArray(new String(Files.readAllBytes(Paths.get(script)), StandardCharsets.UTF_8)));
    }
}
