/*
 * Provides one shared DialogManager whose dismissDialog closes a dialog only while its activity is
 * neither finishing nor destroyed; a null activity or dialog makes the call do nothing.
 */
package util

import android.app.Activity
import android.content.DialogInterface

/** Dismisses a dialog only while its activity is still alive. */
class DialogManager {
    fun dismissDialog(activity: Activity?, dialog: DialogInterface?) {
        if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
            dialog?.dismiss()
        }
    }

    companion object {
        private var instance: DialogManager? = null

        fun getInstance(): DialogManager {
            if (instance == null) instance = DialogManager()
            return instance!!
        }
    }
}
