package com.bravarex.oss.sdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.bravarex.oss.sdk";
    public static final String FLAVOR = "productChat33pro";
    public static final boolean DEVELOP = false;
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR_build_type = "product";
    public static final String FLAVOR_channel = "chat33pro";
}
