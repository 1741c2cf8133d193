/*
 * Feeds a LiveData builder with the member list of gid: it attaches a database query's LiveData as
 * the source, either the plain list or a keyword search, then may ask the repository to reload
 * members.
 */
package group

import androidx.lifecycle.LiveDataScope
import app.address.FormatUtils
import app.chat.data.GroupMemberView
import com.bravarex.chat.group.GroupViewModel

/**
 * 成员列表
 */
class GroupUserListCoroutine(
    private val keywords: String?,
    private val viewModel: GroupViewModel,
    private val gid: Long,
    private val refresh: Boolean
) : suspend LiveDataScope<List<GroupMemberView>>.() -> Unit {
    override suspend fun invoke(p1: LiveDataScope<List<GroupMemberView>>) = with(p1) {
        // Null and empty keywords both give the unfiltered list; other keywords go through
        // FormatUtils before the search.
        if (keywords == null || keywords.isEmpty()) {
            val data = viewModel.getDatabase().groupUserDao().getGroupUsers(gid)
            emitSource(data)
        } else {
            val data = viewModel.getDatabase().groupUserDao().searchGroupUsers(gid, FormatUtils.formatKeywords(keywords), 1)
            emitSource(data)
        }
        // The source is attached before this call, so the stored rows can show while the refresh
        // suspends.
        if (refresh) {
            viewModel.repository.getGroupUserList(null, gid)
        }
        Unit
    }
}
