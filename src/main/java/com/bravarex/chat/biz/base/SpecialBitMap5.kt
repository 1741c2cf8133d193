/*
 * True when bit 0x10 is set, as for 17; false for 15.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class SpecialBitMap5 : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean = it and 0x10 != 0
}
