package com.aldevan.livecricket.thoptv;

public final class BuildConfig {
    public static final String APPLICATION_ID = "com.aldevan.livecricket.thoptv";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "1.2";
}
