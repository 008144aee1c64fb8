/*
 * Handles a tap on a picker item by scrolling the list by the index distance between the tapped
 * position and the current selection, using the selected view's width as the step. It then posts
 * an idle-state signal so the picker finishes selecting.
 */
package com.brinorix.compass.loginandpay.activities

import android.view.View
import com.brinorix.compass.loginandpay.adapters.ComboAdapter
import com.brinorix.compass.loginandpay.views.horizontalpicker.PickerLayoutManager
import kotlin.jvm.internal.Ref

class ComboScrollListener(
    private val selectedView: Ref.ObjectRef<View?>,
    private val activity: BuyVipActivity,
    private val selected: Ref.IntRef,
    private val manager: PickerLayoutManager
) : ComboAdapter.OnItemClickListener {
    override fun onItemClick(view: View?, position: Int) {
        // A negative position is ignored.
        if(position < 0) return
        val width: Int = selectedView.element?.width ?: 0
        // Example: with selected 1, a tap on position 3 and width 500 px, dx is 1000 px to the
        // right. Before any selection the width is 0, so no scroll happens.
        val dx = width * (position - selected.element)// 每次滑动的距离
        activity.mBinding.rvCombo.scrollBy(dx, 0)
        val rv = activity.mBinding.rvCombo
        rv.post { recenterPicker(manager) }
    }

    private fun recenterPicker(mLayoutManager: PickerLayoutManager) {
        // Signal an idle scroll state after the programmatic scrollBy
        mLayoutManager.onScrollStateChanged(0)
    }

}
