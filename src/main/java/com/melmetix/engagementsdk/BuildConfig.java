package com.melmetix.engagementsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.melmetix.engagementsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final String CONFIG_URL = "https://cdn.example/api/v1/";
  public static final String SDK_VERSION = "2.29";
}
