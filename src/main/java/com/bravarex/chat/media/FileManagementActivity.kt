/*
 * Hosts two pages for one chat: a ChatFileFragment and a ChatMediaFragment, both given the routed
 * target and channelType. It switches between them by showing one page and hiding the other.
 * Clicks on the tab, edit, download and delete views all go through a single ClickDispatcher2 into
 * handleClick, which picks the action by view id. The view model holds the edit state, the checked
 * files and the loading state, and initData observes them through FileManagementActivityObserver
 * and FileManagementStateObserver. ARouter's inject has to run before the pages are built, because
 * their arguments copy target and channelType.
 */
package com.bravarex.chat.media

import app.click.ClickDispatcher2
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.account.task.ActivityRouteCallback
import app.chat.vm.DeleteSelectedFilesAction
import app.chat.vm.DownloadSelectedFilesAction
import app.media.forward.FileManagementActivityObserver
import app.media.forward.FileManagementStateObserver
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityFileManagementBinding
import com.bravarex.chat.vm.ChatFileViewModel
import dialog.EasyDialog
import dialog.EasyDialogContract
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState

/**
 * 文件管理: the files ([index] 0) and the pictures and videos ([index] 1) of the chat with [target]
 * ([channelType] 1 for a group); in edit mode the checked ones are downloaded or deleted.
 */
@Route(path = "/main/file_management")
class FileManagementActivity : BizActivity() {
    /**
     * Set from the intent by ARouter's inject in initView; an int extra that is absent keeps the
     * default shown here, so a missing index opens the file page.
     */
    @Autowired @JvmField var target: String? = null
    @Autowired @JvmField var channelType: Int = 0
    @Autowired @JvmField var index: Int = 0

    val binding by init { ActivityFileManagementBinding.inflate(layoutInflater) }
    val viewModel: ChatFileViewModel by viewModel()
    /**
     * Position 0 is the file page and 1 the media page, matching the tags "page0" and "page1" used
     * to find them again.
     */
    private lateinit var pages: List<Fragment>

    override fun getRoot(): View = binding.root

    override fun initView() {
        ARouter.getInstance().inject(this)
        val args = bundleOf("target" to target, "channelType" to channelType)
        // After recreation the fragment manager already holds both pages under their tags, so
        // those are reused; building new ones each time would stack extra fragments in the
        // container.
        pages = listOf(
            supportFragmentManager.findFragmentByTag("page0") ?: ChatFileFragment().apply { arguments = args },
            supportFragmentManager.findFragmentByTag("page1") ?: ChatMediaFragment().apply { arguments = args })
        // Only pages not yet added are added, and commitNow applies this at once, before
        // showPage's transaction shows one page and hides the other.
        supportFragmentManager.beginTransaction().apply { pages.forEachIndexed { i, f -> if (!f.isAdded) add(R.id.fl_container, f, "page$i") } }.commitNow()
        showPage(index)
    }

    private fun showPage(page: Int) {
        // index keeps the page now shown; a value other than 0 or 1 hides both pages.
        index = page
        supportFragmentManager.beginTransaction().apply { pages.forEachIndexed { i, f -> if (i == page) show(f) else hide(f) } }.commit()
    }

    override fun initData() {
        viewModel.stateLive.observe(this, FileManagementActivityObserver(this, 0))
        viewModel.getMediaList().observe(this, FileManagementActivityObserver(this, 1))
        viewModel.selectModeLiveData.observe(this, FileManagementStateObserver(this, 0))
        viewModel.fileLiveData.observe(this, FileManagementStateObserver(this, 1))
    }

    override fun setEvent() {
        // ClickDispatcher2 case 12 (FileManagementActivity).
        listOf(binding.tvFile, binding.tvMedia, binding.tvEdit, binding.tvDownload, binding.tvDelete)
            .forEach { it.setOnClickListener(ClickDispatcher2(this)) }
    }

    companion object {
        @JvmStatic
        fun handleClick(activity: FileManagementActivity, view: View): Unit = with(activity) {
            when (view.id) {
                R.id.tv_file -> showPage(0)
                R.id.tv_media -> showPage(1)
                R.id.tv_edit -> viewModel.toggleEditing()
                R.id.tv_download -> viewModel.launch { DownloadSelectedFilesAction(viewModel)() }
                // With nothing checked, the delete click does nothing. Otherwise a confirm dialog
                // opens, and its right button is routed through ActivityRouteCallback.
                R.id.tv_delete -> if (viewModel.selectedFiles.isNotEmpty()) EasyDialog.Builder()
                    .setTitle(getString(R.string.biz_tips)).setMessage(getString(R.string.chat_dialog_tips_delete_chat_files))
                    .setLeftText(getString(R.string.biz_cancel)).setRightText(getString(R.string.biz_confirm))
                    .setRightListener(ActivityRouteCallback(this)).build(this).show()
                else -> {}
            }
        }

        /** The delete confirmed (ActivityRouteCallback case 4): the checked files leave the database and the lists. */
        @JvmStatic
        fun onDialogConfirm(activity: FileManagementActivity, dialog: EasyDialogContract) {
            (dialog as EasyDialog).dismiss()
            // The dialog is closed first, then the delete action runs in the view model's launch.
            activity.viewModel.launch { DeleteSelectedFilesAction(activity.viewModel)() }
        }

        @JvmStatic
        fun onLoadingState(activity: FileManagementActivity, state: LoadingState) = activity.setupLoading(state)

        /** Files deleted: edit mode ends. */
        @JvmStatic
        fun onFilesDeleted(activity: FileManagementActivity, deleted: List<*>) = with(activity.viewModel) {
            // toggleEditing is called only while editing, so calling this outside edit mode never
            // turns edit mode on.
            selectedFiles.clear()
            if (isEditing) toggleEditing()
        }

        /** Edit mode shows the download and delete bar. */
        @JvmStatic
        fun onSelectModeChanged(activity: FileManagementActivity, editing: Boolean) {
            // The operation bar appears only in edit mode, and the edit button's text switches to
            // cancel while it is shown.
            activity.binding.llOperation.visibility = if (editing) View.VISIBLE else View.GONE
            activity.binding.tvEdit.setText(if (editing) R.string.biz_cancel else R.string.chat_action_file_select)
        }

        /** The checked files are being downloaded into [folder]. */
        @JvmStatic
        fun onFilesDownloaded(activity: FileManagementActivity, folder: String) {
            ToastUtils.show(activity, activity.getString(R.string.chat_tips_file_download_to, folder))
            // Reuses onFilesDeleted to clear the checked files and leave edit mode; the list
            // passed in is not read there.
            onFilesDeleted(activity, emptyList<Any>())
        }
    }
}
