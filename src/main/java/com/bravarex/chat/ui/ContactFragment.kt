/*
 * Builds the contacts screen: a title bar stretched under the status bar, a two-page pager of
 * friends and group lists, and a team header. The view model's companyUser data drives the header,
 * and the friend and block list requests start whenever the view is built. One click handler
 * serves both the toolbar buttons and the add-menu popup items, and it routes each one to a screen
 * or to the team service. Each resume asks that service to fetch the user, but only once the app
 * config is ready.
 */
package com.bravarex.chat.ui

import app.click.ClickDispatcher2
import android.os.Bundle
import android.view.View
import android.widget.Checkable
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizFragment
import com.bravarex.chat.biz.widget.FadePageTransformer
import com.bravarex.chat.contact.ContactListFragment
import com.bravarex.chat.contact.ContactViewModel
import com.bravarex.chat.databinding.FragmentContactBinding
import com.bravarex.chat.group.GroupFragment
import com.bravarex.widget.ScrollPagerAdapter
import company.CompanyService
import app.click2.ContactBlockListRequestBlock
import app.click2.ContactFriendListRequestBlock
import app.account.task.RouteNavigator
import statusbar.StatusBarHelper
import request.launch
import app.ui.listener.AddMenuPopup
import router.route
import app.address.MiscUtils
import company.CompanyUser
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import config.AppConfigHolder
import app.ui.ext.getLastClickTime
import app.ui.ext.setLastClickTime

@Route(path = "/main/contact")
class ContactFragment : BizFragment(), View.OnClickListener {

    /**
     * The layout comes from this binding, and createView hands its root to the base class.
     */
    private val binding by BizFragment.FragmentBindingDelegate(FragmentContactBinding::class.java, this)
    private val viewModel by viewModel<ContactViewModel>()
    internal val oaService by route<CompanyService>("/oa/service")

    override fun createView(): View {
        return binding.root
    }

    override fun initData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and never reach
        // a binding that no longer exists.
        this.viewModel.companyUser.observe(viewLifecycleOwner) { onCompanyUser(it) }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Title延伸到状态栏
        binding.rlTitle.let {
            // The title grows by the status bar height, so a 144px title with a 72px status bar
            // becomes 216px and can sit under the status bar.
            val layoutParams = binding.rlTitle.layoutParams
            layoutParams.height += StatusBarHelper.getStatusBarHeight(requireContext())
            it.layoutParams = layoutParams
        }
        StatusBarHelper.addStatusBarPadding(requireContext(), binding.rlTitle)
        
        // 通讯录页面
        val contactListFragment = ContactListFragment()
        val groupFragment = GroupFragment()
        // Titles and fragments are parallel lists, so index 0 is the friend list and index 1 is
        // the group list. onPageSelected and onClick rely on this order.
        val adapter = ScrollPagerAdapter(
                childFragmentManager,
                listOf("好友", "群聊"),
                listOf(contactListFragment, groupFragment))
        binding.vpContact.adapter = adapter
        binding.vpContact.setPageTransformer(false, FadePageTransformer())
        // With only two pages, a limit of 2 keeps both fragments alive while swiping between them.
        binding.vpContact.offscreenPageLimit = 2
        binding.vpContact.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}

            override fun onPageScrolled(
                    position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // The selected label becomes dark at 17sp and the other becomes light at 14sp. Any
                // position other than 0 or 1 leaves both labels unchanged.
                when (position) {
                    0 -> {
                        binding.tvFriend.setTextColor(resources.getColor(R.color.biz_text_grey_dark))
                        binding.tvFriend.textSize = 17f
                        binding.tvGroup.setTextColor(resources.getColor(R.color.biz_text_grey_light))
                        binding.tvGroup.textSize = 14f
                    }
                    1 -> {
                        binding.tvFriend.setTextColor(resources.getColor(R.color.biz_text_grey_light))
                        binding.tvFriend.textSize = 14f
                        binding.tvGroup.setTextColor(resources.getColor(R.color.biz_text_grey_dark))
                        binding.tvGroup.textSize = 17f
                    }
                }
            }

        })
        // Both request blocks get the view model and start again each time the view is rebuilt.
        viewModel.launch(request = ContactFriendListRequestBlock(viewModel))
        viewModel.launch(request = ContactBlockListRequestBlock(viewModel))

    }

    override fun initListener() {
        binding.tvFriend.setOnClickListener(this)
        binding.tvGroup.setOnClickListener(this)
        binding.ivScan.setOnClickListener(this)
        binding.ivSearch.setOnClickListener(this)
        binding.ivAdd.setOnClickListener(this)
        binding.tvBlackList.setOnClickListener(this)
    }

    /**
     * AddMenuPopup is given this fragment as its listener, so its items (scan, create_group, join,
     * qr_code, create_company, okr) also land here. A null view matches no branch.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_friend -> binding.vpContact.currentItem = 0
            R.id.tv_group -> binding.vpContact.currentItem = 1
            R.id.iv_scan -> {
                val timeNow = System.currentTimeMillis()
                // The last click time is stored per view. With clicks at t=1000 and t=1400, the
                // gap of 400 is not above 500, so the second click is ignored. A Checkable view
                // always passes.
                if (timeNow - getLastClickTime(v) > 500 || v is Checkable) {
                    setLastClickTime(v, timeNow)
                    ARouter.getInstance()
                            .build("/main/qr_scan")
                            .navigation()
                }
            }
            R.id.iv_search -> RouteNavigator.navigateTo("/main/search_local")
            R.id.tv_black_list -> RouteNavigator.navigateTo("/main/block_list_aty")
            R.id.iv_add -> {
                val context = requireContext()
                AddMenuPopup.create(context, this)
                        .show(binding.ivAdd)
            }
            R.id.scan -> {
                val timeNow = System.currentTimeMillis()
                // This is the same guard with a 1000 ms window for the popup's scan item.
                if (timeNow - getLastClickTime(v) > 1000 || v is Checkable) {
                    setLastClickTime(v, timeNow)
                    ARouter.getInstance()
                            .build("/main/qr_scan")
                            .navigation()
                }
            }
            R.id.create_group -> RouteNavigator.navigateTo("/main/create_invite_group")
            R.id.join -> RouteNavigator.navigateTo("/main/search_online")
            R.id.qr_code -> RouteNavigator.navigateTo("/main/qr_code")
            // oaService is nullable, so these two items do nothing when it is null.
            R.id.create_company -> oaService?.reset()
            R.id.okr -> oaService?.clearSession(requireContext())
        }
    }

    /** The team header: shown with the team's name and id when the account belongs to a team. */
    private fun onCompanyUser(companyUser: CompanyUser?) {
        // The header is visible only when MiscUtils.hasValidId accepts the user. The name and id
        // texts are still set while it is hidden, and they become null when there is no user or
        // company.
        binding.oaHeader.root.visibility = if (MiscUtils.hasValidId(companyUser)) View.VISIBLE else View.GONE
        binding.oaHeader.tvEpName.text = companyUser?.company?.name
        binding.oaHeader.tvEpId.text = companyUser?.company?.id
        // observer.SwitchObserver case 1 sets the header's click to ClickDispatcher2 case 19: the team's page.
        binding.oaHeader.root.setOnClickListener(ClickDispatcher2(this))
    }

    override fun onResume() {
        super.onResume()
        // The fetch waits until AppConfigHolder.ready is true. It runs in lifecycleScope, so
        // destroying the fragment cancels it.
        if (AppConfigHolder.ready.get()) {
            lifecycleScope.launch {
                oaService?.fetchUser(null)
            }
        }
    }
}
