/*
 * Null-tolerant text checks and a clipboard helper; copyText is the same as copyToClipboard under
 * a second name.
 */
package app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class StringUtils {
    private StringUtils() {}

    public static boolean isEmpty(CharSequence s) {
        return s == null || s.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence s) {
        return !isEmpty(s);
    }

    public static boolean isBlank(CharSequence s) {
        // Blank means null, or nothing left after trim; for example "  " is blank but not empty.
        return s == null || s.toString().trim().isEmpty();
    }

    public static boolean isNotBlank(CharSequence s) {
        return !isBlank(s);
    }

    /** Puts text on the clipboard under label and confirms with a short toast. */
    public static void copyToClipboard(String label, String text, Context context, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText(label, text));
        // No toast when toast is null or empty, so callers can copy silently.
        if (isNotEmpty(toast)) {
            Toast.makeText(context, toast, Toast.LENGTH_SHORT).show();
        }
    }

    public static void copyText(String label, String text, Context context, String toast) {
        copyToClipboard(label, text, context, toast);
    }
}
