/*
 * Acts as a function object returning the trimmed text of etMsg, used as a lazy initializer.
 */
package com.bravarex.chat.app

import com.bravarex.chat.app.databinding.LayoutDialogImportOldAccountBinding

class MessageTextProvider(
    private val binding: LayoutDialogImportOldAccountBinding
) : () -> String {
    override fun invoke(): String = binding.etMsg.text.trim().toString()
}
