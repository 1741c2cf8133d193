package com.bravarex.chat.conversation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import app.chat.data.RecentMsg
import com.bravarex.chat.core.data.ChatDatabase
import com.seltavex.architecture.mvvm.LoadingViewModel
import kotlinx.coroutines.launch
import prefs.DatabaseProvider
import settings.AppSettings

/**
 * The logged-in account's sessions, their unread total (the session tab's badge) and the session
 * list's actions: delete, pin (flag 4) and no-disturb (flag 8, see changeNoDisturbCoroutine).
 */
class SessionViewModel(private val delegate: AppSettings, private val connection: app.binding.ConnectionManager) : LoadingViewModel() {

    val database: ChatDatabase get() = DatabaseProvider.getDatabase()

    val sessions: LiveData<List<RecentMsg>> = delegate.current.switchMap {
        if (it == null) MutableLiveData(emptyList()) else database.recentSessionDao().getSessionsLive()
    }

    val unreadCount: LiveData<Int> = sessions.map { list -> list.sumOf { it.unread } }

    /** The chat connections' state (ConnectionManager's): the session tab's title tells it. */
    fun getState(): Int = connection.getState()

    fun deleteSession(id: String, channelType: Int) = launch {
        database.recentSessionDao().deleteSession(id, channelType)
    }

    /** channelType 0 pins the friend, 1 the group. */
    suspend fun changeStickTop(channelType: Int, stickTop: Boolean, id: String) {
        if (channelType == 0) {
            if (stickTop) database.friendUserDao().addFlag(id, 4) else database.friendUserDao().clearFlag(id, 4)
        } else if (channelType == 1) {
            if (stickTop) database.groupDao().addFlag(id.toLong(), 4) else database.groupDao().removeFlag(id.toLong(), 4)
        }
    }
}
