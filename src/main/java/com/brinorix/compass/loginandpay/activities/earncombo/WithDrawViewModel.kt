/*
 * Drives a withdrawal screen through LiveData and server callbacks. It loads the bound receiving
 * account and the cash balance, and runs a withdrawal when the first combo from the server
 * qualifies. If no account is bound, it starts an Alipay authorization that ends by rebinding the
 * account and querying it again. querySucceed, set by queryReceiveAccount, decides which
 * withdrawal branch runs, so the account query should finish before onWithdrawClick is used.
 * initPrompt must be called before any withdrawal because it creates the loading dialog, and the
 * authorization result comes back from a background thread through a main-looper Handler.
 */
package com.brinorix.compass.loginandpay.activities.earncombo

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import callback.ApiCallback
import callback.DataCallback
import cn.ieclipse.pay.alipay.AuthResult
import com.alipay.sdk.app.AuthTask
import com.brinorix.compass.loginandpay.beans.ItemWithdrawCombo
import config.AppConfig
import me.leefeng.promptlibrary.PromptDialog
import pay.api.GsonHelper
import pay.api.RetrofitHelper
import user.UserInfoStore
import app.ui.ToastHelper
import app.dialog.ActivityTracker
import app.dialog.DialogHelper
import app.dialog.LoginManager
import app.dialog.StringUtils
import java.text.DecimalFormat
import java.text.Format
import java.util.Date

class WithDrawViewModel : ViewModel() {

    /**
     * Stays null until queryReceiveAccount succeeds; only true lets onWithdrawClick withdraw,
     * while null and false both lead to the bind dialog.
     */
    private var querySucceed: Boolean? = null
    /**
     * Set to the current epoch millis just before a withdrawal request starts; nothing in this
     * class reads it back.
     */
    private var lastWithdrawTime = 0L

    /**
     * Created by initPrompt and used by showWithdrawingPrompt and dismissPrompt, so it must be set
     * before a withdrawal reaches them.
     */
    private lateinit var promptDialog: PromptDialog

    /**
     * These three hold the config default until the server responses post real values.
     */
    private val accountLive = MutableLiveData(AppConfig.getInstance().defaultValue)
    private val nameLive = MutableLiveData(AppConfig.getInstance().defaultValue)
    private val amountLive = MutableLiveData(AppConfig.getInstance().defaultValue)
    /**
     * Initial label, replaced by the bound or unbound text that queryReceiveAccount posts.
     */
    private val bindButtonLive = MutableLiveData<String>("绑定用户")


    /**
     * The getters return the same mutable instances, so observers can also write to them.
     */
    fun getBindButtonLive(): MutableLiveData<String> {
        return bindButtonLive
    }

    fun getAmountLive(): MutableLiveData<String> {
        return amountLive
    }

    fun getNameLive(): MutableLiveData<String> {
        return nameLive
    }

    fun getAccountLive(): MutableLiveData<String> {
        return accountLive
    }

    fun initPrompt(context: Activity) {
        promptDialog = PromptDialog(context)
    }

    /**
     * 查询收款账号
     */
    fun queryReceiveAccount() {
        RetrofitHelper.getInstance().queryBindAli(object : DataCallback<Map<String, String>> {
            override fun onSuccess(t: Map<String, String>) {
                // The value is turned into a string before parsing, so a missing key becomes
                // "null" and parses as false, as does any text other than "true" in any case.
                querySucceed = t["querySucceed"].toString().toBoolean()
                if (querySucceed == true) {
                    // postValue can be called from any thread, so it does not matter which thread
                    // the callback runs on.
                    getBindButtonLive().postValue("收款账号已绑定：" + t["nickName"].toString())
                } else {
                    getBindButtonLive().postValue("收款账号未绑定，请点击此处绑定")
                }
            }

            override fun fail(code: Int, msg: String?) {
                ToastHelper().postToastDuration("网络开小差了~，请检查网络并退出重进", Toast.LENGTH_SHORT)
            }
        })
    }

    fun refreshCashAmount() {
        // An empty platform user id stops the refresh before any request is sent.
        val u = LoginManager.getInstance().platformUserId
        if (StringUtils.isEmpty(u)) {
            ToastHelper().postToastDuration("获取用户信息失败，请退出重新登录或联系管理员！", Toast.LENGTH_SHORT)
            return
        }

        RetrofitHelper.getInstance()
            .fetchAccountIncoming(u, object : DataCallback<Map<String, String>> {
                override fun onSuccess(t: Map<String, String>) {
                    // Stores the whole response so that onWithdrawClick can later read cashAmount
                    // from it.
                    UserInfoStore.getInstance().saveInfo(t)
                    val df: Format = DecimalFormat("0.00")
                    // cashAmount is in hundredths; for example "12345" becomes 123.45 and is shown
                    // as "123.45元".
                    getAmountLive().postValue(df.format(java.lang.Float.valueOf(t["cashAmount"].toString()) / 100) + "元")
                }

                // On failure, the shown amount and the stored info keep their previous values.
                override fun fail(code: Int, msg: String?) {}
            })
    }

    fun setLastWithdrawTime(withdrawTime: Long) {
        lastWithdrawTime = withdrawTime
    }

    fun onWithdrawClick(view: View) {
        RetrofitHelper.getInstance().fetchWithdrawAll(object : DataCallback<List<ItemWithdrawCombo>> {
            override fun onSuccess(t: List<ItemWithdrawCombo>) {
                // Reads the balance saved by refreshCashAmount; if that key was never stored,
                // "null".toFloat() throws a NumberFormatException.
                val cashAmount =
                    UserInfoStore.getInstance().getInfo()["cashAmount"].toString().toFloat() / 100
                val clearCash = t.firstOrNull()
                // The withdrawal stops with an alert in three cases: the list is empty, the first
                // combo's withdrawAmount is not exactly -1, or the balance is 0 or less. For
                // example, a stored "0" becomes 0f and is rejected.
                if (clearCash == null || -1f != clearCash.withdrawAmount || cashAmount <= 0) {
                    DialogHelper().createAlertDialog(
                        ActivityTracker.getInstance().head,
                        "不满足清提现金条件", "确认"
                    )
                    return
                }
                setLastWithdrawTime(Date().time)
                // The loading prompt is shown before the branch, so both branches must dismiss it.
                showWithdrawingPrompt()
                if (querySucceed == true) {
                    // Only the first combo's withdrawKey is sent; the other items in the list are
                    // ignored.
                    RetrofitHelper.getInstance().withdrawDirectly(clearCash.withdrawKey, object :
                        ApiCallback<Map<String, String>?> {
                        override fun onSuccess(t: Map<String, String>?) {
                            dismissPrompt()
                            // After the result is saved, refreshCashAmount reloads and stores the
                            // new balance.
                            GsonHelper.getInstance().saveWithdrawResult(t)
                            DialogHelper().createAlertDialog(
                                ActivityTracker.getInstance().head,
                                "提现成功", "确认"
                            )
                            refreshCashAmount()
                        }

                        override fun fail(code: Int, msg: String?) {
                            dismissPrompt()
                            DialogHelper().createAlertDialog(
                                ActivityTracker.getInstance().head,
                                msg, "了解了", null, "提示"
                            )
                        }

                        // A transport error only dismisses the prompt and shows no message.
                        override fun onError(errorMsg: String?) {
                            dismissPrompt()
                        }
                    })
                } else {
                    // The dialog's button calls requestAuthInfo, which starts binding the account.
                    DialogHelper().createAlertDialog(
                        ActivityTracker.getInstance().head,
                        "您还没绑定收款账号，请先绑定在操作提款~", "绑定", { requestAuthInfo() }, "提示"
                    )
                    dismissPrompt()
                }
            }

            override fun fail(code: Int, msg: String?) {}
        })
    }

    private fun showWithdrawingPrompt() {
        promptDialog!!.showLoading("正在进行提现")
    }

    private fun dismissPrompt() {
        promptDialog!!.dismiss()
    }


    /**     --------------------------------auth---------------------------------------*/
    /**收款账号绑定模块
     *  */

    private val authMessageId = 2
    /**
     * Built on the main looper, so handling the auth result, toasts and follow-up requests run on
     * the UI thread.
     */
    private val authHandler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                authMessageId -> {
                    // authV2 returns a Map of strings, so this cast matches what startAuthTask
                    // sends.
                    val result = msg.obj as Map<String, String>
                    val authResult = AuthResult(result, true)
                    // 判断resultStatus 为“9000”且result_code
                    // 为“200”则代表授权成功
                    when {
                        TextUtils.equals(authResult.resultStatus, "9000") &&
                                TextUtils.equals(authResult.resultCode, "200") -> {
                            // Sends the auth code to the server; on success, queryReceiveAccount
                            // runs again so querySucceed and the button text reflect the new
                            // binding.
                            RetrofitHelper.getInstance().updateBindAli(
                                authResult.authCode,
                                object : DataCallback<Map<String, String>?> {
                                    override fun onSuccess(t: Map<String, String>?) {
                                        queryReceiveAccount()
                                    }

                                    override fun fail(code: Int, msg: String?) {

                                    }
                                })
                        }
                        else -> {
                            // 其他状态值则为授权失败
                            ToastHelper().postToastDuration("授权失败", Toast.LENGTH_SHORT)
                        }
                    }
                }
            }
        }
    }

    // 调用支付宝app登录授权操作
    private fun startAuthTask(authInfo: String) {
        // authV2 blocks until the Alipay flow returns, so it runs on a new thread and hands its
        // result to authHandler.
        val authRunnable = Runnable {
            val authTask = AuthTask(ActivityTracker.getInstance().head)
            val authResult = authTask.authV2(authInfo, true)
            val msg = Message()
            // authHandler only acts on messages with this what value.
            msg.what = authMessageId
            msg.obj = authResult
            authHandler.sendMessage(msg)
        } // authInfo是从服务端获取的
        val authThread = Thread(authRunnable)
        authThread.start()
    }

    /**
     * 支付宝登录授权
     */
    fun requestAuthInfo() {
        RetrofitHelper.getInstance().fetchAlipayAuthInfo(object : ApiCallback<Map<String, String>?> {
            override fun onSuccess(t: Map<String, String>?) {
                // A null response map turns into the string "null", which is passed to
                // startAuthTask unchanged.
                startAuthTask(t?.get("authInfo").toString())
            }

            override fun fail(code: Int, msg: String?) {
                ToastHelper().postToastDuration("登录失败，请稍后再试或联系管理员", Toast.LENGTH_LONG)
            }

            override fun onError(errorMsg: String?) {
                ToastHelper().postToastDuration("网络故障，请检查下网络连接", Toast.LENGTH_LONG)
            }
        })
    }
}
