package com.brinorix.supercompass.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alrelio.brinorix.baseutil.NewsApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.function.Predicate;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import standin.server.AppServer;

/**
 * Drives the app the way a user does, under Robolectric: starts an activity of the manifest (the launcher when
 * none is named), follows the activities it starts, and takes the steps that {@link #steps} lists.
 * Used by the start command and by the tests.
 */
public final class AppDriver {
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    private final Context context = RuntimeEnvironment.getApplication();

    /** activity: a class name of the manifest ("" for the launcher; ".x.Y" is relative to the package);
     *  extras: as am start takes them: --es key text --ei key 5 --ez key true --ef key 1.5 --ed key 1.5 */
    public static AppDriver start(String activity, String extras) {
        AppDriver driver = new AppDriver();
        try {
            AppServer.startOnce(((NewsApplication) driver.context).getServerUrl());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Server answers arrive at once, on the thread that asked.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        Intent intent;
        if (activity == null || activity.isEmpty()) {
            intent = driver.context.getPackageManager().getLaunchIntentForPackage(driver.context.getPackageName());
            if (intent == null) throw new IllegalStateException("the manifest names no launcher activity");
        } else {
            String name = activity.startsWith(".") ? driver.context.getPackageName() + activity : activity;
            intent = new Intent().setClassName(driver.context, name);
        }
        addExtras(intent, extras == null ? "" : extras.trim());
        driver.launch(intent);
        return driver;
    }

    static void addExtras(Intent intent, String extras) {
        String[] w = extras.isEmpty() ? new String[0] : extras.split("\\s+");
        for (int i = 0; i + 2 < w.length; i += 3) {
            String kind = w[i], key = w[i + 1], value = w[i + 2];
            switch (kind) {
                case "--ei": intent.putExtra(key, Integer.parseInt(value)); break;
                case "--el": intent.putExtra(key, Long.parseLong(value)); break;
                case "--ez": intent.putExtra(key, Boolean.parseBoolean(value)); break;
                case "--ef": intent.putExtra(key, Float.parseFloat(value)); break;
                case "--ed": intent.putExtra(key, Double.parseDouble(value)); break;
                default: intent.putExtra(key, value);
            }
        }
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.peek().get();
    }

    private void launch(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not built: " + intent.getComponent().getClassName(), e);
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        settle();
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            Activity top = current();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next == null) next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // another app's screen (e.g. the system's capture consent) is not followed
            if (next != null && next.getComponent() != null && next.getComponent().getPackageName().equals(context.getPackageName())) {
                launch(next);
                changed = true;
            } else if (top.isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int code = shadowOf(top).getResultCode();
                Intent data = shadowOf(top).getResultIntent();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    shadowOf(current()).receiveResult(top.getIntent(), code, data);
                    stack.peek().restart().resume();
                }
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
        }
    }

    public Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** click:id, long:id, text:label (the shown view with that text), type:id=text, item:n (row n of the dialog's
     *  list, else of the screen's list), page:id=n (a pager's page), back,
     *  wait:ms, grant (the last permission request), fix:lat,lng (a GPS fix); several separated by ';'. */
    public void steps(String steps) {
        if (steps == null) return;
        for (String s : steps.split(";")) {
            if (s.trim().isEmpty()) continue;
            step(s.trim());
            System.out.println("== after " + s.trim());
            System.out.println(tree());
        }
    }

    public void step(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        // a person takes a moment before each action (the app ignores taps closer than about a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        switch (verb) {
            case "click": view(arg).performClick(); break;
            case "long": view(arg).performLongClick(); break;
            case "text": {
                View v = shownText(dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView(), arg);
                if (v == null) throw new IllegalArgumentException("no text " + arg + " on the screen");
                v.performClick();
                break;
            }
            case "page": {
                int eq = arg.indexOf('=');
                ((ViewPager2) view(arg.substring(0, eq))).setCurrentItem(Integer.parseInt(arg.substring(eq + 1)), false);
                break;
            }
            case "item": {
                ListView list = dialog() != null ? ((AlertDialog) dialog()).getListView() : (ListView) shown(current().getWindow().getDecorView(), ListView.class::isInstance);
                int n = Integer.parseInt(arg);
                list.performItemClick(list.getAdapter().getView(n, null, list), n, list.getItemIdAtPosition(n));
                break;
            }
            case "type": {
                int eq = arg.indexOf('=');
                ((EditText) view(arg.substring(0, eq))).setText(arg.substring(eq + 1));
                break;
            }
            case "back": {
                Dialog d = dialog();
                if (d != null) d.onBackPressed();
                else if (current() instanceof ComponentActivity)
                    ((ComponentActivity) current()).getOnBackPressedDispatcher().onBackPressed();
                else current().onBackPressed();
                break;
            }
            case "wait": {
                // real time passes too, so work the app runs on other threads can end and post back
                long ms = Long.parseLong(arg);
                sleep(Math.min(ms, 300));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
                break;
            }
            case "grant": {
                // the user allows the permissions the screen asked the system for; the system refuses
                // those the manifest doesn't ask for on this platform (e.g. past their maxSdkVersion)
                ShadowActivity.PermissionsRequest req = shadowOf(current()).getLastRequestedPermission();
                if (req == null) throw new IllegalStateException("no permission request on the screen");
                List<String> declared;
                try {
                    declared = Arrays.asList(context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
                } catch (PackageManager.NameNotFoundException e) {
                    throw new IllegalStateException(e);
                }
                int[] granted = new int[req.requestedPermissions.length];
                for (int i = 0; i < granted.length; i++) {
                    if (declared.contains(req.requestedPermissions[i])) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(req.requestedPermissions[i]);
                    else granted[i] = PackageManager.PERMISSION_DENIED;
                }
                // the system's permission screen covers the activity, which resumes with the answer;
                // the answer ends the request, so the screen may ask again
                stack.peek().pause();
                ReflectionHelpers.setField(Activity.class, current(), "mHasCurrentPermissionsRequest", false);
                current().onRequestPermissionsResult(req.requestCode, req.requestedPermissions, granted);
                stack.peek().resume();
                break;
            }
            case "fix": {
                // a GPS fix at lat,lng, as the platform hands it to the app; its bus thread takes a moment
                String[] ll = arg.split(",");
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(Double.parseDouble(ll[0]));
                fix.setLongitude(Double.parseDouble(ll[1]));
                fix.setAccuracy(8);
                fix.setTime(System.currentTimeMillis());
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
                shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                shadowOf(lm).simulateLocation(fix);
                sleep(200);
                break;
            }
            default: throw new IllegalArgumentException("unknown step: " + step);
        }
        settle();
    }

    private static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The view with this id name (app or android package), in the dialog on top first, then the shown one on the screen. */
    public View view(String idName) {
        Resources res = context.getResources();
        int id = res.getIdentifier(idName, "id", context.getPackageName());
        if (id == 0) id = res.getIdentifier(idName, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        int wanted = id;
        Dialog d = dialog();
        View v = d != null && d.getWindow() != null ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null && current() != null) v = shown(current().getWindow().getDecorView(), found -> found.getId() == wanted);
        if (v == null && current() != null) v = current().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on the screen");
        return v;
    }

    /** The first shown view that matches (a hidden tab may hold a match too). */
    private static View shown(View v, Predicate<View> match) {
        if (!v.isShown()) return null;
        if (match.test(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shown(((ViewGroup) v).getChildAt(i), match);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The shown view with this text, or the nearest clickable one holding it (a label in a row). */
    private static View shownText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found.isClickable() || !v.isClickable() ? found : v;
            }
        }
        return null;
    }

    public String tree() {
        StringBuilder sb = new StringBuilder();
        if (current() == null) return "(no activity: the app has finished)\n";
        sb.append("activity ").append(current().getClass().getName()).append('\n');
        dump(current().getWindow().getDecorView(), 1, sb);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            sb.append("dialog ").append(d.getClass().getName()).append('\n');
            dump(d.getWindow().getDecorView(), 1, sb);
        }
        return sb.toString();
    }

    private void dump(View v, int depth, StringBuilder sb) {
        if (v.getVisibility() == View.GONE) return;
        sb.append("  ".repeat(depth)).append(v.getClass().getSimpleName());
        if (v.getId() != View.NO_ID) {
            try {
                sb.append(" #").append(v.getResources().getResourceEntryName(v.getId()));
            } catch (Resources.NotFoundException ignored) {
                sb.append(" #").append(v.getId());
            }
        }
        if (v.getVisibility() == View.INVISIBLE) sb.append(" (invisible)");
        if (v instanceof TextView && ((TextView) v).getText().length() > 0)
            sb.append(" \"").append(((TextView) v).getText().toString().replace("\n", "\\n")).append('"');
        if (v instanceof CompoundButton) sb.append(((CompoundButton) v).isChecked() ? " [x]" : " [ ]");
        if (v.getContentDescription() != null) sb.append(" (").append(v.getContentDescription()).append(')');
        sb.append('\n');
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, sb);
        }
    }

    /** Writes the screen (and the dialog on top) as a PNG; needs Robolectric's native graphics. */
    public void png(File file) throws IOException {
        View root = current().getWindow().getDecorView();
        int w = Math.max(1, root.getWidth()), h = Math.max(1, root.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog d = dialog();
        if (d != null && d.getWindow() != null) {
            View dv = d.getWindow().getDecorView();
            canvas.save();
            canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
            dv.draw(canvas);
            canvas.restore();
        }
        File dir = file.getAbsoluteFile().getParentFile();
        if (dir != null) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
