/*
 * Drives a screen where the user earns coins by watching ads, showing the coin balance, the cash
 * balance and how many watches remain today. onCreate builds two view models bound to the layout,
 * then fetches the balance and the daily quota; both results reach the layout through LiveData.
 * Two cooldowns are read from per-user timestamps in preferences: a one-minute one that applies
 * only when few watches remain, and a ten-minute one. Each is driven by a java.util.Timer that
 * ticks every second, posting an mm:ss label and disabling its button until time runs out.
 * onResume either runs one queued Runnable or restarts both timers, and onDestroy stops the timers
 * and empties the queue.
 */
package com.brinorix.compass.loginandpay.activities.earncombo

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import pay.api.RetrofitHelper
import callback.MapCallback
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.PreferencesHelper
import com.alrelio.brinorix.baseutil.R
import com.alrelio.brinorix.baseutil.UserAgreementActivity
import com.brinorix.compass.loginandpay.databinding.ActivityEarnCentsMainBinding
import app.dialog.LoginManager
import app.dialog.StringUtils
import me.leefeng.promptlibrary.PromptDialog
import user.UserInfoStore
import app.ui.ToastHelper
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import java.util.TimeZone
import java.util.concurrent.ConcurrentLinkedQueue

class EarnCentsMainActivity:CPBaseActivity() {
    lateinit var mBinding: ActivityEarnCentsMainBinding
    lateinit var viewModel:EarnCentsViewModel
    lateinit var withDrawViewModel:WithDrawViewModel
    private lateinit var promptDialog: PromptDialog
    /**
     * Default daily limit until the server sends its own. Half of it, by integer division, bounds
     * when the one-minute countdown applies.
     */
    private var watchTimesLimit =2
    private var timerForTenMinAD: Timer? = null
    private var timerTaskForTenMinAD: TimerTask? =null
    private var timerForWatchAD:Timer? = null
    private var timerTaskForWatchAD:TimerTask? = null
    /**
     * Stays -1 until the quota check answers, which lies outside 1..limit/2, so no one-minute
     * countdown shows before then.
     */
    var leftTimes:Int = -1

    private fun dismissLoading() {
        promptDialog.dismissImmediately()
    }

    private fun showLoading() {
        promptDialog.showLoading("正在加载视频...",false)
    }

    /**
     * On success, runAfterAddCompleted runs when the server allows more plays and
     * runAfterOverLimit runs when it does not. runAfterFailure runs on fail. With an empty user
     * id, none of them runs and only a toast is shown.
     */
    private fun ifAllowPlayMoreToday(runAfterAddCompleted: Runnable?,runAfterOverLimit:Runnable?,
                                     runAfterFailure:Runnable?){
        val tempUserId = LoginManager.getInstance().getPlatformUserId()
        if (StringUtils.isEmpty(tempUserId)){
            ToastHelper().postToastDuration("获取用户信息失败，请退出重新登录或联系管理员！", Toast.LENGTH_SHORT)
            return
        }
        RetrofitHelper.getInstance().checkPlayMoreToday(tempUserId, object :
            MapCallback<Any?> {
            fun onPlayStatusLoaded(map: Map<String, Any>) {
                val allowPlay = map["allowPlay"].toString().toBoolean()
                // Map values arrive as Any, so they are turned into strings and parsed. Going
                // through toFloat lets a value printed as "3.0" still become 3.
                watchTimesLimit = map["watchTimesLimit"].toString().toFloat().toInt()
                viewModel.tipText.postValue("观看1段广告可获得相应金币，\n观看1次最高可得100金币，\n每日最多观看${watchTimesLimit}次。")
                // Remaining count is limit minus times used when play is allowed, otherwise 0; for
                // example, limit 5 and times 2 gives 3. The same expression is computed twice,
                // once as a String for display and once as an Int for leftTimes.
                val left = if (allowPlay) { watchTimesLimit - map["times"].toString().toFloat().toInt() }else{0}.toString()
                leftTimes = if (allowPlay) { watchTimesLimit - map["times"].toString().toFloat().toInt() }else{0}
                val formatStr = "今日还可观看${left}次"
                val spannable = SpannableString(formatStr)
                // The span starts at index 6, the number of fixed characters before the count, and
                // covers left.length characters. A count of "3" therefore colors only index 6 red.
                spannable.setSpan(ForegroundColorSpan(Color.RED),6,6 + left.length,
                    0)
                viewModel.tipSpannable.postValue(spannable)
                if (allowPlay && (runAfterAddCompleted!= null)) {
                    runAfterAddCompleted.run()
                }else if (!allowPlay && (runAfterOverLimit!= null)){
                    runAfterOverLimit.run()
                }
                // Runs after every quota load, so the one-minute countdown is re-checked against
                // the fresh leftTimes.
                startTimerForWatchAD()
            }

            override fun onSuccess(t: Any?) {
                onPlayStatusLoaded(t as Map<String, Any>)
            }

            override fun fail(status: Int, msg: String?) {
                if (runAfterFailure!= null){
                    runAfterFailure.run()
                }
            }

        })
    }

    private fun ifWillDisplayCountdown(): Boolean {
        // For example, limit 5 gives 2, so a countdown is considered only when 1 or 2 watches
        // remain; with 3 left this returns false whatever the timestamp.
        val leastToCountdown = watchTimesLimit/2
        if (leftTimes in 1..leastToCountdown){
            // falls back to one hour ago when no timestamp is stored
            val tempTime = Calendar.getInstance()
            tempTime.add(Calendar.HOUR_OF_DAY,-1)
            // The key is the user id plus a suffix, so each user keeps a separate timestamp.
            val lastWatchADTimeStamp =
                PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").getLong2(
                    LoginManager.getInstance().getPlatformUserId() + "-watchADTimestamp",
                    tempTime.timeInMillis)
            if (Date().getTime() - lastWatchADTimeStamp <= (1000 * 60).toLong()) {
                return true
            }
        }
        return false
    }

    private fun ifWillDisplayTenMinCountdown(): Boolean {
        val tempTime = Calendar.getInstance()
        tempTime.add(Calendar.HOUR_OF_DAY,-1)
        val lastWatchADTimeStamp =
            PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").getLong2(
                LoginManager.getInstance().getPlatformUserId() + "-tenMinADTimestamp",
                tempTime.timeInMillis)
        // A missing timestamp defaults to one hour ago, which is more than ten minutes, so the
        // result is false.
        return Date().getTime() - lastWatchADTimeStamp <= ((60 * 10) * 1000).toLong()
    }

    private fun queryUserAccountIncomingMap() {
        val tempUserId = LoginManager.getInstance().getPlatformUserId()
        if (StringUtils.isEmpty(tempUserId)){
            ToastHelper().postToastDuration("获取用户信息失败，请退出重新登录或联系管理员！", Toast.LENGTH_SHORT)
            return
        }
        RetrofitHelper.getInstance().fetchAccountIncoming(tempUserId, object : MapCallback<Any?>{
            fun onAccountInfoLoaded(map: Map<String?, Any>) {
                UserInfoStore.getInstance().saveInfo(map)
                withDrawViewModel.getAccountLive().postValue("${DecimalFormat("0").format(map["coinsCount"].toString().toFloat())}个")
                // cashAmount is divided by 100 before formatting; for example, 1234 is shown as
                // 12.34.
                withDrawViewModel.getAmountLive().postValue("${DecimalFormat("0.00").format(map["cashAmount"].toString().toFloat()/100)}元")
                // The estimate is coins/10/100, with a floor of 0.01 below 10 coins; for example,
                // 250 coins gives 0.25 and 5 coins gives 0.01.
                val rate = map["coinsCount"].toString().toFloat().run {
                    if (this <10f){
                        0.01f
                    }else{
                        this/10/100
                    }
                }
                withDrawViewModel.getNameLive().postValue("约${DecimalFormat("0.00").format(rate)}元")
            }

            override fun onSuccess(t: Any?) {
                onAccountInfoLoaded(t as Map<String?, Any>)
            }

            // Failures are ignored, so the balance labels keep their previous values.
            override fun fail(status: Int, msg: String?) {
            }

        })
    }

    override fun finish() {
        // RESULT_OK is set before super.finish, so the caller gets it on every exit path, the back
        // button included.
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityEarnCentsMainBinding.inflate(layoutInflater, null, false)
        viewModel = ViewModelProvider(this).get(EarnCentsViewModel::class.java)
        mBinding.viewModel = viewModel
        withDrawViewModel = ViewModelProvider(this).get(WithDrawViewModel::class.java)
        withDrawViewModel.initPrompt(this)
        mBinding.setWithDrawViewModel(withDrawViewModel)
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        promptDialog = PromptDialog(this)
        queryUserAccountIncomingMap()
        // Only a failure callback is passed, so on success this call just refreshes the tip texts
        // and the one-minute timer.
        ifAllowPlayMoreToday(null,null,Runnable {
            ToastHelper().postToastDuration("网络开小差了~请稍后再试或联系管理员", Toast.LENGTH_SHORT)
        })

        mBinding.accountDetailsButton.setOnClickListener {
            startActivity(Intent(this,AccountDetailsActivity::class.java))
            overridePendingTransition(R.anim.fade_in,R.anim.fade_out)
        }
        mBinding.backButton.setOnClickListener {
            finish()
        }
        mBinding.ruleText.setOnClickListener {
            val intent: Intent
            intent = Intent(this, UserAgreementActivity::class.java)
            intent.putExtra("url", "https://api.server.example:1919/coinsystem/coinrule.html")
            intent.putExtra("pagetype", UserAgreementActivity.PageType.COINRULE.code)
            startActivity(intent)
        }
    }

    /**
     * An entry here takes the place of the timer restart on the next onResume, and only one entry
     * is taken per resume.
     */
    val concurrentLinkedQueue = ConcurrentLinkedQueue<Runnable>()
    override fun onDestroy() {
        stopTimerForWatchAD()
        stopTimerForTenMinAD()
        concurrentLinkedQueue.clear()
        super.onDestroy()
    }

    override fun onPause() {
        dismissLoading()
        super.onPause()
    }
    override fun onResume() {
        // When a Runnable is waiting, it runs and the timers are not restarted on this resume; any
        // further entries wait for later resumes.
        val poll = concurrentLinkedQueue.poll()
        if (poll!= null){
            poll.run()
        }else {
            startTimerForWatchAD()
            startTimerForTenMinAD()
        }
        super.onResume()
    }

    fun startTimerForTenMinAD() {
        if (ifWillDisplayTenMinCountdown()){
            // The null check keeps a second timer from starting; a running timer keeps counting
            // from the timestamp it was given.
            if (timerForTenMinAD == null){
                val lastWatchADTimeStamp =
                    PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").getLong2(
                        LoginManager.getInstance().getPlatformUserId() + "-tenMinADTimestamp",
                        Date().time)
                timerForTenMinAD = Timer()
                timerTaskForTenMinAD = TenMinCountdownTask(lastWatchADTimeStamp, this)
                // Delay 0 makes the first tick immediate, then it repeats every 1000 ms on the
                // Timer's own thread, which is why the tasks use postValue.
                timerForTenMinAD!!.schedule(timerTaskForTenMinAD!!, 0L, 1000L)
            }
        }else{
            stopTimerForTenMinAD()
        }
    }

    fun startTimerForWatchAD(){
        if (ifWillDisplayCountdown()){
            if (timerForWatchAD == null){
                val lastWatchADTimeStamp =
                    PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").getLong2(
                        LoginManager.getInstance().getPlatformUserId() + "-watchADTimestamp",
                        Date().time)
                timerForWatchAD = Timer()
                timerTaskForWatchAD = WatchAdCountdownTask(lastWatchADTimeStamp, this)
                timerForWatchAD!!.schedule(timerTaskForWatchAD!!, 0L, 1000L)
            }
        }else{
            stopTimerForWatchAD()
        }
    }

    /**
     * The ?. calls let this run when no timer exists. It resets the button to its idle label and
     * marks it ready, both when a countdown ends and whenever none applies.
     */
    fun stopTimerForTenMinAD() {
        timerForTenMinAD?.cancel()
        timerTaskForTenMinAD?.cancel()
        timerForTenMinAD = null
        timerTaskForTenMinAD = null
        mBinding.viewModel!!.buttonLabel.postValue("去看看")
        mBinding.viewModel!!.ready.postValue(true)
    }

    fun stopTimerForWatchAD(){
        timerForWatchAD?.cancel()
        timerTaskForWatchAD?.cancel()
        timerForWatchAD = null
        timerTaskForWatchAD = null
        mBinding.viewModel!!.watchLabel.postValue("去看看")
        mBinding.viewModel!!.enabled.postValue(true)
    }

    class TenMinCountdownTask (
        private val lastTimeStamp: Long,
        private val activity: EarnCentsMainActivity
    ) : TimerTask() {
        override fun run() {
            val currentTimeStamp = Date().time
            // Remaining milliseconds of the ten-minute window; a watch 9 min 30 s ago gives 30000,
            // shown as "00:30". The UTC time zone keeps the formatted duration from being shifted
            // by the local offset.
            val diff = 60 * 10 * 1000 - (currentTimeStamp - lastTimeStamp)
            val buttonLabel = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(diff)
            activity.mBinding.viewModel!!.buttonLabel.postValue(buttonLabel)
            // Under one second left, stopTimerForTenMinAD is called from the timer's own thread,
            // cancelling that timer and resetting the label.
            if (diff < 1000){
                activity.stopTimerForTenMinAD()
            }else{
                activity.mBinding.viewModel!!.ready.postValue(false)
            }
        }

    }

    class WatchAdCountdownTask(
        private val lastTimeStamp: Long,
        private val activity: EarnCentsMainActivity
    ) : TimerTask() {
        override fun run() {
            val currentTimeStamp = Date().time
            // Same scheme over 60 s; a watch 45 s ago gives 15000, shown as "00:15".
            val diff = 60 * 1000 - (currentTimeStamp - lastTimeStamp)
            val buttonLabel = SimpleDateFormat("mm:ss").apply { timeZone = TimeZone.getTimeZone("UTC") }.format(diff)
            activity.mBinding.viewModel!!.watchLabel.postValue(buttonLabel)
            if (diff < 1000){
                activity.stopTimerForWatchAD()
            }else{
                activity.mBinding.viewModel!!.enabled.postValue(false)
            }
        }

    }
}
