/*
 * Shows a rating prompt that sends the user to an app market page and keeps an "isShared"
 * preference that stops further prompts. showRatingIfNeeded counts calls in the
 * "ifPopRatingCustom" setting and opens showRatingDialog on every tenth call. The dialog's buttons
 * call openMarketPage and dismissDialog, which checks ActivityTracker before dismissing. The two
 * contract classes pass a caller-built Intent straight through.
 */
package com.alrelio.brinorix.baseutil

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.FragmentActivity
import app.compass.state.ThemeManager
import app.dialog.ActivityTracker
import com.alrelio.brinorix.baseutil.databinding.WillRatingBinding

/**
 * @describetion $对话框工具}
 */
class CommonDialogUtils {
    /**
     * Passes the given Intent through unchanged and yields the raw result code. A null input
     * throws in createIntent.
     */
    open class ResultContract() : ActivityResultContract<Intent?, Int?>() {
        override fun createIntent(context: Context, input: Intent?): Intent {
            // 将intent返回作为输入
            return input!!
        }

        override fun parseResult(resultCode: Int, intent: Intent?): Int {
            // 根据resultCode直接传递
            return resultCode
        }
    }

    open class IntResultContract() : ActivityResultContract<Intent, Int?>() {
        override fun createIntent(context: Context, input: Intent): Intent {
            // 将intent返回作为输入
            return input
        }

        /**
         * getIntExtra falls back to -1, so a RESULT_OK reply without a "result" extra gives -1.
         * Null comes back only for a non-OK code or a missing Intent.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): Int? {
            val data = intent?.getIntExtra("result", -1)
            if (resultCode == Activity.RESULT_OK && data != null) {
                return data
            }
            return null
        }
    }

    /**
     * 关联方法，评价处理所需方法
     * @param activity Activity
     * @param showRating Boolean
     * @param onRated Runnable?
     * @param onCancel Runnable?
     */
    fun showRatingDialog(activity: FragmentActivity?, showRating: Boolean, onRated: Runnable?, onCancel: Runnable?) {
        if (showRating) {
            val isActive = ActivityTracker.getInstance().isActive(activity)
            // Returns without showing anything when ActivityTracker does not report the activity
            // as active.
            if (!isActive){return}
            val binding = WillRatingBinding.inflate(LayoutInflater.from(activity), null, false)
            binding.setRatingListener(ThemeManager.getInstance())
            try {
                // A null activity throws here and ends the method before any dialog is built.
                binding.lifecycleOwner = activity!!
            }catch (e: Exception){
                return
            }
            val dialogView = binding.getRoot()
            val isShared = PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES")
                .getBoolean2("isShared", false)
            // A stored true pre-ticks the box, so cancelling without unticking it keeps prompts
            // off.
            if (isShared) {
                binding.mcbCheckbox.isChecked = true
            }
            val ratingDialog = AlertDialog.Builder(activity, R.style.rating_dialog)
                .setView(dialogView)
                .create()
            binding.btnRating.setOnClickListener {
                openMarketPage(activity!!, "*给个5星好评*")
                dismissDialog(activity, ratingDialog)
                if (onRated != null) {
                    onRated.run()
                }
                //点击了给好评后就不再提示
                PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").putBoolean("isShared", true)
            }
            binding.btnCancel.setOnClickListener {
                // Cancel stores the checkbox state, so an unticked box clears an earlier true
                // value and lets prompts return.
                if (binding.mcbCheckbox.isChecked()) {
                    PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").putBoolean("isShared", true)
                }else{
                    PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES").putBoolean("isShared", false)
                }
                dismissDialog(activity!!, ratingDialog)
                if (onCancel != null) {
                    onCancel.run()
                }
            }
            try{
                // The dialog is skipped while the activity is finishing, and any exception from
                // showing it is swallowed.
                if (activity is Activity){
                    if (!activity.isFinishing){
                        PrivacyDialogs().showDialogSafely(ratingDialog)
                    }
                }else{
                    PrivacyDialogs().showDialogSafely(ratingDialog)
                }
            }catch (e: Exception){
            }
        }
    }

    /**
     * 打开面板给好评
     * @param ctx Context
     * @param title String
     */
    fun openMarketPage(ctx: Context, title: String) {
        try{
            val uri = "market://details?id=" + NewsApplication.instance.getPackageName()
            val goToMarket = Intent(Intent.ACTION_VIEW, Uri.parse(uri))
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            val channel: String? = CompassSettings.getInstance().getChannel()
            // The market intent is pinned to a store package chosen by channel: "gplay_cn" is
            // checked first, then the two vendor checks. Any other channel leaves the intent open
            // to any app that handles market URIs.
            if (channel != null && channel == "gplay_cn"){
                goToMarket.setPackage("com.android.vending")
            }else if (CompassSettings.getInstance().isHuaweiChannel()){
                goToMarket.setPackage("com.huawei.appmarket")
            }else if (CompassSettings.getInstance().isHonorChannel()){
                goToMarket.setPackage("com.hihonor.appmarket")
            }
            // If starting the chooser throws, the catch skips the "willrating" write below, so
            // that flag is cleared only after the chooser launches.
            ctx.startActivity(Intent.createChooser(goToMarket, title))
            PreferencesHelper.getInstanceWithContext(NewsApplication.instance).setPrefsName("APP_PREFERENCES").putBoolean("willrating", false)
        }catch (e: Exception){

        }
    }

    private fun dismissDialog(context: Context, dialog: AlertDialog) {
        // The context must resolve to a FragmentActivity, or ActivityResolver throws here. The
        // dialog is left open when the activity is not active.
        val isActive = ActivityTracker.getInstance().isActive(ActivityResolver().toFragmentActivity(context))
        if (isActive){
            dialog.dismiss()
        }
    }

    /**
     * 关联方法，评价处理所需方法
     * @param activity Activity
     */
    fun showRatingIfNeeded(activity: FragmentActivity) {
        val isActive = ActivityTracker.getInstance().isActive(activity)
        if (!isActive){return}
        val i = CompassSettings.getInstance().getIntPref("ifPopRatingCustom", 0)
        // The counter is read before it is incremented, so the dialog is considered when the
        // stored value is 5, 15, 25 and so on. Starting from 0, the sixth call qualifies.
        val showRating = i % 10 == 5
        // Incremented on every call that passes the active check, whether or not the dialog then
        // shows.
        CompassSettings.getInstance().putInt("ifPopRatingCustom", i + 1)
        val isShared = PreferencesHelper.getInstance().setPrefsName("APP_PREFERENCES")
            .getBoolean2("isShared", false)
        if (!isShared && showRating) {
            CommonDialogUtils().showRatingDialog(
                activity, showRating,
                Runnable { AnalyticsReporter.getInstance().reportCommentAndShareClick() },
                null
            )
        }
    }

    companion object
}
