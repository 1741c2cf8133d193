/*
 * Shows the mnemonic input screen for importing an account: initView observes the view model's
 * loading and import-result LiveData, and the confirm button hands off to a shared click
 * dispatcher. A text watcher enables the button only while the field has text. When the input
 * starts with a Chinese character, the watcher rewrites it into space-separated blocks of three
 * characters, guarded by isFormatting because setText fires the same watcher again.
 */
package com.bravarex.chat.login.words

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.databinding.FragmentImportMnemBinding
import app.binding.ObserverDispatcher
import app.click.ConfirmClickDispatcher
import app.observer.ImportAccountObserver
import org.koin.androidx.viewmodel.ext.android.viewModel

class ImportMnemFragment : BizFragment() {

    internal val binding: FragmentImportMnemBinding by BizFragment.FragmentBindingDelegate(
        FragmentImportMnemBinding::class.java, this
    )

    /**
     * True only while the watcher writes its own reformatted text, so the nested onTextChanged
     * call skips formatting instead of recursing.
     */
    private var isFormatting = false

    internal val viewModel: ImportAccountViewModel by viewModel()

    override fun initView(view: View, savedInstanceState: Bundle?) {
        viewModel.loading.observe(viewLifecycleOwner, ObserverDispatcher(this))
        viewModel.importResult.observe(viewLifecycleOwner, ImportAccountObserver(this))
    }

    override fun initData() {
    }

    override fun initListener() {
        binding.etMnem.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                binding.btnConfirm.isEnabled = !s.isNullOrEmpty()
                if (!isFormatting && !s.isNullOrEmpty()) {
                    // Strips only plain spaces, so blocks from an earlier pass or typed by hand
                    // are regrouped from scratch.
                    val plainText = Regex(" ").replace(s, "")
                    val first = s.subSequence(0, 1).toString()
                    // Input whose first character is outside the Chinese range is left exactly as
                    // typed.
                    if (!first.matches("[\u4e00-\u9fa5]+".toRegex())) {
                        return
                    }
                    // Chinese mnemonic words: regroup the characters into blocks of three
                    val sb = StringBuilder()
                    for (i in plainText.indices) {
                        sb.append(plainText[i])
                        // Adds a space after every third character except the last: seven
                        // characters give groups of 3, 3 and 1, and six give two groups with no
                        // trailing space.
                        if ((i + 1) % 3 == 0 && i != plainText.length - 1) {
                            sb.append(" ")
                        }
                    }
                    isFormatting = true
                    binding.etMnem.setText(sb)
                    // Puts the cursor after the last character of the rewritten text.
                    binding.etMnem.setSelection(sb.length)
                    isFormatting = false
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.btnConfirm.setOnClickListener(ConfirmClickDispatcher(this))
    }

    override fun createView(): View = binding.root

    companion object {
        /** The fragment's delegated properties (read by app.binding.ObserverDispatcher case 21). */
        @JvmField
        val delegatedProperties: Array<kotlin.reflect.KProperty<Any?>> = arrayOf(ImportMnemFragment::binding)
    }
}
