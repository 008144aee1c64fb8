/*
 * Holds three executors and a main-thread Handler in a lazily created singleton: two single-thread
 * executors that run tasks in submission order, a ten-thread pool, and a Handler on the main
 * looper. createESUtil must run first, because each submit or post method skips its work without
 * error while its target is null or shut down. releaseESUtil shuts everything down and clears the
 * fields, and createESUtil can rebuild them afterwards.
 */
package com.brinorix.news.tools;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.baidu.mobstat.StatService;
import com.alrelio.brinorix.baseutil.NewsApplication;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ESUtil {
	private ExecutorService es;
	private ExecutorService es1;
	private static ESUtil instance;
	private Handler mainHandler;
	private ExecutorService es2;
	
	public static ESUtil getInstance() {
		if (instance == null)
			instance = new ESUtil();
		return instance;
	}

	/**
	 * Recreates only the pieces that are missing or shut down, so repeated calls keep running
	 * executors and their queued work.
	 */
	public void createESUtil() {
		if (es == null || es.isShutdown() || es.isTerminated()) {
			es = Executors.newSingleThreadExecutor();
		}
		if (es1 == null || es1.isShutdown() || es1.isTerminated()) {
			es1 = Executors.newSingleThreadExecutor();
		}
		if (es2 == null || es2.isShutdown() || es2.isTerminated()) {
			es2 = Executors.newFixedThreadPool(10);
		}
		if (mainHandler == null) {
			mainHandler = new Handler(Looper.getMainLooper());
		}
	}

	/**
	 * Exceptions from execute, such as a rejected task, are reported to StatService; the returned
	 * executor may be null.
	 */
	public ExecutorService executeES(Runnable runnable) {
		try {
			if (es != null && !es.isShutdown() && !es.isTerminated())
				es.execute(runnable);
		} catch (Exception e) {
			StatService.recordException(NewsApplication.instance, e);
		}
		return es;
	}

	public ExecutorService executeESSecond(Runnable runnable) {
		try {
			if (es1 != null && !es1.isShutdown() && !es1.isTerminated())
				es1.execute(runnable);
		} catch (Exception e) {
			StatService.recordException(NewsApplication.instance, e);
		}
		return es1;
	}

	public ExecutorService executeESs(Runnable runnable) {
		try {
			if (es2 != null && !es2.isShutdown() && !es2.isTerminated())
				es2.execute(runnable);
		} catch (Exception e) {
			StatService.recordException(NewsApplication.instance, e);
		}
		return es2;
	}

	public Handler executeMainHandler(final Runnable r) {
		try {
			// The runnable is queued on es1 and only then posted to the main thread, so it runs
			// after tasks already queued on es1.
			if (es1 != null && mainHandler != null && es1!= null)
				if(!es1.isShutdown() && !es1.isTerminated())
					es1.execute(new Runnable() {
						@Override
						public void run() {
							// A local copy is read so that a release between the check and the
							// post does not dereference a cleared field.
							Handler handler = mainHandler;
							if (handler != null)
								handler.post(r);
						}
					});
		} catch (Exception e) {
			StatService.recordException(NewsApplication.instance, e);
		}
		return mainHandler;
	}

	public final boolean hasActiveRunnable(int code) {
		// There is no null check, so a call before createESUtil or after releaseESUtil throws
		// NullPointerException.
		return mainHandler.hasMessages(code);
	}

	public final boolean postDelayed(int code, long millis, Runnable runnable) {
		if (mainHandler == null)
			return false;
		// Setting what to the code lets hasActiveRunnable and removeMessagesWithID find or cancel
		// this message.
		Message message = Message.obtain(mainHandler, runnable);
		message.what = code;
		return mainHandler.sendMessageDelayed(message, millis);
	}

	public Handler postMainHandler(Runnable r) {
		if (mainHandler != null)
			mainHandler.post(r);
		return mainHandler;
	}

	public Handler postMainHandlerDelay(Runnable r, long time) {
		if (mainHandler != null)
			mainHandler.postDelayed(r, time);
		return mainHandler;
	}

	/**
	 * shutdownNow interrupts running tasks and drops queued ones, and pending main-thread posts
	 * are removed as well.
	 */
	public void releaseESUtil() {
		if (es != null) {
			es.shutdownNow();
			es = null;
		}
		if (es1 != null) {
			es1.shutdownNow();
			es1 = null;
		}
		if (es2 != null) {
			es2.shutdownNow();
			es2 = null;
		}
		if (mainHandler != null) {
			mainHandler.removeCallbacksAndMessages(null);
			mainHandler = null;
		}
	}

	public Handler removeMainHandler(Runnable r) {
		if (mainHandler != null)
			mainHandler.removeCallbacks(r);
		return mainHandler;
	}
	public Handler removeMessagesWithID(int code) {
		if (mainHandler != null)
			mainHandler.removeMessages(code);
		return mainHandler;
	}

}
