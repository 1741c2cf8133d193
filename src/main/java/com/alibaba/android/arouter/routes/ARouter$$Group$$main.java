/*
 * Maps each /main path to the activity, fragment or provider class it opens, so modules can
 * navigate by path string. The router hands loadInto its shared route table, usually the first
 * time any /main path is resolved, and every put keys the entry by the same path it stores. Each
 * RouteMeta holds the route kind, destination class, path, group name, a map from extra name to
 * ARouter TypeKind ordinal (null when the route declares no extras), priority -1 and an int extra
 * flag. That typed map lets a URI's query values be converted before the target reads them.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.bravarex.chat.account.AccountFragment;
import com.bravarex.chat.account.EndPointLoginActivity;
import com.bravarex.chat.account.ImportLocalAccountActivity;
import com.bravarex.chat.bean.mnem.BlockListFragment;
import com.bravarex.chat.contact.AddFriendActivity;
import com.bravarex.chat.contact.ChooseServerGroupActivity;
import com.bravarex.chat.contact.ContactInfoActivity;
import com.bravarex.chat.contact.ContactListFragment;
import com.bravarex.chat.contact.EditServerGroupActivity;
import com.bravarex.chat.contact.ServerManagementActivity;
import com.bravarex.chat.conversation.ChatActivity;
import com.bravarex.chat.conversation.ForwardListActivity;
import com.bravarex.chat.conversation.SessionFragment;
import com.bravarex.chat.di.MainInjector;
import com.bravarex.chat.di.MainServiceImpl;
import com.bravarex.chat.group.AdminListActivity;
import com.bravarex.chat.group.CreateInviteGroupActivity;
import com.bravarex.chat.group.EditGroupAvatarActivity;
import com.bravarex.chat.group.EditGroupNameActivity;
import com.bravarex.chat.group.GroupFragment;
import com.bravarex.chat.group.GroupInfoActivity;
import com.bravarex.chat.group.GroupQRCodeActivity;
import com.bravarex.chat.group.GroupUserActivity;
import com.bravarex.chat.group.JoinGroupInfoActivity;
import com.bravarex.chat.group.MuteListActivity;
import com.bravarex.chat.group.RemoveGroupUserActivity;
import com.bravarex.chat.group.SetAdminActivity;
import com.bravarex.chat.login.ChooseLoginActivity;
import com.bravarex.chat.login.ChooseServerActivity;
import com.bravarex.chat.login.DecryptMnemonicFragment;
import com.bravarex.chat.login.EditServerActivity;
import com.bravarex.chat.login.LoginActivity;
import com.bravarex.chat.login.words.BackupMnemActivity;
import com.bravarex.chat.login.words.CreateMnemActivity;
import com.bravarex.chat.login.words.ImportAccountActivity;
import com.bravarex.chat.media.FileManagementActivity;
import com.bravarex.chat.media.SearchFileActivity;
import com.bravarex.chat.search.SearchLocalActivity;
import com.bravarex.chat.search.SearchLocalScopedActivity;
import com.bravarex.chat.security.BindAccountActivity;
import com.bravarex.chat.security.EncryptPasswordActivity;
import com.bravarex.chat.security.SecuritySettingActivity;
import com.bravarex.chat.security.SetEncryptPasswordDialogFragment;
import com.bravarex.chat.security.VerifyEncryptPasswordDialogFragment;
import com.bravarex.chat.setting.SettingCenterActivity;
import com.bravarex.chat.ui.BlockListActivity;
import com.bravarex.chat.ui.CaptureActivity;
import com.bravarex.chat.ui.ChatUpdateDialogFragment;
import com.bravarex.chat.ui.ContactFragment;
import com.bravarex.chat.ui.ContactSelectActivity;
import com.bravarex.chat.ui.EditAvatarActivity;
import com.bravarex.chat.ui.EditInfoActivity;
import com.bravarex.chat.ui.EditUserRemarkActivity;
import com.bravarex.chat.ui.FileDetailActivity;
import com.bravarex.chat.ui.LargeTextActivity;
import com.bravarex.chat.ui.MediaGalleryActivity;
import com.bravarex.chat.ui.QRCodeActivity;
import com.bravarex.chat.ui.QRScanActivity;
import com.bravarex.chat.ui.SearchOnlineActivity;
import com.bravarex.chat.ui.SearchUserActivity;
import com.bravarex.chat.ui.SystemShareActivity;
import com.bravarex.chat.ui.VideoPlayerActivity;

import java.util.Map;

/**
 * The group name "main" in every entry must match the name this class is found under; a path whose
 * first segment differs from its group would never be looked up here. A repeated path in these
 * puts would silently replace the earlier entry, since the map keeps one value per key.
 */
public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Fragment routes are not started: navigating to one returns a new instance of the class with
    // the postcard's extras set as its arguments, and the caller attaches it.
    atlas.put("/main/account", RouteMeta.build(RouteType.FRAGMENT, AccountFragment.class, "/main/account", "main", null, -1, Integer.MIN_VALUE));
    // Type codes in these maps follow TypeKind order: 0 boolean, 3 int, 4 long, 8 String, 9
    // Serializable, 10 Parcelable. Here a URI such as /main/add_friend?address=abc keeps address
    // as the String "abc".
    atlas.put("/main/add_friend", RouteMeta.build(RouteType.ACTIVITY, AddFriendActivity.class, "/main/add_friend", "main", new java.util.HashMap<String, Integer>(){{put("address", 8); }}, -1, Integer.MIN_VALUE));
    // With type declared as 3, a query value type=2 is parsed into the int 2, so the target can
    // read it as an int. The node extra, of kind 9, cannot be rebuilt from query text and is
    // passed as an object in code.
    atlas.put("/main/add_server", RouteMeta.build(RouteType.ACTIVITY, EditServerActivity.class, "/main/add_server", "main", new java.util.HashMap<String, Integer>(){{put("node", 9); put("type", 3); }}, -1, Integer.MIN_VALUE));
    // defaultGroup is a boolean and info a Parcelable, the only kind-10 extra in this group; every
    // other object extra here is declared Serializable.
    atlas.put("/main/add_server_group", RouteMeta.build(RouteType.ACTIVITY, EditServerGroupActivity.class, "/main/add_server_group", "main", new java.util.HashMap<String, Integer>(){{put("defaultGroup", 0); put("info", 10); }}, -1, Integer.MIN_VALUE));
    // Object kinds such as groupInfo's 9 get no conversion from a query string. A URI value for
    // them is kept as text, so callers put the object into the extras before navigating.
    atlas.put("/main/admin_list", RouteMeta.build(RouteType.ACTIVITY, AdminListActivity.class, "/main/admin_list", "main", new java.util.HashMap<String, Integer>(){{put("groupInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/backup_mnem", RouteMeta.build(RouteType.ACTIVITY, BackupMnemActivity.class, "/main/backup_mnem", "main", new java.util.HashMap<String, Integer>(){{put("wallet", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/bind_account", RouteMeta.build(RouteType.ACTIVITY, BindAccountActivity.class, "/main/bind_account", "main", new java.util.HashMap<String, Integer>(){{put("bindType", 3); }}, -1, Integer.MIN_VALUE));
    // The block list is registered twice, as this fragment and as the activity on the next entry
    // under /main/block_list_aty, so each host picks the form it needs by path.
    atlas.put("/main/block_list", RouteMeta.build(RouteType.FRAGMENT, BlockListFragment.class, "/main/block_list", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/block_list_aty", RouteMeta.build(RouteType.ACTIVITY, BlockListActivity.class, "/main/block_list_aty", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/capture", RouteMeta.build(RouteType.ACTIVITY, CaptureActivity.class, "/main/capture", "main", new java.util.HashMap<String, Integer>(){{put("mode", 3); }}, -1, Integer.MIN_VALUE));
    // Extras here are three Strings and an int channelType, so fromMsgId travels as text, not a
    // long. The extra flag 1 replaces the Integer.MIN_VALUE default and is readable by
    // interceptors through the postcard's getExtra().
    atlas.put("/main/chat", RouteMeta.build(RouteType.ACTIVITY, ChatActivity.class, "/main/chat", "main", new java.util.HashMap<String, Integer>(){{put("address", 8); put("fromMsgId", 8); put("name", 8); put("channelType", 3); }}, -1, 1));
    // A query value for expired goes through Boolean.parseBoolean, so anything but "true" in any
    // letter case gives false.
    atlas.put("/main/choose_login", RouteMeta.build(RouteType.ACTIVITY, ChooseLoginActivity.class, "/main/choose_login", "main", new java.util.HashMap<String, Integer>(){{put("expired", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/choose_server", RouteMeta.build(RouteType.ACTIVITY, ChooseServerActivity.class, "/main/choose_server", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/choose_server_group", RouteMeta.build(RouteType.ACTIVITY, ChooseServerGroupActivity.class, "/main/choose_server_group", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/contact", RouteMeta.build(RouteType.FRAGMENT, ContactFragment.class, "/main/contact", "main", null, -1, Integer.MIN_VALUE));
    // groupId is declared long (4) here and in every other /main route that takes it. A caller
    // that puts an int under that key would not satisfy a long read, because Bundle returns the
    // default on a type mismatch.
    atlas.put("/main/contact_info", RouteMeta.build(RouteType.ACTIVITY, ContactInfoActivity.class, "/main/contact_info", "main", new java.util.HashMap<String, Integer>(){{put("role", 3); put("address", 8); put("groupId", 4); put("disableSend", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/contact_list", RouteMeta.build(RouteType.FRAGMENT, ContactListFragment.class, "/main/contact_list", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/contact_remark", RouteMeta.build(RouteType.ACTIVITY, EditUserRemarkActivity.class, "/main/contact_remark", "main", new java.util.HashMap<String, Integer>(){{put("address", 8); put("remark", 8); }}, -1, Integer.MIN_VALUE));
    // This route takes seven extras, tied with /main/image_gallery for the most, with
    // channelFilter as the only int. Like /main/chat and /main/qr_code, it carries extra flag 1.
    atlas.put("/main/contact_select", RouteMeta.build(RouteType.ACTIVITY, ContactSelectActivity.class, "/main/contact_select", "main", new java.util.HashMap<String, Integer>(){{put("symbol", 8); put("channelFilter", 3); put("chain", 8); put("preSend", 9); put("messages", 9); put("action", 8); put("platform", 8); }}, -1, 1));
    atlas.put("/main/create_invite_group", RouteMeta.build(RouteType.ACTIVITY, CreateInviteGroupActivity.class, "/main/create_invite_group", "main", new java.util.HashMap<String, Integer>(){{put("selectFromOA", 0); put("server", 8); put("groupId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/create_mnem", RouteMeta.build(RouteType.ACTIVITY, CreateMnemActivity.class, "/main/create_mnem", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/decrypt_mnemonic", RouteMeta.build(RouteType.FRAGMENT, DecryptMnemonicFragment.class, "/main/decrypt_mnemonic", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/edit_avatar", RouteMeta.build(RouteType.ACTIVITY, EditAvatarActivity.class, "/main/edit_avatar", "main", new java.util.HashMap<String, Integer>(){{put("avatar", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/edit_group_avatar", RouteMeta.build(RouteType.ACTIVITY, EditGroupAvatarActivity.class, "/main/edit_group_avatar", "main", new java.util.HashMap<String, Integer>(){{put("groupId", 4); put("canEdit", 0); put("avatar", 8); }}, -1, Integer.MIN_VALUE));
    // Of the five extras, only groupId (long) and type (int) are numeric; the three name fields
    // stay Strings.
    atlas.put("/main/edit_group_name", RouteMeta.build(RouteType.ACTIVITY, EditGroupNameActivity.class, "/main/edit_group_name", "main", new java.util.HashMap<String, Integer>(){{put("groupName", 8); put("groupId", 4); put("nickname", 8); put("type", 3); put("groupPubName", 8); }}, -1, Integer.MIN_VALUE));
    // Routes with null instead of a map declare no extras, so no query value is converted for
    // them. Extras a caller adds still reach the target unchanged.
    atlas.put("/main/edit_info", RouteMeta.build(RouteType.ACTIVITY, EditInfoActivity.class, "/main/edit_info", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/encrypt_password", RouteMeta.build(RouteType.ACTIVITY, EncryptPasswordActivity.class, "/main/encrypt_password", "main", new java.util.HashMap<String, Integer>(){{put("setMode", 0); put("bindPhone", 8); }}, -1, Integer.MIN_VALUE));
    // datetime is declared long (4), so a query value such as datetime=1700 becomes the long 1700;
    // deviceName stays a String.
    atlas.put("/main/end_point_login", RouteMeta.build(RouteType.ACTIVITY, EndPointLoginActivity.class, "/main/end_point_login", "main", new java.util.HashMap<String, Integer>(){{put("datetime", 4); put("deviceName", 8); }}, -1, Integer.MIN_VALUE));
    // file and message are kind-9 objects and forwardPos an int; only forwardPos can come from a
    // URI query with its type intact.
    atlas.put("/main/file_detail", RouteMeta.build(RouteType.ACTIVITY, FileDetailActivity.class, "/main/file_detail", "main", new java.util.HashMap<String, Integer>(){{put("file", 9); put("forwardPos", 3); put("message", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/file_management", RouteMeta.build(RouteType.ACTIVITY, FileManagementActivity.class, "/main/file_management", "main", new java.util.HashMap<String, Integer>(){{put("index", 3); put("channelType", 3); put("target", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/forward_list", RouteMeta.build(RouteType.ACTIVITY, ForwardListActivity.class, "/main/forward_list", "main", new java.util.HashMap<String, Integer>(){{put("message", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/group_info", RouteMeta.build(RouteType.ACTIVITY, GroupInfoActivity.class, "/main/group_info", "main", new java.util.HashMap<String, Integer>(){{put("groupId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/group_qrcode", RouteMeta.build(RouteType.ACTIVITY, GroupQRCodeActivity.class, "/main/group_qrcode", "main", new java.util.HashMap<String, Integer>(){{put("groupInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/group_server", RouteMeta.build(RouteType.FRAGMENT, GroupFragment.class, "/main/group_server", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/group_user", RouteMeta.build(RouteType.ACTIVITY, GroupUserActivity.class, "/main/group_user", "main", new java.util.HashMap<String, Integer>(){{put("groupInfo", 9); }}, -1, Integer.MIN_VALUE));
    // Seven extras: images, forward and messages are kind 9, showOptions and showGallery booleans,
    // and index and placeholder ints. Only the last four convert from query text.
    atlas.put("/main/image_gallery", RouteMeta.build(RouteType.ACTIVITY, MediaGalleryActivity.class, "/main/image_gallery", "main", new java.util.HashMap<String, Integer>(){{put("images", 9); put("forward", 9); put("showOptions", 0); put("messages", 9); put("index", 3); put("showGallery", 0); put("placeholder", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/import_account", RouteMeta.build(RouteType.ACTIVITY, ImportAccountActivity.class, "/main/import_account", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/import_local_account", RouteMeta.build(RouteType.ACTIVITY, ImportLocalAccountActivity.class, "/main/import_local_account", "main", null, -1, Integer.MIN_VALUE));
    // Provider routes are not opened but looked up: the router creates the class once, calls its
    // init and caches the instance. Later lookups of /main/injector or /main/service therefore
    // return the same object.
    atlas.put("/main/injector", RouteMeta.build(RouteType.PROVIDER, MainInjector.class, "/main/injector", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/join_group_info", RouteMeta.build(RouteType.ACTIVITY, JoinGroupInfoActivity.class, "/main/join_group_info", "main", new java.util.HashMap<String, Integer>(){{put("server", 8); put("inviterId", 8); put("groupId", 4); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/large_text", RouteMeta.build(RouteType.ACTIVITY, LargeTextActivity.class, "/main/large_text", "main", new java.util.HashMap<String, Integer>(){{put("isRef", 0); put("message", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/main/login", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/mute_list", RouteMeta.build(RouteType.ACTIVITY, MuteListActivity.class, "/main/mute_list", "main", new java.util.HashMap<String, Integer>(){{put("groupId", 4); }}, -1, Integer.MIN_VALUE));
    // Extra flag 1 again marks this route for interceptors, as on /main/chat; channelType has the
    // same int kind it has there.
    atlas.put("/main/qr_code", RouteMeta.build(RouteType.ACTIVITY, QRCodeActivity.class, "/main/qr_code", "main", new java.util.HashMap<String, Integer>(){{put("channelType", 3); put("content", 8); }}, -1, 1));
    atlas.put("/main/qr_scan", RouteMeta.build(RouteType.ACTIVITY, QRScanActivity.class, "/main/qr_scan", "main", new java.util.HashMap<String, Integer>(){{put("forceReturn", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/remove_group_user", RouteMeta.build(RouteType.ACTIVITY, RemoveGroupUserActivity.class, "/main/remove_group_user", "main", new java.util.HashMap<String, Integer>(){{put("groupInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/search_file", RouteMeta.build(RouteType.ACTIVITY, SearchFileActivity.class, "/main/search_file", "main", new java.util.HashMap<String, Integer>(){{put("chatTarget", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/search_local", RouteMeta.build(RouteType.ACTIVITY, SearchLocalActivity.class, "/main/search_local", "main", null, -1, Integer.MIN_VALUE));
    // Six extras: three kind-9 objects, the String keywords, the int scope and the boolean
    // popKeyboard.
    atlas.put("/main/search_local_scoped", RouteMeta.build(RouteType.ACTIVITY, SearchLocalScopedActivity.class, "/main/search_local_scoped", "main", new java.util.HashMap<String, Integer>(){{put("result", 9); put("keywords", 8); put("chatTarget", 9); put("scope", 3); put("chatLogs", 9); put("popKeyboard", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/search_online", RouteMeta.build(RouteType.ACTIVITY, SearchOnlineActivity.class, "/main/search_online", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/search_user", RouteMeta.build(RouteType.ACTIVITY, SearchUserActivity.class, "/main/search_user", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/security_set", RouteMeta.build(RouteType.ACTIVITY, SecuritySettingActivity.class, "/main/security_set", "main", new java.util.HashMap<String, Integer>(){{put("bindType", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/server_manage", RouteMeta.build(RouteType.ACTIVITY, ServerManagementActivity.class, "/main/server_manage", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/service", RouteMeta.build(RouteType.PROVIDER, MainServiceImpl.class, "/main/service", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/session", RouteMeta.build(RouteType.FRAGMENT, SessionFragment.class, "/main/session", "main", null, -1, Integer.MIN_VALUE));
    // changeOwner is a boolean parsed like expired, and groupInfo an object of kind 9.
    atlas.put("/main/set_admin", RouteMeta.build(RouteType.ACTIVITY, SetAdminActivity.class, "/main/set_admin", "main", new java.util.HashMap<String, Integer>(){{put("changeOwner", 0); put("groupInfo", 9); }}, -1, Integer.MIN_VALUE));
    // Both dialog fragments, here and on /main/verify_encrypt_password, are FRAGMENT routes, so
    // navigation returns the instance and showing it is left to the caller.
    atlas.put("/main/set_encrypt_password", RouteMeta.build(RouteType.FRAGMENT, SetEncryptPasswordDialogFragment.class, "/main/set_encrypt_password", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/setting_center", RouteMeta.build(RouteType.ACTIVITY, SettingCenterActivity.class, "/main/setting_center", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/system_share", RouteMeta.build(RouteType.ACTIVITY, SystemShareActivity.class, "/main/system_share", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/update_dialog", RouteMeta.build(RouteType.FRAGMENT, ChatUpdateDialogFragment.class, "/main/update_dialog", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/verify_encrypt_password", RouteMeta.build(RouteType.FRAGMENT, VerifyEncryptPasswordDialogFragment.class, "/main/verify_encrypt_password", "main", null, -1, Integer.MIN_VALUE));
    // video_player takes a kind-9 message and a String url. Like most routes, it keeps priority -1
    // and the unset extra flag Integer.MIN_VALUE.
    atlas.put("/main/video_player", RouteMeta.build(RouteType.ACTIVITY, VideoPlayerActivity.class, "/main/video_player", "main", new java.util.HashMap<String, Integer>(){{put("message", 9); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
