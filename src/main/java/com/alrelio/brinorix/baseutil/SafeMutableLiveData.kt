/*
 * Before each observeSafely call attaches its observer, every observer of the owner passed on the
 * previous call is removed, so repeated calls from one owner leave a single observer.
 */
package com.alrelio.brinorix.baseutil

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.lang.ref.WeakReference

class SafeMutableLiveData<T>(initialValue: T) : MutableLiveData<T>(initialValue) {
    private var ownerRef: WeakReference<LifecycleOwner?>? = null

    fun observeSafely(owner: LifecycleOwner, observer: Observer<in T>) {
        if (ownerRef != null) {
            val ownerTemp = ownerRef!!.get()
            if (ownerTemp != null) {
                try {
                    this.removeObservers(ownerTemp)
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
        // Held weakly so a destroyed owner can be collected. If it already has been, the next call
        // removes nothing.
        ownerRef = WeakReference(owner)
        this.observe(owner, observer)
    }
}
