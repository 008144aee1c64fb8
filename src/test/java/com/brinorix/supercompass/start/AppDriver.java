package com.brinorix.supercompass.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.alrelio.brinorix.baseutil.NewsApplication;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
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
    /** The request code each activity of the stack was started with (-1: plain startActivity, no result). */
    private final Deque<Integer> requestCodes = new ArrayDeque<>();
    private final Context context = RuntimeEnvironment.getApplication();
    private Toast shownToast;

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
        driver.launch(intent, -1);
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

    private void launch(Intent intent, int requestCode) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("activity not built: " + intent.getComponent().getClassName(), e);
        }
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(cls, intent).setup());
        requestCodes.push(requestCode);
        settle();
    }

    /** Runs what is due on the main looper, then follows started and finished activities. */
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
        for (boolean changed = true; changed && !stack.isEmpty(); ) {
            changed = false;
            Activity top = current();
            ShadowActivity.IntentForResult next = shadowOf(top).peekNextStartedActivityForResult();
            // another app's screen (e.g. the system's capture consent) is not followed
            if (next != null && next.intent.getComponent() != null && next.intent.getComponent().getPackageName().equals(context.getPackageName())) {
                shadowOf(top).getNextStartedActivityForResult();
                if (shadowOf(top).peekNextStartedActivity() == next.intent) shadowOf(top).getNextStartedActivity();
                launch(next.intent, next.requestCode);
                changed = true;
            } else if (top.isFinishing()) {
                ActivityController<? extends Activity> done = stack.pop();
                int requestCode = requestCodes.pop();
                int code = shadowOf(top).getResultCode();
                Intent data = shadowOf(top).getResultIntent();
                done.pause().stop().destroy();
                if (!stack.isEmpty()) {
                    stack.peek().restart();
                    // only a startActivityForResult caller (result launchers too) gets the result, with its
                    // request code; the data crosses processes as a parcel
                    if (requestCode >= 0) shadowOf(current()).internalCallDispatchActivityResult(null, requestCode, code, parcelled(data, current()));
                    stack.peek().resume();
                }
                shadowOf(Looper.getMainLooper()).idle();
                changed = true;
            }
        }
    }

    private static Intent parcelled(Intent data, Activity receiver) {
        if (data == null) return null;
        Parcel parcel = Parcel.obtain();
        data.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent back = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        back.setExtrasClassLoader(receiver.getClassLoader());
        return back;
    }

    /** The dialog on top: the latest one showing over the current activity (one over an activity below is hidden). */
    public Dialog dialog() {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            Dialog d = shown.get(i);
            Context c = d.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) c = ((ContextWrapper) c).getBaseContext();
            if (d.isShowing() && (!(c instanceof Activity) || c == current())) return d;
        }
        return null;
    }

    /** click:id, long:id, tap:id (a touch at its centre), text:label (the shown view with that text), type:id=text,
     *  item:n (row n of the dialog's list, else of the screen's list), page:id=n (a pager's page), back,
     *  wait:ms, grant (the last permission request), fix:lat,lng (a GPS fix); several separated by ';'. */
    public void steps(String steps) {
        if (steps == null) return;
        for (String s : steps.split(";")) {
            if (s.trim().isEmpty()) continue;
            step(s.trim());
            System.out.println("== after " + s.trim());
            Toast toast = ShadowToast.getLatestToast();
            if (toast != null && toast != shownToast) System.out.println("toast \"" + ShadowToast.getTextOfLatestToast() + '"');
            shownToast = toast;
            System.out.println(tree());
        }
    }

    public void step(String step) {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        // a person takes a moment before each action (the app ignores taps closer than about a second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        switch (verb) {
            case "click": pressable(view(arg), arg).performClick(); break;
            case "long": pressable(view(arg), arg).performLongClick(); break;
            case "tap": {
                // a finger's down and up, through the view's window, at its centre
                View v = pressable(view(arg), arg);
                int[] at = new int[2];
                v.getLocationInWindow(at);
                float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
                long t = SystemClock.uptimeMillis();
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(80));
                v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
                break;
            }
            case "text": {
                View v = shownText(dialog() != null ? dialog().getWindow().getDecorView() : current().getWindow().getDecorView(), arg);
                if (v == null) throw new IllegalArgumentException("no text " + arg + " on the screen");
                pressable(v, arg).performClick();
                break;
            }
            case "page": {
                int eq = arg.indexOf('=');
                ((ViewPager2) pressable(view(arg.substring(0, eq)), arg)).setCurrentItem(Integer.parseInt(arg.substring(eq + 1)), false);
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
                ((EditText) pressable(view(arg.substring(0, eq)), arg)).setText(arg.substring(eq + 1));
                break;
            }
            case "back": {
                // targetSdk 34 without enableOnBackInvokedCallback: the platform sends KEYCODE_BACK down and up
                // to the window on top, whose activity (or dialog) runs its own onBackPressed on the up
                Dialog d = dialog();
                View window = d != null ? d.getWindow().getDecorView() : current().getWindow().getDecorView();
                long t = SystemClock.uptimeMillis();
                window.dispatchKeyEvent(new KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0));
                window.dispatchKeyEvent(new KeyEvent(t, SystemClock.uptimeMillis(), KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0));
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

    /** The view with this id name (app or android package): the shown one, in the dialog on top first, else a hidden one. */
    public View view(String idName) {
        Resources res = context.getResources();
        int id = res.getIdentifier(idName, "id", context.getPackageName());
        if (id == 0) id = res.getIdentifier(idName, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no id named " + idName);
        int wanted = id;
        Dialog d = dialog();
        View dv = d != null && d.getWindow() != null ? d.getWindow().getDecorView() : null;
        View v = dv != null ? shown(dv, found -> found.getId() == wanted) : null;
        if (v == null && current() != null) v = shown(current().getWindow().getDecorView(), found -> found.getId() == wanted);
        if (v == null && dv != null) v = dv.findViewById(id);
        if (v == null && current() != null) v = current().getWindow().getDecorView().findViewById(id);
        if (v == null) throw new IllegalArgumentException("no view " + idName + " on the screen");
        return v;
    }

    /** A user presses only a shown, enabled view. */
    private static View pressable(View v, String name) {
        if (!v.isShown()) throw new IllegalStateException("view " + name + " is not shown");
        if (!v.isEnabled()) throw new IllegalStateException("view " + name + " is disabled");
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
