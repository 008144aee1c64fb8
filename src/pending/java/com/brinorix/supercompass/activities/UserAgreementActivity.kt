/*
 * Shows a web page in a WebView under a toolbar titled by the page type. onCreate reads the "url"
 * and "pagetype" extras from the launching Intent and resolves the type through
 * PageType.fromValue. It then loads the URL if one was given and configures the toolbar.
 */
package com.brinorix.supercompass.activities

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.brinorix.news.tools.StatusBarTintUtils
import com.brinorix.supercompass.R

class UserAgreementActivity : Activity() {
    private lateinit var tips: TextView
    private lateinit var wv_help: WebView
    private var url: String? = null
    private lateinit var my_toolbar_main: Toolbar
    lateinit var pageType: PageType

    private fun setToolbar(toolbar: Toolbar) {
        toolbar.visibility = View.VISIBLE
        toolbar.title = pageType.title
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setTitleTextColor(Color.BLACK)
        toolbar.setNavigationOnClickListener {
            finish()
            // Back navigation closes the activity with a fade instead of the default transition.
            overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
        }
        StatusBarTintUtils.myStatusBar(this, R.color.toolbar)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_useragreement)
        tips = findViewById(R.id.tips)
        wv_help = findViewById(R.id.wv_help)
        my_toolbar_main = findViewById(R.id.my_toolbar_main)
        val intent = intent
        url = intent.getStringExtra("url")
        // A missing extra defaults to 1, which is HELP; for example, 3 gives USERAGREEMENT.
        pageType = PageType.fromValue(intent.getIntExtra("pagetype", 1))
        // Without a url extra, nothing loads and tips keeps its layout visibility.
        url?.let {
            wv_help.loadUrl(it)
            tips.visibility = if(pageType == PageType.HELP) View.VISIBLE else View.GONE
        }
        // Must run after pageType is assigned, since setToolbar reads it and the lateinit field
        // would throw otherwise.
        setToolbar(my_toolbar_main)
    }

    enum class PageType(val value: Int, val title: String) {
        HELP(1, "帮助和反馈"),
        PRIVATE(2, "隐私政策"),
        USERAGREEMENT(3, "用户协议");

        companion object PageTypeFactory {
            // Unknown values fall back to HELP
            fun fromValue(id: Int): PageType {
                return when (id) {
                    HELP.value -> HELP
                    PRIVATE.value -> PRIVATE
                    USERAGREEMENT.value -> USERAGREEMENT
                    else -> HELP
                }
            }
        }
    }
}
