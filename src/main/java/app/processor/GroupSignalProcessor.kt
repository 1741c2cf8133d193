/*
 * Applies incoming group and message signaling to local state. process maps each Signaling.Msg's
 * action number to a SignalAction, parses the body into the matching protobuf type, and writes the
 * change through the database DAOs, GroupRepository or ContactManager. Receipts, revokes and focus
 * changes are also published through MessageSubscription. A handled action always yields null,
 * even when its body fails to parse. Actions with no branch are returned to the caller unchanged.
 */
package app.processor

import settings.AppSettings
import app.chat.data.MessageUtils
import com.bravarex.chat.core.data.ChatDatabase
import com.bravarex.chat.core.data.bean.MessageAction
import com.bravarex.chat.router.main.MainService
import contact.ContactManager
import app.security.crypto.decryptString
import dtalk.biz.signal.Signaling
import dtalk.biz.signal.Signaling.SignalAction
import dtalk.biz.signal.Signaling.SignalDisbandGroup
import dtalk.biz.signal.Signaling.SignalEndpointLogin
import dtalk.biz.signal.Signaling.SignalExitGroup
import dtalk.biz.signal.Signaling.SignalFocusMessage
import dtalk.biz.signal.Signaling.SignalJoinGroup
import dtalk.biz.signal.Signaling.SignalReceived
import dtalk.biz.signal.Signaling.SignalRevoke
import dtalk.biz.signal.Signaling.SignalUpdateGroupAvatar
import dtalk.biz.signal.Signaling.SignalUpdateGroupFriendType
import dtalk.biz.signal.Signaling.SignalUpdateGroupJoinType
import dtalk.biz.signal.Signaling.SignalUpdateGroupMemberMuteTime
import dtalk.biz.signal.Signaling.SignalUpdateGroupMemberType
import dtalk.biz.signal.Signaling.SignalUpdateGroupMuteType
import dtalk.biz.signal.Signaling.SignalUpdateGroupName
import entity.FocusUser
import message.MessageContent
import app.message2.MessageSubscription
import prefs.DatabaseProvider
import prefs.SystemAccounts
import app.protocol.Processor
import app.protocol.parseProtocol
import com.bravarex.chat.core.data.dao.upsertRecent
import app.repository.GroupRepository
import router.route
import target.FocusChange

/**
 * 群聊相关信令处理器
 */
class GroupSignalProcessor(
    private val delegate: AppSettings,
    private val groupRepo: GroupRepository,
    private val contactManager: ContactManager
) : Processor<Signaling.Msg> {

    /**
     * Resolved lazily through the router by path and may be null, so the login notice below is
     * forwarded only when a service is found.
     */
    private val mainService by route<MainService>("/main/service")

    /**
     * Fetched from DatabaseProvider on every call rather than kept in a field, so each branch uses
     * whatever database the provider returns at that moment.
     */
    fun getDatabase(): ChatDatabase = DatabaseProvider.getDatabase()

    override suspend fun process(sid: String, input: Signaling.Msg): Signaling.Msg? {
        // forNumber returns null for an action number the enum does not know, and the when then
        // takes the else branch.
        when (SignalAction.forNumber(input.action)) {
            // 消息已接收
            SignalAction.Received -> parseProtocol<SignalReceived>(input.body)?.let {
                if (it.logIdCount > 0) {
                    // Sets state 3 on every listed log id and returns how many rows changed.
                    val updated = getDatabase().messageDao().updateStates(it.logIdList, 3)
                    // The ids are recorded in processedIds only when none of them matched a stored
                    // message. If any matched, the rows are reloaded and republished. For example,
                    // with ids a, b and c where only a is stored, updated is 1, so a is
                    // republished and b and c are not recorded.
                    if (updated == 0) {
                        MessageSubscription.processedIds.addAll(it.logIdList)
                    } else {
                        getDatabase().messageDao().getMessagesByLogIds(it.logIdList).forEach { msg ->
                            MessageSubscription.updateState(msg)
                        }
                    }
                }
            }
            // 消息已撤回
            SignalAction.Revoke -> parseProtocol<SignalRevoke>(input.body)?.let { message ->
                getDatabase().messageDao().getMessagesByLogIds(listOf(message.logId))
                    .filterNot { msg -> msg.kind == 7 }
                    .forEach { msg ->
                        val operator = if (message.operator == delegate.address) {
                            "你"
                        } else if (msg.chatType == 0) {
                            // In a chat of chatType 0 the operator is looked up as a contact. The
                            // earlier check already shows the local address as "你".
                            val user = contactManager.getUserInfo(message.operator, true)
                            user.getDisplayName()
                        } else {
                            // In other chats the name comes from the group member record, looked
                            // up by the message's fromUid and the operator.
                            val user = contactManager.getGroupUserInfo(msg.fromUid, message.operator)
                            user.getDisplayName()
                        }
                        // isSelf is true when the revoker is the original sender, and it picks the
                        // wording: "消息" for the sender's own message, "成员消息" for someone else's.
                        val isSelf = message.operator == msg.senderUid
                        val text = "${operator}撤回了一条${if (isSelf) "消息" else "成员消息"}"
                        // Only a kind 1 message revoked by the local user who also sent it keeps
                        // its old content as quoteContent. For example, the local user revoking
                        // their own kind 1 text gets the notice plus the quote, while another
                        // member revoking it gets only the notice. Every path uses contentType 8.
                        val content = if (msg.kind == 1) {
                            if (message.operator == delegate.address && isSelf) {
                                MessageContent().apply {
                                    textContent = text
                                    quoteContent = msg.content.content
                                    contentType = 8
                                }
                            } else {
                                MessageContent.create(text, 8)
                            }
                        } else {
                            MessageContent.create(text, 8)
                        }
                        // The filter above skips messages whose kind is already 7, the kind given
                        // here to the clone. The clone, with extra cleared, is what feeds the
                        // recent-session upsert (draft not updated) and the REVOKE_MSG event.
                        val chatMessage = msg.clone().apply {
                            kind = 7
                            this.content = content
                            extra = null
                        }
                        val entity = MessageUtils.toEntity(chatMessage)
                        getDatabase().recentSessionDao().upsertRecent(entity, 0, updateDraft = false)
                        MessageSubscription.sendEvent(MessageAction.REVOKE_MSG, chatMessage)
                    }
            }
            // 加入群
            SignalAction.JoinGroup -> parseProtocol<SignalJoinGroup>(input.body)?.let {
                // If the current account is among the added addresses, the group is marked joined
                // with 1 and refreshed as a whole. Otherwise each address is added as a member and
                // the stored count rises by memberCount.
                if (it.addressList.contains(delegate.current.value?.address)) {
                    groupRepo.setJoined(sid, it.groupId, 1)
                    groupRepo.refreshGroup(sid, it.groupId)
                } else {
                    it.addressList.forEach { uid ->
                        groupRepo.addMember(sid, it.groupId, uid)
                    }
                    getDatabase().groupDao().addMemberNum(it.groupId, it.memberCount)
                }
            }
            // 退出群
            SignalAction.ExitGroup -> parseProtocol<SignalExitGroup>(input.body)?.let {
                // A memberCount of zero or less ends process with null before any change, so the
                // signal is consumed without effect.
                if (it.memberCount <= 0) {
                    return null
                }
                if (it.addressList.contains(delegate.current.value?.address)) {
                    // When the current account is leaving, only removeFlag with 1 is applied to
                    // the group. Otherwise each address is deleted from the members and the count
                    // is lowered, so memberCount 2 adds -2.
                    getDatabase().groupDao().removeFlag(it.groupId, 1)
                } else {
                    it.addressList.forEach { uid ->
                        getDatabase().groupUserDao().removeMember(it.groupId, uid)
                    }
                    getDatabase().groupDao().addMemberNum(it.groupId, -it.memberCount)
                }
            }
            // 解散群
            SignalAction.DisbandGroup -> parseProtocol<SignalDisbandGroup>(input.body)?.let {
                // Disbanding clears the same flag as the current account leaving, and member rows
                // are left untouched.
                getDatabase().groupDao().removeFlag(it.groupId, 1)
            }
            // 通知消息被关注
            SignalAction.FocusMessage -> {
                parseProtocol<SignalFocusMessage>(input.body)?.let {
                    // The focus row is inserted first so that the hasFocused query below already
                    // sees it. The local address falls back to an empty string when it is null.
                    getDatabase().focusUserDao().insertMessage(
                        FocusUser(
                            it.logId,
                            it.uid,
                            it.flag
                        )
                    )
                    // If the message is not stored locally, the event carries null message info
                    // but still reports the logId and state.
                    val message = getDatabase().messageDao().getMessage(it.logId)
                    val hasFocused = getDatabase().focusUserDao().hasFocused(it.logId, delegate.address.orEmpty())
                    MessageSubscription.sendEvent(
                        MessageAction.UPDATE_FOCUS, FocusChange(
                            it.logId,
                            it.state,
                            message?.let { msg -> MessageUtils.toMessageInfo(msg) },
                            hasFocused
                        )
                    )
                }
            }
            // 终端登录通知
            SignalAction.EndPointLogin -> {
                parseProtocol<SignalEndpointLogin>(input.body)?.let {
                    // Only logins for an account other than the one from SystemAccounts are
                    // forwarded.
                    if (it.accountUid != SystemAccounts.getUid()) {
                        mainService?.onOtherEndPointLogin(
                            it.deviceName,
                            it.loginTime,
                            it.platform
                        )
                    }
                }
            }
            // 群聊进群方式变更
            SignalAction.UpdateGroupJoinType -> parseProtocol<SignalUpdateGroupJoinType>(input.body)?.let {
                getDatabase().groupDao().updateJoinType(it.groupId, it.joinType)
            }
            // 群内好友设置变更
            SignalAction.UpdateGroupFriendType -> parseProtocol<SignalUpdateGroupFriendType>(input.body)?.let {
                getDatabase().groupDao().updateFriendType(it.groupId, it.friendType)
            }
            // 群禁言变更
            SignalAction.UpdateGroupMuteType -> parseProtocol<SignalUpdateGroupMuteType>(input.body)?.let {
                getDatabase().groupDao().updateMuteType(it.groupId, it.muteType)
            }
            // 群成员角色变更
            SignalAction.UpdateGroupMemberType -> parseProtocol<SignalUpdateGroupMemberType>(input.body)?.let {
                getDatabase().groupUserDao().updateRole(it.groupId, it.uid, it.role)
                // A role change for the current account also updates the group row's own-role
                // field.
                if (delegate.current.value?.address == it.uid) {
                    getDatabase().groupDao().changeMyRole(it.groupId, it.role)
                }
            }
            // 群成员禁言时间变更
            SignalAction.UpdateGroupMemberMuteTime -> parseProtocol<SignalUpdateGroupMemberMuteTime>(input.body)?.let {
                // Every listed uid gets the same muteEndTime, and the group row's own mute time
                // changes only when the current account is listed.
                it.uidList.forEach { uid ->
                    getDatabase().groupUserDao().updateMuteTime(it.groupId, uid, it.muteEndTime)
                    if (delegate.current.value?.address == uid) {
                        getDatabase().groupDao().changeMyMuteTime(it.groupId, it.muteEndTime)
                    }
                }
            }
            // 群聊名称变更
            SignalAction.UpdateGroupName -> parseProtocol<SignalUpdateGroupName>(input.body)?.let {
                val group = getDatabase().groupDao().getGroup(it.groupId)
                if (group != null) {
                    // The name arrives encrypted and is decrypted with the stored group's key, so
                    // a rename for a group that is not stored locally is dropped.
                    val name = decryptString(it.encryptedName, group.key)
                    getDatabase().groupDao().updateName(it.groupId, name)
                }
            }
            // 群聊头像变更
            SignalAction.UpdateGroupAvatar -> parseProtocol<SignalUpdateGroupAvatar>(input.body)?.let {
                getDatabase().groupDao().updateAvatar(it.groupId, it.avatar)
            }
            else -> {
                // Only this branch hands the signal back. Every other branch falls through to the
                // null below, apart from the early null return in ExitGroup.
                return input
            }
        }
        return null
    }
}
