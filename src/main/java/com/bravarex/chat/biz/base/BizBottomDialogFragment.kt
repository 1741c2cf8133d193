/*
 * Base for bottom sheet dialogs. onCreate applies the BottomSheetDialog style, onCreateView
 * returns the subclass's createContentView, and once that view exists setupDialog receives the
 * dialog cast to BottomSheetDialog for subclass tuning.
 */
package com.bravarex.chat.biz.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bravarex.chat.biz.R

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * 底部弹窗
 */
abstract class BizBottomDialogFragment : BottomSheetDialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = createContentView()

    abstract fun createContentView(): View

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupDialog(requireDialog() as BottomSheetDialog)
    }

    abstract fun setupDialog(dialog: BottomSheetDialog)
}
