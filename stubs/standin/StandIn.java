// Stand-in helper shared by the SDK stand-ins: main-looper posts and a local event log (files/stats.log).
package standin;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.FileWriter;
import java.io.IOException;

public final class StandIn {
    public static final String NO_AD = "stand-in: no ad";
    public static Context app;

    private StandIn() {
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static void keep(Context c) {
        if (c != null) {
            Context a = c.getApplicationContext();
            app = a != null ? a : c;
        }
    }

    public static synchronized void record(Context c, String sdk, String event, Object detail) {
        keep(c);
        if (app == null) {
            return;
        }
        try (FileWriter w = new FileWriter(new java.io.File(app.getFilesDir(), "stats.log"), true)) {
            w.write(System.currentTimeMillis() + "\t" + sdk + "\t" + event + "\t" + detail + "\n");
        } catch (IOException ignored) {
        }
    }
}
