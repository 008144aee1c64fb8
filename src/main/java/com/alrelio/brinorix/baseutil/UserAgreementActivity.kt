/*
 * Shows the web page named by the "url" extra under a toolbar titled from the "pagetype" extra,
 * with fade transitions on close.
 */
package com.alrelio.brinorix.baseutil

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.dialog.StringUtils

class UserAgreementActivity : Activity() {
    private lateinit var tips: TextView
    private lateinit var wv_help: WebView
    private lateinit var my_toolbar_main: Toolbar
    private lateinit var url: String

    /**
     * code is the value expected in the "pagetype" extra, and title becomes the toolbar title.
     */
    enum class PageType(val code: Int, val title: String) {
        HELP(1, "帮助和反馈"),
        PRIVATE(2, "隐私政策"),
        USERAGREEMENT(3, "用户协议"),
        COINRULE(4, "金币规则"),
        WITHDRAWRULE(5, "兑换规则"),
        UAGREE(6, "会员服务协议");

        companion object {
            fun fromCode(code: Int): PageType {
                // Unknown codes fall back to HELP, so 0 or 9 opens with the help title.
                return when (code) {
                    1 -> HELP
                    2 -> PRIVATE
                    3 -> USERAGREEMENT
                    4 -> COINRULE
                    5 -> WITHDRAWRULE
                    6 -> UAGREE
                    else -> HELP
                }
            }
        }
    }

    lateinit var pageType: PageType

    private fun setToolbar(toolbar: Toolbar) {
        toolbar.visibility = View.VISIBLE
        // Reads pageType, so it must run after onCreate assigns it, or the lateinit access throws.
        toolbar.title = pageType.title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener {
            finish()
            // finish() already applies the same fade, so the back button sets it once more after
            // closing.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
    }

    override fun finish() {
        super.finish()
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_useragreement)
        tips = findViewById(R.id.tips)
        wv_help = findViewById(R.id.wv_help)
        my_toolbar_main = findViewById(R.id.my_toolbar_main)
        val intent = getIntent()
        url = intent.getStringExtra("url") ?: ""
        // A missing "pagetype" extra defaults to 1, which is HELP.
        pageType = PageType.fromCode(intent.getIntExtra("pagetype", 1))
        // With an empty url nothing loads and tips keeps its layout visibility. Otherwise the page
        // loads without cache, and tips shows only on HELP.
        if (!StringUtils.isEmpty(url)) {
            wv_help.settings.cacheMode = WebSettings.LOAD_NO_CACHE
            wv_help.loadUrl(url)
            tips.visibility = if (pageType == PageType.HELP) View.VISIBLE else View.GONE
        }
        setToolbar(my_toolbar_main)
    }
}
