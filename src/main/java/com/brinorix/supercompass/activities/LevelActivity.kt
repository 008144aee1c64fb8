/*
 * Shows the level fragment in its container and runs a compass sensor service only while the
 * activity is in the foreground. The service is created and started in onResume, then stopped and
 * released in onPause. A fresh instance is therefore made on every resume.
 */
package com.brinorix.supercompass.activities

import android.os.Bundle
import android.widget.ImageButton
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.brinorix.level.LevelFragment
import com.brinorix.level.R
import app.compass.CompassSensorService

class LevelActivity : CPBaseActivity() {
    private lateinit var levelFragment: LevelFragment
    private var compassRotationDelegate: CompassSensorService? = null
    private fun createRotationDelegate() {
        // A new service replaces any previous reference; onPause always releases the old one
        // first, so two never run together.
        compassRotationDelegate = CompassSensorService()
        compassRotationDelegate!!.start()
    }

    private fun releaseRotationDelegate() {
        if (compassRotationDelegate != null) {
            compassRotationDelegate!!.stop()
        }
        // Cleared even when it was already null, so the next onResume always builds a new service.
        compassRotationDelegate = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_level)
        levelFragment = LevelFragment()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment, levelFragment)
            .commitNow()
        val ibClose = findViewById<ImageButton>(R.id.ib_close)
        ibClose.setOnClickListener {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onPause() {
        // The service is stopped before super.onPause, and in onResume it is started before
        // super.onResume.
        releaseRotationDelegate()
        super.onPause()
    }

    override fun onResume() {
        createRotationDelegate()
        super.onResume()
    }
}
