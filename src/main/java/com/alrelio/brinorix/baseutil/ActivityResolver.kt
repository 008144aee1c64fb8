/*
 * Finds the FragmentActivity behind any Context by unwrapping ContextWrapper layers one at a time.
 */
package com.alrelio.brinorix.baseutil

import android.content.Context
import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity

class ActivityResolver {
    fun toFragmentActivity(context: Context): FragmentActivity {
        if (context is FragmentActivity) {
            return context
        } else if (context is ContextWrapper) {
            // Each call goes down one baseContext. A chain that ends in a context that is neither
            // a wrapper nor a FragmentActivity reaches the throw below.
            return toFragmentActivity(context.baseContext)
        }
        throw IllegalArgumentException("Context must be a Activity!")
    }
}
