/*
 * Signs a user in through Alipay or WeChat, then moves on to the screen chosen by the "entertype"
 * extra. For Alipay, a click first fetches an auth string from the server. loginWithAlipay then
 * runs the SDK on a worker thread, and mHandler receives the result on the main looper and
 * registers the auth code with the server. For WeChat, loginWithWx only sends the auth request;
 * the SDK response arrives later as a SendAuth.Resp event on EventBus, which is why the activity
 * registers in onCreate and unregisters in onDestroy. Both paths save the returned user info and
 * branch on enterType with the same mapping.
 */
package com.brinorix.compass.loginandpay.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import callback.ApiCallback
import callback.DefaultCallback
import callback.MapCallback
import cn.ieclipse.pay.alipay.AuthResult
import com.alipay.sdk.app.AuthTask
import com.alrelio.brinorix.baseutil.CompassSettings
import com.alrelio.brinorix.baseutil.EventBusManager
import com.alrelio.brinorix.baseutil.R
import com.alrelio.brinorix.baseutil.UserAgreementActivity
import com.alrelio.brinorix.baseutil.UuidProvider
import com.alrelio.brinorix.baseutil.views.CustomAttachPopup2
import com.brinorix.compass.loginandpay.activities.earncombo.EarnCentsMainActivity
import com.brinorix.compass.loginandpay.databinding.ActivityLoginBinding
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import config.AppConfig
import pay.api.RetrofitHelper
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import popup.PopupBuilder
import app.ui.ToastHelper
import user.UserInfoStore

class LoginActivity : AppCompatActivity() {
    /**
     * Message.what tag set in loginWithAlipay and checked in handleMessage, so mHandler acts only
     * on Alipay auth results.
     */
    private val SDK_AUTH_FLAG = 2
    /**
     * Read from the "entertype" extra in onCreate, defaulting to 0, and decides where a successful
     * login goes. Values 0, 999 and 3 open BuyVipActivity, 1 and 2 return RESULT_OK to the caller,
     * and 4 and 5 open EarnCentsMainActivity. Any other value leaves the user on this screen.
     */
    private var enterType = 0

    /**
     * Assigned in onCreate before setCheckBoxText or any click listener touches it.
     */
    private lateinit var mBinding: ActivityLoginBinding

    // 调用支付宝登录
    fun loginWithAlipay(authInfo: String) {
        // authV2 blocks until the Alipay flow returns, so it runs on its own thread and hands the
        // result map back through mHandler instead of touching the UI.
        val authRunnable = Runnable {
            val authTask = AuthTask(this@LoginActivity)
            val result = authTask.authV2(authInfo, true)

            // The raw result map travels in msg.obj; handleMessage casts it back to Map<String?,
            // String?>.
            val msg = Message()
            msg.what = SDK_AUTH_FLAG
            msg.obj = result
            mHandler.sendMessage(msg)
        }
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    /**
     * Only sends the request; the reply comes back asynchronously through EventBus to
     * onEventBackgroundThread. If WeChat is not installed, a toast is shown and nothing is sent.
     */
    private fun loginWithWx() {
        val appId = "YOUR_WECHAT_APP_ID"

        val api = WXAPIFactory.createWXAPI(this, appId, false)
        api.registerApp(appId)

        if (!api.isWXAppInstalled) {
            ToastHelper().postToastDuration("请先安装微信", Toast.LENGTH_SHORT)
            return
        }

        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "wechat_sdk_loging"
        api.sendReq(req)
    }

    /**
     * Bound to the main looper, so toasts, saving and activity launches run on the UI thread even
     * though the auth itself ran on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == SDK_AUTH_FLAG) {
                val result = msg.obj as Map<String?, String?>
                val authResult = AuthResult(result, true)
                val resultStatus = authResult.resultStatus
                // Login goes on only when the SDK status is "9000" and the result code is "200";
                // any other combination shows the failure toast.
                if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(
                        authResult.resultCode,
                        "200"
                    )
                ) {
                    val alipayAuthCode = authResult.authCode

                    // The auth code is sent with the device UUID and the channel, and the map
                    // returned on success is saved as the user info.
                    RetrofitHelper.getInstance().registerByAlipay(alipayAuthCode,
                        UuidProvider.getInstance().getUuid(this@LoginActivity),
                        CompassSettings.getInstance().getChannel(),
                        object : MapCallback<Map<String?, String?>?> {
                            override fun onSuccess(`object`: Map<String?, String?>?) {
                                ToastHelper().postToastDuration("登录成功", Toast.LENGTH_LONG)
                                val userInfo = `object`
                                UserInfoStore.getInstance().saveUserInfo(userInfo)
                                // isLoggedIn is checked right after saving, so a response that
                                // leaves the store logged out shows the re-login toast instead of
                                // navigating.
                                if (UserInfoStore.getInstance().isLoggedIn()) {
                                    // For example, enterType 4, which RewardIntermediateActivity
                                    // sends, opens EarnCentsMainActivity and closes this screen.
                                    // enterType 1 finishes with RESULT_OK so the caller can react.
                                    when (enterType) {
                                        0, 999, 3 -> {
                                            startBuyVIPActivity()
                                        }
                                        1, 2 -> {
                                            this@LoginActivity.setResult(Activity.RESULT_OK)
                                            finish()
                                        }
                                        4, 5 -> {
                                            startEarnCoinsActivity()
                                        }
                                    }
                                } else {
                                    ToastHelper().postToastDuration(
                                        "缺失用户信息，请重新登录",
                                        Toast.LENGTH_LONG
                                    )
                                }
                            }

                            override fun fail(statusCode: Int, response: String?) {
                                ToastHelper().postToastDuration("授权失败", Toast.LENGTH_SHORT)
                            }
                        })
                } else {
                    ToastHelper().postToastDuration("授权失败", Toast.LENGTH_SHORT)
                }
            }
        }
    }

    /**
     * Finishing right after the launch keeps the login screen out of the back stack; the finish
     * override applies the fade transition again.
     */
    fun startBuyVIPActivity(){
        val intent = Intent(this@LoginActivity, BuyVipActivity::class.java)
        startActivity(intent)

        this@LoginActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    fun startEarnCoinsActivity(){
        val intent = Intent(this@LoginActivity, EarnCentsMainActivity::class.java)
        startActivity(intent)

        this@LoginActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        finish()
    }

    /**
     * Called from onCreate for a user who may already be logged in. It only handles enterType 0,
     * 999 and 5, so other values stay on the login screen. When nobody is logged in, it shows the
     * re-login toast.
     */
    private fun startNextPage() {
        if (UserInfoStore.getInstance().isLoggedIn()) {
            // The page to open depends on the entertype passed by the caller
            when (enterType) {
                0, 999 -> {
                    startBuyVIPActivity()
                }
                5 -> {
                    startEarnCoinsActivity()
                }
            }
        } else {
            ToastHelper().postToastDuration("缺失用户信息，请重新登录", Toast.LENGTH_LONG)
        }
    }

    /**
     * Every exit, including the close button and RESULT_OK returns, gets the fade animation after
     * the activity is marked finishing.
     */
    override fun finish() {
        super.finish()
        this@LoginActivity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read first, so startNextPage and both login callbacks see the caller's value.
        enterType = intent.getIntExtra("entertype", 0)
        mBinding = ActivityLoginBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.getRoot())

        // Must happen before a WeChat login can start, or its SendAuth.Resp event would never
        // reach onEventBackgroundThread.
        registerEventBus()
        setCheckBoxText()

        // Handle close button
        mBinding.closeButton.setOnClickListener { finish() }

        // Handle alipay login
        mBinding.alipayButton.setOnClickListener {
            // Both login buttons need the agreement box ticked; otherwise they only show a toast.
            if (mBinding.agreementBox.isAgreed()) {
                // The auth string comes from the server's "authInfo" entry on each click, and only
                // then does loginWithAlipay start the SDK.
                RetrofitHelper.getInstance().fetchAlipayAuthInfo(object : ApiCallback<Map<*, *>?> {
                    override fun onSuccess(respObj: Map<*, *>?) {
                        loginWithAlipay(respObj?.get("authInfo").toString())
                    }

                    // fail covers an error response from the server, and onError covers a network
                    // failure, each with its own toast.
                    override fun fail(statusCode: Int, response: String?) {
                        ToastHelper().postToastDuration(
                            "登录失败，请稍后再试或联系管理员",
                            Toast.LENGTH_LONG
                        )
                    }

                    override fun onError(msg: String?) {
                        ToastHelper().postToastDuration(
                            "网络故障，请检查下网络连接",
                            Toast.LENGTH_LONG
                        )
                    }
                })
            } else {
                ToastHelper().postToastDuration(
                    "请先阅读和同意用户协议与隐私政策",
                    Toast.LENGTH_SHORT
                )
            }
        }

        // Handle wechat login
        mBinding.wechatButton.setOnClickListener {
            if (mBinding.agreementBox.isAgreed()) {
                loginWithWx()
            } else {
                ToastHelper().postToastDuration(
                    "请先阅读和同意用户协议与隐私政策",
                    Toast.LENGTH_SHORT
                )
            }
        }

        // When login is required, user info is first reloaded from the server, and startNextPage
        // runs only if that load succeeds. Otherwise it runs at once from the stored state.
        if (AppConfig.getInstance().isLoginRequired()) {
            UserInfoStore.getInstance().loadUserInfo(object : DefaultCallback<Map<*, *>?>() {
                override fun onSuccess(respObj: Map<*, *>?) {
                    startNextPage()
                }
            })
        } else {
            startNextPage()
        }

        //登录更多按钮
        mBinding.moreButton.setOnClickListener {
            // Each click builds a new popup anchored to the more button; it closes on back press
            // or an outside touch and has no shadow.
            val customPopup = CustomAttachPopup2(this@LoginActivity)
            val mPopupBuilder =
                PopupBuilder.Builder(this@LoginActivity)
            mPopupBuilder.setDismissOnBackPress(true)
            mPopupBuilder.setAttachView(mBinding.moreButton)
                .setDismissOnTouchOutside(true)
                .setHasShadow(false)
                .setPopupView(customPopup)
                .show()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterEventBus()
    }

    /**
     * ThreadMode.BACKGROUND delivers the WeChat response off the main thread. resp.code is
     * exchanged with the server the way the Alipay path uses its auth code, followed by the same
     * save, login check and enterType branching.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun onEventBackgroundThread(resp: SendAuth.Resp) {
        RetrofitHelper.getInstance().registerByWx(
            resp.code, UuidProvider.getInstance().getUuid(this),
            CompassSettings.getInstance().getChannel(), object : MapCallback<Map<String?, String?>?> {
                override fun onSuccess(`object`: Map<String?, String?>?) {
                    ToastHelper().postToastDuration("登录成功", Toast.LENGTH_LONG)
                    val userInfo = `object`
                    UserInfoStore.getInstance().saveUserInfo(userInfo)
                    if (UserInfoStore.getInstance().isLoggedIn()) {
                        when (enterType) {
                            0, 999, 3 -> {
                                startBuyVIPActivity()
                            }
                            1, 2 -> {
                                this@LoginActivity.setResult(Activity.RESULT_OK)
                                finish()
                            }
                            4, 5 -> {
                                startEarnCoinsActivity()
                            }
                        }
                    } else {
                        ToastHelper().postToastDuration("缺失用户信息", Toast.LENGTH_LONG)
                    }
                }

                override fun fail(statusCode: Int, response: String?) {
                    ToastHelper().postToastDuration(
                        "登录失败，请稍后再试或联系管理员",
                        Toast.LENGTH_LONG
                    )
                }
            })
    }

    /**
     * The isRegistered check stops a second call from registering twice, which EventBus rejects
     * with an exception.
     */
    fun registerEventBus() {
        if (!EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().register(this)
        }
    }

    /**
     * Builds the "read and agree to" line with two bracketed titles. Each title is a ClickableSpan
     * that opens UserAgreementActivity with a "url" and a "pagetype" extra, and the url is chosen
     * by CompassSettings flags.
     */
    fun setCheckBoxText() {
        val builder = SpannableStringBuilder("已阅读并同意 ")
        val userAgreement: SpannableString
        userAgreement = SpannableString("《用户协议》")
        userAgreement?.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(this@LoginActivity, UserAgreementActivity::class.java)
                // The user agreement is a bundled asset page; the alias flag picks one of two
                // files.
                if (CompassSettings.getInstance().isHuaweiAlias()) {
                    intent.putExtra("url", "file:///android_asset/moyinuseragreement.html")
                } else {
                    intent.putExtra("url", "file:///android_asset/useragreement.html")
                }
                intent.putExtra("pagetype", UserAgreementActivity.PageType.USERAGREEMENT.code)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                // Overriding updateDrawState without calling super colours the link orange and
                // drops the default underline.
                ds.color = this@LoginActivity.getResources().getColor(R.color.orange01)
            }
        }, 0, userAgreement?.length!!, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(userAgreement)
        builder.append("和")
        val privatePoilcy = SpannableString("《隐私政策》")
        privatePoilcy?.setSpan(object : ClickableSpan() {
            override fun onClick(textView: View) {
                val intent = Intent(this@LoginActivity, UserAgreementActivity::class.java)
                // The privacy policy is a remote page chosen in order: the channel flag first,
                // then the alias flag, else the default page.
                if (CompassSettings.getInstance().isSamsungChannel()) {
                    intent.putExtra(
                        "url",
                        "https://api.policy.example:1919/compass/psprivacy.html"
                    )
                } else {
                    if (CompassSettings.getInstance().isHuaweiAlias()) {
                        intent.putExtra(
                            "url",
                            "https://api.policy.example:1919/compass/moyinprivacy.html"
                        )
                    } else {
                        intent.putExtra(
                            "url",
                            "https://api.policy.example:1919/compass/privacy.html"
                        )
                    }
                }
                intent.putExtra("pagetype", UserAgreementActivity.PageType.PRIVATE.code)
                startActivity(intent)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = this@LoginActivity.getResources().getColor(R.color.orange01)
            }
        }, 0, privatePoilcy?.length!!, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        builder.append(privatePoilcy)

        mBinding.agreementText.setText(builder)
        mBinding.agreementText.setMovementMethod(LinkMovementMethod.getInstance()) //开始响应点击事件
    }

    /**
     * Mirrors registerEventBus and skips the call when this instance is not registered.
     */
    fun unregisterEventBus() {
        if (EventBusManager.getInstance().getEventBus().isRegistered(this)) {
            EventBusManager.getInstance().getEventBus().unregister(this)
        }
    }
}
