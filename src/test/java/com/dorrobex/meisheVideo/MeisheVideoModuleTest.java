/*
 * Drives the module through the example host's page calls and taps under Robolectric. It checks
 * the views, the events sent to the page, the segment files written to external storage and the
 * edit list that generateVideo writes. Each test starts from a closed engine, a host with two
 * cameras and a registered event listener, so got() can find events among the received lines.
 * generate writes the current preview to target/test/video.mp4 and reads it back as lines, which
 * tests pick apart by line position and space-separated field. Timing tests rely on real time
 * passing, because idle sleeps before running the main looper.
 */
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
        // Closing first drops any engine left by an earlier test, so engine() sees only what this
        // test creates.
        NvsStreamingContext.close();
        page.startHost(2);
        // Registering first makes every event arrive in received with the "addEventListener -> "
        // prefix that got() matches.
        page.call("addEventListener", new JSONObject());
    }

    private void call(String name, String params) throws Exception {
        page.call(name, new JSONObject(params));
    }

    private void open(int timeMin, int timeMax) throws Exception {
        call("open", "{defaultMusic: '" + MUSIC + "', timeMin: " + timeMin + ", timeMax: " + timeMax + "}");
    }

    /**
     * Two taps around a real-time wait make one segment at least millis long; record(0) makes a
     * segment as short as the taps allow.
     */
    private void record(long millis) throws Exception {
        page.tap("recordBtn");
        page.idle(millis);
        page.tap("recordBtn");
    }

    /**
     * Matches only events whose JSON holds eventType alone.
     */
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

    /**
     * listFiles gives null when the directory is missing, which counts as no segments.
     */
    private File[] segments() {
        File[] files = new File(Environment.getExternalStorageDirectory(), "meisheVideo/videos").listFiles();
        return files == null ? new File[0] : files;
    }

    /** Writes the preview through generateVideo and returns the edit list. */
    private List<String> generate(String params) throws Exception {
        // savePath is set after parsing, so it overrides any savePath in params.
        page.call("generateVideo", new JSONObject("{" + params + "}").put("savePath", "target/test/video.mp4"));
        page.idle(0);
        assertEquals("generateVideo -> {\"status\":true}", last());
        return Files.readAllLines(Paths.get("target/test/video.mp4"));
    }

    /** A media file of that many microseconds, as the engine reads them. */
    private String media(long micros) throws Exception {
        // The duration in the name keeps files of different lengths apart. NvsClip.readDuration
        // reads the first line as the duration, so the file holds only that number.
        java.nio.file.Path path = Paths.get("target/test/clip" + micros + ".mp4");
        Files.createDirectories(path.getParent());
        Files.write(path, (micros + "\n").getBytes());
        return path.toString();
    }

    /**
     * Lines look like "clip PATH trim IN OUT at START END": field 3 is the trim-in, 4 the
     * trim-out, 6 the start on the track and 7 the end.
     */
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
        // Reopening without rect falls back to a left margin of 0 and 300 by 300.
        call("close", "{}");
        call("open", "{}");
        params = (RelativeLayout.LayoutParams) page.window.getChildAt(0).getLayoutParams();
        assertEquals(0, params.leftMargin);
        assertEquals(300, params.width);
        assertEquals(300, params.height);
    }

    @Test
    public void recordingTapsStartAndStopASegment() throws Exception {
        open(1, 10);
        page.tap("recordBtn");
        assertTrue(got("startRecord"));
        assertEquals("点击暂停", text("tipsTxt"));
        assertEquals(2, engine().getStreamingEngineState());
        // After 400 ms of real time, the segment's first line must be at least 400,000 µs and the
        // label at least 0.4 s.
        page.idle(400);
        page.tap("recordBtn");
        assertEquals("点击继续", text("tipsTxt"));
        assertTrue(shown("deleteBtn"));
        assertTrue(shown("nextStep"));
        assertEquals(1, engine().getStreamingEngineState());
        File[] files = segments();
        assertEquals(1, files.length);
        assertTrue(files[0].getName().matches("\\d{14}\\.mp4"));
        long micros = Long.parseLong(Files.readAllLines(files[0].toPath()).get(0));
        assertTrue(micros >= 400000);
        assertTrue(Float.parseFloat(text("recordTimeLabel").replace("s", "")) >= 0.4f);
        // Waits for the next whole wall-clock second before two quick segments, and all three
        // files must still exist afterwards.
        page.idle(1000 - System.currentTimeMillis() % 1000);
        record(0);
        record(0);
        assertEquals(3, segments().length);
    }

    @Test
    public void recordingWithoutMusicPreviewsTheSegmentsAlone() throws Exception {
        call("open", "{timeMin: 1}");
        record(1100);
        page.tap("nextStep");
        // With no music there are five lines and no music clip, and both gains stay at 1.0.
        List<String> edit = generate("");
        assertEquals(5, edit.size());
        assertTrue(edit.get(3).endsWith("gain 1.0 1.0"));
        assertEquals("audio track gain 1.0 1.0", edit.get(4));
    }

    @Test
    public void progressTurnsGreenAtTimeMinAndRecordingStopsAtTimeMax() throws Exception {
        // timeMin 1 and timeMax 2 seconds. At 0.5 s the ring keeps its default colour, at 1.5 s it
        // is green, and by 2.5 s recording has stopped on its own. The final tap does not start a
        // new segment.
        open(1, 2);
        page.tap("recordBtn");
        page.idle(500);
        assertEquals(0xffb29164, progressColor());
        page.idle(1000);
        assertEquals(0xff00ff00, progressColor());
        page.idle(1000);
        assertEquals("点击继续", text("tipsTxt"));
        assertEquals(1, engine().getStreamingEngineState());
        page.tap("recordBtn");
        assertEquals(1, engine().getStreamingEngineState());
    }

    /**
     * RecordButton has no getter for the ring colour, so the private field is read by reflection.
     */
    private int progressColor() throws Exception {
        java.lang.reflect.Field field = com.dorrobex.meisheVideo.widget.RecordButton.class.getDeclaredField("progressColor");
        field.setAccessible(true);
        return field.getInt(page.view("recordBtn"));
    }

    @Test
    public void deleteRemovesTheNewestSegmentAndRewinds() throws Exception {
        open(1, 10);
        record(1100);
        record(1100);
        assertEquals(2, segments().length);
        page.tap("deleteBtn");
        assertEquals(1, segments().length);
        // After deleting the newer of two 1.1 s segments, the label must show about one segment's
        // time.
        assertTrue(text("recordTimeLabel").startsWith("1."));
        page.tap("deleteBtn");
        assertEquals(0, segments().length);
        assertEquals("单击拍摄", text("tipsTxt"));
        assertEquals("0.0s", text("recordTimeLabel"));
        assertFalse(shown("deleteBtn"));
        assertFalse(shown("nextStep"));
    }

    @Test
    public void cameraSwitchRestartsThePreviewOnTheOtherCamera() throws Exception {
        open(1, 10);
        assertTrue(page.view("cameraSwitchBtn").isEnabled());
        page.tap("cameraSwitchBtn");
        // Each tap toggles the capture device between 0 and 1 and leaves the preview running.
        assertEquals(1, engine().captureDeviceIndex);
        page.tap("cameraSwitchBtn");
        assertEquals(0, engine().captureDeviceIndex);
        assertEquals(1, engine().getStreamingEngineState());
    }

    @Test
    public void cameraSwitchIsDisabledWithOneCamera() throws Exception {
        // @Before already built a two-camera host, so the engine is closed again before the
        // one-camera host starts.
        NvsStreamingContext.close();
        page.startHost(1);
        open(1, 10);
        assertFalse(page.view("cameraSwitchBtn").isEnabled());
    }

    @Test
    public void flashFollowsTheOpenScreen() throws Exception {
        call("flashOn", "{}");
        // A flash call with no screen open does not create an engine.
        assertNull(engine());
        open(1, 10);
        call("flashOn", "{}");
        assertTrue(engine().flashOn);
        call("flashOff", "{}");
        assertFalse(engine().flashOn);
    }

    @Test
    public void nextStepPreviewsTheSegmentsOnceTimeMinIsReached() throws Exception {
        open(2, 10);
        // timeMin is 2 s, so nextStep ignores a single 1.1 s segment and previews only after a
        // second one.
        record(1100);
        page.tap("nextStep");
        assertFalse(got("showPreview"));
        record(1100);
        page.tap("nextStep");
        assertTrue(got("showPreview"));
        assertTrue(got("nextStep"));
        assertEquals(3, engine().getStreamingEngineState());
        List<String> edit = generate("resolution: 720");
        assertEquals(8, edit.size());
        assertTrue(edit.get(3).startsWith("clip " + segments()[0].getParent()));
        // The first clip's end on the track equals the second clip's start, so the segments play
        // back to back.
        assertEquals(field(edit.get(3), 7), field(edit.get(4), 6));
        page.tap("replayBtn");
        assertFalse(shown("replayBtn"));
        page.tap("previewBack");
        assertTrue(got("closePreview"));
        assertEquals(1, engine().getStreamingEngineState());
        assertTrue(shown("liveWindow"));
    }

    @Test
    public void musicSlicesFollowRecordDeleteRecord() throws Exception {
        open(1, 10);
        // Record, record, delete, record: the second music slice must start where the first ended,
        // not after the deleted segment's music. It must also cover at least 1 s.
        record(1100);
        record(1100);
        page.tap("deleteBtn");
        record(1100);
        page.tap("nextStep");
        List<String> edit = generate("resolution: 720");
        String first = edit.get(6);
        String second = edit.get(7);
        assertTrue(first.startsWith("clip " + MUSIC + " trim 0 "));
        assertEquals(field(first, 4), field(second, 3));
        assertTrue(field(second, 4) - field(second, 3) >= 1000000);
    }

    @Test
    public void buttonsSendTheirEvents() throws Exception {
        open(1, 10);
        page.tap("musicChooseBtn");
        page.tap("chooseBtn");
        page.tap("back");
        assertTrue(got("chooseMusic"));
        assertTrue(got("chooseVideo"));
        assertTrue(got("closeShoot"));
        // back closes the record screen and removes all of its views.
        assertEquals(0, page.window.getChildCount());
    }

    @Test
    public void setMusicChangesLaterRecordingsAndThePreviewMusic() throws Exception {
        call("setMusic", "{musicPath: '" + MUSIC + "'}");
        assertEquals("setMusic -> {\"status\":true}", last());
        open(1, 10);
        call("setMusic", "{musicPath: '" + CLIP + "'}");
        assertEquals("setMusic -> {\"status\":true}", last());
        record(1100);
        page.tap("nextStep");
        // Music set while the record screen is open is used for segments recorded afterwards.
        assertTrue(generate("").get(5).startsWith("clip " + CLIP + " trim 0 "));
        call("setMusic", "{musicPath: '" + MUSIC + "', trimIn: 2, trimOut: 5}");
        assertEquals("setMusic -> {\"status\":true}", last());
        // trimIn 2 and trimOut 5 seconds become 2,000,000 to 5,000,000 µs, placed from 0 to
        // 3,000,000 on the track.
        assertTrue(generate("").get(5).startsWith("clip " + MUSIC + " trim 2000000 5000000 at 0 3000000"));
        call("setMusic", "{musicPath: 'target/test/none.mp3'}");
        // A path that cannot be read as media fails.
        assertEquals("setMusic -> {\"status\":false}", last());
        call("close", "{}");
        call("setMusic", "{musicPath: '" + MUSIC + "'}");
        assertEquals("setMusic -> {\"status\":true}", last());
    }

    @Test
    public void setVolumnSetsTheTrackGainsInAPreview() throws Exception {
        open(1, 10);
        // Volume fails outside a preview. In a preview, originalSoundVolume sets the video track
        // gain and BGMVolume sets the audio track gain.
        call("setVolumn", "{BGMVolume: 0, originalSoundVolume: 1}");
        assertEquals("setVolumn -> {\"status\":false}", last());
        record(1100);
        page.tap("nextStep");
        call("setVolumn", "{BGMVolume: 0.5, originalSoundVolume: 0.8}");
        assertEquals("setVolumn -> {\"status\":true}", last());
        List<String> edit = generate("");
        assertEquals("video track gain 0.8 0.8", edit.get(2));
        assertEquals("audio track gain 0.5 0.5", edit.get(4));
    }

    @Test
    public void generateVideoMapsResolutionAndBitrateToGrades() throws Exception {
        open(1, 10);
        record(1100);
        page.tap("nextStep");
        assertEquals("resolution 0 bitrate 0", generate("resolution: 360, bitrateGrade: 'low'").get(1));
        assertEquals("resolution 1 bitrate 1", generate("resolution: 480, bitrateGrade: 'medium'").get(1));
        assertEquals("resolution 3 bitrate 2", generate("resolution: 1080, bitrateGrade: 'high'").get(1));
        assertEquals("resolution 2 bitrate 2", generate("resolution: 500, bitrateGrade: 'best'").get(1));
    }

    @Test
    public void generateVideoReportsItsErrors() throws Exception {
        // A missing savePath, a call outside a preview, and a preview whose only segment file was
        // deleted each fail with their own msg.
        call("generateVideo", "{}");
        assertEquals("generateVideo -> {\"status\":false,\"msg\":\"路径不合法\"}", last());
        call("generateVideo", "{savePath: 'target/test/none.mp4'}");
        assertEquals("generateVideo -> {\"status\":false,\"msg\":\"需要在预览页面生成视频\"}", last());
        open(1, 10);
        record(1100);
        assertTrue(segments()[0].delete());
        page.tap("nextStep");
        call("generateVideo", "{savePath: 'target/test/none.mp4'}");
        assertEquals("generateVideo -> {\"status\":false,\"msg\":\"没有视频片段\"}", last());
    }

    @Test
    public void closeAndOnCleanDropEverything() throws Exception {
        open(1, 10);
        page.tap("recordBtn");
        // Closing while recording still sends closeShoot, removes the screen and drops the engine.
        call("close", "{}");
        assertTrue(got("closeShoot"));
        assertEquals(0, page.window.getChildCount());
        assertNull(engine());
        open(1, 10);
        record(1100);
        page.tap("nextStep");
        // The host's onClean during a preview clears the same things, so a later generateVideo
        // reports that no preview is open.
        call("onClean", "{}");
        assertEquals(0, page.window.getChildCount());
        assertNull(engine());
        call("generateVideo", "{savePath: 'target/test/none.mp4'}");
        assertEquals("generateVideo -> {\"status\":false,\"msg\":\"需要在预览页面生成视频\"}", last());
    }

    @Test
    public void clipViewTrimsWithTheHandlesAndPreviewsTheTrimmedClip() throws Exception {
        // A 40 s file starts with a 30 s span, as the reopened clip's trim of 0 to 30,000,000
        // shows. Dragging the left handle 300 px right is stopped by the 10 s minimum.
        call("openClipView", "{path: '" + media(40000000) + "'}");
        assertTrue(got("showEdit"));
        assertEquals("00:30", text("clipDurationText"));
        page.drag("rightHandle", -60);
        assertEquals("00:21", text("clipDurationText"));
        page.drag("leftHandle", 300);
        assertEquals("00:10", text("clipDurationText"));
        page.tap("confirmText");
        assertTrue(got("confirmClick"));
        List<String> edit = generate("");
        assertEquals(5, edit.size());
        assertEquals(10000000, field(edit.get(0), 0));
        assertEquals(field(edit.get(3), 3) + 10000000, field(edit.get(3), 4));
        call("closeClipView", "{}");
        call("openClipView", "{path: '" + media(40000000) + "'}");
        page.tap("confirmText");
        assertTrue(generate("").get(3).contains(" trim 0 30000000 "));
    }

    @Test
    public void clipHandlesStayWithinTheClip() throws Exception {
        call("openClipView", "{path: '" + media(12000000) + "'}");
        assertEquals("00:12", text("clipDurationText"));
        // Dragging outward is clamped to the clip's bounds. Dragging the right handle 200 px left
        // is stopped by the 10 s minimum.
        page.drag("rightHandle", 100);
        page.drag("leftHandle", -100);
        assertEquals("00:12", text("clipDurationText"));
        page.drag("rightHandle", -200);
        assertEquals("00:10", text("clipDurationText"));
        page.tap("clipBack");
        assertTrue(got("closeEdit"));
        assertEquals(0, page.window.getChildCount());
        assertNull(engine());
    }

    @Test
    public void clipTextRoundsAndAShortClipCannotBeNarrowed() throws Exception {
        call("openClipView", "{path: '" + media(10600000) + "'}");
        // The label rounds to whole seconds: 10.6 s shows 00:11 and 9.4 s shows 00:09.
        assertEquals("00:11", text("clipDurationText"));
        call("closeClipView", "{}");
        call("openClipView", "{path: '" + media(9400000) + "'}");
        assertEquals("00:09", text("clipDurationText"));
        // The clip is shorter than the 10 s minimum, so the drag leaves all 9.4 s.
        page.drag("rightHandle", -100);
        page.tap("confirmText");
        assertEquals(9400000, field(generate("").get(0), 0));
    }

    @Test
    public void closeClipViewRemovesTheEditorAndItsPreview() throws Exception {
        call("openClipView", "{path: '" + CLIP + "'}");
        page.tap("confirmText");
        // Confirming leaves a single view in the window.
        assertEquals(1, page.window.getChildCount());
        call("closeClipView", "{}");
        assertTrue(got("closeEdit"));
        assertTrue(got("closePreview"));
        assertEquals(0, page.window.getChildCount());
        assertNull(engine());
    }

    @Test
    public void previewViewPlaysGivenFilesMutedOverTheRecordScreen() throws Exception {
        open(1, 10);
        // The preview hides the record screen and plays the given files muted. trimOut 5 limits
        // the music to its first 5,000,000 µs.
        call("openPreviewView", "{lstRecFiles: ['" + CLIP + "', '" + CLIP + "'], defaultMusic: '" + MUSIC + "', trimOut: 5}");
        assertEquals("openPreviewView -> {\"status\":true}", last());
        assertFalse(page.window.getChildAt(0).isShown());
        List<String> edit = generate("");
        assertTrue(edit.get(3).endsWith("gain 0.0 0.0"));
        assertTrue(edit.get(4).endsWith("gain 0.0 0.0"));
        assertTrue(edit.get(6).startsWith("clip " + MUSIC + " trim 0 5000000 "));
        call("closePreviewView", "{}");
        // Closing this preview returns to the record screen it covered, with the camera preview
        // running again.
        assertEquals(1, page.window.getChildCount());
        assertTrue(page.view("liveWindow").isShown());
        assertEquals(1, engine().getStreamingEngineState());
        call("close", "{}");
        // Opened without a record screen, the preview is the only view, and closing it leaves no
        // engine.
        call("openPreviewView", "{lstRecFiles: ['" + CLIP + "']}");
        assertEquals("openPreviewView -> {\"status\":true}", last());
        assertEquals(1, page.window.getChildCount());
        call("closePreviewView", "{}");
        assertEquals(0, page.window.getChildCount());
        assertNull(engine());
    }
}
