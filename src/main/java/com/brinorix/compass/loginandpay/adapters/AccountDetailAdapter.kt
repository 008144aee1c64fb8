/*
 * Binds account-change records to item_account rows. Each item is cast to ItemAccount and shown as
 * a title, a change text for coins and cash, and a status text with both balances and the change
 * time. Cash values are stored in hundredths and are divided by 100 before formatting, while coin
 * counts are formatted as they are.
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

class AccountDetailAdapter(
    private val context: Context,
    private val items: List<Any>
) :
    MyBaseAdapter() {
    /**
     * Positive values get a plus sign and negative ones are wrapped in parentheses, for example
     * 1500 becomes "+1,500" and -20 becomes "(-20)".
     */
    private val coinFormat: DecimalFormat = DecimalFormat("+#,###;(-#,###)")
    /**
     * Used on cash divided by 100, for example -250 becomes -2.5 and is shown as "(-2.50)".
     */
    private val cashFormat: DecimalFormat = DecimalFormat("+#,##0.00;(-#,##0.00)")
    private val balanceFormat: DecimalFormat = DecimalFormat("#,##0.00")
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("yy-MM-dd HH:mm:ss")

    @Override
    protected override fun getViewType(i: Int): Int {
        return R.layout.item_account
    }

    @Override
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        try {
            // Sets the lifecycle owner only when the context resolves to an activity; any
            // exception is ignored so the row is still bound.
            holder.getBinding()!!.setLifecycleOwner(ActivityResolver().toFragmentActivity(context))
        } catch (e: Exception) {
        }
        val binding: ItemAccountBinding = holder.getBinding() as ItemAccountBinding
        var account: ItemAccount = getItem(i)
        binding.title.setText(account.getChangeContent())
        var accountChangeRecord: StringBuilder  = StringBuilder()
        // Zero changes are left out, so a record with no change shows empty text. The coin line
        // ends with a newline so the cash line goes below it.
        if (account.getCoinsChange() != 0) {
            accountChangeRecord.append("金币:" + coinFormat.format(account.getCoinsChange()) + "个\n")
        }
        if (account.getCashChange() != 0) {
            accountChangeRecord.append("现金:" + cashFormat.format(account.getCashChange() / 100f) + "元")
        }
        binding.accountChange.setText(accountChangeRecord.toString())
        var accountStatusRecord: String =
            "金币余额:" + account.getCoinsAfter() + "个, 现金余额:" + balanceFormat.format(
                account.getCashAfter() / 100f
            ) + "元\n" + dateFormat.format(account.getAccountChangeTime())
        binding.accountStatus.setText(accountStatusRecord)
    }

    protected override fun getItem(i: Int): ItemAccount {
        // Throws ClassCastException if an entry is not an ItemAccount.
        return items[i] as ItemAccount
    }

    @Override
    override fun getItemCount(): Int {
        return if (null == items) 0 else items.size
    }
}
