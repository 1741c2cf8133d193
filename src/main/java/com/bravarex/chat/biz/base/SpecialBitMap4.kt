/*
 * True when bit 0x8 is set, as for 12; false for 7.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class SpecialBitMap4 : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean = it and 0x8 != 0
}
