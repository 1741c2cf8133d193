package group

import adapter.DialogOption
import android.view.View
import android.widget.AdapterView
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.media.ImageGalleryFragment
import com.bravarex.chat.ui.FileDetailActivity
import com.bravarex.chat.widget.BottomListDialog

/**
 * 列表项点击监听，按 [kind] 分发到对应页面
 */
class ItemClickListener private constructor(
    private val kind: Int,
    private val target: Any
) : AdapterView.OnItemClickListener {

    /**
     * A gallery target always uses kind 2, which the else branch handles.
     */
    constructor(fragment: ImageGalleryFragment) : this(2, fragment)

    /**
     * Pass only 0 or 1 here; any other kind reaches the gallery branch, where casting a dialog
     * fails.
     */
    constructor(dialog: BottomListDialog, kind: Int) : this(kind, dialog)

    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (kind) {
            0 -> {
                GroupInfoActivity.onDialogItemClick(target as BottomListDialog, parent, view, position, id)
            }
            1 -> {
                FileDetailActivity.onDialogItemClick(target as BottomListDialog, parent, view, position, id)
            }
            else -> {
                val fragment = target as ImageGalleryFragment
                // Needs a non-null parent whose items are DialogOption; the dialog is cancelled
                // only after the action runs.
                val option = parent!!.getItemAtPosition(position) as DialogOption
                option.action()
                fragment.bottomDialog?.cancel()
            }
        }
    }

}
