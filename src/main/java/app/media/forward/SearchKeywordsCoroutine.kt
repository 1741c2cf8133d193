/*
 * Records the search keywords, then fills the file list with matches for the chat target.
 */
package app.media.forward

import androidx.lifecycle.MutableLiveData
import app.chat.target.ChatTarget
import com.bravarex.chat.media.SearchFileViewModel
import contact.MessageRepository

suspend fun SearchKeywordsCoroutine(searchFileViewModel: SearchFileViewModel, keywords: String, chatTarget: ChatTarget) {
    searchFileViewModel.keywordLiveData.value = keywords
    // An empty query still clears the keyword but leaves the earlier file list as it was.
    if (keywords.isEmpty()) return
    searchFileViewModel.fileListLiveData.value = MessageRepository.searchFiles(keywords, chatTarget)
}
