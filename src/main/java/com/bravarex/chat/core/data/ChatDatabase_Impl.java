/*
 * Sets up the SQLite schema behind ChatDatabase, checks that an existing file still matches it,
 * and hands out one cached DAO per type. createOpenHelper wraps a RoomOpenHelper delegate. Its
 * callbacks create every table, index, FTS4 table, trigger and view for a new file, remove and
 * restore the FTS sync triggers around migrations, and compare each object's live shape with the
 * expected shape before the database is used. createInvalidationTracker tells Room which tables to
 * watch, and maps the FTS table and the view back to the tables they read, so observers of those
 * names hear about writes to the base tables. clearAllTables empties the data in one transaction
 * and then compacts the file. The DAO getters build their DAO against this database on first call
 * and cache it in a field, so all callers share one instance.
 */
package com.bravarex.chat.core.data;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.room.util.ViewInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.bravarex.chat.core.data.dao.ChatMessageSearchDaoImpl;
import com.bravarex.chat.core.data.dao.CompanyUserDaoImpl;
import com.bravarex.chat.core.data.dao.FocusUserDao;
import com.bravarex.chat.core.data.dao.MessageFocusUserDaoImpl;
import com.bravarex.chat.core.data.dao.FriendDaoImpl;
import com.bravarex.chat.core.data.dao.FriendUserDao;
import com.bravarex.chat.core.data.dao.FriendUserDaoImpl;
import com.bravarex.chat.core.data.dao.GroupDao;
import com.bravarex.chat.core.data.dao.GroupDaoImpl;
import com.bravarex.chat.core.data.dao.GroupUserDao;
import com.bravarex.chat.core.data.dao.GroupUserDaoImpl;
import com.bravarex.chat.core.data.dao.MessageDao2;
import com.bravarex.chat.core.data.dao.MessageDao2Impl;
import com.bravarex.chat.core.data.dao.MessageDaoImpl;
import com.bravarex.chat.core.data.dao.RecentSessionDao;
import com.bravarex.chat.core.data.dao.RecentSessionDaoImpl;
import com.bravarex.chat.core.data.dao.PacketDaoImpl;
import com.bravarex.chat.core.data.dao.UserInfoDao;
import com.bravarex.chat.core.data.dao.UserInfoDaoImpl;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.MessageDao;
import dao.CompanyUserDao;
import dao.ChatMessageSearchDao;
import dao.FriendDao;
import dao.PacketDao;

/**
 * Concrete ChatDatabase that supplies what the Room base class asks for: the open helper with its
 * schema callbacks, the invalidation tracker, bulk clearing and the DAO getters. Each getter
 * passes this instance to the DAO it builds, so every DAO works through this database's open
 * helper.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatDatabase_Impl extends ChatDatabase {
    // Cached DAO instances, each written once by its getter. They are volatile so that the
    // unlocked null check in the getters sees a DAO only after its constructor has finished on the
    // thread that built it. Without volatile, another thread could observe the reference before
    // the object's fields are visible.
    public volatile UserInfoDao _userInfoDao;

    public volatile CompanyUserDao _companyUserDao;

    // Typed as the MessageDao imported from the dao package, not from core.data.dao; messageDao
    // fills it with a MessageDaoImpl.
    public volatile MessageDao _messageDao;

    public volatile FriendUserDao _friendUserDao;

    public volatile RecentSessionDao _recentSessionDao;

    public volatile MessageDao2 _messageDao2;

    // PacketDao is also the dao-package type; packetDao fills it with a PacketDaoImpl.
    public volatile PacketDao _packetDao;

    public volatile ChatMessageSearchDao _chatMessageSearchDao;

    public volatile GroupDao _groupDao;

    public volatile GroupUserDao _groupUserDao;

    // FriendDao comes from the dao package as well; friendDao fills it with a FriendDaoImpl.
    public volatile FriendDao _friendDao;

    // Declared as FocusUserDao, but focusUserDao fills it with a MessageFocusUserDaoImpl.
    public volatile FocusUserDao _focusUserDao;

    // Builds the helper Room uses to reach the database file. Nothing is opened here. The
    // delegate's callbacks run later, when a connection is first requested, and RoomOpenHelper
    // uses them to create, migrate or validate the schema.
    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The delegate's version, 10, is the schema version: a new file is created at 10 and an
        // older file is migrated up to it. The two strings passed after the delegate are the
        // hashes RoomOpenHelper checks against room_master_table.
        final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(10) {
            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Users are keyed by address. phone and email are the only nullable columns, so an
                // insert that leaves any other column null fails with a NOT NULL constraint error.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `user_info` (`address` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `phone` TEXT, `email` TEXT, `servers` TEXT NOT NULL, `chainAddress` TEXT NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`address`))");
                // Uses the same address key as user_info but is a separate table, so one address
                // can have a row in both with different nickname or avatar values. flag, groups
                // and remark exist only here.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `friend_user` (`address` TEXT NOT NULL, `nickname` TEXT NOT NULL, `avatar` TEXT NOT NULL, `publicKey` TEXT NOT NULL, `flag` INTEGER NOT NULL, `servers` TEXT NOT NULL, `groups` TEXT NOT NULL, `chainAddress` TEXT NOT NULL, `remark` TEXT NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`address`))");
                // One row per gid. key, person and members may be null. Every count column
                // (memberNum, adminNum, muteNum, maximum) is NOT NULL, so callers must always
                // supply a number.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `group_info` (`gid` INTEGER NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `publicName` TEXT NOT NULL, `key` TEXT, `groupType` INTEGER NOT NULL, `server` TEXT NOT NULL, `flag` INTEGER NOT NULL, `markId` TEXT NOT NULL, `owner` TEXT NOT NULL, `person` TEXT, `members` TEXT, `memberNum` INTEGER NOT NULL, `adminNum` INTEGER NOT NULL, `muteNum` INTEGER NOT NULL, `maximum` INTEGER NOT NULL, `status` INTEGER NOT NULL, `friendType` INTEGER NOT NULL, `joinType` INTEGER NOT NULL, `muteType` INTEGER NOT NULL, `serverUrlKey` TEXT NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`gid`))");
                // Composite key (gid, address): one address can belong to many groups but only
                // once per group. A second row for gid 5 with the same address conflicts with the
                // first.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `group_user` (`gid` INTEGER NOT NULL, `address` TEXT NOT NULL, `role` INTEGER NOT NULL, `groupUserFlag` INTEGER NOT NULL, `nickname` TEXT NOT NULL, `muteTime` INTEGER NOT NULL, `searchKey` TEXT NOT NULL, PRIMARY KEY(`gid`, `address`))");
                // Keyed by id alone, so one row per id. The msg_-prefixed columns repeat
                // chat_message column names (logId, from, target, datetime, state, msgType, msg)
                // under a prefix, flattened into the session row. draft is the only nullable
                // column.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `recent_session` (`id` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `unread` INTEGER NOT NULL, `beAt` INTEGER NOT NULL, `atMessages` TEXT NOT NULL, `draft` TEXT, `msg_logId` INTEGER NOT NULL, `msg_from` TEXT NOT NULL, `msg_target` TEXT NOT NULL, `msg_datetime` INTEGER NOT NULL, `msg_state` INTEGER NOT NULL, `msg_msgType` INTEGER NOT NULL, `msg_msg` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // The primary key is the pair (logId, msgId). ref_topic and ref_refId are
                // nullable, and they are the only columns not copied into the FTS table below.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `chat_message` (`logId` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `from` TEXT NOT NULL, `target` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT NOT NULL, `source` TEXT, `searchKey` TEXT NOT NULL, `ref_topic` INTEGER, `ref_refId` INTEGER, PRIMARY KEY(`logId`, `msgId`))");
                // Non-unique index on logId alone, so many rows may share one logId.
                _db.execSQL("CREATE INDEX IF NOT EXISTS `index_logId` ON `chat_message` (`logId`)");
                // This unique index makes msgId unique on its own, which is stricter than the
                // composite key. Rows (1, "a") and (2, "a") satisfy the primary key, yet the
                // second insert still violates this index.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_msgId` ON `chat_message` (`msgId`)");
                // One row per keywords value, so the table never holds two rows with the same
                // keywords.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `search_history` (`keywords` TEXT NOT NULL, `searchTime` INTEGER NOT NULL, PRIMARY KEY(`keywords`))");
                // External-content FTS4 table. content=chat_message means it stores only the
                // full-text index and reads column values back from chat_message by rowid, so each
                // docid must equal the matching chat_message rowid. unicode61 tokenizes with
                // Unicode case folding. order=DESC tunes the index for results ordered by docid
                // descending. Nothing fills the index on its own; the four triggers below keep it
                // in step.
                _db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `chat_message_fts` USING FTS4(`logId` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `from` TEXT NOT NULL, `target` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT NOT NULL, `source` TEXT, `searchKey` TEXT NOT NULL, tokenize=unicode61, content=`chat_message`, order=DESC)");
                // Before a chat_message row changes, its old index entry is removed while the old
                // text is still in place; the AFTER UPDATE trigger then adds the new entry.
                // Example: editing msg on rowid 7 deletes docid 7 here and reinserts docid 7 with
                // the new text afterwards.
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_UPDATE BEFORE UPDATE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
                // Removes the index entry before the row disappears, because an external-content
                // table can only locate the old terms while chat_message still holds the old text.
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_DELETE BEFORE DELETE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
                // Re-adds the entry for the updated row with NEW.rowid as its docid, so the FTS
                // row keeps pointing at the same chat_message row.
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_UPDATE AFTER UPDATE ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
                // Indexes each newly inserted message under that message's rowid.
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_INSERT AFTER INSERT ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
                // Keyed by (entId, id). leaderId, phone, shortPhone, email, position and workplace
                // are nullable.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `company_user` (`depId` TEXT NOT NULL, `depName` TEXT NOT NULL, `entId` TEXT NOT NULL, `entName` TEXT NOT NULL, `id` TEXT NOT NULL, `leaderId` TEXT, `name` TEXT NOT NULL, `phone` TEXT, `shortPhone` TEXT, `email` TEXT, `position` TEXT, `role` INTEGER NOT NULL, `workplace` TEXT, `joinTime` INTEGER NOT NULL, `isActivated` INTEGER NOT NULL, PRIMARY KEY(`entId`, `id`))");
                // The unique index on id alone means an id may not repeat even under a different
                // entId, which is stricter than the composite key.
                _db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_company_user_id` ON `company_user` (`id`)");
                // Company rows are keyed by id, and every column is NOT NULL.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `company` (`id` TEXT NOT NULL, `avatar` TEXT NOT NULL, `name` TEXT NOT NULL, `description` TEXT NOT NULL, `imServer` TEXT NOT NULL, `nodeServer` TEXT NOT NULL, `oaServer` TEXT NOT NULL, `rootDepId` TEXT NOT NULL, PRIMARY KEY(`id`))");
                // Maps a msgId to an optional packetId, with at most one row per msgId.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `packet_message` (`msgId` TEXT NOT NULL, `packetId` TEXT, PRIMARY KEY(`msgId`))");
                // Composite key (logId, uid): each uid is recorded at most once per logId, so the
                // view's count is a count of distinct uids.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `message_focus_user` (`logId` INTEGER NOT NULL, `uid` TEXT NOT NULL, `datetime` INTEGER NOT NULL, PRIMARY KEY(`logId`, `uid`))");
                // Counts focus rows per logId. With rows (5,"u1"), (5,"u2") and (5,"u3"), the view
                // yields logId 5 with num 3. onValidateSchema compares this exact SQL text.
                _db.execSQL("CREATE VIEW `view_message_focus` AS SELECT logId, count(1) as num FROM message_focus_user GROUP BY logId");
                // Room's bookkeeping table. RoomOpenHelper reads the stored hash back on later
                // opens and compares it with the hashes passed to its constructor, so this literal
                // must stay equal to the first of those strings.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '84761753b652ce0fb46e0d7baf278af8')");
            }

            // Used when RoomOpenHelper falls back to a destructive migration: every object is
            // dropped and createAllTables then starts over, so all data is lost. chat_message's
            // sync triggers need no separate drop, because SQLite removes a table's triggers along
            // with the table.
            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                _db.execSQL("DROP TABLE IF EXISTS `user_info`");
                _db.execSQL("DROP TABLE IF EXISTS `friend_user`");
                _db.execSQL("DROP TABLE IF EXISTS `group_info`");
                _db.execSQL("DROP TABLE IF EXISTS `group_user`");
                _db.execSQL("DROP TABLE IF EXISTS `recent_session`");
                _db.execSQL("DROP TABLE IF EXISTS `chat_message`");
                _db.execSQL("DROP TABLE IF EXISTS `search_history`");
                _db.execSQL("DROP TABLE IF EXISTS `chat_message_fts`");
                _db.execSQL("DROP TABLE IF EXISTS `company_user`");
                _db.execSQL("DROP TABLE IF EXISTS `company`");
                _db.execSQL("DROP TABLE IF EXISTS `packet_message`");
                _db.execSQL("DROP TABLE IF EXISTS `message_focus_user`");
                _db.execSQL("DROP VIEW IF EXISTS `view_message_focus`");
                // Callbacks are told only after every object is gone, so an onDestructiveMigration
                // handler sees an empty schema. The null check skips the loop when no callback
                // list was set.
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            // Runs after createAllTables for a new file. It only forwards to the registered
            // callbacks, in list order.
            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The connection is stored for the base class to use. The invalidation tracker is
                // then set up on it, and callbacks run last, so they see a database that already
                // has tracking in place.
                mDatabase = _db;
                internalInitInvalidationTracker(_db);
                if (mCallbacks != null) {
                    for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
                        mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            // Runs before migrations. DBUtil.dropFtsSyncTriggers removes the FTS content-sync
            // triggers so that a migration rewriting chat_message does not fire them against a
            // schema that is mid-change. onPostMigrate puts them back.
            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            // Recreates the same four triggers as createAllTables once migrations finish. If this
            // SQL and the copy in createAllTables drift apart, migrated and freshly created
            // databases would keep the index in step differently.
            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_UPDATE BEFORE UPDATE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_BEFORE_DELETE BEFORE DELETE ON `chat_message` BEGIN DELETE FROM `chat_message_fts` WHERE `docid`=OLD.`rowid`; END");
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_UPDATE AFTER UPDATE ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
                _db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_chat_message_fts_AFTER_INSERT AFTER INSERT ON `chat_message` BEGIN INSERT INTO `chat_message_fts`(`docid`, `logId`, `msgId`, `channelType`, `from`, `target`, `datetime`, `state`, `msgType`, `msg`, `source`, `searchKey`) VALUES (NEW.`rowid`, NEW.`logId`, NEW.`msgId`, NEW.`channelType`, NEW.`from`, NEW.`target`, NEW.`datetime`, NEW.`state`, NEW.`msgType`, NEW.`msg`, NEW.`source`, NEW.`searchKey`); END");
            }

            // Compares each expected table, the FTS table and the view with what the file really
            // contains, and returns at the first mismatch. RoomOpenHelper turns a false result
            // into an exception carrying the message. Checks run in the order written, so the
            // message names only the first mismatched object even when several differ.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(
                    SupportSQLiteDatabase _db) {
                // Column arguments are: name, SQL type, NOT NULL, position in the primary key (0
                // means not part of it, 1 means first), default value, and origin. Each map is
                // sized to its column count, nine here.
                final HashMap<String, TableInfo.Column> _columnsUserInfo = new HashMap<String, TableInfo.Column>(9);
                _columnsUserInfo.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("servers", new TableInfo.Column("servers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("chainAddress", new TableInfo.Column("chainAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsUserInfo.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // The empty foreign-key and index sets are part of the expectation. TableInfo
                // equality compares them with what read() finds, so an extra index created on
                // user_info would make validation fail.
                final HashSet<TableInfo.ForeignKey> _foreignKeysUserInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesUserInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoUserInfo = new TableInfo("user_info", _columnsUserInfo, _foreignKeysUserInfo, _indicesUserInfo);
                final TableInfo _existingUserInfo = TableInfo.read(_db, "user_info");
                if (! _infoUserInfo.equals(_existingUserInfo)) {
                    // The message names the entity class and prints both shapes, which shows which
                    // column or index drifted.
                    return new RoomOpenHelper.ValidationResult(false, "user_info(com.bravarex.chat.core.session.UserInfo).\n"
                            + " Expected:\n" + _infoUserInfo + "\n"
                            + " Found:\n" + _existingUserInfo);
                }
                // friend_user has ten columns, with address as its only key column and no indices.
                final HashMap<String, TableInfo.Column> _columnsFriendUser = new HashMap<String, TableInfo.Column>(10);
                _columnsFriendUser.put("address", new TableInfo.Column("address", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("publicKey", new TableInfo.Column("publicKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("servers", new TableInfo.Column("servers", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("groups", new TableInfo.Column("groups", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("chainAddress", new TableInfo.Column("chainAddress", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("remark", new TableInfo.Column("remark", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsFriendUser.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysFriendUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesFriendUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoFriendUser = new TableInfo("friend_user", _columnsFriendUser, _foreignKeysFriendUser, _indicesFriendUser);
                final TableInfo _existingFriendUser = TableInfo.read(_db, "friend_user");
                if (! _infoFriendUser.equals(_existingFriendUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "friend_user(com.bravarex.chat.core.data.po.FriendUserPO).\n"
                            + " Expected:\n" + _infoFriendUser + "\n"
                            + " Found:\n" + _existingFriendUser);
                }
                // group_info uses gid (INTEGER) as its single key column. key, person and members
                // are the nullable ones, matching the CREATE statement.
                final HashMap<String, TableInfo.Column> _columnsGroupInfo = new HashMap<String, TableInfo.Column>(22);
                _columnsGroupInfo.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("publicName", new TableInfo.Column("publicName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("key", new TableInfo.Column("key", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("groupType", new TableInfo.Column("groupType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("server", new TableInfo.Column("server", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("flag", new TableInfo.Column("flag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("markId", new TableInfo.Column("markId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("owner", new TableInfo.Column("owner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("person", new TableInfo.Column("person", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("members", new TableInfo.Column("members", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("memberNum", new TableInfo.Column("memberNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("adminNum", new TableInfo.Column("adminNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("muteNum", new TableInfo.Column("muteNum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("maximum", new TableInfo.Column("maximum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("friendType", new TableInfo.Column("friendType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("joinType", new TableInfo.Column("joinType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("muteType", new TableInfo.Column("muteType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("serverUrlKey", new TableInfo.Column("serverUrlKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupInfo.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupInfo = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupInfo = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupInfo = new TableInfo("group_info", _columnsGroupInfo, _foreignKeysGroupInfo, _indicesGroupInfo);
                final TableInfo _existingGroupInfo = TableInfo.read(_db, "group_info");
                if (! _infoGroupInfo.equals(_existingGroupInfo)) {
                    return new RoomOpenHelper.ValidationResult(false, "group_info(com.bravarex.chat.core.data.po.GroupInfo).\n"
                            + " Expected:\n" + _infoGroupInfo + "\n"
                            + " Found:\n" + _existingGroupInfo);
                }
                // Positions 1 and 2 on gid and address encode PRIMARY KEY(gid, address). Swapping
                // them would describe a different key and fail validation.
                final HashMap<String, TableInfo.Column> _columnsGroupUser = new HashMap<String, TableInfo.Column>(7);
                _columnsGroupUser.put("gid", new TableInfo.Column("gid", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupUser.put("address", new TableInfo.Column("address", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupUser.put("groupUserFlag", new TableInfo.Column("groupUserFlag", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupUser.put("nickname", new TableInfo.Column("nickname", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupUser.put("muteTime", new TableInfo.Column("muteTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsGroupUser.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysGroupUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesGroupUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoGroupUser = new TableInfo("group_user", _columnsGroupUser, _foreignKeysGroupUser, _indicesGroupUser);
                final TableInfo _existingGroupUser = TableInfo.read(_db, "group_user");
                if (! _infoGroupUser.equals(_existingGroupUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "group_user(com.bravarex.chat.core.data.po.GroupUserPO).\n"
                            + " Expected:\n" + _infoGroupUser + "\n"
                            + " Found:\n" + _existingGroupUser);
                }
                // The msg_ columns of recent_session are checked as plain columns of this table,
                // like any other.
                final HashMap<String, TableInfo.Column> _columnsRecentSession = new HashMap<String, TableInfo.Column>(13);
                _columnsRecentSession.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("unread", new TableInfo.Column("unread", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("beAt", new TableInfo.Column("beAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("atMessages", new TableInfo.Column("atMessages", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("draft", new TableInfo.Column("draft", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_logId", new TableInfo.Column("msg_logId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_from", new TableInfo.Column("msg_from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_target", new TableInfo.Column("msg_target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_datetime", new TableInfo.Column("msg_datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_state", new TableInfo.Column("msg_state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_msgType", new TableInfo.Column("msg_msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsRecentSession.put("msg_msg", new TableInfo.Column("msg_msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysRecentSession = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesRecentSession = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoRecentSession = new TableInfo("recent_session", _columnsRecentSession, _foreignKeysRecentSession, _indicesRecentSession);
                final TableInfo _existingRecentSession = TableInfo.read(_db, "recent_session");
                if (! _infoRecentSession.equals(_existingRecentSession)) {
                    return new RoomOpenHelper.ValidationResult(false, "recent_session(com.bravarex.chat.core.data.po.RecentSession).\n"
                            + " Expected:\n" + _infoRecentSession + "\n"
                            + " Found:\n" + _existingRecentSession);
                }
                // chat_message carries two expected indices. An Index matches only when its name,
                // its uniqueness and its column list all agree with the live index.
                final HashMap<String, TableInfo.Column> _columnsChatMessage = new HashMap<String, TableInfo.Column>(13);
                _columnsChatMessage.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("channelType", new TableInfo.Column("channelType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("target", new TableInfo.Column("target", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("state", new TableInfo.Column("state", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("msgType", new TableInfo.Column("msgType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("source", new TableInfo.Column("source", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("searchKey", new TableInfo.Column("searchKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("ref_topic", new TableInfo.Column("ref_topic", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsChatMessage.put("ref_refId", new TableInfo.Column("ref_refId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysChatMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesChatMessage = new HashSet<TableInfo.Index>(2);
                // index_logId must stay non-unique and index_msgId unique, exactly as they were
                // created above.
                _indicesChatMessage.add(new TableInfo.Index("index_logId", false, Arrays.asList("logId")));
                _indicesChatMessage.add(new TableInfo.Index("index_msgId", true, Arrays.asList("msgId")));
                final TableInfo _infoChatMessage = new TableInfo("chat_message", _columnsChatMessage, _foreignKeysChatMessage, _indicesChatMessage);
                final TableInfo _existingChatMessage = TableInfo.read(_db, "chat_message");
                if (! _infoChatMessage.equals(_existingChatMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_message(com.bravarex.chat.core.data.po.MessagePO).\n"
                            + " Expected:\n" + _infoChatMessage + "\n"
                            + " Found:\n" + _existingChatMessage);
                }
                // In search_history, keywords is the key and searchTime is a required integer.
                final HashMap<String, TableInfo.Column> _columnsSearchHistory = new HashMap<String, TableInfo.Column>(2);
                _columnsSearchHistory.put("keywords", new TableInfo.Column("keywords", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsSearchHistory.put("searchTime", new TableInfo.Column("searchTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysSearchHistory = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesSearchHistory = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoSearchHistory = new TableInfo("search_history", _columnsSearchHistory, _foreignKeysSearchHistory, _indicesSearchHistory);
                final TableInfo _existingSearchHistory = TableInfo.read(_db, "search_history");
                if (! _infoSearchHistory.equals(_existingSearchHistory)) {
                    return new RoomOpenHelper.ValidationResult(false, "search_history(com.bravarex.chat.core.data.model.SearchHistory).\n"
                            + " Expected:\n" + _infoSearchHistory + "\n"
                            + " Found:\n" + _existingSearchHistory);
                }
                // For the FTS table, only column names and the options parsed from the CREATE
                // statement are compared, not types or NOT NULL flags. ref_topic and ref_refId are
                // absent, as they are in that statement.
                final HashSet<String> _columnsChatMessageFts = new HashSet<String>(11);
                _columnsChatMessageFts.add("logId");
                _columnsChatMessageFts.add("msgId");
                _columnsChatMessageFts.add("channelType");
                _columnsChatMessageFts.add("from");
                _columnsChatMessageFts.add("target");
                _columnsChatMessageFts.add("datetime");
                _columnsChatMessageFts.add("state");
                _columnsChatMessageFts.add("msgType");
                _columnsChatMessageFts.add("msg");
                _columnsChatMessageFts.add("source");
                _columnsChatMessageFts.add("searchKey");
                // This CREATE text must match the one in createAllTables, because the expected
                // options (tokenizer, content table, order) are parsed from it.
                final FtsTableInfo _infoChatMessageFts = new FtsTableInfo("chat_message_fts", _columnsChatMessageFts, "CREATE VIRTUAL TABLE IF NOT EXISTS `chat_message_fts` USING FTS4(`logId` INTEGER NOT NULL, `msgId` TEXT NOT NULL, `channelType` INTEGER NOT NULL, `from` TEXT NOT NULL, `target` TEXT NOT NULL, `datetime` INTEGER NOT NULL, `state` INTEGER NOT NULL, `msgType` INTEGER NOT NULL, `msg` TEXT NOT NULL, `source` TEXT, `searchKey` TEXT NOT NULL, tokenize=unicode61, content=`chat_message`, order=DESC)");
                final FtsTableInfo _existingChatMessageFts = FtsTableInfo.read(_db, "chat_message_fts");
                if (! _infoChatMessageFts.equals(_existingChatMessageFts)) {
                    return new RoomOpenHelper.ValidationResult(false, "chat_message_fts(com.bravarex.chat.core.data.po.MessageFtsPO).\n"
                            + " Expected:\n" + _infoChatMessageFts + "\n"
                            + " Found:\n" + _existingChatMessageFts);
                }
                // depId is listed first but has position 0. entId is key position 1 and id is
                // position 2, matching PRIMARY KEY(entId, id).
                final HashMap<String, TableInfo.Column> _columnsCompanyUser = new HashMap<String, TableInfo.Column>(15);
                _columnsCompanyUser.put("depId", new TableInfo.Column("depId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("depName", new TableInfo.Column("depName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("entId", new TableInfo.Column("entId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("entName", new TableInfo.Column("entName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("id", new TableInfo.Column("id", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("leaderId", new TableInfo.Column("leaderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("shortPhone", new TableInfo.Column("shortPhone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("position", new TableInfo.Column("position", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("role", new TableInfo.Column("role", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("workplace", new TableInfo.Column("workplace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("joinTime", new TableInfo.Column("joinTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompanyUser.put("isActivated", new TableInfo.Column("isActivated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompanyUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompanyUser = new HashSet<TableInfo.Index>(1);
                // Unique single-column index on id, mirroring the CREATE INDEX statement.
                _indicesCompanyUser.add(new TableInfo.Index("index_company_user_id", true, Arrays.asList("id")));
                final TableInfo _infoCompanyUser = new TableInfo("company_user", _columnsCompanyUser, _foreignKeysCompanyUser, _indicesCompanyUser);
                final TableInfo _existingCompanyUser = TableInfo.read(_db, "company_user");
                if (! _infoCompanyUser.equals(_existingCompanyUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "company_user(com.bravarex.chat.core.data.po.CompanyUserPO).\n"
                            + " Expected:\n" + _infoCompanyUser + "\n"
                            + " Found:\n" + _existingCompanyUser);
                }
                // In company, id is the key and all eight columns are NOT NULL.
                final HashMap<String, TableInfo.Column> _columnsCompany = new HashMap<String, TableInfo.Column>(8);
                _columnsCompany.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("avatar", new TableInfo.Column("avatar", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("imServer", new TableInfo.Column("imServer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("nodeServer", new TableInfo.Column("nodeServer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("oaServer", new TableInfo.Column("oaServer", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsCompany.put("rootDepId", new TableInfo.Column("rootDepId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysCompany = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesCompany = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoCompany = new TableInfo("company", _columnsCompany, _foreignKeysCompany, _indicesCompany);
                final TableInfo _existingCompany = TableInfo.read(_db, "company");
                if (! _infoCompany.equals(_existingCompany)) {
                    return new RoomOpenHelper.ValidationResult(false, "company(com.bravarex.chat.core.data.po.CompanyInfoPO).\n"
                            + " Expected:\n" + _infoCompany + "\n"
                            + " Found:\n" + _existingCompany);
                }
                // In packet_message, packetId is the only nullable column.
                final HashMap<String, TableInfo.Column> _columnsPacketMessage = new HashMap<String, TableInfo.Column>(2);
                _columnsPacketMessage.put("msgId", new TableInfo.Column("msgId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsPacketMessage.put("packetId", new TableInfo.Column("packetId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysPacketMessage = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesPacketMessage = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoPacketMessage = new TableInfo("packet_message", _columnsPacketMessage, _foreignKeysPacketMessage, _indicesPacketMessage);
                final TableInfo _existingPacketMessage = TableInfo.read(_db, "packet_message");
                if (! _infoPacketMessage.equals(_existingPacketMessage)) {
                    return new RoomOpenHelper.ValidationResult(false, "packet_message(com.bravarex.chat.core.data.po.RedPacketMessage).\n"
                            + " Expected:\n" + _infoPacketMessage + "\n"
                            + " Found:\n" + _existingPacketMessage);
                }
                // In message_focus_user, logId and uid form the key in that order.
                final HashMap<String, TableInfo.Column> _columnsMessageFocusUser = new HashMap<String, TableInfo.Column>(3);
                _columnsMessageFocusUser.put("logId", new TableInfo.Column("logId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFocusUser.put("uid", new TableInfo.Column("uid", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
                _columnsMessageFocusUser.put("datetime", new TableInfo.Column("datetime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet<TableInfo.ForeignKey> _foreignKeysMessageFocusUser = new HashSet<TableInfo.ForeignKey>(0);
                final HashSet<TableInfo.Index> _indicesMessageFocusUser = new HashSet<TableInfo.Index>(0);
                final TableInfo _infoMessageFocusUser = new TableInfo("message_focus_user", _columnsMessageFocusUser, _foreignKeysMessageFocusUser, _indicesMessageFocusUser);
                final TableInfo _existingMessageFocusUser = TableInfo.read(_db, "message_focus_user");
                if (! _infoMessageFocusUser.equals(_existingMessageFocusUser)) {
                    return new RoomOpenHelper.ValidationResult(false, "message_focus_user(com.bravarex.chat.core.data.po.MessageFocusUser).\n"
                            + " Expected:\n" + _infoMessageFocusUser + "\n"
                            + " Found:\n" + _existingMessageFocusUser);
                }
                // Views are compared by their stored SQL text, so this string must equal the
                // CREATE VIEW statement character for character. Even a whitespace change in one
                // copy fails validation.
                final ViewInfo _infoMessageFocus = new ViewInfo("view_message_focus", "CREATE VIEW `view_message_focus` AS SELECT logId, count(1) as num FROM message_focus_user GROUP BY logId");
                final ViewInfo _existingMessageFocus = ViewInfo.read(_db, "view_message_focus");
                if (! _infoMessageFocus.equals(_existingMessageFocus)) {
                    return new RoomOpenHelper.ValidationResult(false, "view_message_focus(com.bravarex.chat.core.data.po.MessageFocusView).\n"
                            + " Expected:\n" + _infoMessageFocus + "\n"
                            + " Found:\n" + _existingMessageFocus);
                }
                // Reached only when every table, the FTS table and the view have matched.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "84761753b652ce0fb46e0d7baf278af8", "406d7c2dd77666543ee3c8b4a6f7a7b4");
        // The context and file name come from the builder's configuration. With a null name, the
        // factory opens an in-memory database.
        final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(_openCallback)
                .build();
        // The factory from the configuration builds the actual helper. The database is opened, and
        // the callbacks above run, only when a connection is first requested.
        final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }

    // Tells Room which tables to watch, so that observable queries re-run after writes.
    @Override
    public InvalidationTracker createInvalidationTracker() {
        // Maps the FTS table to its content table. A query that reads chat_message_fts is re-run
        // when chat_message changes, since the index is filled by triggers on chat_message rather
        // than by direct writes.
        final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
        _shadowTablesMap.put("chat_message_fts", "chat_message");
        // Resolves the view to the table it reads, so an observer of view_message_focus is
        // notified when a row is inserted into message_focus_user.
        HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(1);
        _viewTables.put("view_message_focus", new HashSet<>(Arrays.asList("message_focus_user")));
        // The tracked names cover the twelve tables but not the view; the view is reached only
        // through the map above.
        return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "user_info","friend_user","group_info","group_user","recent_session","chat_message","search_history","chat_message_fts","company_user","company","packet_message","message_focus_user");
    }

    // Empties every table but keeps the schema. The assert throws when called on the main thread
    // unless the builder allowed main-thread queries.
    @Override
    public void clearAllTables() {
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            // All deletes share one transaction. If any statement throws, setTransactionSuccessful
            // is skipped and endTransaction rolls back every delete.
            super.beginTransaction();
            _db.execSQL("DELETE FROM `user_info`");
            _db.execSQL("DELETE FROM `friend_user`");
            _db.execSQL("DELETE FROM `group_info`");
            _db.execSQL("DELETE FROM `group_user`");
            _db.execSQL("DELETE FROM `recent_session`");
            // Deleting from chat_message fires the BEFORE DELETE trigger for each row, which also
            // removes that row's FTS entry. The DELETE on chat_message_fts below then runs on the
            // index itself.
            _db.execSQL("DELETE FROM `chat_message`");
            _db.execSQL("DELETE FROM `search_history`");
            _db.execSQL("DELETE FROM `chat_message_fts`");
            _db.execSQL("DELETE FROM `company_user`");
            _db.execSQL("DELETE FROM `company`");
            _db.execSQL("DELETE FROM `packet_message`");
            _db.execSQL("DELETE FROM `message_focus_user`");
            super.setTransactionSuccessful();
        } finally {
            // endTransaction runs even on failure, so the transaction is closed before the cleanup
            // steps start.
            super.endTransaction();
            // A full WAL checkpoint writes logged changes back to the main file. The returned
            // cursor is closed at once, because only the side effect is wanted.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction. It is skipped when the caller already had
            // one open and this call was nested in it; the freed pages then stay in the file.
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    // Lists the converter classes each DAO type needs. Every list is empty, so none of the twelve
    // DAO types listed here requires a type converter.
    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        _typeConvertersMap.put(UserInfoDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(CompanyUserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MessageDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FriendUserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(RecentSessionDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(MessageDao2.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(PacketDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(ChatMessageSearchDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GroupDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(GroupUserDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FriendDao.class, Collections.<Class<?>>emptyList());
        _typeConvertersMap.put(FocusUserDao.class, Collections.<Class<?>>emptyList());
        return _typeConvertersMap;
    }

    // Double-checked lazy creation. The unlocked read returns the cached DAO once it exists, and
    // only early callers take the lock. The second null check inside the lock is needed because
    // two threads can both see null: whichever enters second finds the DAO the first one built and
    // returns it, so only one MessageDaoImpl is created.
    @Override
    public MessageDao messageDao() {
        if (_messageDao != null) {
            return _messageDao;
        } else {
            // Locks on this database object, the same monitor that companyDao's synchronized
            // method uses, so DAO creation through either style never overlaps.
            synchronized(this) {
                if(_messageDao == null) {
                    _messageDao = new MessageDaoImpl(this);
                }
                return _messageDao;
            }
        }
    }

    // Unlike the other getters, the whole method is synchronized, so every call takes the lock
    // even after the DAO exists. That lock is what makes the plain field below visible across
    // threads. It builds the CompanyDao class itself rather than an Impl class.
    @Override
    public synchronized com.bravarex.chat.core.data.dao.CompanyDao companyDao() {
        if (_companyDao == null) _companyDao = new com.bravarex.chat.core.data.dao.CompanyDao(this);
        return _companyDao;
    }

    // Not volatile. It is read and written only inside companyDao, under the lock on this.
    private com.bravarex.chat.core.data.dao.CompanyDao _companyDao;

    // Same double-checked pattern as messageDao, caching one CompanyUserDaoImpl.
    @Override
    public CompanyUserDao companyUserDao() {
        if (_companyUserDao != null) {
            return _companyUserDao;
        } else {
            synchronized(this) {
                if(_companyUserDao == null) {
                    _companyUserDao = new CompanyUserDaoImpl(this);
                }
                return _companyUserDao;
            }
        }
    }

    // Returns the FocusUserDao type but builds a MessageFocusUserDaoImpl, with the same
    // double-checked caching as messageDao.
    @Override
    public FocusUserDao focusUserDao() {
        if (_focusUserDao != null) {
            return _focusUserDao;
        } else {
            synchronized(this) {
                if(_focusUserDao == null) {
                    _focusUserDao = new MessageFocusUserDaoImpl(this);
                }
                return _focusUserDao;
            }
        }
    }

    // Creates one shared FriendUserDaoImpl on the first call and returns it on every later call.
    @Override
    public FriendUserDao friendUserDao() {
        if (_friendUserDao != null) {
            return _friendUserDao;
        } else {
            synchronized(this) {
                if(_friendUserDao == null) {
                    _friendUserDao = new FriendUserDaoImpl(this);
                }
                return _friendUserDao;
            }
        }
    }

    // Creates one shared UserInfoDaoImpl on the first call, under the lock on this.
    @Override
    public UserInfoDao userInfoDao() {
        if (_userInfoDao != null) {
            return _userInfoDao;
        } else {
            synchronized(this) {
                if(_userInfoDao == null) {
                    _userInfoDao = new UserInfoDaoImpl(this);
                }
                return _userInfoDao;
            }
        }
    }

    // Creates one shared GroupDaoImpl with the same locking and recheck as messageDao.
    @Override
    public GroupDao groupDao() {
        if (_groupDao != null) {
            return _groupDao;
        } else {
            synchronized(this) {
                if(_groupDao == null) {
                    _groupDao = new GroupDaoImpl(this);
                }
                return _groupDao;
            }
        }
    }

    // Creates one shared GroupUserDaoImpl the same way; later calls skip the lock.
    @Override
    public GroupUserDao groupUserDao() {
        if (_groupUserDao != null) {
            return _groupUserDao;
        } else {
            synchronized(this) {
                if(_groupUserDao == null) {
                    _groupUserDao = new GroupUserDaoImpl(this);
                }
                return _groupUserDao;
            }
        }
    }

    // Creates one shared MessageDao2Impl, separate from the MessageDaoImpl that messageDao
    // returns.
    @Override
    public MessageDao2 messageDao2() {
        if (_messageDao2 != null) {
            return _messageDao2;
        } else {
            synchronized(this) {
                if(_messageDao2 == null) {
                    _messageDao2 = new MessageDao2Impl(this);
                }
                return _messageDao2;
            }
        }
    }

    // Creates one shared RecentSessionDaoImpl with the double-checked pattern.
    @Override
    public RecentSessionDao recentSessionDao() {
        if (_recentSessionDao != null) {
            return _recentSessionDao;
        } else {
            synchronized(this) {
                if(_recentSessionDao == null) {
                    _recentSessionDao = new RecentSessionDaoImpl(this);
                }
                return _recentSessionDao;
            }
        }
    }

    // Returns the dao-package FriendDao type, filled once with a FriendDaoImpl.
    @Override
    public FriendDao friendDao() {
        if (_friendDao != null) {
            return _friendDao;
        } else {
            synchronized(this) {
                if(_friendDao == null) {
                    _friendDao = new FriendDaoImpl(this);
                }
                return _friendDao;
            }
        }
    }

    // Returns the dao-package PacketDao type, filled once with a PacketDaoImpl.
    @Override
    public PacketDao packetDao() {
        if (_packetDao != null) {
            return _packetDao;
        } else {
            synchronized(this) {
                if(_packetDao == null) {
                    _packetDao = new PacketDaoImpl(this);
                }
                return _packetDao;
            }
        }
    }

    // Returns the dao-package ChatMessageSearchDao type, filled once with a
    // ChatMessageSearchDaoImpl under the lock on this.
    @Override
    public ChatMessageSearchDao chatMessageSearchDao() {
        if (_chatMessageSearchDao != null) {
            return _chatMessageSearchDao;
        } else {
            synchronized(this) {
                if(_chatMessageSearchDao == null) {
                    _chatMessageSearchDao = new ChatMessageSearchDaoImpl(this);
                }
                return _chatMessageSearchDao;
            }
        }
    }
}
