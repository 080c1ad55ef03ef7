package com.quadevo.star;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.quadevo.star";
    public static final String BUILD_TYPE = "release";
    public static final int VERSION_CODE = 112;
    public static final String VERSION_NAME = "1.1.2";
    public static final String OAK = "YOUR_OAK";
    public static final String UTSVersion = "44313146303833";
}
