/*
 * Loads withdraw records in pages of ten for the stored platform user and appends them to the
 * records list handed to WithdrawRecordAdapter. queryRecords runs once from onCreate and again on
 * each refresh or load-more gesture. Each call requests page pageNumber with the startTime
 * captured when the activity was built. A non-empty page advances pageNumber and is appended. An
 * empty page, a failure or an error shows a toast, stops the loading indicators and leaves
 * pageNumber unchanged.
 */
package com.brinorix.compass.loginandpay.activities.earncombo

import android.os.Bundle
import android.widget.ImageButton
import android.widget.TextView
import com.alrelio.brinorix.baseutil.CPBaseActivity
import com.alrelio.brinorix.baseutil.toast.ToastUtil
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.adapter.WithdrawRecordAdapter
import com.brinorix.compass.loginandpay.beans.ItemAccount
import com.brinorix.compass.loginandpay.network.NetworkClient
import com.brinorix.compass.loginandpay.network.SharedPrefs
import com.brinorix.compass.loginandpay.network.callback.ApiCallback
import com.brinorix.compass.loginandpay.views.MyRefreshLayout
import java.util.Date

class WithdrawDetailsActivity : CPBaseActivity() {

    /**
     * Index of the next page to request; it starts at 0 and rises only after a non-empty page
     * arrives.
     */
    var pageNumber = 0
    val records: MutableList<ItemAccount> =
        ArrayList()
    val pageSize = 10
    /**
     * Epoch milliseconds taken once at construction, so every page request sends the same value.
     */
    val startTime = Date().time

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_account_details)
        findViewById<TextView>(R.id.tv_title).text = "提现明细"
        val adapter = WithdrawRecordAdapter(this, records)
        findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setAdapter(adapter)
        findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setLoadMoreEnable(true)
        findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshing(false)
        findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshListener(object : MyRefreshLayout.RefreshListener {
            // pageNumber is not reset and records is not cleared here, so a refresh asks for the
            // page after the last one loaded.
            override fun onRefresh() {
                queryRecords()
            }

            override fun onLoadMore() {
                findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshing(false)
                queryRecords()
            }
        })
        findViewById<ImageButton>(R.id.ib_close).setOnClickListener { finish() }
        queryRecords()
    }


    private fun queryRecords() {
        // Read on every call, so the next page request uses whatever id is stored at that moment.
        val userId = SharedPrefs.getInstance().getString("platformuserid")
        NetworkClient.getInstance().getAccountRecords(
            userId,
            startTime,
            pageNumber,
            pageSize,
            object : ApiCallback<List<ItemAccount>>() {
                override fun onSuccess(t: List<ItemAccount>) {
                    // pageNumber stays the same here, so the next gesture asks for this same page
                    // again.
                    if (t.size == 0) {
                        ToastUtil.getInstance().show("已经到底啦~", 0)
                        findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshing(false)
                        findViewById<MyRefreshLayout>(R.id.myRefreshLayout).finishLoadMore()
                        return
                    }
                    // The page counter moves only on data, e.g. after pages 0 and 1 each return 10
                    // records, pageNumber is 2 and records holds 20.
                    pageNumber++
                    records.addAll(t)
                    findViewById<MyRefreshLayout>(R.id.myRefreshLayout).finishLoadMore()
                    findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshing(false)
                }

                // Shows the server message and stops both indicators, so the next gesture retries
                // the same page.
                override fun onFailure(code: Int, message: String) {
                    ToastUtil.getInstance().show(message, 0)
                    findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshing(false)
                    findViewById<MyRefreshLayout>(R.id.myRefreshLayout).finishLoadMore()

                }

                // Handled the same way as onFailure, but no code is passed.
                override fun onError(message: String) {
                    ToastUtil.getInstance().show(message, 0)
                    findViewById<MyRefreshLayout>(R.id.myRefreshLayout).setRefreshing(false)
                    findViewById<MyRefreshLayout>(R.id.myRefreshLayout).finishLoadMore()

                }
            })
    }
}
