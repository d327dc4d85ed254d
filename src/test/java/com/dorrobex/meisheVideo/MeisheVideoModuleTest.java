package com.dorrobex.meisheVideo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meicam.sdk.NvsStreamingContext;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeisheVideoModuleTest {

    private static final String MUSIC = "src/test/resources/example/music.mp3";
    private static final String CLIP = "src/test/resources/example/clip.mp4";

    private final MeisheVideoExample page = new MeisheVideoExample();

    @Before
    public void startHost() throws Exception {
        NvsStreamingContext.close();
        page.startHost(2);
        page.call("addEventListener", new JSONObject());
    }

    private void call(String name, String params) throws Exception {
        page.call(name, new JSONObject(params));
    }

    private void open(int timeMin, int timeMax) throws Exception {
        call("open", "{defaultMusic: '" + MUSIC + "', timeMin: " + timeMin + ", timeMax: " + timeMax + "}");
    }

    private void record(long millis) throws Exception {
        page.tap("recordBtn");
        page.idle(millis);
        page.tap("recordBtn");
    }

    private boolean got(String event) {
        return page.received.contains("addEventListener -> {\"eventType\":\"" + event + "\"}");
    }

    private String last() {
        return page.received.get(page.received.size() - 1);
    }

    private String text(String id) throws Exception {
        return ((TextView) page.view(id)).getText().toString();
    }

    private boolean shown(String id) throws Exception {
        return page.view(id).getVisibility() == View.VISIBLE;
    }

    private NvsStreamingContext engine() {
        return NvsStreamingContext.getInstance();
    }

    private File[] segments() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "meisheVideo/videos").listFiles();
        return files == null ? new File[0] : files;
    }

    /** Writes the preview through generateVideo and returns the edit list. */
    private List<String> generate(String params) throws Exception {
        call("generateVideo", "{savePath: 'target/test/video.mp4', " + params + "}");
        page.idle(0);
        assertEquals("generateVideo -> {\"status\":true}", last());
        return Files.readAllLines(Paths.get("target/test/video.mp4"));
    }

    private long field(String line, int index) {
        return Long.parseLong(line.split(" ")[index]);
    }

    @Test
    public void openShowsTheRecordScreenWithCameraPreview() throws Exception {
        call("open", "{rect: {x: 10, y: 20, w: 200, h: 100}, defaultMusic: '" + MUSIC + "'}");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) page.window.getChildAt(0).getLayoutParams();
        assertEquals(10, params.leftMargin);
        assertEquals(20, params.topMargin);
        assertEquals(200, params.width);
        assertEquals(100, params.height);
        assertEquals(1, engine().getStreamingEngineState());
        assertTrue(got("showShoot"));
        assertEquals("单击拍摄", text("tipsTxt"));
        assertFalse(shown("deleteBtn"));
        assertFalse(shown("nextStep"));
    }
}
