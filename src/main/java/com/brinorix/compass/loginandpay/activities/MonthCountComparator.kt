/*
 * Orders plans by monthCount, ascending, so a monthCount of −1 sorts before the month plans. It
 * casts both arguments, so it works only on lists that hold nothing but ItemCombo.
 */
package com.brinorix.compass.loginandpay.activities

import com.brinorix.compass.loginandpay.beans.ItemCombo
import java.util.Comparator

class MonthCountComparator : Comparator<Any> {
    override fun compare(o1: Any, o2: Any): Int {
        return compareValues(((o1 as ItemCombo).monthCount).toInt(),((o2 as ItemCombo).monthCount).toInt())
    }
}
