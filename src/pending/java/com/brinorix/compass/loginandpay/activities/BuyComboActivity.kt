/*
 * Runs the VIP purchase screen: it lists the purchasable combos in a horizontal picker, shows the
 * user's VIP state, and starts an Alipay or WeChat payment for the selected combo. onCreate sets
 * up the views and then starts three requests: the combo list (createRV), the user info
 * (getComboInfo) and the switch for the estimated expiry line. The picker listener keeps exactly
 * one ItemCombo in comboList flagged isSelected, and both pay paths read that flag to pick the
 * combo id. After a payment reports success, the order is queried by outTradeNo and getComboInfo
 * runs again, so the expiry texts reflect the new state.
 */
package com.brinorix.compass.loginandpay.activities

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.DisplayMetrics
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import cn.ieclipse.pay.alipay.Alipay
import cn.ieclipse.pay.alipay.PayResult
import cn.ieclipse.pay.wxpay.OrderInfoUtil
import cn.ieclipse.pay.wxpay.Wxpay

import com.alrelio.brinorix.common.utils.ActivityTracker
import com.alrelio.brinorix.common.utils.ConfirmDialog
import com.alrelio.brinorix.common.utils.ScreenAdapter
import com.alrelio.brinorix.baseutil.DelayedTaskRunner
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.ResumedActivityTracker
import com.alrelio.brinorix.baseutil.toast.Toasty
import com.elvishew.xlog.XLog
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.reflect.TypeToken
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.adapter.ComboAdapter
import com.brinorix.compass.loginandpay.beans.ItemCombo
import com.brinorix.compass.loginandpay.manager.ErrorHandler
import com.brinorix.compass.loginandpay.manager.LoginPayManager
import com.brinorix.compass.loginandpay.network.JsonParser
import com.brinorix.compass.loginandpay.network.NetworkClient
import com.brinorix.compass.loginandpay.network.SharedPrefs
import com.brinorix.compass.loginandpay.network.callback.ApiCallback
import com.brinorix.compass.loginandpay.network.callback.ConfigCallback
import com.brinorix.compass.loginandpay.views.dialog.BottomDialog
import com.brinorix.compass.loginandpay.views.horizontalpicker.PickerLayoutManager
import com.qq.e.comm.util.StringUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI

import java.io.UnsupportedEncodingException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Collections
import java.util.Comparator
import java.util.Date

import kotlin.jvm.internal.Ref

class BuyComboActivity : AppCompatActivity() {

    lateinit var apiWx: IWXAPI
    /**
     * Shared with ComboAdapter, which is handed this same list in createRV. Once loaded, it holds
     * the ItemCombo entries sorted by monthCount with one plain Any() at each end, so list index
     * equals adapter position. Any change to it must be followed by notifyDataSetChanged.
     */
    var comboList: MutableList<Any> = mutableListOf()
    /**
     * Set at the start of onCreate, before any request is made, so adjustComboScroll can convert
     * 310 dp to pixels with it when the combo list arrives.
     */
    lateinit var displaymetrics: DisplayMetrics

    override fun onCreate(savedInstanceState: Bundle?) {
        // Done before super.onCreate so that inflation already uses the 1080 design width; the
        // application and the activity are both adjusted.
        ScreenAdapter.getInstance().resetDensity(NewsApplication.instance,1080f)
        displaymetrics = ScreenAdapter.getInstance().resetDensity(this, 1080f)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_buycombo)
        ActivityTracker.getInstance().track(this, BuyComboActivity::class.java)
        // Must come before createRV, getComboInfo and queryEnableEstimatedExpired, which all send
        // requests through this client.
        NetworkClient.getInstance().initialize()
        createRV()
        findViewById<AppCompatImageButton>(R.id.close).setOnClickListener { finish() }
        findViewById<Button>(R.id.btn_pay).setOnClickListener {
            // Declared before it is assigned so the click lambdas can refer to it; they only run
            // after build() has returned, so by then it is set.
            var dialog: BottomDialog?=null
            dialog=BottomDialog.create(supportFragmentManager)
                .setOnViewCreated { v ->
                    v.findViewById<LinearLayout>(R.id.ll_wx)
                        .setOnClickListener {
                            // The WeChat key comes from the server config and is stored in
                            // Wxpay.Config before payByWx creates the order. The dialog is
                            // dismissed at once, without waiting for the reply; if the config
                            // request fails, onError does nothing and no order is created.
                            NetworkClient.getInstance().getPayConfig(object:ConfigCallback<Map<String?, Any?>?>{
                                override fun onSuccess(data: Map<String?, Any?>?) {
                                    // If the map or the key is missing, Kotlin's toString on a
                                    // null value gives the text "null".
                                    Wxpay.Config.api_key = data?.get("wxapisec").toString()
                                    payByWx()
                                }

                                override fun onError(code: Int, message: String?) {
                                }

                            })
                            dialog?.dismiss() }
                    // Alipay needs no config fetch, so the order is created directly.
                    v.findViewById<LinearLayout>(R.id.ll_ali).setOnClickListener { payByALi();dialog?.dismiss() }
                    v.findViewById<AppCompatButton>(R.id.btn_cancel).setOnClickListener { dialog?.dismiss() }
                }
                .setLayout(R.layout.pay_dialog_layout)
                .setDimAmount(0.1f)
                .setCancelable(false)
                .build("BottomDialog")
            dialog?.show()
        }

        findViewById<AppCompatImageButton>(R.id.ib_info).setOnClickListener {
            // Shows the uid from LoginPayManager, and the dialog's button copies the same uid to
            // the clipboard.
            ConfirmDialog().show(
                this,
                "您的用户ID是:\n" + LoginPayManager.getInstance().getUid(),
                "复制",
                { copyToClipboard("用户ID", LoginPayManager.getInstance().getUid(), this) }
            )
        }

        val sp = SpannableString("亲爱的会员全指VIP会员尊享以下特权")
        // Both offsets are lengths of prefixes of the displayed text, so the color covers exactly
        // the middle part. If the sentence is edited, all three strings must change together.
        sp.setSpan(
            ForegroundColorSpan(Color.parseColor("#B08231")),
            "亲爱的会员全指".length,
            "亲爱的会员全指VIP会员尊享".length,
            0
        )
        findViewById<TextView>(R.id.tv_description).text = sp
        getComboInfo()
        queryEnableEstimatedExpired()
    }

    /**
     * Picks one of three texts: when isVip() is false it formats the expiry date with a two-digit
     * year; otherwise a non-null expiry date selects one message and a null one selects the other.
     * It runs 400 ms after getComboInfo has saved the user info.
     */
    private fun updateTime() {
        val vipExpireDate = LoginPayManager.getInstance().getVipExpireDate()
        if (!LoginPayManager.getInstance().isVip()) {
            val myFmt2 = SimpleDateFormat("yy年MM月dd日")
            findViewById<TextView>(R.id.tv_info).text =
                "VIP会员尊享期至: " + myFmt2.format(vipExpireDate)
        } else if (vipExpireDate != null) {
            findViewById<TextView>(R.id.tv_info).text = "您的VIP会员资格已过期"
        } else {
            findViewById<TextView>(R.id.tv_info).text = "您还不是VIP会员"
        }
    }

    //支付宝支付
    fun payByALi() {
        // Padding entries are skipped by the type check. The break stops the loop at the first
        // selected combo, so at most one order is created; if nothing is selected, nothing
        // happens.
        for (item in comboList) {
            if (item is ItemCombo) {
                if (item.isSelected) {
                    val uid = item.getUid()
                    NetworkClient.getInstance().createAlipayOrder(uid, object: ConfigCallback<Map<String?, Any?>?>{
                        override fun onSuccess(data: Map<String?, Any?>?) {
                            data?.let {
                                doAlipay(data.get("orderInfo").toString(), data.get("outTradeNo").toString())
                            }
                        }

                        override fun onError(code: Int, message: String?) {
                        }

                    })
                    break
                }
            }
        }
    }
    //微信支付
    fun payByWx() {
        // Same selection rule as payByALi: the first selected ItemCombo is used, and the loop
        // stops there.
        for (item in comboList) {
            if (item is ItemCombo) {
                if (item.isSelected) {
                    val uid = item.getUid()
                    NetworkClient.getInstance().createWxOrder(uid, object: ConfigCallback<Map<String?, Any?>?>{
                        override fun onSuccess(data: Map<String?, Any?>?) {
                            data?.let {
                                doWxpay(
                                    data.get("orderInfo").toString(),
                                    data.get("outTradeNo").toString()
                                )
                            }
                        }

                        override fun onError(code: Int, message: String?) {
                        }

                    })
                    break
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header is refreshed when the user comes back from the
        // payment app.
        LoginPayManager.getInstance().refreshUserView(this, findViewById<TextView>(R.id.tv_info),
            findViewById<TextView>(R.id.tv_nickname), findViewById<ImageView>(R.id.iv_avartar))
        ResumedActivityTracker.getInstance().markResumed(this)
    }

    override fun onPause() {
        super.onPause()
        ResumedActivityTracker.getInstance().markPaused(this)
    }

    override fun onDestroy() {
        // Untracking comes before super.onDestroy. doAlipay checks isTracked, so an order reply
        // that arrives after this point does not launch Alipay.
        ActivityTracker.getInstance().untrack(this)
        super.onDestroy()
    }

    private val SDK_AUTH_FLAG = 2
    /**
     * The listener is registered before orderInfo is checked. Only a success reply goes on to
     * query the order by outTradeNo; cancel and failure just show a toast.
     */
    private fun doWxpay(orderInfo: String, outTradeNo: String) {
        val mActivity: Activity = this
        val api = Wxpay.getInstance(mActivity)
        api.setPayListener(object: Wxpay.PayListener{
            override fun onPaySuccess(resp: BaseResp) {
                Toast.makeText(
                    mActivity, "支付成功", Toast.LENGTH_LONG
                )
                    .show()
                queryAndUpdateWxPayOrder(outTradeNo)
            }

            override fun onPayCanceled(resp: BaseResp) {
                Toast.makeText(
                    mActivity, "支付取消", Toast.LENGTH_LONG
                )
                    .show()
            }

            override fun onPayFailure(resp: BaseResp) {
                Toast.makeText(
                    mActivity, "支付失败", Toast.LENGTH_LONG
                )
                    .show()
            }

        })
        if (TextUtils.isEmpty(orderInfo)) {
            Toast.makeText(mActivity, "微信统一支付返回参数有错", Toast.LENGTH_SHORT).show()
            return
        }
            // orderInfo is JSON parsed into a map. Each camelCase value is also copied under its
            // snake_case name, and both codes are set to SUCCESS before the map goes to getPayReq.
            // A missing key becomes the text "null" through the string template.
            var bundle = JsonParser.getInstance().fromJson(
                orderInfo,
                StringMapTypeToken().type
            ) as MutableMap<String?, Any?>?
            if(bundle!=null) {
                bundle["result_code"] = "SUCCESS"
                bundle["return_code"] = "SUCCESS"
                bundle["appid"] = "${bundle["appId"]}"
                bundle["nonce_str"] = "${bundle["nonceStr"]}"
                bundle["mch_id"] = "${bundle["partnerId"]}"
                bundle["prepay_id"] = "${bundle["prepayId"]}"
                val req = OrderInfoUtil.getPayReq(bundle)
                // The WeChat app is only launched when getPayReq builds a request.
                if (null != req) {
                    // 调起微信支付
                    api.pay(req)
                }
            }
    }

    private fun doAlipay(orderInfo: String, outTradeNo: String) {
        val mActivity: Activity = this
        // Returns without paying once onDestroy has untracked this activity, for example when the
        // order reply comes back late.
        if(!ActivityTracker.getInstance().isTracked(BuyComboActivity::class.java))
            return
        val alipay = Alipay(mActivity)
        alipay.setPayListener(object : Alipay.PayListener {
            override fun onPaySuccess(payResult: PayResult?) {
                Toast.makeText(mActivity, "支付成功", Toast.LENGTH_LONG).show()
                queryAndUpdateAliPayOrder(outTradeNo)
            }

            override fun onPayWaiting(payResult: PayResult?) {
                Toast.makeText(mActivity, "支付结果确认中...", Toast.LENGTH_LONG).show()
            }

            override fun onPayCancel(payResult: PayResult?) {
                Toast.makeText(mActivity, "支付取消", Toast.LENGTH_LONG).show()
            }

            override fun onPayFailure(payResult: PayResult) {
                Toast.makeText(mActivity, ("支付失败" + payResult.memo).trimIndent(), Toast.LENGTH_LONG).show()
            }
        })
        // payV2 receives the signed order string as the server returned it.
        if (!TextUtils.isEmpty(orderInfo)) {
            alipay.payV2(orderInfo)
        } else {
            Toast.makeText(mActivity, "支付宝统一支付返回参数错误", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Sets up the picker, the arrow buttons, the adapter and the snapping, then requests the combo
     * list. It sends the MD5 of the cached list so the server can answer isSame instead of sending
     * the configs again.
     */
    fun createRV() {
        val pickerLayoutManager = PickerLayoutManager(this, RecyclerView.HORIZONTAL,false)
        // The picker is infinite and scales items between 0.99 and 1.5, so the centered item is
        // drawn larger.
        pickerLayoutManager.setInfinite(true)
        pickerLayoutManager.setMinScale(0.99f)
        pickerLayoutManager.setMaxScale(1.5f)
        // Ref holders let this lambda, both arrow listeners and ItemSelectListener share the
        // latest selected view and index. The index starts at 0, which is the leading padding.
        val selectedView = Ref.ObjectRef<View?>()
        val selected = Ref.IntRef()
        // Clears isSelected on every combo and sets it only on the entry whose index equals the
        // adapter position of the selected view. view!! throws if the picker reports a null view.
        pickerLayoutManager.setOnItemSelectedListener { view: View? ->
            selectedView.element=view
            comboList.forEachIndexed { index, it ->
                val position = findViewById<RecyclerView>(R.id.recylerview).getChildAdapterPosition(view!!)
                if (it is ItemCombo) {
                    it.isSelected=false
                    if (position == index) {
                        selected.element = index;
                        it.isSelected=true
                        // realPrice is divided by 100 and formatted with two decimals; for
                        // example, 1990 becomes 19.90 after the currency sign.
                        var usePrice =
                            "￥" + DecimalFormat("0.00").format(it.realPrice / 100.0)
                        // The label is the card name with that character removed.
                        var combo= it.cardname.replace("卡","")
                        val sp = SpannableString(usePrice+  "/"+ combo +" 开通 " + it?.cardname + " VIP会员")
                        // Enlarges only the card name part; the offsets come from the same prefix
                        // strings used to build the text.
                        sp.setSpan(
                            RelativeSizeSpan(1.2f),
                            (usePrice + "/" + combo + " 开通 ").length,
                            (usePrice + "/" + combo + " 开通 " + it?.cardname).length,
                            0
                        )
                        findViewById<Button>(R.id.btn_pay).text = sp
                        createVIPToText(it)
                    }
                }
            }

            // Index 0 and the last index are padding, so the real combos run from 1 to size-2. For
            // example, with 3 combos the size is 5: the left arrow hides at index 1 and the right
            // arrow hides at index 3.
            if(selected.element<=1)
                findViewById<ImageView>(R.id.btn_left).visibility=View.GONE
            else
                findViewById<ImageView>(R.id.btn_left).visibility=View.VISIBLE

            if(selected.element>=comboList.size-2)
                findViewById<ImageView>(R.id.btn_right).visibility=View.GONE
            else
                findViewById<ImageView>(R.id.btn_right).visibility=View.VISIBLE
        }
        findViewById<ImageView>(R.id.btn_right).setOnClickListener {
            // Moves by one item width, or by 0 if nothing has been selected yet. The posted call
            // runs after the scroll is laid out, and 0 equals RecyclerView.SCROLL_STATE_IDLE.
            findViewById<RecyclerView>(R.id.recylerview).scrollBy(selectedView.element?.width?: 0,0)
            findViewById<RecyclerView>(R.id.recylerview).post(Runnable { pickerLayoutManager.onScrollStateChanged(0) })
        }

        findViewById<ImageView>(R.id.btn_left).setOnClickListener {
            findViewById<RecyclerView>(R.id.recylerview).scrollBy((selectedView.element?.width?: 0) * -1,0)
            findViewById<RecyclerView>(R.id.recylerview).post(Runnable { pickerLayoutManager.onScrollStateChanged(0) })
        }

        val combos:List<ItemCombo>?= LoginPayManager.getInstance().getCachedCombos()
        // With no cache, an empty string is sent; otherwise the MD5 of the list's toString is
        // sent.
        var comboStrMd5=combos?.toString()?:""
        if(!StringUtil.isEmpty(comboStrMd5))
            comboStrMd5=getMD5Str(comboStrMd5)
        // Cleared before the adapter is bound, so the picker starts empty until ComboListCallback
        // fills the list.
        comboList.clear()
        val adapter: ComboAdapter = ComboAdapter(this@BuyComboActivity, comboList)
        findViewById<RecyclerView>(R.id.recylerview).adapter = adapter
        findViewById<RecyclerView>(R.id.recylerview).layoutManager = pickerLayoutManager
        val linearSnapHelper = LinearSnapHelper()
        linearSnapHelper.attachToRecyclerView(findViewById<RecyclerView>(R.id.recylerview))


        // A tap on an item scrolls it to the center through ItemSelectListener.
        adapter.setOnItemSelectListener( ItemSelectListener(selectedView,this,selected,pickerLayoutManager) )
        // The cached list goes to the callback so it can be reused when the server answers isSame.
        NetworkClient.getInstance().getComboList(comboStrMd5, ComboListCallback(combos, this, pickerLayoutManager))
    }

    // Reads the current selection through the shared references so that it sees later changes
    public class ItemSelectListener(private var selectedView: Ref.ObjectRef<View?>,private var activity:BuyComboActivity,private var selected: Ref.IntRef,
                                    private var pickerLayoutManager: PickerLayoutManager ): ComboAdapter.ItemSelectListener{
        /**
         * Scrolls by the item width times the distance in positions. For example, with the
         * selection at 2, a tap on 4 and a width of 300 px, it scrolls 600 px right. Negative
         * positions are ignored.
         */
        override fun onItemSelected( view: View, position: Int) {
            if(position>=0) {
                activity.findViewById<RecyclerView>(R.id.recylerview)
                    .scrollBy((selectedView.element?.width ?: 0) * (position - selected.element), 0)
                activity.findViewById<RecyclerView>(R.id.recylerview)
                    .post(Runnable { settlePicker(pickerLayoutManager) });
            }
        }

        companion object{
             /**
              * Shared by the tap listener and adjustComboScroll; it hands the picker an idle state
              * once the programmatic scroll is done.
              */
             fun settlePicker(pickerLayoutManager: PickerLayoutManager){
                 pickerLayoutManager.onScrollStateChanged(0);
             }
         }
    }

    class ComboListCallback(val list: List<ItemCombo>?,val activity:BuyComboActivity,val pickerLayoutManager:PickerLayoutManager):
        ConfigCallback<Map<String,Any>> {
        companion object{
            /**
             * Scrolls right by 310 dp times 2 (when there are more than 2 entries) or times 1,
             * then back by 310 dp. That is a net move of 310 dp when size is above 2 and 0
             * otherwise; for example, with size 4 it moves +620 and then -310.
             */
            fun adjustComboScroll(activity:BuyComboActivity,pickerLayoutManager: PickerLayoutManager){
                var couComboNums=if(activity.comboList.size>2) 2 else 1
                activity.findViewById<RecyclerView>(R.id.recylerview)
                    .scrollBy((ScreenAdapter.getInstance().dpToPx(activity.displaymetrics, 310f)*couComboNums).toInt(), 0);
                activity.findViewById<RecyclerView>(R.id.recylerview)
                    .scrollBy((ScreenAdapter.getInstance().dpToPx(activity.displaymetrics, 310f)*-1).toInt(), 0);
                activity.findViewById<RecyclerView>(R.id.recylerview)
                    .post(Runnable { ItemSelectListener.settlePicker(pickerLayoutManager) });
            }
        }

        /**
         * isSame reuses the cached list; configs are parsed instead. If neither key is present, or
         * if isSame comes with no cache, the list stays empty and nothing is shown.
         */
        override fun onSuccess(data: Map<String,Any>) {
            if (data.get("isSame") != null) {
                if (list != null) {
                    activity.comboList.addAll(list)
                }
            } else if (data.get("configs") != null) {
                val configs = data.get("configs")
                for (citem in configs as MutableList<LinkedTreeMap<String, Any>>) {
                    // Each LinkedTreeMap is serialized back to JSON and read as an ItemCombo.
                    // Disabled combos are dropped.
                    val item = JsonParser.getInstance().toBean(JsonParser.getInstance().toJson(citem), ItemCombo::class.java)
                    if (item.isEnable) activity.comboList.add(item)
                }
            }
            if (activity.comboList.size>0) {
                // Called before sorting and padding are applied.
                LoginPayManager.getInstance().cacheCombos(activity.comboList)
                if(activity.comboList.size>1) {
                    // Sorts ascending by monthCount. Collections.sort is stable, so combos with
                    // equal monthCount keep their server order. The cast is sound because the
                    // padding is added only after sorting.
                    class MonthCountComparator : Comparator<Any> {
                        override fun compare(comboA: Any, comboB: Any) = compareValues(
                            (comboA as ItemCombo).monthCount,
                            (comboB as ItemCombo).monthCount
                        )
                    }
                    Collections.sort(activity.comboList, MonthCountComparator())
                }
                // One padding entry at each end lets the first and last real combo reach the
                // center, and the arrow limits rely on these two entries.
                activity.comboList.add(0, Any())
                activity.comboList.add(activity.comboList.size, Any())
                activity.findViewById<RecyclerView>(R.id.recylerview).adapter!!.notifyDataSetChanged()
                // Posted so the scroll runs after the new data has been laid out.
                activity.findViewById<RecyclerView>(R.id.recylerview)
                    .post(Runnable { adjustComboScroll(activity,pickerLayoutManager)});
            }
        }

        override fun onError(code: Int, message: String?) {

        }
    }

    override fun finish() {
            // Every finish, including the close button and the error handler's finish, plays the
            // fade pair.
            super.finish()
            overridePendingTransition(com.alrelio.brinorix.baseutil.R.anim.fade_in, com.alrelio.brinorix.baseutil.R.anim.fade_out)
    }

    private fun getComboInfo() {
        //刷新用户信息
        val tokenStr: String = SharedPrefs.getInstance().getString("token")
        // Sends the stored token. On success, the new token and platformuserid are saved along
        // with the user info, updateTime runs after a 400 ms delay, and the expiry text is rebuilt
        // for the selected combo.
        LoginPayManager.getInstance().fetchUserInfo(tokenStr, object : ApiCallback<Map<String, Any>> {
            override fun onSuccess(t: Map<String, Any>?) {
                val newToken = t?.get("token") as String
                val platformuserid_ = t?.get("platformuserid") as String
                SharedPrefs.getInstance().putString("token", newToken)
                SharedPrefs.getInstance().putString("platformuserid", "${platformuserid_}")
                LoginPayManager.getInstance().saveUserInfo(t)
                // Checked after saveUserInfo, so the toast only appears when the reply did not
                // yield user info.
                if (LoginPayManager.getInstance().userInfo == null) {
                    Toast.makeText(
                        this@BuyComboActivity, "缺失用户信息，不能注册", Toast.LENGTH_LONG
                    )
                        .show()
                }
                DelayedTaskRunner.getInstance().postDelayed({updateTime()}, 400)

                for (item2 in comboList)
                {
                    if(item2 is ItemCombo && item2.isSelected)
                    {
                        createVIPToText(item2)
                    }
                }
            }

            override fun onError(code: Int, s: String?) {
                // ErrorHandler decides what to show for the code; its callback closes this screen.
                ErrorHandler.getInstance().handleError(this@BuyComboActivity,code, 0) {

                    this@BuyComboActivity.finish()
                }
            }

            override fun onFailure(s: String?) {
                // Transport failures are logged and shown as a toast; the screen stays open.
                XLog.e(s)
                Toasty.getInstance().show("网络开了小差~，请稍后再试", Toast.LENGTH_SHORT)
            }
        })
    }

    /**
     * Skipped when no token is stored. On success getComboInfo refreshes the user and the expiry
     * text; errors and failures are ignored.
     */
    fun queryAndUpdateAliPayOrder(outTradeNo: String) {
        if (StringUtil.isEmpty(SharedPrefs.getInstance().getString("token"))) {
            return
        }
        NetworkClient.getInstance().queryAlipayOrder(outTradeNo, object : ApiCallback<Map<String, Any>> {
            override fun onSuccess(t: Map<String, Any>?) {
                getComboInfo()
            }

            override fun onError(code: Int, s: String?) {
            }

            override fun onFailure(s: String?) {
            }

        })
    }

    /**
     * Same flow as the Alipay query, for WeChat orders.
     */
    fun queryAndUpdateWxPayOrder(outTradeNo: String) {
        if (StringUtil.isEmpty(SharedPrefs.getInstance().getString("token"))) {
            return
        }
        NetworkClient.getInstance().queryWxOrder(outTradeNo, object : ApiCallback<Map<String, Any>> {
            override fun onSuccess(t: Map<String, Any>?) {
                getComboInfo()
            }

            override fun onError(code: Int, s: String?) {
            }

            override fun onFailure(s: String?) {
            }

        })
    }

    /**
     * Returns "" for null or empty input, or when no digest can be made. BigInteger(1,
     * bytes).toString(16) gives lowercase hex without leading zeros, so a digest that starts with
     * a zero byte gives fewer than 32 characters.
     */
    fun getMD5Str(str: String?): String {
        if (StringUtil.isEmpty(str)) return ""
        var digest: MessageDigest? = null
        try {
            digest = MessageDigest.getInstance("md5")
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        val bytes: ByteArray
        try {
            bytes = digest?.digest(str!!.toByteArray(Charset.forName("utf-8"))) ?: return ""
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            return ""
        }
        val bigInt = BigInteger(1, bytes)
        return bigInt.toString(16)
    }

    /**
     * Gson needs a subclassed TypeToken to keep the generic map type when parsing orderInfo.
     */
    class StringMapTypeToken : TypeToken<MutableMap<String, String>>()

    /**
     * Any exception from the clipboard service shows the failure toast instead of being thrown.
     */
    fun copyToClipboard(label: String, content: String,context: Context) {
        try {
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText(label, content)
            clipboard.setPrimaryClip(clip)
            Toast.makeText(this,"复制成功",Toast.LENGTH_SHORT).show()
        } catch (e: Exception) {
            Toast.makeText(this,"复制失败",Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The start date is the later of the current expiry and now, and a null expiry counts as now.
     * Each month adds 31 days, -1 adds 15 days, and anything else adds 0. For example, 3 months on
     * a past expiry gives now plus 93 days.
     */
    fun createVIPToText(it: ItemCombo) {
        try {
            var date: Date? = LoginPayManager.getInstance().getVipExpireDate()
            if (date == null)
                date = Date()
            val now = Date()
            val cal = Calendar.getInstance()
            if (date.time < now.time) {
                cal.time = now
            } else {
                cal.time = date
            }
            cal.add(
                Calendar.DAY_OF_MONTH,
                if (it.monthCount > 0) it.monthCount * 31 else if (it.monthCount == -1) 15 else 0
            )

            val myFmt2 = SimpleDateFormat("yy年MM月dd日")
            findViewById<TextView>(R.id.tv_expired).text =
                "VIP会员期将至 " + myFmt2.format(cal.time)

            // If the color is null or cannot be parsed, the exception is caught after the text was
            // already set, so only the color stays unchanged.
            var expiredcolor = it.colors?.pricecolor
            var pricecolor = Color.parseColor(expiredcolor)

            findViewById<TextView>(R.id.tv_expired).setTextColor(pricecolor)
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun queryEnableEstimatedExpired(){
        NetworkClient.getInstance().getEstimatedExpiredSwitch(object : ConfigCallback<Map<String?, Any?>?> {
            override fun onSuccess(data: Map<String?, Any?>?) {
                if(data!=null) {
                    try {
                        // The key is read with the spelling the server uses. toBoolean is true
                        // only for "true", ignoring case.
                        val isEnable = data!!["enalbeDisplayEstimatedExpiredTime"]
                        // A missing key leaves the visibility of tv_expired as it is.
                        if (isEnable != null) {
                            val enable = isEnable!!.toString().toBoolean()
                            findViewById<TextView>(R.id.tv_expired).visibility =
                                if (enable) View.VISIBLE else View.GONE
                        }
                    }
                    catch (e:Exception){
                        e.printStackTrace()
                    }
                }
            }
            override fun onError(code: Int, message: String?) {

            }
        })
    }
}
