/*
 * Drives each tool screen through AppDriver under Robolectric and checks what it shows and does:
 * the flashlight's torch and battery read-outs, the strobe, the decibel meter with a scripted
 * microphone, the ruler and the protractor by touch, the hearing test's saved results, and the
 * barrage text as drawn. Before every test, camera "0" is registered as a back camera with a
 * flash, and torch() reads that camera's torch mode back. Small helpers read a view's text, send a
 * touch, draw a view off screen, or find the lit span of a bitmap.
 */
package com.ss.functionalcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.BatteryManager;
import android.util.DisplayMetrics;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinorix.supercompass.start.AppDriver;
import com.github.mikephil.charting.charts.LineChart;
import com.ss.functionalcollection.views.decibelmeter.DecibelMeterActivity;
import com.ss.functionalcollection.views.flashlight.FlashLightLoopActivity;
import com.ss.functionalcollection.views.flashlight.FlashlightActivity;
import com.ss.functionalcollection.views.handheldbarrage.EntertainingDiversionsActivity;
import com.ss.functionalcollection.views.hearingtest.HearingLaunchActivity;
import com.ss.functionalcollection.views.hearingtest.TestResultActivity;
import com.ss.functionalcollection.views.protractor.ProtractorActivity;
import com.ss.functionalcollection.views.ruler.MyRulerActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowViewRootImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;

import app.device.PreferenceUtil;

/** The tool screens of the tools tab, each opened by name as its tile does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolScreensTest {
    /**
     * The Application Robolectric made for this test; the system services, sticky broadcasts and
     * preferences below all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private CameraManager cameras;

    /**
     * Runs before each test and before any screen opens, so a screen that looks for a flash camera
     * as it starts finds camera "0".
     */
    @Before
    public void backCameraWithFlash() {
        cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
        shadowOf(c).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadowOf(cameras).addCamera("0", c);
    }

    /**
     * True while camera "0"'s torch is on, as the shadow camera manager records the app's torch
     * calls.
     */
    private boolean torch() {
        return shadowOf(cameras).getTorchMode("0");
    }

    /**
     * The cast fails when the view found under that id name is not a TextView.
     */
    private static String text(AppDriver app, String id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /**
     * Down time and event time are both now, with no meta state; the event goes straight to the
     * view rather than through the window.
     */
    private static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    private static void draw(View v) {
        // Math.max keeps the bitmap at least 1 by 1 pixel, since createBitmap rejects a width or
        // height of 0, which an unmeasured view has.
        v.draw(new Canvas(Bitmap.createBitmap(Math.max(1, v.getWidth()), Math.max(1, v.getHeight()), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void flashlightTorchBatteryAndDelayOff() {
        // A capacity of 80 is what the screen shows at start, before any battery broadcast reaches
        // it.
        shadowOf((BatteryManager) app.getSystemService(Context.BATTERY_SERVICE)).setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80);
        AppDriver tool = AppDriver.start(FlashlightActivity.class.getName(), "");
        assertEquals("80", text(tool, "battery_level"));
        // The temperature extra is in tenths of a degree Celsius, so 512 shows as 51; the
        // broadcast is sticky, and settle() runs before the labels are read.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, 79).putExtra(BatteryManager.EXTRA_TEMPERATURE, 512));
        tool.settle();
        assertEquals("79", text(tool, "battery_level"));
        assertEquals("51", text(tool, "temperature"));
        tool.step("click:powerBtn");
        assertTrue(torch());
        tool.step("click:powerBtn");
        assertFalse(torch());
        // the delay-off area turns the torch on for 1 min, then it goes off by itself
        tool.step("click:delay_off_area");
        assertTrue(torch());
        assertEquals("1m", text(tool, "delay_off"));
        // 62 000 ms is past the 60 s delay, with 2 s to spare.
        tool.step("wait:62000");
        assertFalse(torch());
        assertEquals("--", text(tool, "delay_off"));
        // pressed again, the delay starts over at 1 min
        tool.step("click:delay_off_area");
        assertEquals("1m", text(tool, "delay_off"));
        tool.step("click:rightImg");
        tool.step("click:flash_lamp");
        assertTrue(tool.current() instanceof FlashLightLoopActivity);
        tool.step("click:back_area");
        tool.step("back");
        assertTrue(tool.current() instanceof FlashlightActivity);
        // leaving the screen with the back key turns the torch off
        tool.step("click:powerBtn");
        assertTrue(torch());
        tool.step("back");
        assertFalse(torch());
        // The back key on the last screen leaves no activity, so current() is null.
        assertTrue(tool.current() == null);
    }

    @Test
    public void strobeEndsWithTheTorchOff() throws InterruptedException {
        AppDriver tool = AppDriver.start(FlashLightLoopActivity.class.getName(), "");
        // Polls for up to 300 × 5 ms = 1.5 s of real time for the strobe's first on phase.
        for (int i = 0; i < 300 && !torch(); i++) Thread.sleep(5);
        assertTrue(torch());
        // closed while the torch is in its 500 ms on phase
        tool.step("click:back_area");
        // 600 ms outlasts the 500 ms on phase, so a torch left on after the close would still be
        // seen.
        Thread.sleep(600);
        assertFalse(torch());
    }

    @Test
    public void decibelMeterShowsThePeakLevelAfterTheGrant() throws InterruptedException {
        // a peak of 3277 of 32767 is 20·log10(0.1) + 90 = 70 dB
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    // An interrupted read reports 0 samples instead of throwing.
                    return 0;
                }
                // Every sample is 100 except the first, -3277, so each read's peak magnitude is
                // 3277 whatever the size; the 20 ms sleep paces the reads.
                Arrays.fill(data, offset, offset + size, (short) 100);
                data[offset] = -3277;
                return size;
            }
        });
        // The source is set before the screen starts, so the recorder it opens reads from it.
        AppDriver tool = AppDriver.start(DecibelMeterActivity.class.getName(), "");
        // the screen's microphone prompt, then the system's
        tool.steps("click:start_or_stop_btn;click:btn_confirm;grant");
        // the average is over the last 30 refreshes, one each 100 ms
        for (int i = 0; i < 35; i++) {
            // The real 30 ms sleep gives the reads time to happen between the 100 ms clock steps;
            // 35 rounds are more than the 30 refreshes the average spans.
            Thread.sleep(30);
            tool.step("wait:100");
        }
        // The first argument is the failure message, so a failure shows the whole text.
        assertTrue(text(tool, "testInfo"), text(tool, "testInfo").endsWith("噪音平均值为70db"));
        // Either of the two grade labels is accepted for the same level.
        assertTrue(text(tool, "otherTextTwo"), text(tool, "otherTextTwo").matches("噪音等级-(白昼4|夜晚4b)类"));
        LineChart chart = (LineChart) tool.view("lineChart");
        assertTrue(chart.getData().getDataSetByIndex(0).getEntryCount() > 30);
        tool.step("click:start_or_stop_btn");
        // The point count right after the stop; a second later it must not have grown.
        int points = chart.getData().getDataSetByIndex(0).getEntryCount();
        tool.step("wait:1000");
        assertEquals("no point after the stop", points, chart.getData().getDataSetByIndex(0).getEntryCount());
        // the chosen tab's label is white, the other's half white
        tool.step("click:otherTextOne");
        // 0xffffffff is opaque white; 0x80ffffff is white at alpha 128, about half.
        assertEquals(0xffffffff, ((TextView) tool.view("otherTextOne")).getCurrentTextColor());
        assertEquals(0x80ffffff, ((TextView) tool.view("otherTextTwo")).getCurrentTextColor());
        tool.step("click:otherTextTwo");
        assertEquals(0xffffffff, ((TextView) tool.view("otherTextTwo")).getCurrentTextColor());
        // The source is held statically on ShadowAudioRecord, so it is cleared at the end.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void rulerReadsCentimetresAndInchesFromTheDisplayDensity() {
        AppDriver tool = AppDriver.start(MyRulerActivity.class.getName(), "");
        View ruler = tool.view("myRuler");
        draw(ruler);
        DisplayMetrics screen = new DisplayMetrics();
        tool.current().getWindowManager().getDefaultDisplay().getMetrics(screen);
        // Dragging xdpi pixels from inchOffset moves one inch of screen.
        float start = ReflectionHelpers.getField(ruler, "inchOffset"), inch = screen.xdpi;
        touch(ruler, MotionEvent.ACTION_DOWN, start, 200);
        touch(ruler, MotionEvent.ACTION_MOVE, start + inch, 200);
        touch(ruler, MotionEvent.ACTION_UP, start + inch, 200);
        // the value is in ticks: ten make a unit
        float inches = ReflectionHelpers.getField(ruler, "inchValue"), cm = ReflectionHelpers.getField(ruler, "cmValue");
        // One inch reads 10 inch ticks and 2.54 cm, that is 25.4 cm ticks; 0.05 allows for
        // rounding.
        assertEquals(10f, inches, 0.05f);
        assertEquals(25.4f, cm, 0.05f);
    }

    @Test
    public void protractorAngleLockAndCameraBackground() {
        // With the camera permission and a camera info under id 0, the screen has a camera for its
        // background.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        AppDriver tool = AppDriver.start(ProtractorActivity.class.getName(), "");
        View dial = tool.view("protractor");
        draw(dial);
        assertEquals("0.0°", text(tool, "angle"));
        // The needle turns about the middle of the dial's bottom edge, (cx, cy), and r is a
        // quarter of the width. From there, (r, -r) lies 45° above the right and (-r, 0) lies at
        // 180°; cy - 1 starts the touch just above the base line.
        float cx = dial.getWidth() / 2f, cy = dial.getHeight(), r = dial.getWidth() / 4f;
        // the needle lies at 0° on the right; drag it up to 45°, then over to the left end: 180°
        touch(dial, MotionEvent.ACTION_DOWN, cx + r, cy - 1);
        touch(dial, MotionEvent.ACTION_MOVE, cx + r, cy - r);
        draw(dial);
        assertEquals("45.0°", text(tool, "angle"));
        touch(dial, MotionEvent.ACTION_MOVE, cx - r, cy);
        draw(dial);
        assertEquals("180.0°", text(tool, "angle"));
        touch(dial, MotionEvent.ACTION_UP, cx - r, cy);
        tool.step("click:lock");
        touch(dial, MotionEvent.ACTION_DOWN, cx - r, cy - 1);
        // (cx, cy - r) is straight up, 90°, where an unlocked needle would go.
        touch(dial, MotionEvent.ACTION_MOVE, cx, cy - r);
        draw(dial);
        assertEquals("locked needle stays", "180.0°", text(tool, "angle"));
        tool.step("click:cameraOperate");
        assertEquals(View.GONE, tool.view("mask_layer").getVisibility());
    }

    @Test
    public void hearingTestSavesEachEarAndShowsTheGrades() {
        AppDriver tool = AppDriver.start(HearingLaunchActivity.class.getName(), "");
        // With no result saved yet, show_result_btn leaves the launch screen current.
        tool.step("click:show_result_btn");
        assertTrue(tool.current() instanceof HearingLaunchActivity);
        tool.step("click:left_ear");
        tool.step("click:start_stop_btn");
        // The first item starts at 250 Hz and 10 dB. Two unheard taps then a heard one save 30 for
        // it (10 + 10 + 10); each of the other five is heard at once and saved as 10.
        assertEquals("250Hz  10dB", text(tool, "frequency"));
        tool.step("click:inaudibility");
        tool.step("click:inaudibility");
        tool.step("click:heard");
        // After the first item the counter shows item 2 of 6.
        assertEquals("第 2/6 项", text(tool, "notice_test_time"));
        for (int i = 0; i < 5; i++) tool.step("click:heard");
        assertTrue(tool.current() instanceof HearingLaunchActivity);
        assertEquals("30,10,10,10,10,10", PreferenceUtil.getString(app, "leftResult"));
        tool.step("click:right_ear");
        assertEquals("右耳", text(tool, "ear"));
        // 24 unheard taps make 4 for each of the six items, and every item is saved as 0.
        for (int i = 0; i < 24; i++) tool.step("click:inaudibility");
        assertEquals("0,0,0,0,0,0", PreferenceUtil.getString(app, "rightResult"));
        tool.step("click:show_result_btn");
        assertTrue(tool.current() instanceof TestResultActivity);
        assertEquals("左耳：正常", text(tool, "textArea"));
        assertEquals("右耳：重度下降", text(tool, "rightText"));
        // Child 1 of the left list shows the first item, 250 Hz at the 30 dB saved for it.
        assertEquals("250Hz  30dB", ((TextView) ((LinearLayout) tool.view("ll_left_result")).getChildAt(1)).getText().toString());
    }

    /** The first and last lit row (or column) of a white-on-black picture, -1 when none is lit. */
    private static int[] lit(Bitmap b, boolean rows) {
        // The low byte of an ARGB pixel is blue; above 128 counts as lit. The inner loop stops at
        // a row's first lit pixel; first is set once and last each time, so lit rows 5 to 9 give
        // {5, 9}.
        int first = -1, last = -1;
        for (int i = 0; i < (rows ? b.getHeight() : b.getWidth()); i++)
            for (int j = 0; j < (rows ? b.getWidth() : b.getHeight()); j++)
                if ((b.getPixel(rows ? j : i, rows ? i : j) & 0xFF) > 128) {
                    if (first < 0) first = i;
                    last = i;
                    break;
                }
        return new int[] {first, last};
    }

    /** The window gains or loses focus, as the platform tells its screen. */
    private static void focus(AppDriver tool, boolean has) {
        ((ShadowViewRootImpl) Shadow.extract(tool.current().getWindow().getDecorView().getViewRootImpl())).callWindowFocusChanged(has);
        // settle() runs after the focus call, before the test reads or acts again.
        tool.settle();
    }

    @Test
    public void barrageScrollsTheTypedText() {
        AppDriver tool = AppDriver.start(EntertainingDiversionsActivity.class.getName(), "");
        // the window gets focus as it shows
        focus(tool, true);
        tool.steps("tap:show_text;type:infoEnter=你好;click:configureInfo");
        // the notification shade pulled down and let go: the window loses focus and gets it back
        focus(tool, false);
        focus(tool, true);
        assertEquals(View.GONE, tool.view("inputArea").getVisibility());
        // the text runs up the screen (turned a quarter); once its head is further up than the typed words are
        // long, they are whole in view (the default prompt is longer than the screen)
        TextView marquee = (TextView) tool.view("show_text");
        // The reference picture is the typed words drawn level, as wide as the marquee is high,
        // since the marquee runs them up the screen turned a quarter. The span of lit columns,
        // typed[1] - typed[0], is the words' drawn length in pixels.
        Bitmap words = Bitmap.createBitmap(marquee.getHeight(), (int) marquee.getTextSize() * 2, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(marquee.getPaint());
        paint.setColor(Color.WHITE);
        new Canvas(words).drawText("你好", 0, marquee.getTextSize(), paint);
        int[] typed = lit(words, false);
        Bitmap frame = Bitmap.createBitmap(marquee.getWidth(), marquee.getHeight(), Bitmap.Config.ARGB_8888);
        int[] shown = {-1, -1};
        // Draws up to 200 frames and stops once the first lit row is below row 0 and at least the
        // words' length plus 20 px above the bottom, so the words lie whole in the frame. The -1
        // of an unlit frame fails the shown[0] > 0 test.
        for (int i = 0; i < 200 && !(shown[0] > 0 && shown[0] < frame.getHeight() - (typed[1] - typed[0]) - 20); i++) {
            marquee.draw(new Canvas(frame));
            shown = lit(frame, true);
        }
        assertTrue("the text scrolls into view: " + shown[0], shown[0] > 0);
        // A tolerance of 3 px allows for the soft edges of the drawn glyphs.
        assertEquals("the typed words, whole", typed[1] - typed[0], shown[1] - shown[0], 3);
    }
}
