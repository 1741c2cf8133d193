/*
 * Backs a list view with menu items, one text row per item showing its title. setData swaps in a
 * copy and redraws the list.
 */
package com.bravarex.chat.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bravarex.chat.databinding.ItemTextPopupBinding;

import java.util.ArrayList;
import java.util.List;

import menu.MenuItem;

/** The options of a BottomListDialog: one text row per [MenuItem]; the list's item click runs it. */
public final class DialogOptionAdapter extends BaseAdapter {
    private final Context context;
    private List<MenuItem> data = new ArrayList<>();

    public DialogOptionAdapter(Context context) {
        this.context = context;
    }

    /**
     * Returns the adapter's own list rather than a copy.
     */
    public List<MenuItem> getData() {
        return data;
    }

    public void setData(List<MenuItem> data) {
        // Copying keeps later changes to the caller's list out of the rows, and a null argument
        // throws.
        this.data = new ArrayList<>(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemTextPopupBinding binding = ItemTextPopupBinding.inflate(LayoutInflater.from(context));
        binding.tvText.setText(data.get(position).getTitle());
        return binding.getRoot();
    }
}
