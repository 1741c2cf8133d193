package com.bravarex.chat.login.words

import android.view.View
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityCreateMnemBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import state.LoadingState
import walletapi.Walletapi

/**
 * 创建助记词: shows new Chinese words (BIP39, 160 bits: 15 words). Another set can be drawn; the
 * words are then backed up ("/main/backup_mnem", which checks them and logs the account in), or
 * the backup is skipped and the account of these words is logged in at once.
 */
@Route(path = "/main/create_mnem")
class CreateMnemActivity : BizActivity() {
    private val binding by init { ActivityCreateMnemBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    private val viewModel: ImportAccountViewModel by viewModel()

    /** The words shown, in order. */
    private var words: List<String> = emptyList()

    override fun initView() {
        binding.topBar.setTitle(getString(R.string.chat_login_title_create_mnem))
    }

    override fun initData() {
        viewModel.stateLive.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.resultLiveData.observe(this, app.binding.ObserverDispatcher(this))
        createWords()
    }

    override fun setEvent() {
        binding.topBar.setOnLeftClickListener { finish() }
        binding.btnChangeMnem.setOnClickListener { createWords() }
        binding.btnBackup.setOnClickListener {
            ARouter.getInstance().build("/main/backup_mnem")
                .withSerializable("wallet", ArrayList(words)).navigation(this)
        }
        binding.tvSkip.setOnClickListener { viewModel.importMnemonic(words.joinToString(" ")) }
    }

    private fun createWords() {
        words = try {
            Walletapi.newMnemonicString(1, 160).split(" ")
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.show(this, R.string.core_error_create_words_fail)
            emptyList()
        }
        binding.tvMnem.text = words.joinToString("  ")
        binding.btnBackup.isEnabled = words.isNotEmpty()
        binding.tvSkip.isEnabled = words.isNotEmpty()
    }

    companion object {
        @JvmStatic
        fun handleLoadState(activity: CreateMnemActivity, state: LoadingState) {
            if (state.isLoading) activity.loading(state.cancelable) else activity.dismiss()
        }

        /** The account of the words is logged in (backup skipped): on to the main screen. */
        @JvmStatic
        fun onMnemonicCreated(activity: CreateMnemActivity, result: Unit?) {
            if (result == null) {
                ToastUtils.show(activity, R.string.chat_login_mnem_import_fail)
                return
            }
            ARouter.getInstance().build("/app/main").navigation(activity)
            activity.finish()
        }
    }
}
