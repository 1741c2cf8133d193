/*
 * Reached by an ARouter path, this fragment alters only which dialog the base update fragment
 * creates: the app's own UpdateDialog.
 */
package com.bravarex.chat.ui

import app.update2.UpdateDialog2
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.widget.UpdateDialog
import com.bravarex.update.UpdateDialogFragment

@Route(path = "/main/update_dialog")
class ChatUpdateDialogFragment : UpdateDialogFragment() {

    override fun createUpdateDialog(): UpdateDialog2 {
        return UpdateDialog(requireContext())
    }
}
