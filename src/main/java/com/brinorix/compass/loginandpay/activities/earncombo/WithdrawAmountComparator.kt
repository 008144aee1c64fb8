/*
 * Orders withdraw combos by ascending withdrawAmount, so a list sorted with it starts with the
 * smallest amount.
 */
package com.brinorix.compass.loginandpay.activities.earncombo

import com.brinorix.compass.loginandpay.beans.ItemWithdrawCombo
import java.util.Comparator

class WithdrawAmountComparator : Comparator<ItemWithdrawCombo> {
    override fun compare(o1: ItemWithdrawCombo, o2: ItemWithdrawCombo): Int {
        return compareValues(o1.withdrawAmount, o2.withdrawAmount)
    }
}
