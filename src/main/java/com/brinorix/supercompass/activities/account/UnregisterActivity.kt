/*
 * Clears stored user info and the login token when the unregister button is tapped, then closes
 * the screen. It shows the OAID, or the user proof when the OAID is null, and reveals that value
 * only after repeated taps.
 */
package com.brinorix.supercompass.activities.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.CompassSettings
import com.brinorix.supercompass.databinding.ActivityUnregisterBinding
import app.dialog.LoginManager
import app.ui.ToastHelper
import user.UserInfoStore

class UnregisterActivity : CPBaseActivity() {
    /**
     * Both the back button and logout end here, so the caller always receives RESULT_OK.
     */
    override fun finish() {
        setResult(RESULT_OK)
        super.finish()
    }

    fun logout() {
        ToastHelper()
                .postToastDuration("Welcome You Back！", Toast.LENGTH_LONG)
        // Clearing happens before finish, so the data is already reset when the caller sees the
        // result.
        UserInfoStore.getInstance().clearUserInfo(null)
        LoginManager.getInstance().setToken("")
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUnregisterBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        binding.unregisterButton.setOnClickListener { logout() }
        binding.layoutTitle.backButtonLayout.setOnClickListener { finish() }
        binding.layoutTitle.titleText.text = "账号管理"
        var serialNum = CompassSettings.getInstance().oaid
        if (serialNum == null) {
            serialNum = CompassSettings.getInstance().userProof
        }
        binding.serialNumText.text = serialNum
        // Reveals the serial number after repeated taps
        binding.showSerialButton.setOnClickListener(object : View.OnClickListener {
            // Starts at 1, so nine taps raise it to 10 and the tenth tap shows the text.
            var clickTimes = 1 shl 0
            override fun onClick(v: View) {
                if (clickTimes < 10) {
                    clickTimes++
                } else {
                    binding.serialNumText.visibility = View.VISIBLE
                }
            }
        })
    }
}
