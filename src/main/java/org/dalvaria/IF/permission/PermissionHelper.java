/*
 * Builds and shows the permission dialogs; the OK button always reports to the shared
 * PermissionSupervisor with langKey, while cancel only reaches the caller's listener.
 */
package org.dalvaria.IF.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class PermissionHelper {

    /**
     * Shows text on parent. Confirming hands langKey to PermissionSupervisor. With showCancel the
     * dialog also has a cancel button, which runs cancelListener when one is given.
     */
    public static void showPermissionDialog(Activity parent, String text, final String langKey, boolean showCancel,
                                            final View.OnClickListener cancelListener) {
        // The dialog stays cancelable by back or an outside touch, which runs neither button, so
        // neither the supervisor nor cancelListener learns of it.
        AlertDialog.Builder builder = new AlertDialog.Builder(parent)
                .setMessage(text)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        PermissionSupervisor.getInstance().onInfoDialogConfirm(langKey);
                    }
                });
        if (showCancel) {
            builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (cancelListener != null) {
                        // which is BUTTON_NEGATIVE here, so the listener receives the dialog's
                        // cancel Button as its View.
                        cancelListener.onClick(((AlertDialog) dialog).getButton(which));
                    }
                }
            });
        }
        // show() needs the main thread and a parent that is not finishing, or adding the window
        // fails.
        builder.show();
    }
}
