/*
 * Supplies the FileProvider authority for installing downloaded APKs, derived from the app's
 * package name.
 */
package com.bravarex.update.provider

import android.content.Context
import androidx.core.content.FileProvider

class UpdateProvider : FileProvider() {
    companion object {
        @JvmStatic
        fun getAuthority(context: Context): String {
            return context.packageName + ".updateprovider"
        }
    }
}
