/*
 * Runs Android runtime permission requests through one shared supervisor that holds at most one
 * pending request object at a time. A caller checks permissions, and if any is missing it hands a
 * request object to requestPermission, which either shows an info dialog or, when the user was
 * already asked and no rationale is wanted, optionally shows a manual dialog and ends the request.
 * Confirming the info or explain dialog reaches onInfoDialogConfirm, which records the request in
 * shared preferences and opens the system prompt. The activity's result is forwarded to
 * onRequestPermissionsResult, which runs the success hook on grant and otherwise shows the explain
 * or manual dialog. setMainActivity must be called first, because the preference reads and
 * permission checks use that activity.
 */
package org.dalvaria.IF.permission;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.view.View;

import com.dalrolio.chatservice.model.LanguageManager;
import com.dalrolio.chatservice.util.LogUtil;
import com.dalrolio.chatservice.util.SharePreferenceUtil;

import java.io.File;

import org.apache.commons.lang.StringUtils;

public class PermissionSupervisor {
    private static PermissionSupervisor ins;

    /**
     * Lazily creates the shared instance on the first call; later calls return the same object.
     */
    public static PermissionSupervisor getInstance() {
        if (ins == null) {
            ins = new PermissionSupervisor();
        }
        return ins;
    }

    /**
     * requestPermission dereferences this activity in its preference branch, so it must be set
     * before any request.
     */
    public void setMainActivity(Activity activity) {
        mainActivity = activity;
    }

    /**
     * The order of checks decides the flow: a wanted rationale shows the info dialog, and so does
     * a preference key not yet set. Otherwise the user was asked before and declined without a
     * rationale, so the request ends. Any request still pending is replaced and only logged.
     */
    public void requestPermission(PermissionBase permissionObject, boolean showDialogWhenNeverAsk) {
        if (null != permissionBase) {
            LogUtil.trackMessage("permissionBase is not null in requestPermission()");
        }
        permissionBase = permissionObject;
        // Without a parent activity no dialog can be shown, so the new request stays pending and
        // nothing else happens.
        if (null == permissionBase.dialogParent) {
            LogUtil.trackMessage("dialogParent is null in requestPermission()");
        } else if (permissionBase.shouldShowRequestPermissionRationale()) {
            permissionBase.showInfoDialog();
        } else if (!SharePreferenceUtil.getSharePreferenceBoolean(mainActivity.getApplicationContext(), permissionBase.requestedSharePreferenceKey, false)) {
            permissionBase.showInfoDialog();
        } else {
            if (showDialogWhenNeverAsk) {
                permissionBase.showManualDialog();
            }
            permissionBase.onRequestOver();
        }
    }

    public void onInfoDialogConfirm(String langKey) {
        // Only the info or explain key of the pending request opens the system prompt, so
        // confirming the manual dialog does nothing here.
        if (!StringUtils.isEmpty(langKey) && null != permissionBase) {
            if (langKey.equals(permissionBase.langInfo) ||
                langKey.equals(permissionBase.langExplain)) {
                permissionBase.actualGetPermissions();
            }
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (null == permissionBase) {
            LogUtil.trackMessage("permissionBase is null in onRequestPermissionsResult()");
        } else if (requestCode == permissionBase.requestCode) {
            // Only the first grant result is checked. For the two portrait permissions, a granted
            // camera with denied storage still counts as success.
            if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                permissionBase.onRequestSucess();
            } else if (!permissionBase.shouldShowRequestPermissionRationale()) {
                permissionBase.showManualDialog();
                permissionBase.onRequestOver();
            } else {
                permissionBase.showExplainDialog();
            }
        }
    }

    /**
     * Returns true when no activity is set or the array is empty; otherwise it returns false at
     * the first permission not granted.
     */
    public boolean isPermissionsAvaiable(String[] permissions) {
        if (null != mainActivity) {
            for (String permission : permissions) {
                if (ActivityCompat
                    .checkSelfPermission(mainActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
            return true;
        }
        return true;
    }

    public abstract class PermissionBase {
        protected String[] permissions;
        protected Activity dialogParent;
        protected int requestCode;
        protected String requestedSharePreferenceKey;
        protected String langInfo;
        protected String langExplain;
        protected String langManual;


        /**
         * Stops at the first permission that wants a rationale.
         */
        protected boolean shouldShowRequestPermissionRationale() {
            boolean result = false;
            for (String permission : permissions)
            {
                if (ActivityCompat.shouldShowRequestPermissionRationale(mainActivity,permission))
                {
                    result = true;
                    break;
                }
            }
            return result;
        }

        protected void showInfoDialog() {
            String notify = LanguageManager.getLangByKey(langInfo);
            // The lang key is passed along with the text, matching the keys that
            // onInfoDialogConfirm compares.
            PermissionHelper.showPermissionDialog(dialogParent, notify, langInfo, true, null);
        }


        protected void showExplainDialog() {
            String notify = LanguageManager.getLangByKey(langExplain);
            // The listener clears the pending request when the dialog's click fires.
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onRequestOver();
                }
            };
            PermissionHelper.showPermissionDialog(dialogParent, notify, langExplain, true, clickListener);
        }

        protected void showManualDialog() {
            String notify = LanguageManager.getLangByKey(langManual);
            PermissionHelper.showPermissionDialog(dialogParent, notify, langManual, false, null);
        }

        protected void actualGetPermissions() {
            // The flag is stored before prompting, so a later requestPermission call that sees no
            // rationale takes the manual-dialog branch instead of prompting again.
            SharePreferenceUtil.setPreferenceBoolean(mainActivity.getApplicationContext(), requestedSharePreferenceKey, true);
            ActivityCompat.requestPermissions(dialogParent,
                permissions,
                requestCode
            );
        }

        /**
         * Clearing the supervisor's pending request lets a new request start without the
         * replacement log message.
         */
        public void onRequestOver() {
            permissionBase = null;
        }

        public void onRequestSucess() {
            permissionBase = null;
        }
    }

    private Activity mainActivity = null;

    private PermissionBase permissionBase = null;

    /**
     * Lord Portrait
     */

    private static final String REQUESTED_SP_KEY_LORD_PORTRAIT = "PERMISSIONS_LORD_PORTRAIT_REQUESTED";
    private static final String LANG_INFO_LORD_PORTRAIT = "2100017";
    private static final String LANG_EXPLAIN_LORD_PORTRAIT = "2100018";
    private static final String LANG_MANUAL_LORD_PORTRAIT = "2100019";
    private static final int REQUEST_CODE_LORD_PORTRAIT = 0x1007;
    /**
     * Both permissions are checked and requested together.
     */
    private static String[] PERMISSIONS_LORD_PORTRAIT = {
            "android.permission.CAMERA",
            "android.permission.WRITE_EXTERNAL_STORAGE"
    };

    public class LordPortraitPermission extends PermissionBase {
        public LordPortraitPermission(Activity parent) {
            requestCode = REQUEST_CODE_LORD_PORTRAIT;
            permissions = PERMISSIONS_LORD_PORTRAIT;
            requestedSharePreferenceKey = REQUESTED_SP_KEY_LORD_PORTRAIT;
            langInfo = LANG_INFO_LORD_PORTRAIT;
            langExplain = LANG_EXPLAIN_LORD_PORTRAIT;
            langManual = LANG_MANUAL_LORD_PORTRAIT;
            dialogParent = parent;
        }

        @Override
        public void onRequestSucess() {
            // Clears the pending request first, then opens the camera with its output set to
            // image.jpg in the external storage root. The result returns to dialogParent with
            // request code 72000.
            super.onRequestOver();
            Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image.jpg"));
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            dialogParent.startActivityForResult(openCameraIntent, 72000);
        }

    }

    /**
     * When all permissions are held, it opens the camera at once and returns true. Otherwise it
     * starts a request with the manual dialog enabled and returns false, and the camera opens
     * later through onRequestSucess if the permissions are granted.
     */
    public boolean checkLordPortraitPermissions(Activity activity) {
        if (!isPermissionsAvaiable(PERMISSIONS_LORD_PORTRAIT)) {
            requestPermission(new LordPortraitPermission(activity), true);
            return false;
        } else {
            new LordPortraitPermission(activity).onRequestSucess();
        }
        return true;
    }
}
