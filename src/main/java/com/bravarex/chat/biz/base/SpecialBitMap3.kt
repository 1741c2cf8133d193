/*
 * True when bit 0x4 is set, as for 5; false for 3.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class SpecialBitMap3 : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean = it and 0x4 != 0
}
