package com.brinorix.supercompass.start;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Robolectric gives each test a new Application but keeps the app's static singletons, which would
 * carry the last test's Application, preferences and activities along. Before each Application is
 * set up, this drops every singleton (a static field holding its own class) of the app and the stand-ins,
 * stops the last run's timers and resets the Rx schedulers that AppDriver set, as the end of the app's
 * process would.
 */
public class ResetAppState implements TestEnvironmentLifecyclePlugin {
    private static List<Field> singletons;

    @Override
    public void onSetupApplicationState() {
        try {
            if (singletons == null) singletons = find();
            stopTimerThreads();
            RxJavaPlugins.reset();
            RxAndroidPlugins.reset();
            for (Field f : singletons) f.set(null, null);
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Every java.util.Timer of the last run (the screens' and services' own) stops as Timer.cancel() stops it. */
    private static void stopTimerThreads() throws ReflectiveOperationException {
        Class<?> timerThread = Class.forName("java.util.TimerThread");
        Field queue = timerThread.getDeclaredField("queue");
        Field mayBeScheduled = timerThread.getDeclaredField("newTasksMayBeScheduled");
        Method clear = Class.forName("java.util.TaskQueue").getDeclaredMethod("clear");
        queue.setAccessible(true);
        mayBeScheduled.setAccessible(true);
        clear.setAccessible(true);
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            if (!timerThread.isInstance(t)) continue;
            Object tasks = queue.get(t);
            synchronized (tasks) {
                mayBeScheduled.setBoolean(t, false);
                clear.invoke(tasks);
                tasks.notify();
            }
        }
    }

    private static List<Field> find() throws IOException {
        List<Field> found = new ArrayList<>();
        for (String root : new String[] {"src/main/java", "stubs"}) {
            try (Stream<Path> files = Files.walk(Paths.get(root))) {
                for (Path p : (Iterable<Path>) files::iterator) {
                    String n = p.toString();
                    if (!(n.endsWith(".java") || n.endsWith(".kt"))) continue;
                    String src = Files.readString(p);
                    // singletons, and the Application a background thread of the last test could still reach
                    if (!src.contains("getInstance") && !src.contains(" instance;")) continue;
                    String cls = Paths.get(root).relativize(p).toString().replaceAll("\\.(java|kt)$", "").replace('/', '.');
                    try {
                        Class<?> c = Class.forName(cls, false, ResetAppState.class.getClassLoader());
                        for (Field f : c.getDeclaredFields()) {
                            int m = f.getModifiers();
                            if (Modifier.isStatic(m) && !Modifier.isFinal(m) && f.getType() == c) {
                                f.setAccessible(true);
                                found.add(f);
                            }
                        }
                    } catch (ClassNotFoundException | NoClassDefFoundError e) {
                        // a source file whose class is not built (or a Kotlin file named otherwise)
                    }
                }
            }
        }
        // NewsApplication.instance goes first: timers a finished test left running then fail instead of
        // rebuilding a singleton (the settings) on the last test's Application.
        found.sort(Comparator.comparing(f -> !f.getDeclaringClass().getName().endsWith(".NewsApplication")));
        return found;
    }
}
