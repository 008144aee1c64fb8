/*
 * Handles the plan-config response for BuyVipActivity. It either reuses the cached list when the
 * server reports no change, or converts the returned configs and keeps only the enabled ones. When
 * at least one plan results, it caches the list, sorts it by month count, brackets it with
 * placeholder items, refreshes the adapter and posts an initial scroll so the picker settles on a
 * plan.
 */
package com.brinorix.compass.loginandpay.activities

import user.UserInfoStore
import pay.api.GsonHelper
import callback.MapCallback
import com.google.gson.internal.LinkedTreeMap
import com.brinorix.compass.loginandpay.beans.ItemCombo
import com.brinorix.compass.loginandpay.views.horizontalpicker.PickerLayoutManager
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * list is the cached config list that createRV sent along with its MD5. It is used only when the
 * server reports isSame.
 */
class ComboConfigCallback(
    private val list: List<ItemCombo>?,
    private val activity: BuyVipActivity,
    private val manager: PickerLayoutManager
) : MapCallback<Any?> {
    override fun onSuccess(data: Any?) {
        handleConfigs(data as Map<String, Any>)
    }

    override fun fail(errno: Int, msg: String?) {
    }

    fun handleConfigs(result: Map<String, Any>) {
        // Only the presence of the key matters, not its value.
        if(result["isSame"] != null) {
            if(list != null)
                activity.comboList.addAll(list)
        }else {
            if (result["configs"] != null) {
                val list = result["configs"]
                // Gson delivers each config as a LinkedTreeMap, so it is turned back into JSON and
                // parsed as ItemCombo. Combos that are not enabled are dropped.
                for (item in list as MutableList<LinkedTreeMap<String, Any?>>) {
                    val tojson = GsonHelper.getInstance().toJson(item)
                    val itemCombo = GsonHelper.getInstance().fromJson(tojson, ItemCombo::class.java) as ItemCombo

                    if (itemCombo.isEnable()) {
                        activity.comboList.add(itemCombo)
                    }
                }
            }
        }
        // With no plans, the picker stays empty and no scroll is posted.
        if(activity.comboList.size > 0) {
            val userInfoStore = UserInfoStore.getInstance()
            userInfoStore.setComboConfigs(activity.comboList.let { it as MutableList<ItemCombo> })
            val list = activity.comboList
            // Sorted before the placeholders are added, because MonthCountComparator casts every
            // element to ItemCombo.
            if (list.size > 1)
                list.sortWith(MonthCountComparator())
            // Empty placeholder items before the first and after the last combo
            activity.comboList.add(0,Any())
            activity.comboList.add(activity.comboList.size,Any())
            activity.mBinding.rvCombo.adapter!!.notifyDataSetChanged()
            // Posted so the scroll runs after the adapter has laid out the new items.
            activity.mBinding.rvCombo.post { initialScroll(activity, manager) }
        }
    }

    private fun initialScroll(activity: BuyVipActivity, mLayoutManager: PickerLayoutManager) {
        val initialPos = (activity.comboList.size > 2).let { if(it) 2 else 1 } // 设置缺省选择
        // For initialPos 2 the view scrolls 2×310pt and then back 310pt, so the net move is one
        // 310pt step.
        val dx_next = AutoSizeUtils.pt2px(activity, 310f) * initialPos
        activity.mBinding.rvCombo.scrollBy(dx_next, 0)
        val dx_resume = AutoSizeUtils.pt2px(activity,310f) * -1
        activity.mBinding.rvCombo.scrollBy(dx_resume, 0)
        val rv = activity.mBinding.rvCombo
        rv.post { recenterPicker(mLayoutManager) }
    }

    private fun recenterPicker(mLayoutManager: PickerLayoutManager) {
        // Signal an idle scroll state after the programmatic scrollBy
        mLayoutManager.onScrollStateChanged(0)
    }
}
