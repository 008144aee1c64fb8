/*
 * Builds and shows the app's dialogs: an about dialog whose text depends on channel flags, a
 * bottom-anchored two-button prompt, a non-cancelable one-button alert, and compass calibration
 * instructions. Each method builds its own view and builder, then passes the dialog, or for the
 * about dialog the builder, to PrivacyDialogs to be shown. The methods share no state. Only the
 * bottom prompt changes its window after it is shown.
 */
package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.util.Linkify
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.alrelio.brinorix.baseutil.ActivityResolver
import com.alrelio.brinorix.baseutil.CompassSettings
import com.alrelio.brinorix.baseutil.DisplayUtils
import com.alrelio.brinorix.baseutil.NewsApplication
import com.alrelio.brinorix.baseutil.PrivacyDialogs
import com.alrelio.brinorix.baseutil.R
import com.alrelio.brinorix.baseutil.databinding.DialogSimpleBinding

class DialogHelper {
    /**
     * 显示关于对话框
     */
    fun showAboutDialog(context: Context) {
        // Any exception while building or showing is swallowed, so a failure produces no dialog
        // and no error for the caller.
        try {
            // The version name is the second format argument of every about string, after the app
            // name.
            val url: String = NewsApplication.instance.versionName
            val alertDialog = android.app.AlertDialog.Builder(context)
            alertDialog.setTitle("关于这款App")
            val inflate = LayoutInflater.from(context).inflate(R.layout.dialog_view, null)
            alertDialog.setView(inflate)
            val tv = inflate.findViewById<View>(R.id.dialog_view_text) as TextView
            tv.setTextSize(16f)
            tv.setAutoLinkMask(Linkify.ALL)
            tv.setLinkTextColor(Color.WHITE)
            // Both paddings are given in dp and converted to pixels, so the text inset scales with
            // screen density.
            val horizontalPadding: Int = DisplayUtils.getInstance().dpToPx(context, 13f)
            val verticalPadding: Int = DisplayUtils.getInstance().dpToPx(context, 8f)
            tv.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // The Honor check runs first, so if both flags are true, aboutcompass1 is used.
            // Otherwise aboutcompass2 is used for the Huawei alias, and aboutcompass in every
            // other case.
            tv.setText(
                if (CompassSettings.getInstance().isHonorChannel()) {
                    String.format(
                        context.getString(R.string.aboutcompass1),
                        context.getString(R.string.app_name),
                        url
                    )
                } else if (CompassSettings.getInstance().isHuaweiAlias()) {
                    String.format(
                        context.getString(R.string.aboutcompass2),
                        context.getString(R.string.app_name),
                        url
                    )
                } else {
                    String.format(
                        context.getString(R.string.aboutcompass),
                        context.getString(R.string.app_name),
                        url
                    )
                }
            )
            // A null listener gives a button that only closes the dialog.
            alertDialog.setPositiveButton("关闭", null)
            // The builder is passed instead of a created dialog, so PrivacyDialogs creates and
            // shows it.
            PrivacyDialogs().showBuilder(alertDialog)
        } catch (ignore: Exception) {
        }
    }

    /**
     * A null text argument keeps the layout's default text for that view. A null runnable means a
     * click only dismisses.
     */
    fun showBottomDialog(ctx: Context, content: String?, cancel: String?, cancelRunnable: Runnable?, confirm: String?, confirmRunnable: Runnable?) {
        val builder = AlertDialog.Builder(ctx, R.style.landscapedialog)
        val binding = DialogSimpleBinding.inflate(LayoutInflater.from(ctx))
        if (content != null) {
            binding.content.text = content
        }
        if (cancel != null) {
            binding.nosave.text = cancel
        }
        if (confirm != null) {
            binding.save.text = confirm
        }


        builder.setView(binding.root)
        // The dialog is created before the listeners are set, so both click lambdas can capture it
        // for dismissal.
        val dialog = builder.create()
        // 第一个按钮点击事件
        binding.nosave.setOnClickListener(View.OnClickListener {
            // The dialog is dismissed only when the activity resolved from ctx is tracked. The
            // runnable below runs in either case.
            if (ActivityTracker.getInstance().isTracked(ActivityResolver().toFragmentActivity(ctx))) {
                dialog.dismiss()
            }

            cancelRunnable?.run()

        })
        // 第二个按钮点击事件
        binding.save.setOnClickListener(View.OnClickListener {
            if (ActivityTracker.getInstance().isTracked(ActivityResolver().toFragmentActivity(ctx))) {
                dialog.dismiss()
            }

            // Same order as the cancel button: a conditional dismiss, then the optional confirm
            // action.
            confirmRunnable?.run()

        })
        // The window attributes below are changed after the show call, and are written back to the
        // window at the end.
        PrivacyDialogs().showDialogSafely(dialog)

        // 获取Dialog的窗口并设置属性
        val window: Window? = dialog.window
        val layoutParams: WindowManager.LayoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.verticalMargin = 0.05f // 设置底部边距为屏幕高度的5%
        dialog.window?.attributes = layoutParams


    }

    /**
     * 使用 AlertDialog.Builder 创建并安全显示一个提示弹框
     *
     * @param context Context 用于构建 Dialog
     * @param message 弹框内容
     * @param buttonString 正向按钮文字（默认为空）
     * @param action 点击按钮后执行的操作，传入一个 Runnable（可为空）
     * @param title 弹框标题（默认"提示"）
     */
    fun createAlertDialog(context: Context, message: String?, buttonString: String? = null, action: Runnable? = null, title: String? = "提示"):AlertDialog? {
        // Passes null for otherAction, so this overload always goes down the build-and-show
        // branch.
        return createAlertDialog(context, message, buttonString, action, null, title)
    }

    fun createAlertDialog(context: Context, message: String?, buttonString: String?, action: Runnable?, otherAction: Runnable?, title: String?):AlertDialog? {
        // When otherAction is given, it runs in place of any dialog, and the method returns null.
        // Callers must therefore handle a null result.
        if (otherAction != null) {
            otherAction.run()
        } else {
            val builder = AlertDialog.Builder(context, R.style.LigntAppDialogTheme)
            builder.setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonString) { dialog, which ->
                    // 执行自定义操作（如果有）
                    action?.run()
                }
                .setCancelable(false) // 设置不可点击返回键和点击外部关闭
            // Because the dialog is not cancelable, back presses and outside taps do not close it.
            // The positive button is the only way to close it.
            val dialog = builder.create()
            PrivacyDialogs().showDialogSafely(dialog)
            // The returned dialog is the same instance handed to showDialogSafely, so callers can
            // dismiss it later.
            return dialog
        }
        return null
    }

    /**
     * 显示指南针校准对话框
     */
    open fun showCompassCalibrationDialog(context: Activity){
        val inflate: View = LayoutInflater.from(context).inflate(R.layout.dialog_view, null)
        val tv = inflate.findViewById<View>(R.id.dialog_view_text) as TextView
        tv.setText("站在一个开阔的地方，手机屏幕面向天空，在你的身前，拿着手机画8字的形状，画2次。"
                +"再把手机的屏幕面对你自己，画8字，2次。这样就可以校正指南针了。"
                +"如果手机精准度信号值还在3格以下，就请将手机屏幕朝向尽可能多的方向，画8字，直到信号格变为3格然后点\"关闭\"。")

        // The view is inflated before this check, but nothing is shown once the activity is
        // finishing. The method returns without a result.
        if (context.isFinishing) return
        val privacyDialogs = PrivacyDialogs()

        // Uses a dark Material 3 alert theme. The close button has no listener and only dismisses
        // the dialog.
        val gashAlertDialog = AlertDialog.Builder(context, com.google.android.material.R.style.Theme_Material3_Dark_Dialog_Alert)
            .setIcon(R.drawable.menu_compass_vector)
            .setTitle("校准指南针")
            .setView(inflate)
            .setPositiveButton("关闭", null)
            .create()

        privacyDialogs.showDialogSafely(gashAlertDialog)
    }

}
