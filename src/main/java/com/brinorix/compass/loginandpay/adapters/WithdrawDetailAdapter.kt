/*
 * Binds a list of account-change records into rows of the item_account layout. getItem casts each
 * list entry to ItemAccount, and onBindViewHolder sets a lifecycle owner before handing that
 * record to bindData. bindData fills in the title, a summary of the coin and cash changes, and a
 * line with the balance before and after the change plus its date.
 */
package com.brinorix.compass.loginandpay.adapters

import android.content.Context
import com.alrelio.brinorix.baseutil.ActivityResolver
import com.alrelio.brinorix.baseutil.adaptor.MyBaseAdapter
import com.alrelio.brinorix.baseutil.adaptor.MyViewHolder
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.beans.ItemAccount
import com.brinorix.compass.loginandpay.databinding.ItemAccountBinding
import java.text.DecimalFormat
import java.text.SimpleDateFormat

class WithdrawDetailAdapter(
    private val context: Context,
    private val items: List<*>
) :
    MyBaseAdapter() {
    /**
     * The positive pattern adds a plus sign and the negative subpattern wraps the value, so 1500
     * shows as "+1,500" and -20 shows as "(-20)".
     */
    private val coinsFormat: DecimalFormat = DecimalFormat("+#,###;(-#,###)")
    /**
     * Cash amounts are stored in hundredths and divided by 100f before formatting, so 1234 shows
     * as "12.34" and 5 shows as "0.05".
     */
    private val cashFormat: DecimalFormat = DecimalFormat("#,##0.00")
    private val balanceFormat: DecimalFormat = DecimalFormat("#,##0.00")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss")
    override fun getViewType(position: Int): Int {
        return R.layout.item_account
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        // If the context cannot be resolved to a FragmentActivity, the exception is swallowed and
        // the row is still bound without a lifecycle owner.
        try {
            holder.binding.lifecycleOwner = ActivityResolver().toFragmentActivity(context)
        } catch (ignored: Exception) {
        }
        bindData(holder, position, getItem(position))
    }

    private fun bindData(holder: MyViewHolder, position: Int, account: ItemAccount) {
        val viewDataBinding =  holder.binding as ItemAccountBinding
        viewDataBinding.title.text = account.changeContent
        val sb = StringBuilder()
        // Each part is appended only when its change is nonzero, so a record with both changes at
        // zero leaves the text empty.
        if (account.coinsChange != 0) {
            sb.append("金币:").append(
                coinsFormat.format(
                    account.coinsChange
                )
            ).append("个\n")
        }
        if (account.cashChange != 0) {
            sb.append("提现:")
                .append(
                    cashFormat.format(
                        Math.abs(account.cashChange) / 100f
                    )
                )
                .append("元")
        }
        viewDataBinding.accountChange.text = sb.toString()
        val sb2 = "提现前:" +
                balanceFormat.format(account.cashBefore / 100f) +
                "元, 提现后:" +
                balanceFormat.format(account.cashAfter / 100f) +
                "元\n" + dateFormat.format(account.accountChangeTime)
        viewDataBinding.accountStatus.text = sb2
    }

    /**
     * Every entry must be an ItemAccount, or this cast throws ClassCastException.
     */
    override fun getItem(position: Int): ItemAccount {
        return items[position] as ItemAccount
    }

    override fun getItemCount(): Int {
        return items.size;
    }
}
