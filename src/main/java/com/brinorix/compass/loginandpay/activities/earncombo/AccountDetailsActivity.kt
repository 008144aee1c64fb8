/*
 * Shows the logged-in user's account change records as a list that grows one page at a time.
 * onCreate binds the adapter to the shared records list and fetches the first page. Each load-more
 * gesture on the refresh layout calls queryRecords again. Every request carries the same
 * startTime, captured when the activity is created. pageNumber only advances when a non-empty page
 * arrives, so an empty or failed load asks for the same page next time.
 */
package com.brinorix.compass.loginandpay.activities.earncombo

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.Toast
import pay.api.RetrofitHelper
import callback.ApiCallback
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.brinorix.compass.loginandpay.adapters.AccountDetailAdapter
import com.brinorix.compass.loginandpay.beans.ItemAccount
import com.brinorix.compass.loginandpay.databinding.ActivityAccountDetailsBinding
import com.brinorix.compass.loginandpay.views.MyRefreshLayout
import app.dialog.LoginManager
import app.ui.ToastHelper
import java.util.Date

class AccountDetailsActivity:CPBaseActivity(){
    private lateinit var mBinding: ActivityAccountDetailsBinding
    /**
     * Page index sent with each request; starts at 0 and is incremented only after a non-empty
     * page has been appended.
     */
    var pageNumber = 0
    /**
     * The adapter is given this same list, so pages appended here appear after reloadData.
     */
    val records: MutableList<ItemAccount> = java.util.ArrayList()
    val pageSize = 10
    val startTime = Date().time
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = ActivityAccountDetailsBinding.inflate(LayoutInflater.from(this))
        setContentView(mBinding.root)
        val adapter= AccountDetailAdapter(this,records)
        mBinding.refreshLayout.setAdapter(adapter)
        mBinding.refreshLayout.setLoadMoreEnable(true)
        mBinding.refreshLayout.setRefreshing(false)
        mBinding.refreshLayout.setRefreshListener(object :MyRefreshLayout.RefreshListener{
            // Pull-to-refresh only hides the indicator; the list is neither cleared nor fetched
            // again.
            override fun refresh() {
                mBinding.refreshLayout.setRefreshing(false)
            }

            override fun onLoadMore() {
                queryRecords()
            }
        })

        mBinding.closeButton.setOnClickListener {
            finish()
        }
        queryRecords()
    }

    private fun queryRecords() {
        val userId = LoginManager.getInstance().getPlatformUserId()
        RetrofitHelper.getInstance().queryAccountChanges(userId, startTime, pageNumber, pageSize, object :
            ApiCallback<Any?> {
            // Every outcome, including onError and fail, calls finishLoadMore so the layout leaves
            // its loading state.
            fun onRecordsLoaded(list: List<ItemAccount>) {
                mBinding.refreshLayout.finishLoadMore()
                // An empty page is treated as the end: a toast is shown and pageNumber stays put.
                if (list.isEmpty()){
                    ToastHelper().postToastDuration("已经到底啦~", Toast.LENGTH_SHORT)
                    return
                }
                // For example, after pages 0 and 1 have loaded, pageNumber is 2 and records holds
                // up to 20 items.
                pageNumber++
                records.addAll(list)
                mBinding.refreshLayout.reloadData()
            }

            override fun onSuccess(t: Any?) {
                onRecordsLoaded(t as List<ItemAccount>)
            }

            override fun onError(t: String?) {
                ToastHelper().postToastDuration(t, Toast.LENGTH_SHORT)
                mBinding.refreshLayout.finishLoadMore()
            }

            override fun fail(status: Int, msg: String?) {
                ToastHelper().postToastDuration(msg, Toast.LENGTH_SHORT)
                mBinding.refreshLayout.finishLoadMore()
            }

        })
    }

}
