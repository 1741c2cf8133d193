/*
 * ViewModel behind the group screens: it holds the LiveData fields the screens observe and starts
 * group actions on the server or in the local database. Server actions go through the `request`
 * DSL with request and coroutine objects from package `group`, each built with this ViewModel so
 * its result can reach the fields here. Group flags change only in the local database.
 * `uploadAvatar` sends an image through the routed oss service and turns every failure into an
 * empty string. Settings calls are forwarded to `delegate`.
 */
package com.bravarex.chat.group

import androidx.core.net.toUri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import app.binding.ConnectionManager
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.router.oss.OssService
import com.seltavex.architecture.mvvm.LoadingViewModel
import app.chat.data.GroupMemberView
import app.file.ResultUtils
import kotlinx.coroutines.launch
import prefs.DatabaseProvider
import app.repository.GroupRepository
import router.route
import settings.AppSettings
import app.chat.target.Transaction2
import request.request
import group.*

class GroupViewModel(
    val repository: GroupRepository,
    val connection: ConnectionManager,
    val delegate: AppSettings,
) : LoadingViewModel(), AppSettings by delegate {

    // Resolved through `route` and nullable, so callers must cope with no oss service being
    // available.
    private val ossService: OssService? by route("/oss/fzm_oss")


    // Public holders that screens observe; this class itself writes only `successResult` and
    // `groupName`.
    val groupInfo = MutableLiveData<Transaction2>()

    val memberInfo = MutableLiveData<Transaction2>()

    val successResult = MutableLiveData<Any>()

    val groupName = MutableLiveData<String>()

    val groupNotice = MutableLiveData<String>()

    val noDisturbResult = MutableLiveData<Any>()

    val stickTopResult = MutableLiveData<Any>()

    val muteResult = MutableLiveData<Any>()

    val quitResult = MutableLiveData<Any>()

    val kickResult = MutableLiveData<Any>()

    fun getDatabase(): ChatDatabase {
        // The database is fetched from `DatabaseProvider` on every call, not cached here.
        return DatabaseProvider.getDatabase()
    }

    /**
     * Uploads the given image for the group; returns an empty string if the group,
     * the oss service or the upload result is missing, or if anything fails.
     */
    internal suspend fun uploadAvatar(
        gid: Long,
        realPath: String?,
        imageSize: Int,
    ): String {
        // The try covers both the database lookup and the upload, so any Exception from either
        // ends as "".
        return try {
            // An unknown gid returns "" before any upload is tried.
            val group =
                getDatabase().groupDao().getGroup(gid) ?: return ""
            // Local files are uploaded by URI and other paths by path. A null oss service also
            // yields an empty string.
            // The OSS host (OssServiceImpl's first argument) is the account's chat server, as for the account's avatar.
            val host = delegate.servers.value?.firstOrNull()?.address.orEmpty()
            // The trailing elvis covers both branches, so a null `realPath` or a null upload
            // result also gives "".
            if (ResultUtils.isUriPath(realPath)) {
                realPath?.toUri()?.let { ossService?.uploadFile(host, it, imageSize) }
            } else {
                realPath?.let { ossService?.uploadFilePath(host, it, imageSize) }
            } ?: ""
        } catch (e: Exception) {
            ""
        }
    }

    fun setMemberRole(
        gid: Long,
        address: String,
        role: Int,
    ) {

        request {
            // The response is put as it is into `successResult`, which the member screens can
            // watch.
            request(ChangeUserRoleCoroutine(this@GroupViewModel, gid, address, role))
            onSuccess<Any> {
                successResult.value = it
            }
        }
    }

    fun muteMembers(
        gid: Long,
        muteTime: Long,
        members: List<String>?,
    ) {
        request {
            // A null member list is sent as an empty list rather than being rejected.
            request(ChangeMuteTimeCoroutine(this@GroupViewModel, gid, muteTime, members.orEmpty()))
            onSuccess(ViewModelValueSetter(this@GroupViewModel))
        }
    }

    fun changeNoDisturb(gid: Long, noDisturb: Boolean) {
        // Only the local group row changes, nothing is sent to the server and `noDisturbResult` is
        // not set.
        launch {
            // flag 8 marks the group as no-disturb
            if (noDisturb) {
                getDatabase().groupDao().addFlag(gid, 8)
            } else {
                getDatabase().groupDao().removeFlag(gid, 8)
            }
        }
    }

    fun changeStickTop(gid: Long, stickTop: Boolean) {
        // Like `changeNoDisturb`, this is a local database change only, and `stickTopResult` is
        // not set.
        launch {
            // flag 4 marks the group as stuck to the top
            if (stickTop) {
                getDatabase().groupDao().addFlag(gid, 4)
            } else {
                getDatabase().groupDao().removeFlag(gid, 4)
            }
        }
    }

    fun createGroup(
        url: String,
        name: String?,
        users: List<String>?,
    ) {
        request {
            // Null name or user list become empty values before the request is built.
            request(CreateGroupCoroutine(this@GroupViewModel, url, name.orEmpty(), users.orEmpty()))
            onSuccess(ViewModelStatusSetter(this@GroupViewModel))
        }
    }

    fun renameGroup(
        gid: Long,
        name: String,
        publicName: String,
    ) {
        request {
            request(EditGroupNamesCoroutine(this@GroupViewModel, gid, name, publicName))
            // The response is ignored; `groupName` gets the requested `name`, not `publicName`.
            onSuccess<Any?> {
                groupName.value = name
            }
        }
    }

    fun addMembers(url: String, gid: Long, users: List<String>?) {
        request {
            request(InviteGroupMembersCoroutine(this@GroupViewModel, url, gid, users.orEmpty()))
            onSuccess(ViewModelOutputSetter(this@GroupViewModel))
        }
    }

    fun getMuteGroupUserList(
        gid: Long,
    ): LiveData<List<GroupMemberView>> = liveData {
        // The time is read once for the query, but the filter below reads the clock again on every
        // database emission. Example: at 1000 a member muted until 1500 is listed, and if the
        // query emits again at 2000 that member is dropped.
        val time = System.currentTimeMillis()
        emitSource(getDatabase().groupUserDao().getMutedMembers(gid, time, 1).map {
            it.filter { member ->
                member.muteEndTime() > System.currentTimeMillis()
            }
        })
    }

    // The requests each screen starts, from the request pieces in package group.
    fun loadGroupList(url: String) = launch(block = GroupListCoroutine(this, url))
    // Each of these hands a block object, built with this ViewModel and the arguments, to
    // `request`. `loadGroupList` passes its block to `launch` instead.
    fun getGroupInfo(gid: Long) = request(block = GroupInfoRequestBlock(this, gid))
    fun getGroupPubInfo(url: String?, gid: Long) = request(block = GroupPubInfoRequestBlock(this, url, gid))
    fun quitGroup(url: String, gid: Long) = request(block = GroupInfoRequestLambda(this, url, gid))
    fun disbandGroup(url: String?, gid: Long) = request(block = DisbandGroupRequest(this, url, gid))
    fun joinGroup(url: String?, gid: Long, inviterId: String?) = request(block = JoinGroupRequest(this, url, gid, inviterId))
    fun removeGroupMembers(url: String?, gid: Long, users: List<String>) = request(block = RemoveMembersRequest(this, url, gid, users))
    fun changeOwner(gid: Long, address: String?) = request(block = ChangeOwnerRequest(this, gid, address))
    fun updateGroupAvatar(gid: Long, path: String) = request(block = EditAvatarRequest(this, gid, path))
    fun editNickname(gid: Long, name: String?) = request(block = EditNicknameRequest(this, gid, name))
    fun changeGroupSwitch(gid: Long, muteType: Int) = request(block = ChangeMuteTypeRequest(this, gid, muteType))
    fun changeGroupJoinType(gid: Long, joinType: Int) = request(block = ChangeJoinTypeRequest(this, gid, joinType))
    // Unlike its neighbours, this returns a LiveData built by the block, and `keywords` comes
    // before the ViewModel in the block's arguments.
    fun getGroupUserList(gid: Long, keywords: String?, refresh: Boolean) = liveData(block = GroupUserListCoroutine(keywords, this, gid, refresh))
    fun changeFriendType(gid: Long, friendType: Int) = request(block = FriendTypeRequestBlock(this, gid, friendType))
}
