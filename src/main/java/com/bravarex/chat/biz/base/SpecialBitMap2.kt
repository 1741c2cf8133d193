/*
 * True when bit 0x2 is set, as for 6; false for 5.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class SpecialBitMap2 : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean = it and 0x2 != 0
}
