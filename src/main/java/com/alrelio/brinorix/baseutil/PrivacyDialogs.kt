/*
 * Builds and shows a consent dialog that can only be closed through its buttons, plus helpers that
 * show any AlertDialog on the main thread. Each show helper checks whether the caller is on the
 * main looper and otherwise posts the work to a Handler on it. showDialogSafely and
 * showPrivacyDialog go through showDialogWithListener, which widens the window on show when a
 * channel check passes; showDialogOnMainThread skips that step. showPrivacyDialog assembles styled
 * text with two clickable spans that open UserAgreementActivity, and wires its buttons to
 * listeners that dismiss the dialog before running the caller's action. The class holds no fields,
 * so new instances can be made freely, as PrivacyPolicySpan does.
 */
package com.alrelio.brinorix.baseutil

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import app.compass.state.ThemeManager
import app.ui.ScreenUtil
import com.alrelio.brinorix.baseutil.databinding.AlertdialogTextviewCommonBinding
import config.AppConfig
import java.util.regex.Pattern

/**
 * 隐私对话框管理类
 * 负责处理所有隐私政策相关的对话框显示和线程安全操作
 */
class PrivacyDialogs {

    /**
     * 检查Activity是否存活且可用于对话框操作
     */
    fun isActivityAlive(context: Context?): Boolean {
        // Null returns false, as does any non-Activity context such as an application context, and
        // any Activity that is finishing or already destroyed.
        return context != null && context is Activity && !context.isDestroyed && !context.isFinishing
    }

    /**
     * 安全显示 AlertDialog.Builder 对话框
     */
    fun showBuilder(b: AlertDialog.Builder) {
        // The dialog is created on the calling thread; only showing is moved to the main thread by
        // showDialogSafely.
        val dialog = b.create()
        showDialogSafely(dialog)
    }

    /**
     * 显示对话框并支持回调
     */
    fun showBuilderWithCallback(b: AlertDialog.Builder, runnable: Runnable?) {
        // Unlike showBuilder, creation also moves to the main thread, and the runnable runs right
        // after show() returns, not when the dialog closes.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            val dialog = b.create()
            showDialogOnMainThread(dialog, runnable)
        } else {
            Handler(Looper.getMainLooper()).post {
                val dialog = b.create()
                showDialogOnMainThread(dialog, runnable)
            }
        }
    }

    /**
     * 显示对话框并支持回调
     */
    fun showDialogOnMainThread(dialog: Dialog, runnable: Runnable?) {
        // Shows without the width adjustment that showDialogWithListener applies; the runnable
        // runs in the same main-thread turn, after show().
        if (Looper.myLooper() == Looper.getMainLooper()) {
            dialog.show()
            if (runnable != null) {
                runnable.run()
            }
        } else {
            Handler(Looper.getMainLooper()).post {
                dialog.show()
                if (runnable != null) {
                    runnable.run()
                }
            }
        }
    }

    /**
     * 统一的安全对话框显示方法
     */
    fun showDialogSafely(dialog: Dialog, runnable: Runnable? = null) {
        // Both branches end in showDialogWithListener; from a background thread this returns
        // before the dialog appears, and the runnable runs later on the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialogWithListener(dialog, runnable)
        } else {
            Handler(Looper.getMainLooper()).post {
                showDialogWithListener(dialog, runnable)
            }
        }
    }

    /**
     * 对话框显示并支持回调
     */
    private fun showDialogWithListener(dialog: Dialog, runnable: Runnable? = null) {
        // Set before show() so it is in place when the dialog appears; the width changes only when
        // the CompassSettings channel check here returns true, otherwise the theme's width stays.
        dialog.setOnShowListener {
            if (CompassSettings.getInstance().isXiaomiChannel()) {
                adjustDialogWidth(dialog)
            }
        }
        // Runs on whichever thread calls it, so callers other than showDialogSafely must already
        // be on the main thread.
        dialog.show()
        runnable?.run()
    }

    /**
     * 安全显示对话框（静默方式）
     */
    fun showBuilderQuietly(b: AlertDialog.Builder) {
        // Same path as showBuilder, so no callback runs.
        val dialog = b.create()
        showDialogSafely(dialog)
    }

    /**
     * 获取默认动画索引（无动画）
     */
    fun getDefaultAnimationIndex(): Int {
        // Returns the position of NONE in the enum, so reordering AnimationStyleOption changes
        // this value.
        return AppConfig.AnimationStyleOption.NONE.ordinal
    }

    /**
     * 使用正则表达式简单判断字符串是否为小数
     */
    fun isDecimalString(decimal: String?): Boolean {
        // Null and empty input return false before the pattern is compiled.
        if (decimal.isNullOrEmpty()) {
            return false
        }
        // A dot is required, and a zero whole part needs a nonzero digit after the dot: "1.5",
        // "-0.25" and "3." match, while "5", "0.0", "01.5" and ".5" do not.
        val pattern = Pattern.compile("^[-\\+]?([1-9]\\d*\\.\\d*|0\\.\\d*[1-9]\\d*)")
        val matcher = pattern.matcher(decimal)
        // matches() must cover the whole string, so trailing text such as "1.5x" fails.
        return matcher.matches()
    }

    /**
     * 显示隐私政策对话框
     */
    fun showPrivacyDialogDefault(
        context: Context,
        acceptAction: Runnable?,
        cancelAction: Runnable?
    ) {
        // The negative button label depends on a channel check; either label is wired to
        // RejectClickListener.
        val negString = if (CompassSettings.getInstance().isSamsungChannel()) "浏览" else "不同意"
        showPrivacyDialog(context, acceptAction, cancelAction, negString)
    }

    /**
     * 显示隐私政策对话框
     */
    fun showPrivacyDialog(
        context: Context,
        acceptAction: Runnable?,
        cancelAction: Runnable?,
        negString: CharSequence
    ) {
        val holder = AlertdialogTextviewCommonBinding.inflate(LayoutInflater.from(context))
        holder.listener = ThemeManager.getInstance()
        try {
            // If the context cannot be resolved to a FragmentActivity, the exception is swallowed
            // and the binding keeps no lifecycle owner.
            holder.lifecycleOwner = ActivityResolver().toFragmentActivity(context)
        } catch (e: Exception) {
            // 忽略异常
        }
        val contentView = holder.root
        val builder = AlertDialog.Builder(context, R.style.MyAlertDialogTheme)

        // 创建可点击的Span
        val serviceAgreement = SpannableString("《服务协议》")
        // Each span covers the whole string, brackets included, so the full bracketed title is the
        // tap target.
        serviceAgreement.setSpan(
            ServiceAgreementSpan(context),
            0, serviceAgreement.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        val privacyPolicy = SpannableString("《隐私政策》")
        privacyPolicy.setSpan(
            PrivacyPolicySpan(context),
            0, privacyPolicy.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        // Gray marks each permission description apart from the numbered label appended before it.
        val locationInfo = SpannableString("显示当前位置, 会多次请求定位权限，以提供实时精准的信息；\n")
        locationInfo.setSpan(
            ForegroundColorSpan(Color.GRAY),
            0, locationInfo.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        val storageInfo = SpannableString("使用离线地图，会获取存储权限，以提供地图的本地保存；\n")
        storageInfo.setSpan(
            ForegroundColorSpan(Color.GRAY),
            0, storageInfo.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );
        val arInfo = SpannableString("使用AR实景、分贝仪等增值功能，会获取相机、麦克风等权限。\n")
        arInfo.setSpan(
            ForegroundColorSpan(Color.GRAY),
            0, arInfo.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        val noticeText = SpannableString("注:体验期后使用,仅首页有1个第三方弹窗广告,点弹窗里的小叉叉就能关闭。软件是免费的。为良性开发,感谢你理解和支持。")
        noticeText.setSpan(
            ForegroundColorSpan(Color.BLACK),
            0, noticeText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        );

        // 使用SpannableStringBuilder组合完整的隐私政策文本
        val fullTextBuilder = SpannableStringBuilder()
        // Each numbered label is followed by its gray description, which ends in its own newline;
        // the two links share the last line, separated by a space.
        fullTextBuilder.append("欢迎使用本软件！\n")
            .append("在使用前，请您认真阅读我们的服务协议和隐私政策，以了解我们的服务内容和对您个人信息的处理规则。我们将按照服务协议和隐私政策为您提供优质服务。\n")
            .append("1、定位权限：").append(locationInfo)
            .append("2、存储权限：").append(storageInfo)
            .append("3、其它权限：").append(arInfo)
            .append(serviceAgreement)
            .append(" ")
            .append(privacyPolicy)
            .append("\n")

        holder.tvTitle.visibility = View.VISIBLE
        holder.tvTitle.text = "服务协议和隐私政策提示"
        holder.tvContent.text = fullTextBuilder
        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpans, so the
        // links would not open.
        holder.tvContent.movementMethod = LinkMovementMethod.getInstance()
        holder.posBtn.text = "同意并进入"
        holder.negBtn.text = negString
        // Not cancelable: back presses and outside taps leave the dialog open, so the two buttons
        // are the only way out.
        builder.setCancelable(false)
        builder.setView(contentView)
        val privacyDialog = builder.create()
        // Set after create() because the window exists only once the dialog is built; the
        // null-safe call skips the background if there is none.
        privacyDialog.window?.setBackgroundDrawable(
            ResourceHelper.getInstance().getDrawable(R.drawable.dialog_privacy)
        )
        // Both listeners get the created dialog so each can dismiss it before running the caller's
        // action.
        holder.posBtn.setOnClickListener(DismissClickListener(privacyDialog, acceptAction))
        holder.negBtn.setOnClickListener(RejectClickListener(privacyDialog, cancelAction))
        try {
            // Called directly rather than through showDialogSafely, so this method must run on the
            // main thread; an exception from show() is swallowed and the dialog stays unseen.
            showDialogWithListener(privacyDialog)
        } catch (e: Exception) {
            // 忽略异常
        }
    }

    /**
     * 打开隐私政策页（对话框里的链接和"我的"页的隐私政策行）
     */
    fun openPrivacyPolicy(context: Context) {
        // The url extra is chosen by two channel checks tested in order, with a default; the
        // pagetype extra marks the page as the privacy page.
        val intent = Intent(context, UserAgreementActivity::class.java)
        if (CompassSettings.getInstance().isSamsungChannel()) {
            intent.putExtra("url", "https://api.server.example:1919/compass/psprivacy.html")
        } else if (CompassSettings.getInstance().isHuaweiAlias()) {
            intent.putExtra("url", "https://api.server.example:1919/compass/moyinprivacy.html")
        } else {
            intent.putExtra("url", "https://api.server.example:1919/compass/privacy.html")
        }
        intent.putExtra("pagetype", UserAgreementActivity.PageType.PRIVATE.code)
        context.startActivity(intent)
    }

    /**
     * 服务协议点击监听
     */
    class ServiceAgreementSpan internal constructor(private val context: Context) : ClickableSpan() {
        /**
         * Opens a bundled asset page, chosen by one channel check, in UserAgreementActivity with
         * the user-agreement page type.
         */
        override fun onClick(widget: View) {
            val intent = Intent(context, UserAgreementActivity::class.java)
            if (CompassSettings.getInstance().isHuaweiAlias()) {
                intent.putExtra("url", "file:///android_asset/moyinuseragreement.html")
            } else {
                intent.putExtra("url", "file:///android_asset/useragreement.html")
            }
            intent.putExtra("pagetype", UserAgreementActivity.PageType.USERAGREEMENT.code)
            context.startActivity(intent)
        }

        /**
         * Replaces the default link paint with a fixed color and underline, so the TextView's own
         * link color is not used.
         */
        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#6F9CFF")
            ds.isUnderlineText = true
        }
    }

    /**
     * 隐私政策点击监听
     */
    class PrivacyPolicySpan internal constructor(private val context: Context) : ClickableSpan() {
        override fun onClick(widget: View) {
            // Delegates to openPrivacyPolicy so the dialog link and other callers open the same
            // page.
            PrivacyDialogs().openPrivacyPolicy(context)
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.color = Color.parseColor("#6F9CFF")
            ds.isUnderlineText = true
        }
    }

    /**
     * 设置和应用动画样式到设置中
     */
    fun setAnimationStyle(animationstyle: AppConfig.AnimationStyleOption) {
        //保存动画样式到设置中
        CompassSettings.getInstance()
            .putInt(
                AppConfig.getInstance().animationStyleKey,
                animationstyle.ordinal
            )
    }

    /**
     * 动态设置对话框宽度为屏幕宽度的占比
     */
    fun adjustDialogWidth(dialog: Dialog) {
        // Screen size comes from the application instance rather than the dialog's context; a
        // 1080-pixel-wide screen gives 972.
        val screenWidth = ScreenUtil.getScreenWidth(NewsApplication.instance)
        val dialogWidth = (screenWidth * 0.9).toInt() // 屏幕宽度的90%
        // Height stays wrap-content; the !! requires the dialog to have a window, which holds once
        // it is being shown.
        dialog.window!!.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)
    }

    /**
     * 拒绝按钮点击监听器
     */
    class RejectClickListener internal constructor(
        private val dialog: AlertDialog,
        private val runnable: Runnable?
    ) : ClickInterval1010Listener() {
        /**
         * Called by the ClickInterval1010Listener base class; the dialog is dismissed before the
         * stored value and the callback are touched.
         */
        override fun onThrottledClick(v: View) {
            dialog.dismiss()
            // The "currentversion" preference defaults to 0 and is lowered by one only when
            // positive: 3 becomes 2, while 0 stays 0, so it never goes negative.
            val storedVersion = CompassSettings.getInstance().getIntPref("currentversion", 0)
            CompassSettings.getInstance()
                .putInt("currentversion", if (storedVersion > 0) storedVersion - 1 else storedVersion)
            runnable?.run()
        }
    }

    /**
     * 确定按钮点击监听器
     */
    class DismissClickListener internal constructor(
        private val dialog: AlertDialog,
        private val runnable: Runnable?
    ) : ClickInterval1010Listener() {
        /**
         * Dismisses first so the accept action runs with the dialog already closed; a null action
         * just closes it.
         */
        override fun onThrottledClick(v: View) {
            dialog.dismiss()
            runnable?.run()
        }
    }
}
