/*
 * Runs the permission flow on a real MainActivity: granted permissions start the camera at once;
 * otherwise an info dialog leads to a system request, whose grant starts the camera and whose
 * denial shows an explain or a manual dialog depending on the rationale flag. Dialogs are
 * recognized by their language-file text and the camera by request code 72000.
 */
package org.dalvaria.IF;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import com.dalrolio.chatservice.model.LanguageManager;

import org.dalvaria.IF.permission.PermissionSupervisor;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The lord-portrait permission flow as the game runs it: MainActivity started, the supervisor
 * asked, the system's answer handed to MainActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String CAMERA = "android.permission.CAMERA";
    /**
     * Asked for together in this order; the recorded request's array must match exactly.
     */
    private static final String[] PORTRAIT = {CAMERA, "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * The code the supervisor requests with; results are handed back under it.
     */
    private static final int REQUEST_CODE = 0x1007;
    private static final int[] GRANTED = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    private static final int[] DENIED = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};

    private MainActivity activity;
    private final PermissionSupervisor supervisor = PermissionSupervisor.getInstance();

    @Before
    public void setUp() {
        // Registered before the activity starts so a camera intent's output can be resolved when
        // it is started.
        Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionsOpenCamera() {
        // Granted through the application shadow, so the check passes without any dialog or system
        // request.
        shadowOf(activity.getApplication()).grantPermissions(PORTRAIT);

        assertTrue(supervisor.checkLordPortraitPermissions(activity));

        assertCameraStarted();
    }

    @Test
    public void infoDialogAsksSystemAndGrantStartsCamera() {
        assertFalse(supervisor.checkLordPortraitPermissions(activity));
        AlertDialog info = shownDialog("2100017");
        // The check alone starts nothing while permissions are missing.
        assertNull(cameraRequest());

        click(info, AlertDialog.BUTTON_POSITIVE);
        // Confirming the info dialog is what asks the system.
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(REQUEST_CODE, asked.requestCode);
        assertArrayEquals(PORTRAIT, asked.requestedPermissions);

        // Granted before the result is delivered, as on a device, where the permission is held by
        // then.
        shadowOf(activity.getApplication()).grantPermissions(PORTRAIT);
        activity.onRequestPermissionsResult(REQUEST_CODE, PORTRAIT, GRANTED);
        assertCameraStarted();
    }

    @Test
    public void denialWithRationaleShowsExplainDialogWhoseCancelEndsRequest() {
        askThenDeny(true);
        // The explain dialog's cancel ends the request, so the later grant result opens no camera.
        click(shownDialog("2100018"), AlertDialog.BUTTON_NEGATIVE);

        activity.onRequestPermissionsResult(REQUEST_CODE, PORTRAIT, GRANTED);
        assertNull(cameraRequest());
    }

    @Test
    public void denialWithoutRationaleShowsManualDialogFromThenOn() {
        askThenDeny(false);
        AlertDialog manual = shownDialog("2100019");
        // The negative button exists but is hidden, so the manual dialog offers no cancel.
        assertEquals(View.GONE, manual.getButton(AlertDialog.BUTTON_NEGATIVE).getVisibility());

        assertFalse(supervisor.checkLordPortraitPermissions(activity));
        // Each later check shows a new manual dialog instead of the info dialog.
        assertNotSame(manual, shownDialog("2100019"));
    }

    /** Confirms the info dialog, then the system denies, with or without a rationale to show. */
    private void askThenDeny(boolean rationale) {
        supervisor.checkLordPortraitPermissions(activity);
        click(shownDialog("2100017"), AlertDialog.BUTTON_POSITIVE);
        // Only CAMERA's rationale flag is set, and it is set before the result arrives so the
        // denial handling sees it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, rationale);
        activity.onRequestPermissionsResult(REQUEST_CODE, PORTRAIT, DENIED);
    }

    /** The latest dialog, showing the language file's text of the key. */
    private static AlertDialog shownDialog(String langKey) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // getLangByKey returns the key when it has no text, so this makes sure a real text is
        // compared below.
        assertFalse(langKey.equals(LanguageManager.getLangByKey(langKey)));
        assertEquals(LanguageManager.getLangByKey(langKey), shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    private static void click(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Runs pending main-thread work so the click's effects exist before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity started for request 72000; the system's permission prompts are skipped. */
    private ShadowActivity.IntentForResult cameraRequest() {
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        // Each call removes the entry it returns, so entries skipped or found here are not seen
        // again.
        while (started != null && started.requestCode != 72000) {
            started = shadowOf(activity).getNextStartedActivityForResult();
        }
        return started;
    }

    private void assertCameraStarted() {
        ShadowActivity.IntentForResult started = cameraRequest();
        assertNotNull(started);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        // The camera must be told where to write the photo.
        assertNotNull(started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
    }

    /**
     * The device's media provider: the framework has it scan the file:// output of a camera intent
     * when the app targets an SDK below 30, and hands the camera the content Uri that it answers.
     */
    public static class MediaProvider extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle scanned = new Bundle();
            // Answers every call, whatever its method, with a fixed content Uri of id 1 in the
            // external files table.
            scanned.putParcelable(Intent.EXTRA_STREAM, ContentUris.withAppendedId(MediaStore.Files.getContentUri("external"), 1));
            return scanned;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            // The other operations do nothing; the flow only needs call.
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
