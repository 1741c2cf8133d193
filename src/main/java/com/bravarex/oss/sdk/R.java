package com.bravarex.oss.sdk;

/**
 * 资源id占位
 *
 */
public final class R {
    private R() {
    }
}
