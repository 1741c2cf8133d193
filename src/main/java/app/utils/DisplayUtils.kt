/*
 * Small UI helpers for dialing a number, choosing a default avatar, building a tinted Custom Tabs
 * intent, masking account text and coloring an account's tail. maskAccount chooses among email,
 * eleven-character phone and address masking, and maskPhone delegates to maskMiddle.
 */
package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import androidx.annotation.DrawableRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import app.address.isValidAddress
import app.file.ResultUtils.logError
import com.bravarex.chat.biz.R

fun Context.dialPhone(phone: String?) {
    if (phone.isNullOrEmpty()) {
        return
    }
    // Starting the dialer can throw, for example ActivityNotFoundException when no app handles
    // ACTION_DIAL, and the error is logged instead of crashing.
    try {
        startActivity(Intent(Intent.ACTION_DIAL).apply {
            data = Uri.parse("tel:$phone")
        })
    } catch (e: Exception) {
        logError(Context::class.java.name, e.message.toString())
    }
}

@DrawableRes
fun defaultAvatarRes(type: Int): Int {
    // Type 0 selects the round default avatar, and every other value gets the room avatar.
    return if (type == 0) {
        R.mipmap.default_avatar_round
    } else {
        R.mipmap.default_avatar_room
    }
}

fun createCustomTabsIntent(context: Context?): CustomTabsIntent {
    return CustomTabsIntent.Builder().apply {
        // With a null context none of the title, URL bar or color options are set, and a plain
        // intent is built.
        if (context != null) {
            val resources = context.resources
            setShowTitle(true)
            setUrlBarHidingEnabled(true)
            setDefaultColorSchemeParams(CustomTabColorSchemeParams.Builder()
                .setToolbarColor(
                    ResourcesCompat.getColor(resources,
                        R.color.biz_color_accent_bubble,
                        null))
                .setSecondaryToolbarColor(
                    ResourcesCompat.getColor(resources,
                        R.color.biz_color_accent_bubble,
                        null))
                .build())
        }
    }.build()
}

/**
 * 隐藏账号
 */
fun maskAccount(account: String): String {
    return when {
        Patterns.EMAIL_ADDRESS.matcher(account).matches() -> {
            // 从@开始分开判断
            buildString {
                val index = account.indexOf("@")
                // The visible prefix grows with the local part. Index 1 hides it fully, 2 or 3
                // keeps the first character, and longer keeps three, so abcdef becomes abc*** and
                // ab becomes a*.
                when {
                    index == 1 -> {
                        append("*")
                    }
                    index <= 3 -> {
                        append(account[0])
                        for (i in 1 until index) {
                            append("*")
                        }
                    }
                    else -> {
                        append(account[0])
                        append(account[1])
                        append(account[2])
                        for (i in 3 until index) {
                            append("*")
                        }
                    }
                }
                append(account.substring(index))
            }
        }
        // Any non-email string of exactly 11 characters is treated as a phone number, and its
        // characters are not checked for digits.
        account.length == 11 -> {
            maskPhone(account)
        }
        // Only text accepted by isValidAddress is masked here, and anything else is returned
        // unchanged.
        isValidAddress(account) -> {
            maskAddress(account)
        }
        else -> {
            account
        }
    }
}

/**
 * 将0-4,中间用*替换，后面4位
 */
fun maskAddress(address: String): String {
    // Eight or fewer characters are returned as they are. Longer strings always get exactly four
    // stars whatever their length, so abcdefghij becomes abcd****ghij.
    if (address.length <= 8) {
        return address
    }
    val address1 = address.substring(0, 4)
    val address2 = address.substring(address.length - 4)
    return "$address1****$address2"
}

fun maskPhone(str: String): String {
    // For 11 characters this stars indices 3 to 6, so abcdefghijk becomes abc****hijk. Under 8
    // characters the start is negative and the input comes back unchanged.
    return maskMiddle(str, str.length - 8, str.length - 4)
}

fun maskMiddle(str: String, start: Int, end: Int): String {
    if (str.isEmpty()) {
        return ""
    }
    // Bounds past the string length return the input unchanged rather than throwing.
    if (str.length < start || str.length < end) {
        return str
    }
    if (start < 0 || end < 0) {
        return str
    }
    val sb = StringBuilder()
    // When start exceeds end the roles flip, so only the span from end to start stays visible. For
    // example, ("abcdef", 4, 1) gives *bcd**.
    if (start <= end) {
        // 先处理前面
        for (i in 0 until start) {
            sb.append(str[i])
        }
        // 处理中间
        for (i in start until end) {
            sb.append("*")
        }
        // 最后处理末尾
        for (i in end until str.length) {
            sb.append(str[i])
        }
    } else {
        // 先处理中间
        for (i in 0 until end) {
            sb.append("*")
        }
        // 接着处理后面
        for (i in end until start) {
            sb.append(str[i])
        }
        // 处理末尾
        for (i in start until str.length) {
            sb.append("*")
        }
    }
    return sb.toString()
}

/**
 * 账号末尾num位特殊着色
 */
fun CharSequence?.highlightTail(color: Int, num: Int = 4): CharSequence? {
    // Text no longer than num is returned uncolored. Otherwise the last num characters get the
    // span, so a 10-character account with num 4 colors indices 6 to 9. The inclusive flags also
    // extend the color to text later inserted at either edge.
    if (this != null && this.length > num) {
        return SpannableString(this).apply {
            setSpan(ForegroundColorSpan(color), this@highlightTail.length - num, this@highlightTail.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        }
    }
    return this
}
