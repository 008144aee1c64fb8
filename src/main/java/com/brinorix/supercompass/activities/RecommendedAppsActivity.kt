/*
 * Lists recommended apps in a ListView built from maps of an image and a description. Tapping an
 * entry opens its store link through a VIEW intent and reports the jump, but only when
 * AdProviderManager reports no restriction. When restricted, a dialog tells the user to search the
 * store by hand instead.
 */
package com.brinorix.supercompass.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.AdapterView.OnItemClickListener
import android.widget.SimpleAdapter
import app.dialog.DialogHelper
import com.alrelio.brinorix.baseutil.AnalyticsReporter
import com.alrelio.brinorix.baseutil.CompassSettings
import com.brinorix.supercompass.R
import com.brinorix.supercompass.databinding.ActivityRecommendedAppsBinding
import config.AdProviderManager
import config.AppConfig

class RecommendedAppsActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mBinding = ActivityRecommendedAppsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        mBinding.backButtonLayout.setOnClickListener {
            finish()
            overridePendingTransition(R.anim.activity_static, R.anim.activity_move_from_left)
        }
        val list: MutableList<Map<String, Any>> = ArrayList()
        var map: MutableMap<String, Any>
        // The keys "im" and "text" must match the from array below, which binds them to iv_app and
        // tv_app in item_app.
        map = mutableMapOf(
            "im" to R.drawable.calc196,
            "text" to "这是一款免费无广告的多功能新势力计算器，易用全能的各式计算，支持记账本和备忘录。还有特色的听说语音能力。"
        )
        list.add(map)
        mBinding.appsList.adapter = SimpleAdapter(
            this, list, R.layout.item_app, arrayOf("im", "text"),
            intArrayOf(R.id.iv_app, R.id.tv_app)
        )
        mBinding.appsList.onItemClickListener =
            OnItemClickListener { parent, v, position, isFlag ->
                if (!AdProviderManager.getInstance().isRestricted()) {
                    // Position 0 is the only entry in the list, and any other position does
                    // nothing.
                    when (position) {
                        0 -> {
                            val url: String
                            url = AppConfig.getInstance().SHARECAL
                            jumptostore(url)
                            AnalyticsReporter.getInstance()
                                .reportJumpOtherApp("跳转开发者其他APP", "apps", "小语计算器")
                        }
                        else -> {}
                    }
                    // This flag is set for any tap while unrestricted, even for a position with no
                    // link.
                    CompassSettings.getInstance().putBooleanPref("ifsharedApp", true)
                } else {
                    // In restricted mode no intent is started and no pref is written; only the
                    // dialog is shown.
                    DialogHelper().createAlertDialog(
                        this,
                        "请打开 应用市场，搜索\"小语计算器\"",
                        "OK",
                        null
                    )
                }
            }
    }

    /**
     * Opens the URL with ACTION_VIEW, leaving the handling app to the system.
     */
    fun jumptostore(url: String) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        val content_url = Uri.parse(url)
        intent.data = content_url
        try {
            // startActivity throws ActivityNotFoundException when no app can handle the URL.
            // Catching it here keeps a missing store app from crashing the list.
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
