/*
 * ListView-style adapter for a text popup menu that binds each TextMenuItem to one row. Rows are
 * recycled through convertView, with the view binding kept in the row's tag.
 */
package com.bravarex.chat.conversation.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.bravarex.chat.databinding.ItemTextPopupBinding
import menu.TextMenuItem

/**
 * 文本菜单适配器
 */
class TextMenuAdapter(
    private val context: Context,
    private val list: List<TextMenuItem>
) : BaseAdapter() {
    override fun getCount(): Int = list.size

    override fun getItem(position: Int): Any = list[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        var binding: ItemTextPopupBinding
        // A new row stores its binding in its tag so that recycled rows skip inflation; a reused
        // convertView must carry that tag.
        val view = if (convertView == null) {
            binding = ItemTextPopupBinding.inflate(LayoutInflater.from(context))
            binding.root.apply {
                tag = binding
            }
        } else {
            binding = convertView.tag as ItemTextPopupBinding
            convertView
        }
        val item = list[position]
        val textRes = item.textRes
        val text = item.text
        // A string resource wins over plain text, and if both are null a recycled row keeps its
        // old text.
        if (textRes != null) {
            binding.tvText.setText(textRes())
        } else if (text != null) {
            binding.tvText.text = text()
        }
        // The listener is replaced on every bind, so a recycled row runs the action of the item it
        // now shows.
        binding.root.setOnClickListener {
            list[position].onClick()
        }
        return view
    }
}
