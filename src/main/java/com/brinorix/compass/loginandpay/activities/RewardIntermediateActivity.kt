/*
 * Shows an intermediate screen before the earn-coins page. It asks the server whether the coin
 * task is available, and on a tap sends a logged-in user to EarnCentsMainActivity or a logged-out
 * one to LoginActivity with entertype 4. The server's answer is kept in the reward view's tag so
 * the click handler can read it later. Every exit goes through finish(), which always reports
 * RESULT_OK to the caller.
 */
package com.brinorix.compass.loginandpay.activities

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import callback.DefaultCallback
import callback.MapCallback
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.R
import com.brinorix.compass.loginandpay.activities.earncombo.EarnCentsMainActivity
import com.brinorix.compass.loginandpay.databinding.ActivityRewardIntermediateBinding
import config.AppConfig
import pay.api.RetrofitHelper
import app.ui.ToastHelper
import user.UserInfoStore
import app.dialog.ActivityTracker
import app.dialog.LoginManager
import app.dialog.StringUtils

class RewardIntermediateActivity : CPBaseActivity() {
    override fun finish() {
        this.setResult(RESULT_OK)
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = ActivityRewardIntermediateBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.getRoot())
        val context = this

        val callback: MapCallback<Map<String, Boolean>> = object : MapCallback<Map<String, Boolean>> {
            override fun onSuccess(stringBooleanMap: Map<String, Boolean>) {
                // Stores true only when "isValid" is exactly true; a missing or false entry stores
                // false. fail leaves the tag unset.
                binding.intermediateReward.tag = stringBooleanMap["isValid"] == true
            }

            override fun fail(statusCode: Int, msg: String) {
            }
        }

        RetrofitHelper.getInstance().checkCoinTask(callback)

        binding.closeButton.setOnClickListener { v: View? -> finish() }
        binding.intermediateReward.setOnClickListener { v: View? ->
            if (!ActivityTracker.getInstance().canOpen(this)) {
                return@setOnClickListener
            }
            // Cleared on every tap that passes the tracker check, before validity is known, so it
            // resets even when the feature turns out to be closed.
            LoginManager.getInstance().putBoolean("ifJumpIntermediateReward", false)
            // A null tag means the check has not answered or has failed, and the tap counts as
            // valid; for example, a tap before the response arrives still goes on.
            val isValid =
                if (binding.intermediateReward.tag != null) binding.intermediateReward.getTag() as Boolean else true
            if (!isValid) {
                ToastHelper().postToastDuration("系统维护中，功能已关闭!", Toast.LENGTH_SHORT)
                finish()
                return@setOnClickListener
            }

            if (UserInfoStore.getInstance().isLoggedIn()) {
                // With a pending route, user info is reloaded first, and EarnCentsMainActivity
                // opens only from the success callback, after the finish() below has already run.
                if (StringUtils.isNotEmpty(LoginManager.getInstance().pendingRoute)) {
                    UserInfoStore.getInstance().loadUserInfo(object : DefaultCallback<Map<*, *>?>() {
                        override fun onSuccess(respObj: Map<*, *>?) {
                            val intent = Intent(context, EarnCentsMainActivity::class.java)
                            context.startActivity(intent)

                            context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                        }

                        override fun onError(msg: String?) {
                            ToastHelper().postToastDuration("网络开小差了，请稍后重试~", Toast.LENGTH_SHORT)
                        }
                    })
                } else {
                    val intent = Intent(context, EarnCentsMainActivity::class.java)
                    context.startActivity(intent)

                    context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            } else {
                // When login is disabled, nothing opens and the screen just closes.
                if (!AppConfig.getInstance().loginDisabled) {
                    val intent = Intent(context, LoginActivity::class.java)
                    intent.putExtra("entertype", 4)
                    context.startActivity(intent)

                    context.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
            // Reached by every tap that passes the tracker and validity checks, so the screen
            // closes whether or not anything was opened.
            finish()
        }
    }
}
