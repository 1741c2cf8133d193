package com.bravarex.chat.login.words

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.file.ActivityStack
import app.ui.ext.ToastUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.databinding.ActivityBackupMnemBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 备份助记词: the words of "wallet" (as CreateMnemActivity showed them, in order) are offered
 * shuffled; the user picks them in order. The right order logs the account of the words in and
 * opens the main screen; a wrong one is refused and the picking starts over.
 */
@Route(path = "/main/backup_mnem")
class BackupMnemActivity : BizActivity() {
    private val binding by init { ActivityBackupMnemBinding.inflate(layoutInflater) }
    override fun getRoot(): View = binding.root

    private val viewModel: ImportAccountViewModel by viewModel()

    /** The words in their order. */
    private lateinit var words: List<String>

    /** Positions in [adapter] of the words picked, in the order picked. */
    private val picked = mutableListOf<Int>()

    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_mnem_word) {
        override fun convert(holder: BaseViewHolder, item: String) {
            holder.setText(R.id.tv_words, item)
            holder.itemView.findViewById<View>(R.id.tv_words).isEnabled =
                holder.bindingAdapterPosition !in picked
        }
    }

    override fun initView() {
        @Suppress("UNCHECKED_CAST")
        words = (intent.getSerializableExtra("wallet") as? List<String>).orEmpty()
        binding.topBar.setTitle(getString(R.string.chat_login_backup_mnem))
        binding.rvMnem.layoutManager = GridLayoutManager(this, 4)
        binding.rvMnem.adapter = adapter
        adapter.addChildClickViewIds(R.id.tv_words)
        adapter.setOnItemChildClickListener { a, view, position -> onItemChildClick(this, a, view, position) }
        adapter.setList(words.shuffled())
    }

    override fun initData() {
        viewModel.stateLive.observe(this) { if (it.isLoading) loading(it.cancelable) else dismiss() }
        viewModel.resultLiveData.observe(this) { onBackedUp(it) }
    }

    override fun setEvent() {
        binding.topBar.setOnLeftClickListener { finish() }
        binding.btnConfirm.setOnClickListener { check() }
    }

    private fun showPicked() {
        binding.tvMnem.text = picked.joinToString("  ") { adapter.getItem(it) }
        binding.btnConfirm.isEnabled = words.isNotEmpty() && picked.size == words.size
    }

    private fun check() {
        if (picked.map { adapter.getItem(it) } != words) {
            ToastUtils.show(this, R.string.chat_login_mnem_wrong)
            picked.clear()
            adapter.notifyDataSetChanged()
            showPicked()
            return
        }
        viewModel.importMnemonic(words.joinToString(" "))
    }

    private fun onBackedUp(result: Unit?) {
        if (result == null) {
            ToastUtils.show(this, R.string.chat_login_mnem_import_fail)
            return
        }
        ToastUtils.show(this, R.string.chat_login_mnem_backup_success)
        ARouter.getInstance().build("/app/main").navigation(this)
        ActivityStack.finishAll(CreateMnemActivity::class.java.name)
        finish()
    }

    companion object {
        /** A word picked: it goes after the words picked before; a word picked already stays. */
        @JvmStatic
        fun onItemChildClick(activity: BackupMnemActivity, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            if (position in activity.picked) return
            activity.picked.add(position)
            adapter.notifyItemChanged(position)
            activity.showPicked()
        }
    }
}
