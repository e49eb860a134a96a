/*
 * Gives the shared PermissionSupervisor this activity on every create, a recreated one included,
 * and passes it every permission result whatever the request code.
 */
package org.dalvaria.IF;

import android.app.Activity;
import android.os.Bundle;

import org.dalvaria.IF.permission.PermissionSupervisor;

/**
 * The app's start: it hands itself to PermissionSupervisor and passes the permission results on.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PermissionSupervisor.getInstance().setMainActivity(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // super is not called, so results reach only the supervisor.
        PermissionSupervisor.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
