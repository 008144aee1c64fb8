/*
 * Lets the user pick a compass dial: each image in CompassDial's dialImages becomes a grid cell,
 * six per page. Tapping a cell opens SelectingFsCompassActivity with that dial's src. Only an OK
 * result from it is copied back to this activity's caller, which then closes. The cancel button
 * closes with RESULT_CANCELED, and every close fades through the overridden finish.
 */
package com.alrelio.fengshuicompasslibrary.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alrelio.fengshuicompasslibrary.CompassDial
import com.alrelio.fengshuicompasslibrary.views.gridviewpager.GridViewPager
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.R
import model.CompassEntry

class SelectCompassActivity : CPBaseActivity() {
    /**
     * Registered in a property initializer so the launcher exists before the activity starts, as
     * the result API requires. A non-OK result leaves the grid open.
     */
    val startForResult: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                setResult(Activity.RESULT_OK, result.data)
                finish()
            }
        }

    override fun finish() {
        super.finish()

        // Runs after super.finish so the fade applies to this closing, on both the
        // forwarded-result path and the cancel path.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
    }

    fun initData(): List<CompassEntry> {
        return mutableListOf<CompassEntry>().apply {
            // Entries follow the dialImages order, so a grid position pos maps to the same index
            // in the returned list.
            for (dial in CompassDial.getInstance().dialImages) {
                this.add(CompassEntry(null, dial))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.alrelio.fengshuicompasslibrary.R.layout.activity_select_compass)

        val compassDialogEntryList = initData()

        findViewById<GridViewPager>(com.alrelio.fengshuicompasslibrary.R.id.gvp_dialog)
            .setPageSize(6)
            .setOnItemClickListener { _, pos, _ ->
                val intent = Intent(this, SelectingFsCompassActivity::class.java)
                intent.putExtra(
                    "src",
                    compassDialogEntryList[pos].src
                )
                startForResult.launch(intent)
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
            .setOnItemLongClickListener { _, _, _ ->

            }
            .setData(compassDialogEntryList)

        findViewById<Button>(com.alrelio.fengshuicompasslibrary.R.id.btn_cancel).let {
            it.setOnClickListener {
                setResult(Activity.RESULT_CANCELED)
                finish()
            }
        }
    }
}
