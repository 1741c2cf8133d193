/*
 * Lets the user change a group's name and public name, both prefilled from the groupName and
 * groupPubName extras. On submit the trimmed name is checked, then passed with the group id to the
 * view model's renameGroup. The view model's groupName feeds the result, and stateLive drives the
 * loading indicator. onNameChanged then shows a success toast and closes the screen.
 */
package com.bravarex.chat.group

import android.view.View
import android.widget.EditText
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.widget.CustomTitleBar
import app.ui.ext.ToastUtils
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Edits a group's name and public name (extras groupId, groupName, groupPubName); the server gets the name
 * encrypted with the group's key (GroupRepository.editGroupNames).
 */
@Route(path = "/main/edit_group_name")
class EditGroupNameActivity : BizActivity() {

    private val viewModel: GroupViewModel by viewModel()

    private val layout by lazy { layoutInflater.inflate(R.layout.activity_edit_group_name, null) }

    /**
     * name and pubName look their EditText up again on every read rather than caching it.
     */
    private val name get() = layout.findViewById<EditText>(R.id.et_group_name)

    private val pubName get() = layout.findViewById<EditText>(R.id.et_group_pub_name)

    override fun getRoot(): View = layout

    override fun initView() {
        layout.findViewById<CustomTitleBar>(R.id.title_bar).setTitle(getString(R.string.chat_title_edit_group_name))
        name.setText(intent.getStringExtra("groupName"))
        pubName.setText(intent.getStringExtra("groupPubName"))
        viewModel.groupName.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.stateLive.observe(this) { setupLoading(it) }
    }

    override fun initData() {}

    override fun setEvent() {
        layout.findViewById<CustomTitleBar>(R.id.title_bar).setOnLeftClickListener { finish() }
        layout.findViewById<View>(R.id.tv_submit).setOnClickListener {
            val text = name.text.toString().trim()
            // An empty name after trimming only shows a toast and sends nothing. A blank public
            // name falls back to the name: a name of "Team" with a public name of spaces sends
            // "Team" for both. The group id defaults to 0L when the extra is absent.
            if (text.isEmpty()) ToastUtils.show(this, R.string.chat_tip_group_name_empty)
            else viewModel.renameGroup(intent.getLongExtra("groupId", 0L), text, pubName.text.toString().trim().ifEmpty { text })
        }
    }

    companion object {
        @JvmStatic
        fun onNameChanged(activity: EditGroupNameActivity, name: String) {
            ToastUtils.show(activity, R.string.chat_tip_edit_group_name_success)
            activity.finish()
        }
    }
}
