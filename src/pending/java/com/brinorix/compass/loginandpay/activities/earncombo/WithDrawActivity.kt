/*
 * Shows withdraw combos in a grid and a button that opens the withdraw rule page. onCreate binds
 * the layout to a WithDrawViewModel and hands the view model's combos list to ComboAdapter2. It
 * then calls loadCombos and loadSummary on the view model, and asks the server for the withdraw
 * configs. On success the configs are sorted by amount, refill that same combos list, the first
 * one is marked selected, and the grid is redrawn. A failure is ignored, so the list keeps
 * whatever it already held.
 */
package com.brinorix.compass.loginandpay.activities.earncombo

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.DensityUtil
import com.alrelio.brinorix.baseutil.UserAgreementActivity
import com.elvishew.xlog.XLog
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.adapter.ComboAdapter2
import com.brinorix.compass.loginandpay.adapter.GridSpacingDecoration
import com.brinorix.compass.loginandpay.databinding.WithdrawActivityBinding
import com.brinorix.compass.loginandpay.beans.ItemWithdrawCombo
import com.brinorix.compass.loginandpay.network.JsonParser
import com.brinorix.compass.loginandpay.network.NetworkClient
import com.brinorix.compass.loginandpay.network.callback.ConfigCallback

class WithDrawActivity : CPBaseActivity() {

    lateinit var mBinding: WithdrawActivityBinding
    lateinit var withDrawViewModel: WithDrawViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = WithdrawActivityBinding.inflate(layoutInflater, null, false)
        withDrawViewModel = ViewModelProvider(this).get(WithDrawViewModel::class.java)
        mBinding.viewModel = withDrawViewModel
        // With the activity as lifecycle owner, LiveData bound in the layout updates the views
        // while the activity is active.
        mBinding.lifecycleOwner = this
        setContentView(mBinding.root)
        // Three combos per row; the decoration below converts 10dp to pixels for the gaps between
        // cells.
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.recyclerView).adapter =
            ComboAdapter2(this, withDrawViewModel.combos)
        findViewById<RecyclerView>(R.id.recyclerView).addItemDecoration(
            GridSpacingDecoration(DensityUtil.getInstance().dp2px(this, 10f))
        )
        withDrawViewModel.loadCombos()
        withDrawViewModel.loadSummary()
        findViewById<ImageButton>(R.id.ib_close).setOnClickListener { finish() }
        findViewById<TextView>(R.id.btn_rule).setOnClickListener {
            // Opens UserAgreementActivity with a url extra and the WITHDRAWRULE page type value.
            val i = Intent(this,UserAgreementActivity::class.java)
            i.putExtra("url","https://api.appserver.example:1919/coinsystem/withdrawrule.html")
            i.putExtra("pagetype",UserAgreementActivity.PageType.WITHDRAWRULE.value)
            startActivity(i)
        }

        queryWithdrawConfigs()
    }


    override fun onDestroy() {
        super.onDestroy()
    }

    private fun queryWithdrawConfigs() {
        NetworkClient.getInstance().getWithdrawConfigs(object : ConfigCallback<MutableList<ItemWithdrawCombo>>() {
            override fun onSuccess(t: MutableList<ItemWithdrawCombo>) {
                XLog.d(JsonParser.getInstance().getGson().toJson(t))
                // Ascending by amount, e.g. configs of 10, 1 and 5 become 1, 5, 10; a list of zero
                // or one item is already in order.
                if (t.size > 1) t.sortWith(WithdrawAmountComparator())
                // Clearing first makes each success replace the list instead of appending to it.
                withDrawViewModel.combos.clear()
                withDrawViewModel.combos.addAll(t)
                // preselect the first combo when the server returned any
                if (t.isNotEmpty()) t[0].selected = true
                // Covers every row of the refilled list, whatever its new size.
                findViewById<RecyclerView>(R.id.recyclerView).adapter!!.notifyDataSetChanged()
            }

            // Leaves the list and the grid as they were.
            override fun onFailure(code: Int, message: String) {

            }
        })
    }
}
