package com.y.empireorigin.gp;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
