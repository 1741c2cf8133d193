/*
 * Builds a bottom sheet dialog that shows a caller-supplied BaseAdapter in a fixed-height list,
 * with an optional title and a cancel control that dismisses it. Callers must go through create,
 * which inflates the binding, installs it as content, makes the sheet background transparent and
 * configures the list. The setters then only toggle visibility, set text or attach the item click
 * listener, and each returns the same dialog so calls can be chained.
 */
package com.bravarex.chat.widget

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.bravarex.chat.R
import com.bravarex.chat.databinding.DialogBottomListBinding
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.ui.ext.dpToPx

class BottomListDialog private constructor(context: Context) : BottomSheetDialog(context) {

    /**
     * Assigned only inside create, so every setter relies on create having run first; the private
     * constructor keeps other code from obtaining an instance without it.
     */
    internal lateinit var binding: DialogBottomListBinding

    fun setTitle(title: String?) = apply {
        // A null or empty title hides binding.d entirely instead of showing it with blank text.
        if (title.isNullOrEmpty()) {
            binding.d.visibility = View.GONE
        } else {
            binding.d.visibility = View.VISIBLE
            binding.f.text = title
        }
    }

    fun setCancelVisible(visible: Boolean) = apply {
        binding.c.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setOnItemClickListener(onItemClickListener: AdapterView.OnItemClickListener) =
        apply {
            binding.e.onItemClickListener = onItemClickListener
        }

    companion object {
        fun create(context: Context, adapter: BaseAdapter, height: Int): BottomListDialog {
            val dialog = BottomListDialog(context)

            dialog.binding = DialogBottomListBinding.inflate(LayoutInflater.from(context))
            dialog.setContentView(dialog.binding.b)

            val bottomSheet = dialog.delegate.findViewById<View>(R.id.design_bottom_sheet) as? FrameLayout
            bottomSheet?.setBackgroundColor(context.resources.getColor(android.R.color.transparent))

            dialog.binding.c.setOnClickListener {
                dialog.dismiss()
            }

            dialog.binding.e.apply {
                // height goes straight into the layout params as pixels with no dp conversion, so
                // passing 600 gives a 600-pixel-tall list whatever the screen density.
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    height
                )
                this.adapter = adapter
                isVerticalScrollBarEnabled = false

                divider = ColorDrawable(context.resources.getColor(R.color.biz_color_divider))
                dividerHeight = dpToPx(0.5f)
            }

            dialog.binding.c.setOnClickListener {
                dialog.dismiss()
            }

            return dialog
        }
    }
}
