package com.brinorix.news.tools;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * AlertDialog弹出工具
 */

public class AlertDialogUtil {


    /**
     * 弹出窗口
     * @param context
     * @param title
     * @param message
     * @param iconId
     * @param negativeTitle 为null则不显示
     * @param negativeListener
     * @param positiveTitle 为null则不显示
     * @param positiveListener
     */
    public void showAlertDialog(Context context, String title, String message, int iconId, String negativeTitle, DialogInterface.OnClickListener negativeListener, String positiveTitle, DialogInterface.OnClickListener positiveListener){
        // iconId goes to setIcon, so it is a drawable resource id used as the dialog icon.
        AlertDialog.Builder builder = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setIcon(iconId);
        // A null button title leaves that button off the dialog, and its listener is then unused.
        if(negativeTitle!=null) {
            builder.setNegativeButton(negativeTitle,
                    negativeListener);
        }
        if(positiveTitle!=null) {
            builder.setPositiveButton(positiveTitle,
                    positiveListener);

        }
        builder.create()
                .show();
    }
}
