/*
 * Decides whether SDK logging is on and shares a bitmap as a PNG through the system chooser,
 * through one lazily created shared instance.
 */
package util

import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import androidx.core.content.FileProvider
import java.io.File
import java.io.FileOutputStream

/** Log switch of the SDKs and sharing of a captured screen. */
class StateFlowMarker {
    /**
     * True when the debug switch is on or the app is built debuggable.
     */
    fun isLogEnabled(context: Context): Boolean =
        debug.DebugSwitches.isLogEnabled() || (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    /** Saves the bitmap in the cache and opens the share sheet for it. */
    fun shareBitmap(context: Context, bitmap: Bitmap, title: String, subject: String) {
        val dir = File(context.cacheDir, "shots").apply { mkdirs() }
        // The timestamp keeps each shot's name distinct, so earlier shots stay in cache/shots.
        val file = File(dir, "shot_" + System.currentTimeMillis() + ".png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Throws unless a FileProvider with this authority covers cache/shots.
        val uri = FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
        val send = Intent(Intent.ACTION_SEND).setType("image/png")
            .putExtra(Intent.EXTRA_STREAM, uri).putExtra(Intent.EXTRA_SUBJECT, subject)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // NEW_TASK lets a context that is not an activity start the chooser.
        context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    companion object {
        @JvmStatic
        val instance: StateFlowMarker by lazy { StateFlowMarker() }
    }
}
