/*
 * Shows a search screen for files shared in a chat and lists the matching messages. ARouter
 * injects chatTarget, and each text change in the search view launches SearchKeywordsCoroutine on
 * the view model with the text and that target. The view model's keyword and file-list LiveData
 * are observed through ObserverDispatcher instances. The companion functions switch between the
 * empty view and the list and update the adapter, so they depend on mAdapter having been created
 * in initData. Tapping a row opens the file detail route with the file's name, size, md5 and path
 * plus the whole message.
 */
package com.bravarex.chat.media

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bravarex.chat.R
import com.bravarex.chat.biz.base.BizActivity
import com.bravarex.chat.biz.widget.ChatSearchView
import com.bravarex.chat.databinding.ActivitySearchFileBinding
import com.bravarex.widget.divider.RecyclerViewDivider
import app.file.showKeyboard
import app.address.FileSizeFormatter
import app.chat.data.ChatMessage
import app.chat.target.ChatTarget
import app.media.forward.SearchKeywordsCoroutine
import bean.SimpleFileBean
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import router.ARouterHelper

@Route(path = "/main/search_file")
class SearchFileActivity : BizActivity() {
    /**
     * Filled by the ARouter inject call in initView from the route's arguments; while it is null,
     * typing starts no search.
     */
    @JvmField
    @Autowired
    var chatTarget: ChatTarget? = null
    private val binding: ActivitySearchFileBinding by init { ActivitySearchFileBinding.inflate(layoutInflater) }
    private val viewModel: SearchFileViewModel by viewModel()

    /**
     * Created in initData; both companion callbacks and the click handler read it, so it must
     * exist before any LiveData value is delivered.
     */
    private lateinit var mAdapter: BaseQuickAdapter<ChatMessage, BaseViewHolder>

    private fun showSearchKeyboard() {
        showKeyboard(binding.searchView.focusView)
    }

    override fun getRoot(): View {
        return binding.root
    }

    override fun initView() {
        // Populates the @Autowired field chatTarget from the launching route's extras.
        ARouterHelper.getInstance().inject(this)
        // Shared-element transitions pair views by this name, so it has to match the name the
        // opening screen uses.
        binding.searchView.transitionView.transitionName = "searchView"
        viewModel.keywordLiveData.observe(this, app.utils.ObserverDispatcher(this))
        viewModel.fileListLiveData.observe(this, app.binding.ObserverDispatcher(this))
    }

    companion object {
        // An empty keyword clears the results and hides the empty view (app.utils.ObserverDispatcher case 25)
        @JvmStatic
        fun onKeywordChanged(activity: SearchFileActivity, keyword: String) = with(activity) {
            if (keyword.isEmpty()) {
                binding.llEmpty.root.visibility = View.GONE
                binding.swipeLayout.visibility = View.VISIBLE

                // Passing null empties the list.
                mAdapter.setNewData(null)
            }
        }

        /** app.binding.ObserverDispatcher case 25. */
        @JvmStatic
        fun onFilesChanged(activity: SearchFileActivity, data: MutableList<ChatMessage>) = with(activity) {
            // An empty result shows the empty view and hides the list, and any other result does
            // the opposite. The adapter gets the list either way, so an empty result also clears
            // old rows.
            if (data.isEmpty()) {
                binding.llEmpty.root.visibility = View.VISIBLE
                binding.swipeLayout.visibility = View.GONE
            } else {
                binding.llEmpty.root.visibility = View.GONE
                binding.swipeLayout.visibility = View.VISIBLE
            }

            mAdapter.setNewData(data)
        }
    }

    override fun initData() {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.addItemDecoration(
            RecyclerViewDivider(
                this,
                ContextCompat.getColor(this, R.color.biz_color_divider),
                0.5f,
                LinearLayoutManager.VERTICAL
            )
        )

        mAdapter = object : BaseQuickAdapter<ChatMessage, BaseViewHolder>(R.layout.item_chat_file) {
            override fun convert(holder: BaseViewHolder, item: ChatMessage) {
                // Takes the text after the last dot as the extension, so "report.final.pdf" gives
                // "pdf". A name with no dot yields the whole name and a null name yields "", and
                // both fall to the generic icon. Matching is case-sensitive, so "PDF" also gets
                // the generic icon.
                when (item.file.name?.split(".")?.lastOrNull() ?: "") {
                    "avi" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "doc" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_doc)

                    "f4v" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "flv" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "mkv" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "mp3" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_music)

                    "mp4" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "mov" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "mpg" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "ogg" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_music)

                    "pdf" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_pdf)

                    "wav" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_music)

                    "wma" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_music)

                    "xls" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_xls)

                    "docx" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_doc)

                    "rmvb" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_video)

                    "xlsx" -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_xls)
                    else -> holder.setImageResource(R.id.iv_file_type, R.mipmap.icon_file_other)
                }

                holder.setText(R.id.tv_file_name, item.file.name)
                // The selection checkbox from the shared row layout is hidden here.
                holder.setGone(R.id.cb_select, true)
                holder.setText(R.id.tv_file_date, FileSizeFormatter.formatDate(item.time))
                holder.setText(R.id.tv_file_size, FileSizeFormatter.formatSize(item.file.size))
                // A null sender leaves the uploader text null.
                holder.setText(R.id.tv_uploader, item.sender?.getDisplayName())
            }
        }

        mAdapter.setOnItemClickListener(::onFileItemClicked)
        binding.recyclerView.adapter = mAdapter
    }

    private fun onFileItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Reads by position from the adapter's current data, which the file-list callback replaces
        // on each result.
        val item = mAdapter.data[position]
        ARouterHelper.getInstance()
            .build("/main/file_detail")
            .withSerializable("file", SimpleFileBean(item.file.name, item.file.size, item.file.md5, item.file.path))
            .withSerializable("message", item)
            .navigation()
    }

    override fun setEvent() {
        // Opens the keyboard on the search field 100 ms later instead of immediately.
        binding.searchView.postDelayed(::showSearchKeyboard, 100)

        binding.searchView.setOnSearchCancelListener(object : ChatSearchView.OnSearchCancelListener {
            override fun onSearchCancel() {
                // Cancelling the search closes the screen the same way as the back key.
                onBackPressed()
            }
        })

        binding.searchView.setOnTextChangeListener(object : ChatSearchView.OnTextChangeListener {
            override fun onTextChange(s: String) {
                val target = chatTarget
                if (target != null) {
                    // Every text change, including an empty string, launches a new
                    // SearchKeywordsCoroutine on the view model with the text and target; earlier
                    // launches are not cancelled here.
                    viewModel.launch {
                        SearchKeywordsCoroutine(viewModel, s, target)
                    }
                }
            }
        })
    }
}
