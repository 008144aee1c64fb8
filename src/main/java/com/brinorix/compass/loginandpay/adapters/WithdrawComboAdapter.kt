/*
 * Shows withdrawal amount choices as item_withdraw_combo rows and keeps only one selected. Tapping
 * a row clears isSelected on every item, sets it on the tapped one and redraws the whole list.
 * Selected rows get red text with one background, and the others get black text with another
 * background.
 */
package com.brinorix.compass.loginandpay.adapters

import android.content.Context
import android.graphics.Color
import android.view.View
import com.alrelio.brinorix.baseutil.ActivityResolver
import com.alrelio.brinorix.baseutil.adaptor.MyBaseAdapter
import com.alrelio.brinorix.baseutil.adaptor.MyViewHolder
import com.brinorix.compass.loginandpay.R
import com.brinorix.compass.loginandpay.beans.ItemWithdrawCombo
import com.brinorix.compass.loginandpay.databinding.ItemWithdrawComboBinding
import java.text.DecimalFormat

class WithdrawComboAdapter(
    val context: Context,
    private val items: List<ItemWithdrawCombo>
) : MyBaseAdapter() {
    private val amountFormat: DecimalFormat = DecimalFormat("0.00")
    @Override
    protected override fun getViewType(i: Int): Int {
        return R.layout.item_withdraw_combo
    }

    @Override
    override fun onBindViewHolder(holder: MyViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)

        try {
            // Any exception while setting the lifecycle owner is ignored, so the row is still
            // bound.
            holder.getBinding().setLifecycleOwner(ActivityResolver().toFragmentActivity(context))
        } catch (e: Exception) {
        }
        val combo: ItemWithdrawCombo = getItem(i)

        // The listener captures the combo bound here; binding the row again replaces it.
        holder.itemView.setOnClickListener { view: View? -> selectCombo(combo, view) }

        val binding: ItemWithdrawComboBinding = holder.getBinding() as ItemWithdrawComboBinding

        // withdrawAmount is shown as it is, without dividing by 100, so 5 is shown as "5.00元".
        binding.withdrawAmount.setText(amountFormat.format(combo.withdrawAmount) + "元")
        if (combo.isSelected) {
            binding.withdrawAmount.setTextColor(Color.RED)
            binding.container.setBackgroundResource(R.drawable.background_withdraw_cash)
        } else {
            binding.withdrawAmount.setTextColor(Color.BLACK)
            binding.container.setBackgroundResource(R.drawable.background_withdraw_cash_black)
        }
    }

    private fun selectCombo(bean: ItemWithdrawCombo, view: View?) {
        for (c in items) {
            c.isSelected = false
        }
        bean.isSelected = true
        // Every row is bound again, so the previously selected row loses its red highlight.
        notifyDataSetChanged()
    }

    protected override fun getItem(i: Int): ItemWithdrawCombo {
        return items[i]
    }

    @Override
    override fun getItemCount(): Int {
        return if (null == items) 0 else items.size
    }
}
