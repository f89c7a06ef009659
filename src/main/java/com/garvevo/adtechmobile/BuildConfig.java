package com.garvevo.adtechmobile;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String LIBRARY_PACKAGE_NAME = "com.garvevo.adtechmobile";
  public static final String BUILD_TYPE = "debug";
  public static final int VERSION_CODE = 10002;
  public static final String VERSION_NAME = "1.0";
}
