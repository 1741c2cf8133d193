/*
 * Turns query cursors into lists of friends (ContactError), group members (GroupUserEntity),
 * sessions (RecentMsg) and groups (Group). Each one is a DaoStatements.Reader that the DAO
 * implementations pass to query or liveData. Every reader looks up its column indices once per
 * cursor and then builds one object per row. Columns holding JSON or other encoded values are
 * parsed by one shared set of converter instances. stringOrNull handles both an optional column
 * that is missing and an SQL NULL, so in either case the converter receives null.
 */
package com.bravarex.chat.core.data.dao;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.List;

import app.chat.data.RecentLog;
import app.chat.data.RecentMsg;
import data.converter.DisplayListConverter;
import data.converter.MapConverter;
import data.converter.MessageConverter;
import data.converter.ServerConverter;
import data.converter.ServerListConverter;
import data.converter.StringListConverter;
import model.ContactError;
import model.Group;
import model.GroupUserEntity;

/**
 * The cursor-to-entity conversions Room's compiler writes into each generated query (Room's
 * __entityCursorConverter_*), for the tables more than one DAO reads; converted columns go through the
 * entities' type converters.
 */
final class EntityReaders {
  private EntityReaders() {}

  /**
   * These converter instances are shared by all readers and by FriendUserDaoImpl's insertion
   * adapter, which writes servers, groups and chainAddress back as JSON through the same
   * serverList, stringList and map converters.
   */
  static final ServerListConverter serverList = new ServerListConverter();
  static final StringListConverter stringList = new StringListConverter();
  static final MapConverter map = new MapConverter();
  static final ServerConverter server = new ServerConverter();
  static final MessageConverter message = new MessageConverter();
  static final DisplayListConverter displayList = new DisplayListConverter();

  private static String stringOrNull(Cursor c, int index) {
    // getColumnIndex returns -1 when the query has no such column, as happens with teamName in a
    // plain SELECT * FROM friend_user.
    return index == -1 || c.isNull(index) ? null : c.getString(index);
  }

  /** friend_user rows, with the teamName column when the query has it. */
  static final DaoStatements.Reader<List<ContactError>> CONTACTS = new DaoStatements.Reader<List<ContactError>>() {
    @Override
    public List<ContactError> read(Cursor _cursor) {
      // Every column except teamName is required, so a query that selects fewer columns throws
      // IllegalArgumentException before any row is read.
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "publicKey");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfServers = CursorUtil.getColumnIndexOrThrow(_cursor, "servers");
      final int _cursorIndexOfGroups = CursorUtil.getColumnIndexOrThrow(_cursor, "groups");
      final int _cursorIndexOfChainAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "chainAddress");
      final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      // Looked up without throwing because only FriendUserDaoImpl's joined queries select c.name
      // as teamName. FriendDaoImpl and getAllFriends read friend_user alone, so their rows get a
      // null teamName.
      final int _cursorIndexOfTeamName = CursorUtil.getColumnIndex(_cursor, "teamName");
      // The list is sized from getCount; an empty cursor gives an empty list, not null.
      final List<ContactError> _result = new ArrayList<ContactError>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The constructor takes nine columns; searchKey and teamName are not among them, so they
        // are set on the built object afterwards.
        final ContactError _item = new ContactError(_cursor.getString(_cursorIndexOfAddress),
            _cursor.getString(_cursorIndexOfNickname), _cursor.getString(_cursorIndexOfAvatar),
            _cursor.getString(_cursorIndexOfPublicKey), _cursor.getInt(_cursorIndexOfFlag),
            (List) serverList.parseServerList(stringOrNull(_cursor, _cursorIndexOfServers)),
            (List) stringList.parseStringList(stringOrNull(_cursor, _cursorIndexOfGroups)),
            (java.util.Map) map.parseMap(stringOrNull(_cursor, _cursorIndexOfChainAddress)),
            _cursor.getString(_cursorIndexOfRemark));
        // searchKey is one of the three columns, with nickname and remark, that the friend search
        // queries match with LIKE.
        _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        _item.setTeamName(stringOrNull(_cursor, _cursorIndexOfTeamName));
        _result.add(_item);
      }
      return _result;
    }
  };

  static final DaoStatements.Reader<ContactError> CONTACT = new DaoStatements.Reader<ContactError>() {
    @Override
    public ContactError read(Cursor cursor) {
      // Reads every row and keeps the first, so a lookup by address yields null when no friend has
      // that address.
      return DaoStatements.first(CONTACTS.read(cursor));
    }
  };

  /**
   * Reads group member rows. Unlike CONTACTS it requires every column, searchKey included, so a
   * query missing any of them throws IllegalArgumentException.
   */
  static final DaoStatements.Reader<List<GroupUserEntity>> GROUP_USERS = new DaoStatements.Reader<List<GroupUserEntity>>() {
    @Override
    public List<GroupUserEntity> read(Cursor _cursor) {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
      final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
      final int _cursorIndexOfGroupUserFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "groupUserFlag");
      final int _cursorIndexOfNickname = CursorUtil.getColumnIndexOrThrow(_cursor, "nickname");
      final int _cursorIndexOfMuteTime = CursorUtil.getColumnIndexOrThrow(_cursor, "muteTime");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final List<GroupUserEntity> _result = new ArrayList<GroupUserEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupUserEntity _item = new GroupUserEntity(_cursor.getLong(_cursorIndexOfGid),
            _cursor.getString(_cursorIndexOfAddress), _cursor.getInt(_cursorIndexOfRole),
            _cursor.getInt(_cursorIndexOfGroupUserFlag), _cursor.getString(_cursorIndexOfNickname),
            _cursor.getLong(_cursorIndexOfMuteTime));
        _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        _result.add(_item);
      }
      return _result;
    }
  };

  /**
   * Each session row carries its last message flattened into columns prefixed with msg_.
   */
  static final DaoStatements.Reader<List<RecentMsg>> SESSIONS = new DaoStatements.Reader<List<RecentMsg>>() {
    @Override
    public List<RecentMsg> read(Cursor _cursor) {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfChannelType = CursorUtil.getColumnIndexOrThrow(_cursor, "channelType");
      final int _cursorIndexOfUnread = CursorUtil.getColumnIndexOrThrow(_cursor, "unread");
      final int _cursorIndexOfBeAt = CursorUtil.getColumnIndexOrThrow(_cursor, "beAt");
      final int _cursorIndexOfAtMessages = CursorUtil.getColumnIndexOrThrow(_cursor, "atMessages");
      final int _cursorIndexOfDraft = CursorUtil.getColumnIndexOrThrow(_cursor, "draft");
      // The msg_ columns are read into a RecentLog that is passed to the RecentMsg constructor;
      // msg_msg is text that MessageConverter.parseMessageContent turns into message content.
      final int _cursorIndexOfLogId = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_logId");
      final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_from");
      final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_target");
      final int _cursorIndexOfDatetime = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_datetime");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_state");
      final int _cursorIndexOfMsgType = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_msgType");
      final int _cursorIndexOfMsg = CursorUtil.getColumnIndexOrThrow(_cursor, "msg_msg");
      final List<RecentMsg> _result = new ArrayList<RecentMsg>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RecentLog _tmpMessage = new RecentLog(_cursor.getLong(_cursorIndexOfLogId),
            _cursor.getString(_cursorIndexOfFrom), _cursor.getString(_cursorIndexOfTarget),
            _cursor.getLong(_cursorIndexOfDatetime), _cursor.getInt(_cursorIndexOfState),
            _cursor.getInt(_cursorIndexOfMsgType), message.parseMessageContent(_cursor.getString(_cursorIndexOfMsg)));
        // beAt is stored as an integer, and any non-zero value reads as true. atMessages goes
        // through the string-list converter, and draft goes through ServerConverter's
        // parseCategory; both are read through stringOrNull first.
        _result.add(new RecentMsg(_cursor.getString(_cursorIndexOfId), _cursor.getInt(_cursorIndexOfChannelType),
            _cursor.getInt(_cursorIndexOfUnread), _cursor.getInt(_cursorIndexOfBeAt) != 0,
            (List) stringList.parseStringList(stringOrNull(_cursor, _cursorIndexOfAtMessages)),
            server.parseCategory(stringOrNull(_cursor, _cursorIndexOfDraft)), _tmpMessage));
      }
      return _result;
    }
  };

  /**
   * Each of its twenty-two columns is looked up with getColumnIndexOrThrow, so a query must select
   * them all.
   */
  static final DaoStatements.Reader<List<Group>> GROUPS = new DaoStatements.Reader<List<Group>>() {
    @Override
    public List<Group> read(Cursor _cursor) {
      final int _cursorIndexOfGid = CursorUtil.getColumnIndexOrThrow(_cursor, "gid");
      final int _cursorIndexOfAvatar = CursorUtil.getColumnIndexOrThrow(_cursor, "avatar");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfPublicName = CursorUtil.getColumnIndexOrThrow(_cursor, "publicName");
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfGroupType = CursorUtil.getColumnIndexOrThrow(_cursor, "groupType");
      final int _cursorIndexOfServer = CursorUtil.getColumnIndexOrThrow(_cursor, "server");
      final int _cursorIndexOfFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "flag");
      final int _cursorIndexOfMarkId = CursorUtil.getColumnIndexOrThrow(_cursor, "markId");
      final int _cursorIndexOfOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "owner");
      final int _cursorIndexOfPerson = CursorUtil.getColumnIndexOrThrow(_cursor, "person");
      final int _cursorIndexOfMembers = CursorUtil.getColumnIndexOrThrow(_cursor, "members");
      final int _cursorIndexOfMemberNum = CursorUtil.getColumnIndexOrThrow(_cursor, "memberNum");
      final int _cursorIndexOfAdminNum = CursorUtil.getColumnIndexOrThrow(_cursor, "adminNum");
      final int _cursorIndexOfMuteNum = CursorUtil.getColumnIndexOrThrow(_cursor, "muteNum");
      final int _cursorIndexOfMaximum = CursorUtil.getColumnIndexOrThrow(_cursor, "maximum");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfFriendType = CursorUtil.getColumnIndexOrThrow(_cursor, "friendType");
      final int _cursorIndexOfJoinType = CursorUtil.getColumnIndexOrThrow(_cursor, "joinType");
      final int _cursorIndexOfMuteType = CursorUtil.getColumnIndexOrThrow(_cursor, "muteType");
      final int _cursorIndexOfServerUrlKey = CursorUtil.getColumnIndexOrThrow(_cursor, "serverUrlKey");
      final int _cursorIndexOfSearchKey = CursorUtil.getColumnIndexOrThrow(_cursor, "searchKey");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // person may be NULL and is parsed only when present, so a group row without it gets a
        // null person; owner is parsed in every case.
        final String _tmpPerson = stringOrNull(_cursor, _cursorIndexOfPerson);
        // key, server and members pass through stringOrNull before their converters; server is
        // parsed into a single Server, and members into a display list.
        final Group _item = new Group(_cursor.getLong(_cursorIndexOfGid), _cursor.getString(_cursorIndexOfAvatar),
            _cursor.getString(_cursorIndexOfName), _cursor.getString(_cursorIndexOfPublicName),
            stringOrNull(_cursor, _cursorIndexOfKey), _cursor.getInt(_cursorIndexOfGroupType),
            server.parseServer(stringOrNull(_cursor, _cursorIndexOfServer)), _cursor.getInt(_cursorIndexOfFlag),
            _cursor.getString(_cursorIndexOfMarkId), message.parseDisplayItem(_cursor.getString(_cursorIndexOfOwner)),
            _tmpPerson == null ? null : message.parseDisplayItem(_tmpPerson),
            displayList.parseDisplayList(stringOrNull(_cursor, _cursorIndexOfMembers)),
            _cursor.getInt(_cursorIndexOfMemberNum), _cursor.getInt(_cursorIndexOfAdminNum),
            _cursor.getInt(_cursorIndexOfMuteNum), _cursor.getInt(_cursorIndexOfMaximum),
            _cursor.getInt(_cursorIndexOfStatus), _cursor.getInt(_cursorIndexOfFriendType),
            _cursor.getInt(_cursorIndexOfJoinType), _cursor.getInt(_cursorIndexOfMuteType));
        // serverUrlKey and searchKey are not constructor parameters, so they are set on the built
        // Group.
        _item.setServerUrlKey(_cursor.getString(_cursorIndexOfServerUrlKey));
        _item.setSearchKey(_cursor.getString(_cursorIndexOfSearchKey));
        _result.add(_item);
      }
      return _result;
    }
  };
}
