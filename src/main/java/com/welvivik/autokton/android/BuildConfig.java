package com.welvivik.autokton.android;

public final class BuildConfig {
  public final static boolean DEBUG = true;
}
