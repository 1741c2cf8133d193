/*
 * Loads paged chat files and media for one target and channel type in coroutines. Each page is
 * published through a wrapper that says whether it is a refresh and whether it is the last page.
 * Each fetch keeps its own cursor set from the page's first item. Media pages also get date
 * headers, and the editing flag drives the multi-select LiveData.
 */
package com.bravarex.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seltavex.architecture.mvvm.LoadingViewModel
import contact.MessageRepository
import kotlinx.coroutines.launch
import app.chat.data.ChatMessage
import prefs.AudioConstants
import app.chat.vm.ChatFileWrapper
import app.chat.vm.ChatMediaEntity
import app.chat.vm.ChatMediaWrapper
import java.text.SimpleDateFormat

class ChatFileViewModel : LoadingViewModel() {

    var isEditing: Boolean = false

    /**
     * Starts at Long.MAX_VALUE, the value fetchChatFile treats as a refresh. It only moves when a
     * page comes back non-empty.
     */
    var fileCursor: Long = Long.MAX_VALUE

    fun fetchChatFile(target: String, channelType: Int, datetime: Long) {
        launch {
            val messages = MessageRepository.getFiles(target, channelType, datetime)

            // An empty page leaves the cursor unchanged, so passing the cursor back repeats the
            // same request.
            messages.firstOrNull()?.let {
                fileCursor = it.datetime
            }

            // isLastPage compares the returned count with PAGE_SIZE, so a page of exactly
            // PAGE_SIZE items still reports that more can be loaded.
            fileListLiveData.value = ChatFileWrapper(
                list = messages,
                isRefresh = datetime == Long.MAX_VALUE,
                isLastPage = messages.size < AudioConstants.PAGE_SIZE
            )
        }
    }

    var mediaCursor = Long.MAX_VALUE

    fun fetchChatMedia(target: String, channelType: Int, datetime: Long) {
        launch {
            val list = MessageRepository.getMedia(target, channelType, datetime)

            list.firstOrNull()?.let {
                mediaCursor = it.datetime
            }

            // 按日期分组，每个新日期前插入一个日期标题
            val messages = when {
                list.isEmpty() -> emptyList()

                else -> {
                    mutableListOf<ChatMediaEntity>().apply {
                        val format = SimpleDateFormat("yyyy/MM/dd")
                        // The first header is added before the loop, so at index 0 the dates match
                        // and no duplicate header is added. For example, items on days A, A, B
                        // yield header A, item, item, header B, item.
                        var date = format.format(list[0].datetime)
                        add(ChatMediaEntity(true, date))
                        for (i in list.indices) {
                            val nextDate = format.format(list[i].datetime)
                            if (date != nextDate) {
                                date = nextDate
                                add(ChatMediaEntity(true, date))
                            }
                            add(ChatMediaEntity(false, list[i]))
                        }
                    }
                }
            }

            // isLastPage uses the raw list size, not the grouped list, so the inserted headers
            // never affect the page-size check.
            mediaListLiveData.value = ChatMediaWrapper(
                list = messages,
                isRefresh = datetime == Long.MAX_VALUE,
                isLastPage = list.size < AudioConstants.PAGE_SIZE
            )
        }
    }

    val fileListLiveData = MutableLiveData<ChatFileWrapper>()

    /**
     * 支持多选
     */
    val selectModeLiveData = MutableLiveData<Boolean>()

    /**
     * 已选中的文件
     */
    val selectedFiles: MutableList<ChatMessage> = mutableListOf()


    /**
     * 切换编辑状态
     */
    fun toggleEditing() {
        // Only the flag and its LiveData change here; selectedFiles is left as it is.
        isEditing = !isEditing
        selectModeLiveData.value = isEditing
    }

    val fileLiveData by lazy { MutableLiveData<Any>() }


    val mediaLiveData by lazy { MutableLiveData<List<ChatMessage>>() }

    fun getMediaList(): LiveData<List<ChatMessage>> = mediaLiveData

    val mediaListLiveData = MutableLiveData<ChatMediaWrapper>()


}
