/*
 * Routes clicks from many screens, dialogs and widgets through one View.OnClickListener class.
 * Each public constructor pairs its argument with a fixed integer tag and stores both. onClick
 * then switches on that tag, casts the stored target back to the matching type, and does one of
 * two things: it hands the target and clicked view to that type's static handleClick, or it runs a
 * short action inline, such as dismissing, navigating with ARouter or resetting a pager. Tag and
 * target never change after construction, so one instance always takes the same branch.
 */
package app.click

import android.view.View
import androidx.core.app.ActivityOptionsCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.biz.ui.WebContainerActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.contact.EditServerGroupActivity
import com.bravarex.chat.conversation.AtSelectorDialogFragment
import com.bravarex.chat.conversation.ChatActivity
import com.bravarex.chat.conversation.MessageFocusDialogFragment
import com.bravarex.chat.group.GroupInfoActivity
import com.bravarex.chat.login.DecryptMnemonicFragment
import com.bravarex.chat.login.EditServerActivity
import com.bravarex.chat.login.LoginActivity
import com.bravarex.chat.login.words.ImportMnemFragment
import com.bravarex.chat.media.FileManagementActivity
import com.bravarex.chat.media.VideoGalleryFragment
import com.bravarex.chat.search.SearchLocalActivity
import com.bravarex.chat.search.SearchLocalScopedActivity
import com.bravarex.chat.search.SearchResultFragment
import com.bravarex.chat.security.BindAccountActivity
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment
import com.bravarex.chat.ui.ContactCardSelectFragment
import com.bravarex.chat.ui.ContactFragment
import com.bravarex.chat.ui.LargeTextActivity
import com.bravarex.chat.wallet.ui.DrawerAssetsFragment
import com.bravarex.chat.wallet.ui.WalletCodeActivity
import com.bravarex.chat.wallet.ui.coins.AddCoinActivity
import com.bravarex.chat.widget.BottomListDialog
import com.bravarex.chat.widget.ExportWordsDialog
import com.bravarex.chat.widget.SelectBox
import com.bravarex.chat.widget.SelectPhotoDialog
import com.bravarex.widget.CustomTitleBar
import com.bravarex.widget.verify.VerifyCodeDialog
import com.bravarex.widget.verify.VerifyCodeView
import java.io.Serializable

/**
 * The primary constructor is private, so every instance comes from one of the overloads below, and
 * each cast in onClick can rely on the tag matching the target's type.
 */
class ClickDispatcher2 private constructor(
    private val kind: Int,
    private val target: Any,
) : View.OnClickListener {

    /**
     * Each overload fixes one tag, and tags 0 to 29 are each used exactly once. SelectBox takes 10
     * even though it is declared after the tag 25 overload.
     */
    constructor(t: WebContainerActivity) : this(0, t)
    constructor(t: ChatSearchView) : this(1, t)
    constructor(t: EditServerGroupActivity) : this(2, t)
    constructor(t: AtSelectorDialogFragment) : this(3, t)
    constructor(t: ChatActivity) : this(4, t)
    constructor(t: MessageFocusDialogFragment) : this(5, t)
    constructor(t: GroupInfoActivity) : this(6, t)
    constructor(t: DecryptMnemonicFragment) : this(7, t)
    constructor(t: EditServerActivity) : this(8, t)
    constructor(t: LoginActivity) : this(9, t)
    constructor(t: ImportMnemFragment) : this(11, t)
    constructor(t: FileManagementActivity) : this(12, t)
    constructor(t: VideoGalleryFragment) : this(13, t)
    constructor(t: SearchLocalScopedActivity) : this(14, t)
    constructor(t: SearchResultFragment) : this(15, t)
    constructor(t: BindAccountActivity) : this(16, t)
    constructor(t: VerifyEncryptPasswordDialogFragment) : this(17, t)
    constructor(t: ContactCardSelectFragment) : this(18, t)
    constructor(t: ContactFragment) : this(19, t)
    constructor(t: LargeTextActivity) : this(20, t)
    constructor(t: DrawerAssetsFragment) : this(21, t)
    constructor(t: WalletCodeActivity) : this(22, t)
    constructor(t: AddCoinActivity) : this(23, t)
    constructor(t: BottomListDialog) : this(24, t)
    constructor(t: ExportWordsDialog) : this(25, t)
    constructor(t: SelectBox) : this(10, t)
    constructor(t: SelectPhotoDialog) : this(26, t)
    constructor(t: VerifyCodeDialog) : this(28, t)
    constructor(t: VerifyCodeView) : this(29, t)
    /**
     * Any one-argument lambda lands here with tag 27. Generic types are erased, so the later cast
     * to Function1<View, Unit> checks only that the target is a Function1.
     */
    constructor(t: Function1<*, *>) : this(27, t)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val self = target as WebContainerActivity
                WebContainerActivity.handleClick(self, view)
            }
            1 -> {
                val self = target as ChatSearchView
                ChatSearchView.handleClick(self, view)
            }
            2 -> {
                val self = target as EditServerGroupActivity
                EditServerGroupActivity.handleClick(self, view)
            }
            3 -> {
                val self = target as AtSelectorDialogFragment
                // Tags 3, 5, 7, 17 and 26 only dismiss their target and ignore which view was
                // clicked.
                self.dismiss()
            }
            4 -> {
                val self = target as ChatActivity
                ChatActivity.handleClick(self, view)
            }
            5 -> {
                val self = target as MessageFocusDialogFragment
                self.dismiss()
            }
            6 -> {
                val self = target as GroupInfoActivity
                // Opens the route for a result with request code 100. A null groupInfo or server
                // sends an empty server string. selectFromOA is true only when groupType is
                // non-zero, so a null groupInfo counts as 0 and sends false.
                ARouter.getInstance().build("/main/create_invite_group")
                    .withString("server", self.groupInfo?.server?.address ?: "")
                    .withLong("groupId", self.groupId)
                    .withBoolean("selectFromOA", (self.groupInfo?.groupType ?: 0) != 0)
                    .navigation(self, 100)
            }
            7 -> {
                val self = target as DecryptMnemonicFragment
                self.dismiss()
            }
            8 -> {
                val self = target as EditServerActivity
                EditServerActivity.handleClick(self, view)
            }
            9 -> {
                val self = target as LoginActivity
                LoginActivity.handleClick(self, view)
            }
            10 -> {
                val self = target as SelectBox
                // Forwards the click to the SelectBox's own performClick, whatever view was
                // tapped.
                self.performClick()
            }
            11 -> {
                val self = target as ImportMnemFragment
                // The mnemonic is read from the input field at click time, so it reflects whatever
                // text is there when tapped.
                self.viewModel.importMnemonic(self.binding.etMnemonic.text.toString())
            }
            12 -> {
                val self = target as FileManagementActivity
                FileManagementActivity.handleClick(self, view)
            }
            13 -> {
                val self = target as VideoGalleryFragment
                self.closeGallery()
            }
            14 -> {
                val self = target as SearchLocalScopedActivity
                SearchLocalScopedActivity.handleClick(self, view)
            }
            15 -> {
                val self = target as SearchResultFragment
                // Scope 1 is both passed as an extra and used to pick the result list. The list
                // must be Serializable for the cast to pass. The host activity must be a
                // SearchLocalActivity, whose searchView is shared in the transition under the name
                // "searchView".
                ARouter.getInstance().build("/main/search_local_scoped").withInt("scope", 1)
                    .withString("keywords", self.viewModel.keywords.value)
                    .withSerializable("result", self.viewModel.getResultList(1) as Serializable)
                    .withOptionsCompat(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                            self.requireActivity(),
                            (self.requireActivity() as SearchLocalActivity).binding.searchView,
                            "searchView"
                        )
                    )
                    .navigation(self.requireActivity())
            }
            16 -> {
                val self = target as BindAccountActivity
                BindAccountActivity.handleClick(self, view)
            }
            17 -> {
                val self = target as VerifyEncryptPasswordDialogFragment
                self.dismiss()
            }
            18 -> {
                val self = target as ContactCardSelectFragment
                self.performAction(mapOf("action" to "forwardMessage"))
            }
            19 -> {
                val self = target as ContactFragment
                // When oaService is null, the click does nothing.
                self.oaService?.start(self.requireActivity())
            }
            20 -> {
                val self = target as LargeTextActivity
                LargeTextActivity.handleClick(self, view)
            }
            21 -> {
                val self = target as DrawerAssetsFragment
                // Returns the assets pager to its first page. The check skips the assignment when
                // that page is already showing.
                if (self.binding.vpAssets.currentItem != 0) {
                    self.binding.vpAssets.currentItem = 0
                }
            }
            22 -> {
                val self = target as WalletCodeActivity
                WalletCodeActivity.handleClick(self, view)
            }
            23 -> {
                val self = target as AddCoinActivity
                AddCoinActivity.handleClick(self, view)
            }
            24 -> {
                val self = target as BottomListDialog
                self.cancel()
            }
            25 -> {
                val self = target as ExportWordsDialog
                ExportWordsDialog.handleClick(self, view)
            }
            26 -> {
                val self = target as SelectPhotoDialog
                self.dismiss()
            }
            27 -> {
                @Suppress("UNCHECKED_CAST")
                val self = target as Function1<View, Unit>
                // The stored lambda and the clicked view go to CustomTitleBar's static handler.
                CustomTitleBar.handleClick(self, view)
            }
            28 -> {
                val self = target as VerifyCodeDialog
                VerifyCodeDialog.handleClick(self, view)
            }
            else -> {
                // Only tag 29 reaches this branch, since every other tag the constructors can set
                // has its own case.
                val self = target as VerifyCodeView
                VerifyCodeView.handleClick(self, view)
            }
        }
    }
}
