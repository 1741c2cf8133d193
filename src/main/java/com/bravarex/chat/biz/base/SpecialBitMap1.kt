/*
 * True when bit 0x1 is set, as for 3; false for 2.
 */
package com.bravarex.chat.biz.base

import androidx.arch.core.util.Function

class SpecialBitMap1 : Function<Int, Boolean> {
    override fun apply(it: Int): Boolean = it and 0x1 != 0
}
