/*
 * Base activity that logs each lifecycle step and registers itself with ActivityTracker from
 * onCreate to onDestroy. It holds an EventBus registration only between onStart and onStop. Every
 * resource lookup goes through AutoSizeCompat's global density conversion. Closing applies a fade
 * transition except for classes whose simple name contains HomeActivity or ConductActivity.
 */
package com.alrelio.brinorix.baseutil

import android.content.res.Resources
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.dialog.ActivityTracker
import me.jessyan.autosize.AutoSizeCompat
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.Subscribe

/**
 * @describetion ${activity封装}
 */
open class CPBaseActivity : AppCompatActivity() {
    override fun finish() {
        info("finish")
        super.finish()
        // Matching is by substring, so any subclass whose simple name merely includes either text
        // also skips the fade.
        if (!javaClass.simpleName.contains("HomeActivity") && !javaClass.simpleName.contains("ConductActivity")
            ) {
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun getResources(): Resources {
        val resources = super.getResources()
        try {
            // Failures in the conversion are swallowed, and the resources are returned
            // unconverted.
            AutoSizeCompat.autoConvertDensityOfGlobal(resources)
        }catch (e: Exception){}
        return resources
    }

    protected fun info(msg: String) {
        // There is no separator before msg, so onCreate in an instance with hash 12345 logs as
        // "Name (12345)onCreate", once under each of two tags.
        Logger.getInstance().notice("activityLifeCycle", this.javaClass.simpleName + " (" + this.hashCode() + ")" + msg)
        Logger.getInstance().notice("testsetpaused", this.javaClass.simpleName + " (" + this.hashCode() + ")" + msg)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册到Activity 管理器
        ActivityTracker.getInstance().register(this, javaClass)
        info("onCreate")
    }

    override fun onDestroy() {
        super.onDestroy()
        // 取消注册到Activity 管理器
        ActivityTracker.getInstance().unregister(this)
        info("onDestroy")
    }

    override fun onPause() {
        info("onPause")
        super.onPause()
    }

    override fun onResume() {
        info("onResume")
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        info("onStart")
        registerEventBus()
    }

    override fun onStop() {
        super.onStop()
        info("onStop")
        unregisterEventBus()
    }

    fun registerEventBus() {
        // The isRegistered checks make repeated onStart or onStop calls harmless, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this)
        }
    }

    fun unregisterEventBus() {
        if (EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().unregister(this)
        }
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(event: EmptyHolder?) {
    }
}
