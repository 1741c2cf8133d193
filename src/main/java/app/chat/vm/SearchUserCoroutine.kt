package app.chat.vm

import androidx.core.util.PatternsCompat
import com.bravarex.chat.vm.SearchUserViewModel

suspend fun SearchUserCoroutine(keywords: String, model: SearchUserViewModel) {
    // Phone numbers and e-mail addresses are first resolved to an address, then the user is looked up
    val result = if (Regex("^1\\d{10}$").matches(keywords) || PatternsCompat.EMAIL_ADDRESS.toRegex().matches(keywords)
    ) {
        // Phone form is 1 followed by ten digits, 11 in all; other keywords are looked up
        // directly.
        model.dataSource.delegate.getAddress(keywords).convert {
            model.repository.getFriendUser(it.address ?: "")
        }
    } else {
        model.repository.getFriendUser(keywords)
    }
    model.resultLiveData.value = result.event()
}
