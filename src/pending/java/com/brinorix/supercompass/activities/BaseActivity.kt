/*
 * Base activity that registers each screen with a shared activity stack and lifecycle tracker, and
 * keeps it subscribed to the event bus only between resume and pause (and from creation to the
 * first pause). Between onStart and onStop it listens for system-dialog-close broadcasts. In
 * onStart it reads a timestamp stored under "lasthometime", clears it, and relaunches the app in a
 * fresh task if that time is at least six minutes old.
 */
package com.brinorix.supercompass.activities

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.alrelio.brinorix.baseutil.ActivityLifecycleTracker
import com.alrelio.brinorix.baseutil.ActivityStackManager
import com.alrelio.brinorix.baseutil.EventBusUtils
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.SharedPreferencesUtils
import com.alrelio.brinorix.baseutil.broadcastreceivers.HomeWatcherReceiver
import com.brinorix.news.event.NewsEvent
import com.brinorix.supercompass.CompassApplication
import com.brinorix.supercompass.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

open class BaseActivity : FragmentActivity() {

    lateinit var mApplication: CompassApplication

    private var mHomeKeyReceiver: HomeWatcherReceiver? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The "as" cast throws ClassCastException if the application is not a CompassApplication.
        mApplication = NewsApplication.instance as CompassApplication
        ActivityStackManager.getInstance().add(this, javaClass)
        registerEventBus()
    }

    override fun onDestroy() {
        // Exceptions from super.onDestroy are swallowed so stack removal and event bus
        // unregistration still run.
        try {
            super.onDestroy()
        } catch (e: Exception) {
        }
        ActivityStackManager.getInstance().remove(this)
        unregisterEventBus()
    }

    override fun onResume() {
        super.onResume()
        ActivityLifecycleTracker.getInstance().onActivityResumed(this)
        registerEventBus()
    }

    override fun onPause() {
        super.onPause()
        ActivityLifecycleTracker.getInstance().onActivityPaused(this)
        unregisterEventBus()
    }

    override fun onStart() {
        // A value of -1 means no timestamp is stored.
        val lastHomeTime = SharedPreferencesUtils.getInstance(NewsApplication.instance).getPreferences("APP_PREFERENCES").getLong(
            "lasthometime", -1L)
        if (lastHomeTime != -1L) {
            // The stored time is reset before the comparison, so one stored time triggers at most
            // one restart check.
            SharedPreferencesUtils.getInstance(NewsApplication.instance).getPreferences("APP_PREFERENCES").putLong("lasthometime", -1L)
            val now = Date().time
            // Restart when the app was left via HOME at least six minutes ago
            if (now - lastHomeTime >= 6 * 60 * 1000) {
                // This runs before super.onStart, and subclasses may override restartApp.
                restartApp()
            }
        }
        super.onStart()
        // The null check in registerHomeKeyReceiver keeps a repeated onStart from registering a
        // second receiver.
        registerHomeKeyReceiver(this)
    }

    override fun onStop() {
        super.onStop()
        unregisterHomeKeyReceiver(this)
    }

    override fun onMultiWindowModeChanged(isInMultiWindowMode: Boolean) {
        super.onMultiWindowModeChanged(isInMultiWindowMode)
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(event: NewsEvent) {

    }

    fun registerEventBus() {
        if (!EventBusUtils.getInstance().eventBus.isRegistered(this)) {
            EventBusUtils.getInstance().eventBus.register(this)
        }
    }

    fun unregisterEventBus() {
        if (EventBusUtils.getInstance().eventBus.isRegistered(this)) {
            EventBusUtils.getInstance().eventBus.unregister(this)
        }
    }

    /**
     * 注册 HOME 键监听广播
     */
    private fun registerHomeKeyReceiver(context: Context) {
        if (mHomeKeyReceiver == null) {
            mHomeKeyReceiver = HomeWatcherReceiver()
            val homeFilter = IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)
            context.registerReceiver(mHomeKeyReceiver, homeFilter)
        }
    }

    /**
     * 注销 HOME 键监听广播
     */
    private fun unregisterHomeKeyReceiver(context: Context) {
        if (mHomeKeyReceiver != null) {
            context.unregisterReceiver(mHomeKeyReceiver)
            // Clearing the field lets the next onStart register a new receiver.
            mHomeKeyReceiver = null
        }
    }

    /**
     * 重启应用
     */
    open fun restartApp() {
        val pm: PackageManager = NewsApplication.instance.packageManager
        val intent = pm.getLaunchIntentForPackage(NewsApplication.instance.packageName)
        // getLaunchIntentForPackage returns null when the package has no launcher activity, and
        // then nothing is started.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // Together with NEW_TASK, this clears the existing task, so the launcher activity
            // starts alone.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            NewsApplication.instance.startActivity(intent)
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out_withtime)
        }
    }
}
