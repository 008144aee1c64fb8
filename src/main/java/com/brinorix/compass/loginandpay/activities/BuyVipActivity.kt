/*
 * Shows the membership plans in a horizontal picker and takes payment for the selected plan
 * through Wxpay or Alipay, then asks the server to confirm the order and refreshes the user's VIP
 * status. createRV builds the picker and asks for plan configs, and ComboConfigCallback fills
 * comboList. The picker's selection listener marks one ItemCombo as selected, which sets the pay
 * button text and the estimated new expiry date. The pay button opens a bottom dialog that leads
 * to payByWx (after WxApiKeyCallback) or payByALi, then to the SDK listeners, then to
 * queryAndUpdate…Order, and finally to queryUserCallback. comboList is one shared list that the
 * adapter, the callbacks and the pay methods all read and change.
 */
package com.brinorix.compass.loginandpay.activities

import account.ErrorHandler
import user.UserInfoStore
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import pay.api.GsonHelper
import pay.api.RetrofitHelper
import callback.ApiCallback
import callback.MapCallback
import cn.ieclipse.pay.alipay.Alipay
import cn.ieclipse.pay.alipay.PayResult
import cn.ieclipse.pay.wxpay.OrderInfoUtil
import cn.ieclipse.pay.wxpay.Wxpay
import com.alrelio.brinorix.baseutil.CompassSettings
import com.alrelio.brinorix.baseutil.ThreadManager
import com.alrelio.brinorix.baseutil.UserAgreementActivity
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.adapters.ComboAdapter
import com.brinorix.compass.loginandpay.beans.ItemCombo
import com.brinorix.compass.loginandpay.databinding.ActivityBuycomboBinding
import com.brinorix.compass.loginandpay.views.bottomdialog.BottomDialog
import com.brinorix.compass.loginandpay.views.horizontalpicker.PickerLayoutManager
import com.tencent.mm.opensdk.modelbase.BaseResp
import app.dialog.ActivityTracker
import app.dialog.DialogHelper
import app.dialog.LoginManager
import app.dialog.StringUtils
import config.AppConfig
import kotlin.jvm.internal.Ref
import app.ui.ToastHelper
import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

@SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables", "UseCompatLoadingForColorStateLists")
class BuyVipActivity : AppCompatActivity() {
    /**
     * Set at the start of onCreate, and ComboConfigCallback and ComboScrollListener also reach
     * into it, so it must not be used before onCreate runs.
     */
    lateinit var mBinding : ActivityBuycomboBinding
    /**
     * Typed Any because it holds ItemCombo entries plus plain Any() placeholders at both ends,
     * added by ComboConfigCallback. The same instance is handed to ComboAdapter, so it is only
     * changed in place and then the adapter is notified.
     */
    val comboList: MutableList<Any> = mutableListOf<Any>()

    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityBuycomboBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        // Registering here is what lets doAlipay's hasActivity check pass. onDestroy removes the
        // entry.
        ActivityTracker.getInstance().addActivity(this, BuyVipActivity::class.java)
        createRV()
        mBinding.ivBack.setOnClickListener {
            finish()
        }
        mBinding.btnPay.setOnClickListener {
            // Payment is blocked until the member agreement checkbox is ticked.
            if(!mBinding.cbAgree.isChecked) {
                ToastHelper().postToast("请先勾选《会员服务协议》")
                return@setOnClickListener
            }
            // Declared first and assigned next, so the click lambdas inside the view listener can
            // capture it and dismiss the dialog.
            var dialog:BottomDialog? = null
            dialog = BottomDialog.create(supportFragmentManager)
                .setViewListener {
                    val ll_wx = it.findViewById<LinearLayout>(R.id.ll_wx)
                    val ll_ali = it.findViewById<LinearLayout>(R.id.ll_ali)
                    val btn_cancel = it.findViewById<AppCompatButton>(R.id.btn_cancel)
                    ll_wx.setOnClickListener {
                        // The Wx path does not pay yet. It first fetches the API key, and
                        // WxApiKeyCallback then calls payByWx.
                        RetrofitHelper.getInstance().queryWxApiKey(WxApiKeyCallback(this))
                        dialog?.dismiss()
                    }
                    ll_ali.setOnClickListener {
                        // Alipay needs no key fetch, so the order request starts right away for
                        // the selected combo.
                        payByALi()
                        dialog?.dismiss()
                    }
                    btn_cancel.setOnClickListener {
                        dialog?.dismiss()
                    }
                }
                .setLayoutRes(R.layout.pay_dialog_layout)
                .setDimAmount(0.1f)
                .setCancelOutside(false)
                .setTag("BottomDialog")
            dialog.show()
        }
        mBinding.btnCopyId.setOnClickListener {
            val message = "您的用户ID是:\n" + UserInfoStore.getInstance().uid
            DialogHelper().showBottomDialog(this, message, null, null, "复制",
                { val userId = UserInfoStore.getInstance().uid
                copyToClipboard("用户ID",userId, this) })
        }
        val spannableString = SpannableString("订阅无广告")
        // Flag 0 applies the gold color to characters 0–1 only, the first two of the five.
        spannableString.setSpan(
            ForegroundColorSpan(Color.parseColor("#B08231")),
            0,
            2,
            0
        )
        mBinding.tvNoAd.text = spannableString
        // A user who is already logged in skips the network query, and the callback runs at once
        // with null data, which onUserInfo does not read.
        if(UserInfoStore.getInstance().isLoggedIn()) {
            queryUserCallback.onUserInfo(null)
        } else {
            UserInfoStore.getInstance().queryUserInfo(queryUserCallback)
        }
        // Runs in parallel with the user query, and its answer only toggles tvExpireDate
        // visibility.
        queryEnableEstimatedExpired()
        val ss = SpannableStringBuilder("付费前请认可并勾选 ")
        val clickSpan = SpannableString("《会员服务协议》")
        // The span covers the whole bracketed title, so a tap anywhere on it opens the agreement
        // page. The page URL depends on a CompassSettings flag.
        clickSpan.setSpan(object :ClickableSpan(){
            override fun onClick(textView: View) {
                val intent = Intent(this@BuyVipActivity, UserAgreementActivity::class.java)
                if(CompassSettings.getInstance().isHuaweiAlias()) {
                    intent.putExtra("url", "https://docs.example:1919/compass/moyinuagree.html")
                }else {
                    intent.putExtra("url", "https://docs.example:1919/compass/uagree.html")
                }
                intent.putExtra("pagetype", UserAgreementActivity.PageType.UAGREE.code)
                startActivity(intent)
                overridePendingTransition(com.alrelio.brinorix.baseutil.R.anim.fade_in, com.alrelio.brinorix.baseutil.R.anim.fade_out)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = Color.MAGENTA
                ds.isUnderlineText = true
            }
        },0,clickSpan.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        ss.append(clickSpan)
        mBinding.tvAgreement.text = ss
        // Without LinkMovementMethod, the ClickableSpan would draw but would not receive taps.
        mBinding.tvAgreement.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * One instance is shared by onCreate and by both post-payment refreshes, so any change here
     * affects the initial display and the display after a purchase alike.
     */
    private val queryUserCallback = object : ApiCallback<Any?>{
        override fun onSuccess(data: Any?) {
            onUserInfo(data as Map<String, Any>?)
        }

        // A missing login only raises a toast and does not stop the flow. The status text is
        // refreshed 400 ms later on the main thread, and the expiry estimate is recalculated for
        // the selected combo because the VIP end date may have changed.
        fun onUserInfo(data: Map<String, Any>?) {
            if(!UserInfoStore.getInstance().isLoggedIn()) {
                ToastHelper().postToastDuration("缺失用户信息", 1)
            }
            ThreadManager.getInstance().postDelayedToMainThread({ updateTime() },400)
            comboList.forEachIndexed { _, data ->
                if(data is ItemCombo) {
                    val it = data as ItemCombo?
                    if(it?.isSelected == true)
                        createVIPToText(it)
                }
            }
        }

        override fun fail(code: Int, message: String?) {
            val eh = ErrorHandler.getInstance()
            // Passes finish as the action, so the handler can close this screen when the failure
            // calls for it.
            eh.handleFail(this@BuyVipActivity,code,0,{ finish() })
        }

        override fun onError(message: String?) {
            ToastHelper().postToastDuration("网络开了小差~，请稍后再试", 0)
        }

    }

    /**
     * Three outcomes: an active VIP shows "date-to" plus the expiry formatted as yy年MM月dd日; an
     * expired VIP with a real, non-epoch expiry shows the "buy again" text; a null or epoch-0
     * expiry shows the non-member text.
     */
    private fun updateTime() {
        val vipexpiredtime:Date? = UserInfoStore.getInstance().getVipExpiredTime()
        val isExpired = AppConfig.getInstance().isVipExpired()
        if(!isExpired) {
            @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yy年MM月dd日")
            val readable = String.format("%s%s", getString(com.alrelio.brinorix.baseutil.R.string.greendateto), sdf.format(vipexpiredtime))
            mBinding.tvGreenStatus.text = readable
            return
        }
        // Epoch 0 is treated the same as null, meaning the user never had a VIP, rather than as a
        // lapsed one.
        if(vipexpiredtime != null && vipexpiredtime.time != Date(0).time) {
            mBinding.tvGreenStatus.text = getString(com.alrelio.brinorix.baseutil.R.string.buygreenagain)
        }else {
            mBinding.tvGreenStatus.text = getString(com.alrelio.brinorix.baseutil.R.string.notgreen)
        }
    }

    /**
     * Any exception while reaching the clipboard service is caught and turned into the failure
     * toast, so the caller never sees it.
     */
    fun copyToClipboard(label: String, content: String, context: Context) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, content)
            clipboard.setPrimaryClip(clip)
            ToastHelper().postToastDuration("复制成功", 0)
        } catch (e:Exception) {
            ToastHelper().postToastDuration("复制失败", 0)
        }


    }

    @SuppressLint("SetTextI18n")
    fun createRV() {
        // Alpha fading and scale-by-distance make items away from the center look smaller and
        // fainter. With min scale 0.99 the size change is slight.
        val mLayoutManager = PickerLayoutManager(this, PickerLayoutManager.HORIZONTAL, false)
        mLayoutManager.setAlphaEnabled(true)
        mLayoutManager.setMinScale(0.99f)
        mLayoutManager.setScaleDistanceRatio(1.5f)
        // These holders are shared by the selection listener, both arrow buttons and
        // ComboScrollListener, so an arrow or click scroll is measured from the last selected view
        // and index.
        val selected = Ref.IntRef()
        val selectedView = Ref.ObjectRef<View?>()
        mLayoutManager.setOnItemSelectedListener {
            selectedView.element = it
            // Every combo is cleared and only the one whose index equals the selected view's
            // adapter position is set again, so at most one ItemCombo is selected. Placeholders
            // are skipped by the type check.
            comboList.forEachIndexed { idx, data ->
                val position: Int = mBinding.rvCombo.getChildAdapterPosition(it)
                if(data is ItemCombo) {
                    val it = data as ItemCombo
                    it.isSelected = false
                    if (position == idx) {
                        selected.element = idx
                        it.isSelected = true
                        // Price is in cents. For example, realPrice 1990 with cardname "月卡" gives
                        // "￥19.90/月 订阅 月卡", and the span enlarges only the trailing cardname by
                        // 1.2x.
                        var payStringBuilder = SpannableString("￥" + DecimalFormat("0.00").format(it.realPrice / 100.0) + "/" + it.cardname.replace("卡", "") + " 订阅 " + it.cardname)
                        payStringBuilder.setSpan(
                            RelativeSizeSpan(1.2f),
                            payStringBuilder.length - it.cardname.length,
                            payStringBuilder.length,
                            0
                        )
                        mBinding.btnPay.text = payStringBuilder
                        createVIPToText(it)
                    }
                }
            }
            // Index 0 and the last index are placeholders. With 3 combos, size is 5 and the real
            // items are 1..3: selecting 1 hides the left arrow, and selecting 3 (≥ 5−2) hides the
            // right arrow.
            if (selected.element <= 1) {
                mBinding.btnLeft.visibility = View.GONE
            }else {
                mBinding.btnLeft.visibility = View.VISIBLE
            }
            if (selected.element >= comboList.size - 2) {
                mBinding.btnRight.visibility = View.GONE
            }else {
                mBinding.btnRight.visibility = View.VISIBLE
            }
        }
        // Scrolls by one item width, taken from the selected view. Before any selection the width
        // is 0, so nothing moves.
        mBinding.btnRight.setOnClickListener { _ ->
            val width: Int = selectedView.element?.width ?: 0
            val dx = width// 每次滑动的距离
            mBinding.rvCombo.scrollBy(dx, 0)
            val view = mBinding.rvCombo
            view.post { mLayoutManager.onScrollStateChanged(0) }
        }
        mBinding.btnLeft.setOnClickListener{ _ ->
            val width: Int = selectedView.element?.width ?: 0
            val dx = -width// 每次滑动的距离
            mBinding.rvCombo.scrollBy(dx, 0)
            val view = mBinding.rvCombo
            view.post { mLayoutManager.onScrollStateChanged(0) }
        }

        // The cached configs are hashed with MD5 and sent along, so the server can report isSame
        // and ComboConfigCallback can reuse the cached list. With no cache, an empty string is
        // sent.
        val comboConfigs = UserInfoStore.getInstance().getComboConfigs()
        var md5Str = comboConfigs?.toString()
        md5Str = if (StringUtils.isEmpty(md5Str)) "" else getMD5Str(md5Str)
        // Cleared before the adapter is created, so a rebuild starts from an empty list that the
        // callback fills again.
        comboList.clear()
        val adapter = ComboAdapter(this,comboList)
        mBinding.rvCombo.adapter = adapter
        mBinding.rvCombo.layoutManager = mLayoutManager
        // Makes a fling or drag settle with one item centered, which is what triggers the
        // selection listener.
        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(mBinding.rvCombo)
        adapter.setOnItemClickListener(ComboScrollListener(selectedView,this,selected,mLayoutManager))

        RetrofitHelper.getInstance().fetchValidRechargeConfig(md5Str, ComboConfigCallback(comboConfigs,this,mLayoutManager))
    }

    /**
     * Scans comboList and stops at the first selected combo. If none is selected, no order is
     * requested.
     */
    fun payByWx() {
        var it:ItemCombo? = null
        for (data in comboList) {
            if (data is ItemCombo) {
                 it  = data as ItemCombo?
            }
            if(it?.isSelected == true)
                break
        }
        if(it?.isSelected != true) {
            return
        }
        // The order is requested by the combo's uid. orderInfo and outTradeNo are read with
        // toString(), so a missing key becomes the text "null" and not an empty value.
        RetrofitHelper.getInstance().queryWxPayOrder((it as ItemCombo).uid, object : MapCallback<Any?> {
            override fun onSuccess(data: Any?) {
                onWxOrder(data as Map<String?, Any?>?)
            }

            fun onWxOrder(map: Map<String?, Any?>?) {
                if (null != map) {
                    val orderInfo = map["orderInfo"].toString()
                    val outTradeNo = map["outTradeNo"].toString()
                    doWxpay(orderInfo, outTradeNo)
                }
            }

            override fun fail(errno: Int, msg: String?) {

            }
        })
    }
    /**
     * Same selection scan as payByWx, followed by an Alipay order request for the selected combo's
     * uid.
     */
    fun payByALi() {
        var it:ItemCombo? = null
        for (data in comboList) {
            if (data is ItemCombo) {
                it  = data as ItemCombo?
            }
            if(it?.isSelected == true)
                break
        }
        if(it?.isSelected != true) {
            return
        }
        RetrofitHelper.getInstance().queryAliPayOrder((it as ItemCombo).uid, object : MapCallback<Any?> {
            override fun onSuccess(data: Any?) {
                onOrderInfo(data as Map<String?, Any?>?)
            }

            fun onOrderInfo(map: Map<String?, Any?>?) {
                if (null != map) {
                    val orderInfo = map["orderInfo"].toString()
                    val outTradeNo = map["outTradeNo"].toString()
                    doAlipay(orderInfo,outTradeNo)
                }
            }

            override fun fail(errno: Int, msg: String?) {
            }
        })

    }

    /**
     * The listener is attached before pay() so the result callbacks are in place. On success,
     * outTradeNo is handed to server-side verification rather than trusting the client result
     * alone.
     */
    private fun doWxpay(orderInfo: String, outTradeNo: String) {
        val wxpay = Wxpay.getInstance(this@BuyVipActivity)
        wxpay.setPayListener(object : cn.ieclipse.pay.wxpay.Wxpay.PayListener{
            override fun onPaySuccess(resp: BaseResp) {
                ToastHelper().postToastDuration("支付成功",1)
                queryAndUpdateWxPayOrder(outTradeNo)
            }

            override fun onPayFailure(resp: BaseResp) {
                ToastHelper().postToastDuration("支付失败",1)
            }

            override fun onPayCanceled(resp: BaseResp) {
                ToastHelper().postToastDuration("支付取消",1)
            }

        })
        if(TextUtils.isEmpty(orderInfo)) {
            ToastHelper().postToastDuration("微信统一支付返回参数有错",0)
        }else {
            // orderInfo is JSON parsed into a string map through PayMapTypeToken. If Gson returns
            // null, the method returns without paying.
            val map:MutableMap<String?,String> = GsonHelper.getInstance().fromJson(orderInfo, PayMapTypeToken().type) as MutableMap<String?, String>? ?: return
            // Copy the returned fields under the keys used to build the pay request
            map["result_code"] = "SUCCESS"
            map["return_code"] = "SUCCESS"
            map["appid"] = map["appId"].toString()
            map["nonce_str"] = map["nonceStr"].toString()
            map["mch_id"] = map["partnerId"].toString()
            map["prepay_id"] = map["prepayId"].toString()
            // If the pay request cannot be built, nothing is shown to the user.
            val payReq = OrderInfoUtil.getPayReq(map)
            if(payReq != null) {
                wxpay.pay(payReq)
            }
        }
    }

    private fun doAlipay(orderInfo: String, outTradeNo: String) {
        // Payment starts only while this activity is still registered, meaning after onCreate and
        // before onDestroy.
        if (ActivityTracker.getInstance().hasActivity(BuyVipActivity::class.java)) {
            val alipay = Alipay(this@BuyVipActivity)
            alipay.setPayListener(object : cn.ieclipse.pay.alipay.Alipay.PayListener{
                override fun onPaySuccess(result: PayResult?) {
                    ToastHelper().postToastDuration("支付成功",1)
                    queryAndUpdateAliPayOrder(outTradeNo)
                }

                override fun onPayFailure(payResult: PayResult) {
                    ToastHelper().postToastDuration(("支付失败"+payResult.memo).trimIndent(),1)
                }

                override fun onPayCancel(payResult: PayResult?) {
                    ToastHelper().postToastDuration("支付取消",1)
                }

                override fun onPayWaiting(result: PayResult?) {
                    ToastHelper().postToastDuration("支付结果确认中...",1)
                }
            })
            // An empty order string shows an error toast and does not call the SDK.
            if(!TextUtils.isEmpty(orderInfo)) {
                alipay.payV2(orderInfo)
            }else {
                ToastHelper().postToastDuration("支付宝统一支付返回参数错误",1)
            }
        }
    }

    /**
     * Without a login token, verification is skipped and the VIP state is not refreshed here.
     * onResume still redraws the status from stored data.
     */
    private fun queryAndUpdateAliPayOrder(outTradeNo: String) {
        if(StringUtils.isEmpty(LoginManager.getInstance().getToken())) {
            return
        }
        RetrofitHelper.getInstance().queryAndUpdateAliPayOrder(outTradeNo, object :ApiCallback<Any?>{
            override fun onSuccess(data: Any?) {
                onPaid(data as Map<String, Any>?)
            }

            override fun fail(errno: Int, msg: String?) {
            }

            fun onPaid(data:Map<String, Any>?) {
                // Re-fetching the user info drives queryUserCallback, which updates the status
                // text and the expiry estimate with the new VIP end.
                UserInfoStore.getInstance().queryUserInfo(queryUserCallback)
            }

            override fun onError(e: String?) {
                ToastHelper().postToastDuration("网络开小差了~，请检查网络并退出重进", 0)
            }

        })

    }

    /**
     * Wx counterpart of queryAndUpdateAliPayOrder, with the same token check and refresh path.
     */
    private fun queryAndUpdateWxPayOrder(outTradeNo: String) {
        if(StringUtils.isEmpty(LoginManager.getInstance().getToken())) {
            return
        }
        RetrofitHelper.getInstance().queryAndUpdateWxPayOrder(outTradeNo, object :ApiCallback<Any?>{
            override fun onSuccess(data: Any?) {
                onPaid(data as Map<String, Any>?)
            }

            override fun fail(errno: Int, msg: String?) {
            }

            fun onPaid(data:Map<String, Any>?) {
                UserInfoStore.getInstance().queryUserInfo(queryUserCallback)
            }

            override fun onError(e: String?) {
                ToastHelper().postToastDuration("网络开小差了~，请检查网络并退出重进", 0)
            }

        })

    }

    /**
     * The new expiry is counted from the later of now and the current VIP end. monthCount > 0 adds
     * monthCount×31 days (3 → 93), −1 adds 15 days, and any other value adds 0. For example, an
     * expired VIP with monthCount 1 shows today + 31 days.
     */
    fun createVIPToText(it:ItemCombo) {
        try {
            var vip_end : Date? = UserInfoStore.getInstance().getVipExpiredTime()
            if(vip_end == null) {
                vip_end = Date()
            }
            val now = Date()
            val cal = Calendar.getInstance()
            if (vip_end.time < now.time)
                cal.time = now
            else
                cal.time = vip_end
            val monthcount = it.monthCount
            cal.add(Calendar.DAY_OF_MONTH, monthcount.let { if (it > 0) it * 31 else if(it == -1) 15 else 0 })
            @SuppressLint("SimpleDateFormat") val sdf = SimpleDateFormat("yy年MM月dd日")
            mBinding.tvExpireDate.text = getString(com.alrelio.brinorix.baseutil.R.string.buygreendateto,sdf.format(cal.time))
            // pricecolor is parsed as a color string. If parsing throws, the catch below logs it,
            // leaving the date text already set but the color unchanged.
            mBinding.tvExpireDate.setTextColor(Color.parseColor(it.colors.pricecolor))
        } catch (e:Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Reports RESULT_OK to the caller on every exit, including the back arrow, whether or not a
     * payment happened.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
        overridePendingTransition(com.alrelio.brinorix.baseutil.R.anim.fade_in, com.alrelio.brinorix.baseutil.R.anim.fade_out)
    }

    /**
     * Returns a lowercase hex MD5 of the UTF-8 bytes, or "" for empty input or a digest failure.
     * Leading zero digits are not padded, so the result can be shorter than 32 characters.
     */
    fun getMD5Str(str: String?): String {
        if (StringUtils.isEmpty(str)) {
            return ""
        }
        var digest: ByteArray? = null
        try {
            @SuppressLint("GetInstance") val md5 = MessageDigest.getInstance("md5")
            digest = md5.digest(str!!.toByteArray(charset("utf-8")))
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }
        //16是表示转换为16进制数
        return if (digest == null) {
            ""
        } else BigInteger(1, digest).toString(16)
    }

    override fun onDestroy() {
        ActivityTracker.getInstance().removeActivity(this)
        super.onDestroy()
    }

    /**
     * Redraws the VIP status views each time the screen becomes visible, for example when
     * returning from the payment app or the agreement page.
     */
    override fun onResume() {
        super.onResume()
        UserInfoStore.getInstance().showVipStatus(this,mBinding.tvGreenStatus,mBinding.tvGreenStatusSub,mBinding.tvVipHint)
    }

    /**
     * A server flag controls whether the estimated expiry line is shown. A value whose text is
     * "true" (case-insensitive) shows it, any other value hides it, and a missing key leaves the
     * visibility unchanged.
     */
    fun queryEnableEstimatedExpired() {
        RetrofitHelper.getInstance().queryEstimatedExpired(object : MapCallback<Any?> {
            override fun onSuccess(data: Any?) {
                onEstimatedExpired(data as Map<String?, Any?>?)
            }

            fun onEstimatedExpired(map: Map<String?, Any?>?) {
                if (map != null) {
                    try {
                        val value: Any? = map["enalbeDisplayEstimatedExpiredTime"]
                        if (value != null) {
                            mBinding.tvExpireDate.visibility = if(value.toString().toBoolean()) View.VISIBLE else View.GONE
                        }
                    } catch (e:Exception) {
                        e.printStackTrace()
                    }
                }
            }

            override fun fail(errno: Int, msg: String?) {

            }
        })

    }
}
