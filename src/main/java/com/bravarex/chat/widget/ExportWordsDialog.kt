/*
 * Shows a centered, full-width dialog that cannot be dismissed by touching outside it, displaying
 * a words string under a tip chosen by type and copying that string to the clipboard on request.
 * Both constructors store the fields before calling init, so mWords and mType are already set when
 * they choose the text. Both controls are handed to ClickDispatcher2 with this dialog, and
 * handleClick either dismisses it or copies the possibly reformatted mWords.
 */
package com.bravarex.chat.widget

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.Gravity
import android.view.View
import app.click.ClickDispatcher2
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogExportWordsBinding
import app.ui.ext.ToastUtils

class ExportWordsDialog : Dialog {

    private lateinit var binding: DialogExportWordsBinding

    private var mContext: Context? = null
    private var mWords: String = ""
    /**
     * 1 selects the export-words tip and the grouping below, 2 the private tip; any other value
     * sets no tip and shows the words unchanged.
     */
    private var mType: Int = 1

    constructor(context: Context, words: String, type: Int) : super(context) {
        this.mContext = context
        this.mWords = words
        this.mType = type
        init()
    }

    constructor(context: Context, theme: Int, words: String, type: Int) : super(context, theme) {
        this.mContext = context
        this.mWords = words
        this.mType = type
        init()
    }

    private fun init() {
        window?.setBackgroundDrawableResource(android.R.color.transparent)

        val lp: WindowManager.LayoutParams? = window?.attributes
        lp?.gravity = Gravity.CENTER
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.attributes = lp

        binding = DialogExportWordsBinding.inflate(LayoutInflater.from(mContext))
        window?.setContentView(binding.b)
        this.setCanceledOnTouchOutside(false)

        if (mType == 1) {
            binding.e.setText(R.string.chat_tips_export_words)
            if (mWords.isNotEmpty() && Regex("[\u4e00-\u9fa5]+").matches(mWords.substring(0, 1))) {
                // Groups the characters in threes, starting a new line after the ninth one
                val sb = StringBuilder()
                mWords = mWords.replace(" ", "")
                var index = 0
                while (index <= mWords.length - 1) {
                    sb.append(mWords[index])
                    // Example: the 12 characters ABCDEFGHIJKL become ABC, two spaces, DEF, two
                    // spaces, GHI, a newline, then JKL. Nothing is appended after the last
                    // character, and only position 9 gets a newline, so later groups are joined by
                    // two spaces again.
                    if ((index + 1) % 3 == 0 && index != mWords.length - 1) {
                        if ((index + 1) == 9) {
                            sb.append("\n")
                        } else {
                            sb.append("  ")
                        }
                    }
                    index++
                }
                mWords = sb.toString()
            }
        } else if (mType == 2) {
            binding.e.setText(R.string.chat_tips_export_private)
        }
        binding.f.text = mWords

        binding.c.setOnClickListener(ClickDispatcher2(this))
        binding.d.setOnClickListener(ClickDispatcher2(this))
    }

    companion object {
        /** app.click.ClickDispatcher2 case 25: copy the words, or close. */
        @JvmStatic
        fun handleClick(dialog: ExportWordsDialog, view: View): Unit = with(dialog) {
            // Any other view copies, so the clipboard gets mWords after init's reformatting,
            // inserted spaces and newline included; the toast appears only when the clipboard
            // service was obtained.
            if (view === binding.d) return dismiss()
            val cm: ClipboardManager? = mContext?.getSystemService(ClipboardManager::class.java)
            val clipData = ClipData.newPlainText("Label", mWords)
            if (cm != null) {
                cm.setPrimaryClip(clipData)
                mContext?.let { it1 -> ToastUtils.show(it1, R.string.chat_tips_chat_operate4) }
            }
        }
    }

}
