/*
 * Declares the Room schema for one account's chat store: twelve entity tables, one view and schema
 * version 10, plus one accessor for each DAO. The DAOs in this package read and write these
 * tables; friend_user, for example, is reached through both FriendDao and FriendUserDao.
 */
package com.bravarex.chat.core.data

import androidx.room.Database
import androidx.room.RoomDatabase
import app.chat.data.ChatMessage
import app.chat.data.RecentMsg
import app.chat.data.SearchHistory
import com.bravarex.chat.core.data.dao.FocusUserDao
import com.bravarex.chat.core.data.dao.FriendUserDao
import com.bravarex.chat.core.data.dao.GroupDao
import com.bravarex.chat.core.data.dao.GroupUserDao
import com.bravarex.chat.core.data.dao.MessageDao2
import com.bravarex.chat.core.data.dao.RecentSessionDao
import com.bravarex.chat.core.data.dao.UserInfoDao
import com.bravarex.chat.core.data.po.MessageFocusView
import com.bravarex.chat.core.data.po.MessageFtsPO
import company.Company
import company.CompanyUser
import dao.ChatMessageSearchDao
import dao.CompanyUserDao
import dao.FriendDao
import dao.MessageDao
import dao.PacketDao
import entity.FocusUser
import entity.MessageKey
import model.ContactError
import model.Group
import model.GroupUserEntity
import user.UserInfo

/**
 * The chat database of one logged-in account (see prefs.DatabaseProvider): its users, friends, groups and
 * members, sessions, messages with their full-text index, search history, company staff, red packets and
 * focused messages. ChatDatabase_Impl is its Room implementation.
 */
@Database(
    entities = [
        UserInfo::class, ContactError::class, Group::class, GroupUserEntity::class, RecentMsg::class,
        ChatMessage::class, SearchHistory::class, MessageFtsPO::class, CompanyUser::class, Company::class,
        MessageKey::class, FocusUser::class
    ],
    views = [MessageFocusView::class],
    version = 10
)
/**
 * SessionViewModel fetches this instance through DatabaseProvider.getDatabase() on every access
 * instead of keeping it, so each DAO call goes to the database that is current at that moment.
 */
abstract class ChatDatabase : RoomDatabase() {
    abstract fun userInfoDao(): UserInfoDao
    abstract fun companyUserDao(): CompanyUserDao
    abstract fun companyDao(): com.bravarex.chat.core.data.dao.CompanyDao
    abstract fun messageDao(): MessageDao
    /**
     * Its reads join friend_user with company_user, so its rows carry a teamName; friendDao below
     * reads friend_user alone, and there teamName stays null.
     */
    abstract fun friendUserDao(): FriendUserDao
    abstract fun recentSessionDao(): RecentSessionDao
    abstract fun messageDao2(): MessageDao2
    abstract fun packetDao(): PacketDao
    /**
     * Covers both the saved keywords in search_history and the full-text match over chat_message
     * through chat_message_fts.
     */
    abstract fun chatMessageSearchDao(): ChatMessageSearchDao
    abstract fun groupDao(): GroupDao
    abstract fun groupUserDao(): GroupUserDao
    abstract fun friendDao(): FriendDao
    abstract fun focusUserDao(): FocusUserDao
}
