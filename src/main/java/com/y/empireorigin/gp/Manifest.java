/*
 * Groups permission name strings as constants, so code can reference them by field rather than
 * repeating the literal names.
 */
package com.y.empireorigin.gp;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.y.empireorigin.gp.permission.C2D_MESSAGE";
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
    public static final String gp = "baidu.push.permission.WRITE_PUSHINFOPROVIDER.com.y.empireorigin.gp";
  }
}
