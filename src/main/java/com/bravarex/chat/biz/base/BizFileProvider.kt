/*
 * A FileProvider whose authority, from getAuthority, is the app's package name followed by
 * .bizfileprovider.
 */
package com.bravarex.chat.biz.base

import android.content.Context

import androidx.core.content.FileProvider

/**
 * FileProvider
 */
class BizFileProvider : FileProvider() {

    companion object {

        /**
         * 获取 BizFileProvider authority
         */
        @JvmStatic
        fun getAuthority(context: Context) = context.packageName + ".bizfileprovider"
    }
}
