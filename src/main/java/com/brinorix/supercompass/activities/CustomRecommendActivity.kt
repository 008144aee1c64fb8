/*
 * Manages two on/off settings held in CompassSettings: recommendation and shake. The shake row is
 * hidden, but its listener is still wired. Each button opens a confirmation bottom dialog. On
 * confirm, it flips the stored flag, swaps the button's trailing icon to match, and 200 ms later
 * calls AppRestarter with the activity and 1000. When the screen is created, the initial icons
 * come from the stored flags, so after a restart they show the new values.
 */
package com.brinorix.supercompass.activities

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.res.ResourcesCompat
import helpers.AppRestarter
import app.dialog.DialogHelper
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.CompassSettings
import com.brinorix.supercompass.R
import com.brinorix.supercompass.databinding.ActivityCustomRecommendBinding

class CustomRecommendActivity : CPBaseActivity() {
    /**
     * Both drawables are assigned in initIcon, which onCreate calls before any code reads them.
     * Reading them earlier throws UninitializedPropertyAccessException.
     */
    lateinit var ic_toggle_off: Drawable
    lateinit var ic_toggle_on: Drawable

    private fun initIcon() {
        ic_toggle_off = ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_off, null)!!
        // setCompoundDrawables uses each drawable's existing bounds, unlike the
        // WithIntrinsicBounds variant, so the bounds are set here to the minimum size. Without
        // them the icon would have empty bounds.
        ic_toggle_off.setBounds(0, 0, ic_toggle_off.minimumWidth, ic_toggle_off.minimumHeight)
        ic_toggle_on = ResourcesCompat.getDrawable(resources, R.drawable.ic_toggle_on, null)!!
        ic_toggle_on.setBounds(0, 0, ic_toggle_on.minimumWidth, ic_toggle_on.minimumHeight)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityCustomRecommendBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        initIcon()
        // The shake row is hidden on this screen, yet its click listener and initial icon are
        // still set up below.
        binding.setIfShakeLayout.visibility = View.GONE
        binding.setIfRecommendButton.setOnClickListener {
            DialogHelper().showBottomDialog(this,
                "修改后将重启App以生效，是否要修改呢？",
                "取消",
                null,
                "确认") {
                // The flag is read back after the flip, so the icon follows the stored value: if
                // ifRecommend was false it becomes true and the on icon is shown.
                CompassSettings.getInstance().ifRecommend =
                    !CompassSettings.getInstance().ifRecommend
                if (CompassSettings.getInstance().ifRecommend) {
                    binding.setIfRecommendButton.setCompoundDrawables(
                        null,
                        null,
                        ic_toggle_on,
                        null
                    )
                } else {
                    binding.setIfRecommendButton.setCompoundDrawables(
                        null,
                        null,
                        ic_toggle_off,
                        null
                    )
                }
                // Restart shortly after so the changed setting takes effect
                Handler(Looper.getMainLooper()).postDelayed({
                    AppRestarter().restart(
                        this,
                        1000
                    )
                }, 200)
            }
        }
        binding.setIfShakeButton.setOnClickListener {
            DialogHelper().showBottomDialog(this,
                "修改后将重启App以生效，是否要修改呢？",
                "取消",
                null,
                "确认") {
                // This follows the same sequence as the recommendation toggle: flip the stored
                // flag, update the icon to match, then post the restart with a 200 ms delay.
                CompassSettings.getInstance().ifShake = !CompassSettings.getInstance().ifShake
                if (CompassSettings.getInstance().ifShake) {
                    binding.setIfShakeButton.setCompoundDrawables(null, null, ic_toggle_on, null)
                } else {
                    binding.setIfShakeButton.setCompoundDrawables(null, null, ic_toggle_off, null)
                }
                Handler(Looper.getMainLooper()).postDelayed({
                    AppRestarter().restart(
                        this,
                        1000
                    )
                }, 200)
            }
        }
        // This runs on every creation, so the icons always reflect the current stored flags rather
        // than the layout's defaults.
        if (CompassSettings.getInstance().ifRecommend) {
            binding.setIfRecommendButton.setCompoundDrawables(null, null, ic_toggle_on, null)
        } else {
            binding.setIfRecommendButton.setCompoundDrawables(null, null, ic_toggle_off, null)
        }
        if (CompassSettings.getInstance().ifShake) {
            binding.setIfShakeButton.setCompoundDrawables(null, null, ic_toggle_on, null)
        } else {
            binding.setIfShakeButton.setCompoundDrawables(null, null, ic_toggle_off, null)
        }
        // The back control in the title bar only finishes this activity; it does not change any
        // setting.
        binding.layoutTitle.backButtonLayout.setOnClickListener { finish() }
        binding.layoutTitle.titleText.text = "个性化推荐管理"
    }
}
