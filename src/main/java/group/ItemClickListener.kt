package group

import menu.MenuItem
import android.view.View
import android.widget.AdapterView
import com.bravarex.chat.media.ImageGalleryFragment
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
            // GroupInfoActivity's and FileDetailActivity's sheets (kinds 0, 1) are not in the first commit and nothing
            // opens them: their option runs and the sheet closes, as the gallery's does.
            0, 1 -> {
                (parent!!.getItemAtPosition(position) as MenuItem).action()
                (target as BottomListDialog).cancel()
            }
            else -> {
                val fragment = target as ImageGalleryFragment
                // Needs a non-null parent whose items are DialogOption; the dialog is cancelled
                // only after the action runs.
                val option = parent!!.getItemAtPosition(position) as MenuItem
                option.action()
                fragment.bottomDialog?.cancel()
            }
        }
    }

}
