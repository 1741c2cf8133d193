/*
 * Trims or pads decimal strings to a given number of fraction digits, using US symbols so the
 * separator is always a dot. limitDecimalPlaces suits text being typed: it leaves empty input, a
 * trailing dot and most in-range values as typed, and it cuts excess digits without rounding.
 * formatFixedDecimals prints a Double without grouping, then truncates or zero-pads it to exactly
 * the requested digits.
 */
package app.file

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale
import java.util.regex.Pattern

/**
 * 处理输入的数字变量的小数点位数
 *
 * @param c     输入的内容
 * @param count 保留几位小数
 * @return 处理完的数字
 */
 fun limitDecimalPlaces(c: CharSequence, count: Int): CharSequence {
    var c: CharSequence = c
    if ("" == c.toString()) {
        return c
    }
    // Returning early here lets the user keep typing after a dot, as in "3.", without the dot
    // being stripped.
    if ('.' == c[c.length - 1]) {
        return c
    }
    //验证
    val s = c.toString()
    //是否含有小数点
    val index = s.indexOf(".")
    if (index != -1) {
        // Digits after the dot, e.g. "12.3456" with count 2 gives index 2 and len 4, so the text
        // becomes "12.34", cut and not rounded.
        val len = c.length - index - 1
        if (len > count) {
            c = c.subSequence(0, index + count + 1)
            return c
        } else { //没有超过规定小数点位数
            //有内容
            if (c.length > 0) {
                val temp = c.toString()
                //以数字加小数点开头
                val p = Pattern.compile("^\\d+\\.0*")
                val m = p.matcher(temp)
                // find() needs only a prefix match, so any in-range value that starts with digits
                // and a dot, such as "1.50" with count 2, comes back unchanged, keeping its
                // trailing zeros.
                if (m.find()) {
                    return c
                }
            }
        }
    }
    //按照规定的位进行格式化
    val builder = StringBuilder("#")
    // Count 2 builds the pattern "#.##" and count 0 builds "#". Reformatting then drops leading
    // zeros, e.g. "007" becomes "7".
    if (count > 0) {
        builder.append(".")

        for (i in 1..count) {
            builder.append("#")
        }
    }
    val decimalFormat = DecimalFormat(builder.toString(), DecimalFormatSymbols(Locale.US))
    //格式化
    return decimalFormat.format(c.toString().toDouble())
}

/**
 * 添加小数点
 * @param number 数值
 * @param fixedDecimals 保留小数点后几位
 * @return 格式化后的数值
 */
 fun formatFixedDecimals(number: Double, fixedDecimals: Int): String {
    val numberFormat = NumberFormat.getInstance(Locale.US)
    // These high limits, with grouping off, print the full value so that the trimming below works
    // on every digit.
    numberFormat.maximumIntegerDigits = 100
    numberFormat.maximumFractionDigits = 100
    numberFormat.isGroupingUsed = false
    var value = numberFormat.format(number)
    if (value.contains(".")) {
        if (fixedDecimals == 0) {
            value = value.substring(0, value.indexOf("."))
        } else {
            if (value.length - 1 - value.indexOf(".") >= fixedDecimals) {
                // E.g. 3.14159 with 2 gives "3.14159": 5 digits after the dot, so the text is cut
                // to "3.14" without rounding.
                value = value.substring(0, value.indexOf(".") + fixedDecimals + 1)
            } else if (value.length - 1 - value.indexOf(".") < fixedDecimals) {
                // E.g. 2.5 with 3: one digit after the dot, so two zeros are added, giving
                // "2.500".
                val count = fixedDecimals - (value.length - 1 - value.indexOf("."))
                val builder = StringBuilder(value)
                if (count > 0) {
                    for (index in 0 until count) {
                        builder.append("0")
                    }
                }
                value = builder.toString()
            }
        }
    } else {
        // Whole numbers print with no dot, e.g. 7.0 prints as "7", which becomes "7.00" for 2 or
        // stays "7" for 0.
        if (fixedDecimals > 0) {
            val builder = StringBuilder(value)
            builder.append(".")
            if (fixedDecimals > 0) {
                for (index in 0 until fixedDecimals) {
                    builder.append("0")
                }
            }
            value = builder.toString()
        }
    }
    return value
}
