/*
 * Screen for sending a friend request to the contact whose address arrives as a routed extra. Once
 * resumed, it loads owner and contact info through ContactManager to build a default greeting and
 * prefill the remark. Text watchers keep the trimmed message and remark in fields, and the
 * debounced send listener passes them to AddFriendViewModel.source. The loading state and the
 * success stream are observed in initView and routed to the companion handlers.
 */
package com.bravarex.chat.contact

import android.content.ComponentCallbacks
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Checkable
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import model.ContactError
import android.os.Bundle
import state.LoadingState
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityAddFriendBinding
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.DefinitionParameters
import router.ARouterHelper
import org.koin.core.qualifier.Qualifier
import contact.ContactManager
import app.ui.ext.ToastUtils
import app.ui.ext.getLastClickTime
import app.ui.ext.setLastClickTime

@Route(path = "/main/add_friend")
class AddFriendActivity : BizActivity() {
    /**
     * Resolved on first access via Koin and scoped to this activity's ViewModelStore through
     * StoreOwnerProvider; NONE mode takes no lock.
     */
    private val viewModel by lazy(
        LazyThreadSafetyMode.NONE,
        ViewModelProvider(this, null, null, StoreOwnerProvider(this), null)
    )

    private val manager by lazy(LazyThreadSafetyMode.NONE, ManagerProvider(this, null, null))

    private val binding by BizActivity.BindingDelegate(ActivityAddFriendBinding::class.java, this)

    /**
     * Filled from the "address" intent extra when initView runs ARouter injection, and stays empty
     * if the extra is absent.
     */
    @Autowired
    @JvmField
    var address = ""

    private var message = ""
    private var remark = ""
    /**
     * Set only inside the initData coroutine, so the send listener checks isInitialized before
     * reading it.
     */
    private lateinit var defaultMsg: String

    override fun getRoot(): View = binding.root

    override fun finish() {
        super.finish()
        // Runs after super.finish so that the slide-out animation replaces the default exit
        // transition.
        overridePendingTransition(0, R.anim.biz_slide_bottom_out)
    }

    override fun initData() {
        lifecycleScope.launchWhenResumed {
            // This address is the view model's, forwarded from AppSettings by delegation, not this
            // activity's field; a null value becomes an empty uid.
            val uid = viewModel.address.orEmpty()
            val owner = manager.getUserInfo(uid, true)
            // The safe cast leaves contact null when the result is not a ContactError, and the
            // remark field is then given null text.
            val contact = (manager.getUserInfo(address, true) as? ContactError)
            // The greeting embeds the owner's display name; it is shown only as a hint, and the
            // send listener uses it when the message field is left empty.
            defaultMsg = "你好，我是${owner.getDisplayName()}，已添加你为好友！"
            binding.etMessage.setHint(defaultMsg)
            binding.etRemark.setText(contact?.remark)
        }
    }

    override fun initView() {
        ARouterHelper.getInstance().inject(this)
        viewModel.stateLive.observe(this, app.binding.ObserverDispatcher(this))
        viewModel.liveData.observe(this, app.utils.ObserverDispatcher(this))
    }

    override fun setEvent() {
        binding.title.setOnLeftClickListener {
            finish()
        }
        binding.etMessage.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Trimmed text replaces message on every edit, so clearing the field leaves an
                // empty string, which the send listener treats as a request to use the default.
                s?.trim()?.toString()?.also {
                    message = it
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.trim()?.toString()?.also {
                    remark = it
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        binding.tvAddFriendSend.setOnClickListener(SendClickListener(binding.tvAddFriendSend, 500, this))
    }

    companion object {
        /** app.utils.ObserverDispatcher case 1: the friend added. */
        @JvmStatic
        fun handleAddSuccess(activity: AddFriendActivity, o: Unit) {
            ToastUtils.show(activity, R.string.chat_tips_add_friend_success)
            activity.dismiss()
            activity.finish()
        }

        /** app.binding.ObserverDispatcher case 2. */
        @JvmStatic
        fun handleLoading(activity: AddFriendActivity, b: LoadingState) {
            activity.setupLoading(b)
        }
    }


    // Ignores clicks that follow the previous one within the interval
    class SendClickListener(
        private val clickedView: View,
        private val interval: Long,
        private val activity: AddFriendActivity
    ) : View.OnClickListener {
        override fun onClick(v: View?) {
            val current = System.currentTimeMillis()
            // Example with interval 500: the last accepted click was at 1000 ms, so a click at
            // 1400 gives 400, which is not over 500, and is ignored; one at 1600 gives 600 and
            // proceeds. Checkable views skip the check.
            if (current - getLastClickTime(clickedView) > interval || clickedView is Checkable) {
                setLastClickTime(clickedView, current)
                clickedView as TextView
                val remark = activity.remark
                // Returns when nothing was typed and initData has not yet produced the default;
                // the click time is already recorded, so a retry within the interval is also
                // dropped.
                if (activity.message.isEmpty() && !activity::defaultMsg.isInitialized) return
                val msg = activity.message.takeIf { it.isNotEmpty() } ?: activity.defaultMsg
                activity.viewModel.source(activity.address, remark, msg)
            }
        }

    }


    class ViewModelProvider(
        private val activity: ComponentActivity,
        private val qualifier: Qualifier?,
        private val state: (() -> Bundle)?,
        private val ownerProducer: () -> ViewModelOwner,
        private val parameters: (() -> DefinitionParameters)?
    ) : (() -> AddFriendViewModel) {

        override fun invoke(): AddFriendViewModel {
            return this.activity.getViewModel(
                this.qualifier,
                this.state, this.ownerProducer, AddFriendViewModel::class,
                this.parameters
            )
        }
    }

    class ManagerProvider(
        val context: ComponentCallbacks,
        private val qualifier: Qualifier?,
        private val parameters: (() -> DefinitionParameters)?
    ) : (() -> ContactManager) {

        override fun invoke(): ContactManager {
            return this.context.getKoin().get(
                ContactManager::class, this.qualifier, this.parameters
            )
        }
    }

    class StoreOwnerProvider(private val activity: ComponentActivity) : (() -> ViewModelOwner) {
        override fun invoke(): ViewModelOwner {
            return ViewModelOwner(activity.viewModelStore, activity)
        }
    }
}
