/*
 * Maps each string-resource name to a fixed int ID held in a public static final field, so other
 * code can pass an ID such as app_name to Android lookups like Context.getString or
 * TextView.setText instead of writing the text itself. The class has no state or behaviour beyond
 * these constants, and its private constructor means it is never instantiated. Because every field
 * is a compile-time constant, javac copies the value into each class that reads it, so a changed
 * value only reaches a caller after that caller is recompiled.
 */
package com.bravarex.chat;

/**
 * Being final, and having only static members, the class leaves nothing to subclass or override,
 * and callers read its fields as R$string.name. Every lookup carries the int rather than the field
 * name. Renaming a field therefore touches only source references, while changing a value changes
 * which resource entry every recompiled caller asks for. If the runtime resources have no entry
 * for that int, Resources.getString throws Resources.NotFoundException.
 */
public final class R$string {
  /**
   * These fields are constant expressions, so they can serve as case labels in a switch on an int
   * resource ID; two labels with the same value in one switch would not compile. The abc_ entries
   * here run from 2131951640 to 2131951666 in steps of one, in the same order as their names sort.
   */
  public static final int abc_action_bar_home_description = 2131951640;

  public static final int abc_action_bar_up_description = 2131951641;

  public static final int abc_action_menu_overflow_description = 2131951642;

  public static final int abc_action_mode_done = 2131951643;

  /**
   * abc_activity_chooser_view_see_all (2131951644) comes before
   * abc_activitychooserview_choose_application (2131951645) because '_' sorts before 'c'.
   * Underscores in a name affect where the name falls in this numbering, but they carry no meaning
   * of their own.
   */
  public static final int abc_activity_chooser_view_see_all = 2131951644;

  public static final int abc_activitychooserview_choose_application = 2131951645;

  public static final int abc_capital_off = 2131951646;

  public static final int abc_capital_on = 2131951647;

  public static final int abc_menu_alt_shortcut_label = 2131951648;

  public static final int abc_menu_ctrl_shortcut_label = 2131951649;

  public static final int abc_menu_delete_shortcut_label = 2131951650;

  public static final int abc_menu_enter_shortcut_label = 2131951651;

  public static final int abc_menu_function_shortcut_label = 2131951652;

  public static final int abc_menu_meta_shortcut_label = 2131951653;

  public static final int abc_menu_shift_shortcut_label = 2131951654;

  public static final int abc_menu_space_shortcut_label = 2131951655;

  public static final int abc_menu_sym_shortcut_label = 2131951656;

  public static final int abc_prepend_shortcut_label = 2131951657;

  public static final int abc_search_hint = 2131951658;

  public static final int abc_searchview_description_clear = 2131951659;

  public static final int abc_searchview_description_query = 2131951660;

  public static final int abc_searchview_description_search = 2131951661;

  public static final int abc_searchview_description_submit = 2131951662;

  public static final int abc_searchview_description_voice = 2131951663;

  public static final int abc_shareactionprovider_share_with = 2131951664;

  public static final int abc_shareactionprovider_share_with_application = 2131951665;

  public static final int abc_toolbar_collapse_description = 2131951666;

  /**
   * app_name is 2131951686, twenty above abc_toolbar_collapse_description at 2131951666, so the
   * IDs have gaps. Code must never derive one ID from another by adding an offset, because the
   * numbers between two listed fields need not belong to any field in this class.
   */
  public static final int app_name = 2131951686;

  /**
   * This field and app_name differ by one (2131951687 against 2131951686). They are still separate
   * entries, so a check on which text a view was given must compare against the exact constant
   * that was set.
   */
  public static final int app_name_file_picker = 2131951687;

  /**
   * The value jumps from 2131951687 to 2131951698, a gap of eleven. Only the values written in
   * this class are known, so arithmetic on the numbers shows nothing about the entries between
   * them.
   */
  public static final int appbar_scrolling_view_behavior = 2131951698;

  /**
   * The arch_ entries are sixteen consecutive values, 2131951699 through 2131951714, listed in
   * name order.
   */
  public static final int arch_app_name = 2131951699;

  public static final int arch_confirm = 2131951700;

  public static final int arch_data_loading = 2131951701;

  public static final int arch_error_certificate = 2131951702;

  public static final int arch_error_connect = 2131951703;

  public static final int arch_error_data_structure = 2131951704;

  public static final int arch_error_network = 2131951705;

  public static final int arch_error_request = 2131951706;

  public static final int arch_error_response_parse = 2131951707;

  public static final int arch_error_service = 2131951708;

  public static final int arch_error_service_domain = 2131951709;

  public static final int arch_error_unable_open_notification_setting = 2131951710;

  public static final int arch_error_unable_open_setting = 2131951711;

  public static final int arch_error_unknown = 2131951712;

  /**
   * arch_error_unknown1 (2131951713) sits one above arch_error_unknown (2131951712) only because
   * the digit makes its name sort right after the other. The two are separate constants, and
   * neither is defined in terms of the other.
   */
  public static final int arch_error_unknown1 = 2131951713;

  public static final int arch_request_install_unknown = 2131951714;

  /**
   * biz_acknowledge is 2131951843, which is 129 above arch_request_install_unknown at 2131951714.
   * The biz_ block that starts here then runs through 2131951868 with no gaps, twenty-six entries
   * in name order.
   */
  public static final int biz_acknowledge = 2131951843;

  public static final int biz_cancel = 2131951844;

  public static final int biz_confirm = 2131951845;

  public static final int biz_copy = 2131951846;

  public static final int biz_delete = 2131951847;

  public static final int biz_layout_data_loading = 2131951848;

  public static final int biz_layout_error_network = 2131951849;

  public static final int biz_layout_error_service = 2131951850;

  public static final int biz_layout_list_empty = 2131951851;

  public static final int biz_logout_message = 2131951852;

  public static final int biz_need_permission_to_use = 2131951853;

  /**
   * This ID, 2131951854, differs from open_setting_to_grant_permission, 2131952607, even though
   * the names share a suffix. A caller comparing IDs, for example in a switch, has to list both
   * values to cover both constants.
   */
  public static final int biz_open_setting_to_grant_permission = 2131951854;

  /**
   * Same rule as for the biz_ permission-setting entry above. biz_permission_not_granted is
   * 2131951855, while permission_not_granted further down is 2131952615, so the shared suffix does
   * not make the IDs equal.
   */
  public static final int biz_permission_not_granted = 2131951855;

  public static final int biz_save = 2131951856;

  public static final int biz_search_list_empty = 2131951857;

  public static final int biz_skip = 2131951858;

  public static final int biz_text_rule = 2131951859;

  public static final int biz_tips = 2131951860;

  public static final int biz_tips_empty_feature_page = 2131951861;

  public static final int biz_tips_empty_tab_page = 2131951862;

  /**
   * A field name must be referenced exactly as written here. Changing its spelling is a rename,
   * and every use site has to change with it.
   */
  public static final int biz_tips_qr_unrecongnize = 2131951863;

  public static final int biz_tips_resource_fail = 2131951864;

  public static final int biz_tips_search_friends = 2131951865;

  public static final int biz_tips_send_empty_file_error = 2131951866;

  public static final int biz_tips_shared_fail = 2131951867;

  public static final int biz_title_system_share = 2131951868;

  /**
   * bottom_sheet_behavior (2131951869) comes just before bottomsheet_action_expand_halfway
   * (2131951870). The comparison is "bottom_" against "bottoms", and '_' (0x5F) sorts before 's'
   * (0x73).
   */
  public static final int bottom_sheet_behavior = 2131951869;

  public static final int bottomsheet_action_expand_halfway = 2131951870;

  /**
   * The brvah_ entries take the four consecutive values 2131951871 to 2131951874.
   */
  public static final int brvah_load_complete = 2131951871;

  public static final int brvah_load_end = 2131951872;

  public static final int brvah_load_failed = 2131951873;

  public static final int brvah_loading = 2131951874;

  /**
   * character_counter_content_description is 2131951882, eight above brvah_loading at 2131951874.
   * This is another gap, so neighbouring lines in this class are not guaranteed neighbouring
   * numbers.
   */
  public static final int character_counter_content_description = 2131951882;

  public static final int character_counter_overflowed_content_description = 2131951883;

  public static final int character_counter_pattern = 2131951884;

  /**
   * The five duration-named entries take 2131951885 to 2131951889 in text order, not by duration.
   * chat_24_hour (2131951887) comes before chat_2_hour (2131951888) because '4' sorts before '_'.
   * A screen that lists these in duration order has to set that order itself rather than sort by
   * ID.
   */
  public static final int chat_10_hour = 2131951885;

  public static final int chat_10_minute = 2131951886;

  public static final int chat_24_hour = 2131951887;

  public static final int chat_2_hour = 2131951888;

  public static final int chat_30_minute = 2131951889;

  /**
   * The chat_account_menu_ entries take the seven consecutive values 2131951890 to 2131951896.
   */
  public static final int chat_account_menu_red_packet = 2131951890;

  public static final int chat_account_menu_security = 2131951891;

  public static final int chat_account_menu_server = 2131951892;

  public static final int chat_account_menu_setting = 2131951893;

  public static final int chat_account_menu_share = 2131951894;

  public static final int chat_account_menu_update = 2131951895;

  public static final int chat_account_menu_wallet = 2131951896;

  /**
   * The chat_action_ block holds forty entries, 2131951897 through 2131951936, with no gaps.
   */
  public static final int chat_action_add_friend = 2131951897;

  public static final int chat_action_add_group_admin = 2131951898;

  public static final int chat_action_add_group_user = 2131951899;

  public static final int chat_action_bind_send_code = 2131951900;

  public static final int chat_action_can_not_join = 2131951901;

  public static final int chat_action_chat_message = 2131951902;

  public static final int chat_action_copy_address = 2131951903;

  public static final int chat_action_copy_group_num = 2131951904;

  public static final int chat_action_create_group = 2131951905;

  public static final int chat_action_del_group_user = 2131951906;

  public static final int chat_action_delete_friend = 2131951907;

  public static final int chat_action_disband_group = 2131951908;

  public static final int chat_action_exit_group = 2131951909;

  public static final int chat_action_file_delete = 2131951910;

  public static final int chat_action_file_download = 2131951911;

  public static final int chat_action_file_select = 2131951912;

  public static final int chat_action_forbid_add_friend = 2131951913;

  public static final int chat_action_forward = 2131951914;

  /**
   * The forward_multiple (2131951915) and forward_single (2131951916) constants are distinct IDs.
   * Code that chooses one by a selection count must pick the field explicitly, since each maps to
   * its own entry.
   */
  public static final int chat_action_forward_multiple = 2131951915;

  public static final int chat_action_forward_single = 2131951916;

  public static final int chat_action_group_cancel_mute = 2131951917;

  public static final int chat_action_group_copy_mark_id = 2131951918;

  public static final int chat_action_invite = 2131951919;

  public static final int chat_action_join_group = 2131951920;

  public static final int chat_action_logout = 2131951921;

  public static final int chat_action_msg_delete = 2131951922;

  public static final int chat_action_msg_star = 2131951923;

  public static final int chat_action_open_photo = 2131951924;

  public static final int chat_action_recognize_qrcode = 2131951925;

  public static final int chat_action_remove = 2131951926;

  public static final int chat_action_search_import_friends = 2131951927;

  public static final int chat_action_search_import_friends_tips = 2131951928;

  public static final int chat_action_search_scan = 2131951929;

  public static final int chat_action_search_scan_tips = 2131951930;

  public static final int chat_action_send_msg = 2131951931;

  public static final int chat_action_set_group_admin = 2131951932;

  public static final int chat_action_transfer = 2131951933;

  public static final int chat_action_unbind_and_rebind = 2131951934;

  public static final int chat_action_unbind_import_mnem = 2131951935;

  public static final int chat_action_unbind_phone_login = 2131951936;

  /**
   * The four chat_add_black_ entries take 2131951937 to 2131951940. The remove counterparts are
   * listed much later, at 2131952077 to 2131952079, because the two sets sort apart by name.
   */
  public static final int chat_add_black_fail = 2131951937;

  public static final int chat_add_black_list = 2131951938;

  public static final int chat_add_black_success = 2131951939;

  public static final int chat_add_black_warn = 2131951940;

  public static final int chat_ait_default = 2131951941;

  public static final int chat_black_list_empty = 2131951942;

  public static final int chat_change_mute_time = 2131951943;

  public static final int chat_click_again_to_exit = 2131951944;

  public static final int chat_common_empty_list = 2131951945;

  public static final int chat_confirm_mute = 2131951946;

  public static final int chat_contact_list_empty = 2131951947;

  public static final int chat_detail_belong_server_group = 2131951948;

  public static final int chat_detail_belong_server_group2 = 2131951949;

  public static final int chat_detail_choose_server_group = 2131951950;

  public static final int chat_detail_edit_server_group = 2131951951;

  /**
   * chat_detail_group_type0, type1 and type2 sit at 2131951952, 2131951953 and 2131951954.
   * Computing one of them as type0 plus a number works only while they stay adjacent, and nothing
   * in this class guarantees that. A switch or an array built from the three constants keeps
   * working if the values change.
   */
  public static final int chat_detail_group_type0 = 2131951952;

  public static final int chat_detail_group_type1 = 2131951953;

  public static final int chat_detail_group_type2 = 2131951954;

  /**
   * This entry, 2131951955, follows type2 because '_' (0x5F) sorts after the digit '2' (0x32).
   * Adding one to chat_detail_group_type2 therefore yields this tips ID, not a further group type.
   */
  public static final int chat_detail_group_type_tips = 2131951955;

  public static final int chat_detail_no_disturb = 2131951956;

  public static final int chat_detail_stick_top = 2131951957;

  public static final int chat_dialog_action_select_picture = 2131951958;

  public static final int chat_dialog_action_take_photo = 2131951959;

  public static final int chat_dialog_delete_friend = 2131951960;

  public static final int chat_dialog_delete_message = 2131951961;

  public static final int chat_dialog_delete_messages = 2131951962;

  public static final int chat_dialog_delete_session = 2131951963;

  public static final int chat_dialog_tips_delete_chat_files = 2131951964;

  public static final int chat_dialog_tips_disband_group = 2131951965;

  public static final int chat_dialog_tips_exit_group = 2131951966;

  public static final int chat_disturb_cancel = 2131951967;

  public static final int chat_disturb_operate = 2131951968;

  public static final int chat_encrypt_password_hint = 2131951969;

  public static final int chat_file_empty = 2131951970;

  public static final int chat_file_in_chat_history = 2131951971;

  public static final int chat_file_search_hint = 2131951972;

  public static final int chat_file_size = 2131951973;

  public static final int chat_fold = 2131951974;

  public static final int chat_forever = 2131951975;

  public static final int chat_forward_msg_summary = 2131951976;

  public static final int chat_forward_source_group = 2131951977;

  public static final int chat_forward_source_me_and_others = 2131951978;

  public static final int chat_forward_source_others_and_others = 2131951979;

  public static final int chat_forward_source_tips = 2131951980;

  public static final int chat_forward_title_group = 2131951981;

  public static final int chat_forward_title_others_and_others = 2131951982;

  public static final int chat_friend_list_empty = 2131951983;

  public static final int chat_friend_message_list_empty = 2131951984;

  /**
   * chat_group_add_limit, add_limit1 and add_limit2 occupy 2131951985 to 2131951987. The
   * unsuffixed name sorts first, so it gets the lowest value.
   */
  public static final int chat_group_add_limit = 2131951985;

  public static final int chat_group_add_limit1 = 2131951986;

  public static final int chat_group_add_limit2 = 2131951987;

  public static final int chat_group_admin_setting = 2131951988;

  public static final int chat_group_join_limit = 2131951989;

  public static final int chat_group_join_limit1 = 2131951990;

  public static final int chat_group_join_limit2 = 2131951991;

  /**
   * chat_group_join_limit_sub1 (2131951992) follows join_limit2 (2131951991) because "limit2"
   * sorts before "limit_". Stepping past join_limit2 by one lands on this sub entry.
   */
  public static final int chat_group_join_limit_sub1 = 2131951992;

  public static final int chat_group_join_limit_sub2 = 2131951993;

  public static final int chat_group_join_title = 2131951994;

  public static final int chat_group_mute_all = 2131951995;

  public static final int chat_group_mute_list = 2131951996;

  public static final int chat_group_mute_time = 2131951997;

  public static final int chat_group_owner_setting = 2131951998;

  /**
   * Entries from here on are numbered 2131951999, 2131952000, 2131952001 and so on. Crossing the
   * ...2000 boundary is just counting; nothing special happens at that value.
   */
  public static final int chat_hint_edit_server_address = 2131951999;

  public static final int chat_hint_edit_server_name = 2131952000;

  public static final int chat_hint_input_email = 2131952001;

  public static final int chat_hint_input_phone = 2131952002;

  public static final int chat_home_action_create_company = 2131952003;

  public static final int chat_home_action_create_group = 2131952004;

  public static final int chat_home_action_my_qr_code = 2131952005;

  public static final int chat_home_action_okr = 2131952006;

  public static final int chat_home_action_scan = 2131952007;

  public static final int chat_home_action_search = 2131952008;

  public static final int chat_home_server_disconnect = 2131952009;

  public static final int chat_icon_identify_arrow = 2131952010;

  public static final int chat_input_chat_password = 2131952011;

  public static final int chat_invite_friend = 2131952012;

  public static final int chat_log_in_chat_history = 2131952013;

  public static final int chat_login_add_chat_server = 2131952014;

  public static final int chat_login_add_chat_server_group = 2131952015;

  public static final int chat_login_add_contract_server = 2131952016;

  public static final int chat_login_backup_mnem = 2131952017;

  public static final int chat_login_backup_skip = 2131952018;

  public static final int chat_login_change_mnem = 2131952019;

  public static final int chat_login_chat_server_tips = 2131952020;

  public static final int chat_login_choose_server = 2131952021;

  public static final int chat_login_click_correct_order = 2131952022;

  public static final int chat_login_contract_server_tips = 2131952023;

  public static final int chat_login_create_account = 2131952024;

  public static final int chat_login_edit_chat_server = 2131952025;

  public static final int chat_login_edit_chat_server_group = 2131952026;

  public static final int chat_login_edit_contract_server = 2131952027;

  public static final int chat_login_find_mnem_words = 2131952028;

  public static final int chat_login_import_account = 2131952029;

  public static final int chat_login_import_mnem_hint = 2131952030;

  public static final int chat_login_import_mnem_support_tips = 2131952031;

  public static final int chat_login_import_private_key_chain = 2131952032;

  public static final int chat_login_import_private_key_chain_bty = 2131952033;

  public static final int chat_login_import_private_key_hint = 2131952034;

  public static final int chat_login_mnem_backup_fail = 2131952035;

  public static final int chat_login_mnem_backup_success = 2131952036;

  /**
   * chat_login_mnem_chinese (2131952037) and chat_login_mnem_english (2131952038) are adjacent
   * IDs. Code selecting between them should name the field it wants rather than add one to the
   * other.
   */
  public static final int chat_login_mnem_chinese = 2131952037;

  public static final int chat_login_mnem_english = 2131952038;

  public static final int chat_login_mnem_import_fail = 2131952039;

  public static final int chat_login_mnem_import_success = 2131952040;

  public static final int chat_login_mnem_recover_success = 2131952041;

  public static final int chat_login_mnem_wrong = 2131952042;

  public static final int chat_login_start_import_account = 2131952043;

  public static final int chat_login_tips_agree_protocol = 2131952044;

  public static final int chat_login_tips_agreement = 2131952045;

  public static final int chat_login_tips_choose_chat_server = 2131952046;

  public static final int chat_login_tips_choose_contract_server = 2131952047;

  public static final int chat_login_tips_choose_server = 2131952048;

  public static final int chat_login_tips_remember_mnem = 2131952049;

  public static final int chat_login_title_create_mnem = 2131952050;

  public static final int chat_login_title_import_account = 2131952051;

  public static final int chat_login_type_account = 2131952052;

  public static final int chat_login_type_words = 2131952053;

  public static final int chat_login_validate_mnem = 2131952054;

  public static final int chat_login_warn_secure_mnem = 2131952055;

  public static final int chat_media_empty = 2131952056;

  public static final int chat_message_delete = 2131952057;

  public static final int chat_message_system_msg_type = 2131952058;

  public static final int chat_message_unsupported_msg_type = 2131952059;

  public static final int chat_mute_cancel = 2131952060;

  public static final int chat_popup_option_audio_channel_receiver = 2131952061;

  public static final int chat_popup_option_audio_channel_speaker = 2131952062;

  public static final int chat_popup_option_copy = 2131952063;

  public static final int chat_popup_option_delete = 2131952064;

  public static final int chat_popup_option_focus = 2131952065;

  public static final int chat_popup_option_forward = 2131952066;

  public static final int chat_popup_option_multiple_choose = 2131952067;

  public static final int chat_popup_option_mute = 2131952068;

  public static final int chat_popup_option_reference = 2131952069;

  public static final int chat_popup_option_revoke = 2131952070;

  public static final int chat_promote_list_empty = 2131952071;

  public static final int chat_record_slide_to_cancel = 2131952072;

  public static final int chat_record_state_prepared = 2131952073;

  public static final int chat_record_state_recording = 2131952074;

  public static final int chat_record_state_want_cancel = 2131952075;

  public static final int chat_record_tips_too_short = 2131952076;

  public static final int chat_remove_black_fail = 2131952077;

  public static final int chat_remove_black_list = 2131952078;

  public static final int chat_remove_black_success = 2131952079;

  public static final int chat_room_list_empty = 2131952080;

  public static final int chat_room_message_list_empty = 2131952081;

  public static final int chat_save_words_tip = 2131952082;

  public static final int chat_security_setting_tip1 = 2131952083;

  public static final int chat_security_setting_tip2 = 2131952084;

  public static final int chat_select_mute_time = 2131952085;

  public static final int chat_set_chat_password = 2131952086;

  public static final int chat_speak_time_remain = 2131952087;

  public static final int chat_start_chat = 2131952088;

  public static final int chat_suggest_group = 2131952089;

  /**
   * chat_time_tips_week1 through week7 take 2131952090 to 2131952096. For a day index d from 1 to
   * 7, week1 + (d - 1) gives the matching field here; for example d = 3 gives 2131952092, which is
   * week3. That arithmetic holds only while the seven remain consecutive. chat_time_tips_yesterday
   * then follows at 2131952097.
   */
  public static final int chat_time_tips_week1 = 2131952090;

  public static final int chat_time_tips_week2 = 2131952091;

  public static final int chat_time_tips_week3 = 2131952092;

  public static final int chat_time_tips_week4 = 2131952093;

  public static final int chat_time_tips_week5 = 2131952094;

  public static final int chat_time_tips_week6 = 2131952095;

  public static final int chat_time_tips_week7 = 2131952096;

  public static final int chat_time_tips_yesterday = 2131952097;

  public static final int chat_tip_add_server_group_success = 2131952098;

  public static final int chat_tip_add_server_success = 2131952099;

  public static final int chat_tip_avatar = 2131952100;

  public static final int chat_tip_avatar_edit_success = 2131952101;

  public static final int chat_tip_cant_del_default_server = 2131952102;

  public static final int chat_tip_confirm_to_del_server = 2131952103;

  public static final int chat_tip_confirm_to_del_server_group = 2131952104;

  public static final int chat_tip_del_server_group_success = 2131952105;

  public static final int chat_tip_del_server_success = 2131952106;

  public static final int chat_tip_edit_group_name_success = 2131952107;

  public static final int chat_tip_edit_group_nickname_success = 2131952108;

  public static final int chat_tip_edit_server_group_success = 2131952109;

  public static final int chat_tip_edit_server_success = 2131952110;

  public static final int chat_tip_group_avatar = 2131952111;

  public static final int chat_tip_group_name = 2131952112;

  public static final int chat_tip_group_name_empty = 2131952113;

  public static final int chat_tip_group_pub_name = 2131952114;

  public static final int chat_tip_group_pub_name_empty = 2131952115;

  public static final int chat_tip_mute_forever = 2131952116;

  public static final int chat_tip_mute_to_time = 2131952117;

  public static final int chat_tip_mute_user_num = 2131952118;

  public static final int chat_tip_nickname = 2131952119;

  public static final int chat_tip_nickname_edit_success = 2131952120;

  public static final int chat_tip_nickname_empty = 2131952121;

  public static final int chat_tip_nickname_in_group = 2131952122;

  public static final int chat_tip_no_group_user_muted = 2131952123;

  public static final int chat_tip_remark = 2131952124;

  public static final int chat_tip_remark_edit_success = 2131952125;

  public static final int chat_tip_wrong_server_format = 2131952126;

  public static final int chat_tip_wrong_server_port = 2131952127;

  public static final int chat_tip_wrong_server_protocol = 2131952128;

  /**
   * chat_tips_action1 to action3 take 2131952129 to 2131952131.
   */
  public static final int chat_tips_action1 = 2131952129;

  public static final int chat_tips_action2 = 2131952130;

  public static final int chat_tips_action3 = 2131952131;

  public static final int chat_tips_add_friend_success = 2131952132;

  public static final int chat_tips_add_group_chat_server = 2131952133;

  public static final int chat_tips_address_placeholder = 2131952134;

  public static final int chat_tips_app_notify_switch = 2131952135;

  public static final int chat_tips_bind_account_success = 2131952136;

  public static final int chat_tips_bind_email_tips = 2131952137;

  public static final int chat_tips_bind_phone_tips = 2131952138;

  public static final int chat_tips_can_not_forward_group = 2131952139;

  public static final int chat_tips_can_not_forward_group_no_server = 2131952140;

  public static final int chat_tips_can_not_forward_no_server = 2131952141;

  public static final int chat_tips_can_not_forward_self = 2131952142;

  public static final int chat_tips_can_not_mute = 2131952143;

  public static final int chat_tips_can_not_open = 2131952144;

  public static final int chat_tips_change_group_owner = 2131952145;

  /**
   * chat_tips_chat_operate1 to operate6 are consecutive, 2131952146 to 2131952151.
   * chat_tips_chat_pwd_error follows at 2131952152, so stepping one past operate6 reaches a
   * differently named entry.
   */
  public static final int chat_tips_chat_operate1 = 2131952146;

  public static final int chat_tips_chat_operate2 = 2131952147;

  public static final int chat_tips_chat_operate3 = 2131952148;

  public static final int chat_tips_chat_operate4 = 2131952149;

  public static final int chat_tips_chat_operate5 = 2131952150;

  public static final int chat_tips_chat_operate6 = 2131952151;

  public static final int chat_tips_chat_pwd_error = 2131952152;

  public static final int chat_tips_choose_group_server = 2131952153;

  public static final int chat_tips_copy_address = 2131952154;

  public static final int chat_tips_copy_download_url = 2131952155;

  public static final int chat_tips_copy_group_num = 2131952156;

  public static final int chat_tips_copy_message_content = 2131952157;

  public static final int chat_tips_create_group_manage_server = 2131952158;

  public static final int chat_tips_delete_friend_success = 2131952159;

  public static final int chat_tips_download_fail = 2131952160;

  public static final int chat_tips_download_file = 2131952161;

  public static final int chat_tips_edit_server_address = 2131952162;

  public static final int chat_tips_edit_server_name = 2131952163;

  public static final int chat_tips_email = 2131952164;

  public static final int chat_tips_email_forget_password = 2131952165;

  public static final int chat_tips_encrypt_key = 2131952166;

  public static final int chat_tips_export_private = 2131952167;

  public static final int chat_tips_export_words = 2131952168;

  public static final int chat_tips_file_download_to = 2131952169;

  public static final int chat_tips_file_not_exist = 2131952170;

  public static final int chat_tips_first_encrypt_pwd_hint = 2131952171;

  public static final int chat_tips_forget_password = 2131952172;

  /**
   * The three forward_contact_tag entries take 2131952173 to 2131952175.
   */
  public static final int chat_tips_forward_contact_tag1 = 2131952173;

  public static final int chat_tips_forward_contact_tag2 = 2131952174;

  public static final int chat_tips_forward_contact_tag3 = 2131952175;

  public static final int chat_tips_forward_msg_empty = 2131952176;

  public static final int chat_tips_go_sys_notify_settings = 2131952177;

  public static final int chat_tips_group_admin_num = 2131952178;

  public static final int chat_tips_group_copy_mark_id = 2131952179;

  public static final int chat_tips_group_forbid_join = 2131952180;

  public static final int chat_tips_group_join_invalid_qrcode = 2131952181;

  public static final int chat_tips_group_mark_id = 2131952182;

  public static final int chat_tips_group_member_num = 2131952183;

  public static final int chat_tips_group_members = 2131952184;

  public static final int chat_tips_group_members_friends = 2131952185;

  public static final int chat_tips_group_members_oa = 2131952186;

  public static final int chat_tips_group_nickname_placeholder = 2131952187;

  public static final int chat_tips_group_owner = 2131952188;

  public static final int chat_tips_group_pub_name = 2131952189;

  public static final int chat_tips_group_qr_code = 2131952190;

  public static final int chat_tips_image_download_to = 2131952191;

  public static final int chat_tips_img_not_exist = 2131952192;

  public static final int chat_tips_img_saved = 2131952193;

  public static final int chat_tips_img_zip_fail = 2131952194;

  public static final int chat_tips_input_contact_card = 2131952195;

  public static final int chat_tips_input_file = 2131952196;

  public static final int chat_tips_input_media = 2131952197;

  /**
   * chat_tips_input_msg1 to msg3 take 2131952198 to 2131952200.
   */
  public static final int chat_tips_input_msg1 = 2131952198;

  public static final int chat_tips_input_msg2 = 2131952199;

  public static final int chat_tips_input_msg3 = 2131952200;

  public static final int chat_tips_input_red_packet = 2131952201;

  public static final int chat_tips_input_rtc = 2131952202;

  public static final int chat_tips_input_say_sth = 2131952203;

  public static final int chat_tips_input_send = 2131952204;

  public static final int chat_tips_input_shoot = 2131952205;

  public static final int chat_tips_input_snap_msg = 2131952206;

  public static final int chat_tips_input_text_packet = 2131952207;

  public static final int chat_tips_input_transfer = 2131952208;

  public static final int chat_tips_invite_group_members = 2131952209;

  public static final int chat_tips_is_downloading = 2131952210;

  public static final int chat_tips_join_member_number = 2131952211;

  public static final int chat_tips_member_type = 2131952212;

  public static final int chat_tips_member_type_admin = 2131952213;

  public static final int chat_tips_member_type_owner = 2131952214;

  public static final int chat_tips_mnem_export_fail = 2131952215;

  public static final int chat_tips_modify_group_success = 2131952216;

  /**
   * chat_tips_mute_state1 to state4 are consecutive, 2131952217 to 2131952220.
   */
  public static final int chat_tips_mute_state1 = 2131952217;

  public static final int chat_tips_mute_state2 = 2131952218;

  public static final int chat_tips_mute_state3 = 2131952219;

  public static final int chat_tips_mute_state4 = 2131952220;

  public static final int chat_tips_new_encrypt_pwd = 2131952221;

  public static final int chat_tips_new_encrypt_pwd_hint = 2131952222;

  public static final int chat_tips_new_msg = 2131952223;

  public static final int chat_tips_new_msg_notify = 2131952224;

  public static final int chat_tips_new_msg_sys_notify = 2131952225;

  public static final int chat_tips_nickname_in_group = 2131952226;

  public static final int chat_tips_nickname_placeholder = 2131952227;

  public static final int chat_tips_not_contain_qr_code = 2131952228;

  /**
   * The numbered entries follow text order, not numeric order: _15 is 2131952229, _20 is
   * 2131952230, _3 is 2131952231, _400 is 2131952232, _50 is 2131952233 and _500 is 2131952234.
   * The ID for _3 therefore lies between those for _20 and _400. Code must not assume the IDs rise
   * with the number in the name.
   */
  public static final int chat_tips_num_15 = 2131952229;

  public static final int chat_tips_num_20 = 2131952230;

  public static final int chat_tips_num_3 = 2131952231;

  public static final int chat_tips_num_400 = 2131952232;

  public static final int chat_tips_num_50 = 2131952233;

  public static final int chat_tips_num_500 = 2131952234;

  public static final int chat_tips_oa_select = 2131952235;

  public static final int chat_tips_old_encrypt_pwd = 2131952236;

  public static final int chat_tips_old_encrypt_pwd_hint = 2131952237;

  public static final int chat_tips_open_with = 2131952238;

  public static final int chat_tips_override_bind = 2131952239;

  public static final int chat_tips_override_bind2 = 2131952240;

  public static final int chat_tips_override_forget_password2 = 2131952241;

  public static final int chat_tips_phone = 2131952242;

  public static final int chat_tips_phone_forget_password = 2131952243;

  public static final int chat_tips_private_export_fail = 2131952244;

  public static final int chat_tips_qr_code_friend = 2131952245;

  public static final int chat_tips_qr_save = 2131952246;

  public static final int chat_tips_qr_share_chat = 2131952247;

  public static final int chat_tips_reach_max_msg_select_num = 2131952248;

  public static final int chat_tips_rtc_call_notify = 2131952249;

  public static final int chat_tips_rtc_call_sys_notify = 2131952250;

  public static final int chat_tips_search_clear_history = 2131952251;

  public static final int chat_tips_search_contact = 2131952252;

  public static final int chat_tips_search_friends = 2131952253;

  public static final int chat_tips_search_group_friend_hint = 2131952254;

  public static final int chat_tips_search_groups = 2131952255;

  public static final int chat_tips_search_hint = 2131952256;

  /**
   * chat_tips_search_hint is 2131952256, and hint1 to hint3 follow at 2131952257 to 2131952259.
   */
  public static final int chat_tips_search_hint1 = 2131952257;

  public static final int chat_tips_search_hint2 = 2131952258;

  public static final int chat_tips_search_hint3 = 2131952259;

  public static final int chat_tips_search_history = 2131952260;

  public static final int chat_tips_search_log_count = 2131952261;

  public static final int chat_tips_search_log_target = 2131952262;

  public static final int chat_tips_search_my_account = 2131952263;

  public static final int chat_tips_search_result_more = 2131952264;

  /**
   * search_type1 to type3 occupy 2131952265 to 2131952267, and type_user comes right after at
   * 2131952268. This is because '_' sorts after the digits.
   */
  public static final int chat_tips_search_type1 = 2131952265;

  public static final int chat_tips_search_type2 = 2131952266;

  public static final int chat_tips_search_type3 = 2131952267;

  public static final int chat_tips_search_type_user = 2131952268;

  public static final int chat_tips_second_encrypt_pwd_hint = 2131952269;

  public static final int chat_tips_select_delete_users = 2131952270;

  public static final int chat_tips_select_invite_users = 2131952271;

  public static final int chat_tips_select_open_type = 2131952272;

  public static final int chat_tips_selected_message_empty = 2131952273;

  public static final int chat_tips_sender_me = 2131952274;

  public static final int chat_tips_server_not_exist = 2131952275;

  public static final int chat_tips_servers_empty = 2131952276;

  public static final int chat_tips_set_nickname_in_group = 2131952277;

  public static final int chat_tips_somebody_create_group = 2131952278;

  public static final int chat_tips_start_download = 2131952279;

  public static final int chat_tips_switch_to_receiver = 2131952280;

  public static final int chat_tips_switch_to_speaker = 2131952281;

  public static final int chat_tips_system_sound_and_vibrate = 2131952282;

  public static final int chat_tips_unread_num = 2131952283;

  public static final int chat_tips_unsupported_file_type = 2131952284;

  /**
   * chat_tips_update_encrypt_pwd1 to pwd7 are seven consecutive values, 2131952285 to 2131952291.
   */
  public static final int chat_tips_update_encrypt_pwd1 = 2131952285;

  public static final int chat_tips_update_encrypt_pwd2 = 2131952286;

  public static final int chat_tips_update_encrypt_pwd3 = 2131952287;

  public static final int chat_tips_update_encrypt_pwd4 = 2131952288;

  public static final int chat_tips_update_encrypt_pwd5 = 2131952289;

  public static final int chat_tips_update_encrypt_pwd6 = 2131952290;

  public static final int chat_tips_update_encrypt_pwd7 = 2131952291;

  public static final int chat_tips_vid_not_exist = 2131952292;

  public static final int chat_tips_video_download_to = 2131952293;

  public static final int chat_title_add_admin = 2131952294;

  public static final int chat_title_admin_setting = 2131952295;

  public static final int chat_title_bind_email = 2131952296;

  public static final int chat_title_bind_phone = 2131952297;

  public static final int chat_title_black_list = 2131952298;

  public static final int chat_title_change_owner = 2131952299;

  public static final int chat_title_chat_file = 2131952300;

  public static final int chat_title_chat_media = 2131952301;

  public static final int chat_title_chat_server = 2131952302;

  public static final int chat_title_chat_server_group = 2131952303;

  public static final int chat_title_contact_info = 2131952304;

  public static final int chat_title_contact_remark = 2131952305;

  public static final int chat_title_contact_select = 2131952306;

  public static final int chat_title_contract_server = 2131952307;

  public static final int chat_title_create_group = 2131952308;

  public static final int chat_title_create_group_select_server = 2131952309;

  public static final int chat_title_custom_server = 2131952310;

  public static final int chat_title_edit_group_name = 2131952311;

  public static final int chat_title_edit_nickname = 2131952312;

  public static final int chat_title_edit_nickname_in_group = 2131952313;

  public static final int chat_title_encrypt_password = 2131952314;

  public static final int chat_title_file_management = 2131952315;

  public static final int chat_title_friend_list = 2131952316;

  public static final int chat_title_group_chat = 2131952317;

  public static final int chat_title_group_info = 2131952318;

  public static final int chat_title_group_list = 2131952319;

  public static final int chat_title_group_mute_list = 2131952320;

  public static final int chat_title_group_qrcode = 2131952321;

  public static final int chat_title_group_user = 2131952322;

  public static final int chat_title_invite_group_members = 2131952323;

  public static final int chat_title_invite_members_type = 2131952324;

  public static final int chat_title_main_contact = 2131952325;

  public static final int chat_title_my_qr_code = 2131952326;

  public static final int chat_title_official_server = 2131952327;

  public static final int chat_title_private_chat = 2131952328;

  public static final int chat_title_security_setting = 2131952329;

  public static final int chat_title_set_encrypt_password = 2131952330;

  public static final int chat_title_setting_center = 2131952331;

  public static final int chat_top_cancel = 2131952332;

  public static final int chat_top_operate = 2131952333;

  public static final int chat_unfold = 2131952334;

  /**
   * The chat_update_ entries run 2131952335 through 2131952345. They are separate IDs from the
   * update_ entries further down, which take 2131952752 to 2131952757.
   */
  public static final int chat_update_action_ignore_update = 2131952335;

  public static final int chat_update_action_install = 2131952336;

  public static final int chat_update_action_retry = 2131952337;

  public static final int chat_update_action_update = 2131952338;

  public static final int chat_update_begin_download = 2131952339;

  public static final int chat_update_checking_update = 2131952340;

  public static final int chat_update_download_success = 2131952341;

  public static final int chat_update_downloading = 2131952342;

  public static final int chat_update_latest_version = 2131952343;

  public static final int chat_update_tips_version = 2131952344;

  public static final int chat_update_title = 2131952345;

  /**
   * chat_user_black_message (2131952346) and chip_text (2131952347) are adjacent despite their
   * unrelated prefixes. This shows that numbering follows name order across the whole class, not
   * grouping by feature.
   */
  public static final int chat_user_black_message = 2131952346;

  public static final int chip_text = 2131952347;

  public static final int clear_text_end_icon_content_description = 2131952348;

  /**
   * copy_toast_msg is 2131952350, two above clear_text_end_icon_content_description at 2131952348,
   * so one value in between has no field in this class.
   */
  public static final int copy_toast_msg = 2131952350;

  /**
   * The six core_channel_ entries take 2131952351 to 2131952356, with each name followed directly
   * by its _desc partner.
   */
  public static final int core_channel_message = 2131952351;

  public static final int core_channel_message_desc = 2131952352;

  public static final int core_channel_notification = 2131952353;

  public static final int core_channel_notification_desc = 2131952354;

  public static final int core_channel_rtc = 2131952355;

  public static final int core_channel_rtc_desc = 2131952356;

  public static final int core_error_create_words_fail = 2131952357;

  public static final int core_error_decrypt_fail = 2131952358;

  public static final int core_error_encrypt_fail = 2131952359;

  public static final int core_error_save_words_fail = 2131952360;

  public static final int core_error_unknown = 2131952361;

  /**
   * core_forward_title_group is 2131952362, while chat_forward_title_group is 2131951981. Similar
   * names do not give shared IDs, so each constant has to be referenced on its own.
   */
  public static final int core_forward_title_group = 2131952362;

  public static final int core_forward_title_others_and_others = 2131952363;

  /**
   * The message-type entries sort as text, not by their numbers. core_msg_type1 is 2131952364, but
   * the next value, 2131952365, is core_msg_type10, not core_msg_type2. Mapping a numeric message
   * type to a string by adding to core_msg_type1 would therefore pick the wrong entry, so a switch
   * or explicit table over these constants is required.
   */
  public static final int core_msg_type1 = 2131952364;

  public static final int core_msg_type10 = 2131952365;

  public static final int core_msg_type11 = 2131952366;

  public static final int core_msg_type12 = 2131952367;

  /**
   * core_msg_type13_1 to 13_3 occupy 2131952368 to 2131952370 and come before core_msg_type2,
   * because "13" sorts before "2".
   */
  public static final int core_msg_type13_1 = 2131952368;

  public static final int core_msg_type13_2 = 2131952369;

  public static final int core_msg_type13_3 = 2131952370;

  /**
   * core_msg_type2 is 2131952371, seven above core_msg_type1. Types 3 to 8 then follow one apart,
   * up to 2131952377.
   */
  public static final int core_msg_type2 = 2131952371;

  public static final int core_msg_type3 = 2131952372;

  public static final int core_msg_type4 = 2131952373;

  public static final int core_msg_type5 = 2131952374;

  public static final int core_msg_type6 = 2131952375;

  public static final int core_msg_type7 = 2131952376;

  public static final int core_msg_type8 = 2131952377;

  /**
   * core_msg_type9_1 and 9_2 are 2131952378 and 2131952379, so the suffixed pair ends the numbered
   * message types.
   */
  public static final int core_msg_type9_1 = 2131952378;

  public static final int core_msg_type9_2 = 2131952379;

  /**
   * The receipt, special, transfer and unknown message-type entries continue consecutively from
   * 2131952380 to 2131952385, after all the numbered ones.
   */
  public static final int core_msg_type_receipt_in = 2131952380;

  public static final int core_msg_type_receipt_out = 2131952381;

  public static final int core_msg_type_special = 2131952382;

  public static final int core_msg_type_transfer_in = 2131952383;

  public static final int core_msg_type_transfer_out = 2131952384;

  public static final int core_msg_type_unknown = 2131952385;

  public static final int core_notification_unread_number = 2131952386;

  public static final int custom_file_type = 2131952387;

  /**
   * The dkplayer_ entries are 2131952391 to 2131952398. That is a gap of four after
   * custom_file_type at 2131952387.
   */
  public static final int dkplayer_continue_play = 2131952391;

  public static final int dkplayer_error_message = 2131952392;

  public static final int dkplayer_lock_tip = 2131952393;

  public static final int dkplayer_locked = 2131952394;

  public static final int dkplayer_replay = 2131952395;

  public static final int dkplayer_retry = 2131952396;

  public static final int dkplayer_unlocked = 2131952397;

  public static final int dkplayer_wifi_tip = 2131952398;

  public static final int empty_list_tips_file_picker = 2131952400;

  public static final int error_icon_content_description = 2131952401;

  public static final int exposed_dropdown_menu_content_description = 2131952403;

  public static final int fab_transformation_scrim_behavior = 2131952404;

  public static final int fab_transformation_sheet_behavior = 2131952405;

  public static final int fallback_menu_item_copy_link = 2131952406;

  public static final int fallback_menu_item_open_in_browser = 2131952407;

  public static final int fallback_menu_item_share_link = 2131952408;

  /**
   * The seven file_picker_ entries take 2131952409 to 2131952415. The app_name_file_picker and
   * empty_list_tips_file_picker constants sort elsewhere and are not part of this run.
   */
  public static final int file_picker_go_back = 2131952409;

  public static final int file_picker_request_permission_failed = 2131952410;

  public static final int file_picker_selected_count = 2131952411;

  public static final int file_picker_tv_deselect_all = 2131952412;

  public static final int file_picker_tv_sd_card = 2131952413;

  public static final int file_picker_tv_select_all = 2131952414;

  public static final int file_picker_tv_select_done = 2131952415;

  public static final int hide_bottom_view_on_scroll_behavior = 2131952421;

  /**
   * The icon_ block holds fifty-four entries with no gaps, 2131952448 through 2131952501. It
   * begins twenty-seven values above hide_bottom_view_on_scroll_behavior at 2131952421.
   */
  public static final int icon_16pxcha = 2131952448;

  public static final int icon_back_down = 2131952449;

  public static final int icon_back_left = 2131952450;

  public static final int icon_back_right = 2131952451;

  public static final int icon_back_up = 2131952452;

  public static final int icon_biaoqing = 2131952453;

  public static final int icon_content_description = 2131952454;

  public static final int icon_dengji = 2131952455;

  public static final int icon_disable_speak = 2131952456;

  public static final int icon_gonggao = 2131952457;

  public static final int icon_hongbao = 2131952458;

  public static final int icon_kefu = 2131952459;

  public static final int icon_kefu_head = 2131952460;

  public static final int icon_liaotian = 2131952461;

  public static final int icon_miandarao = 2131952462;

  public static final int icon_pingjiaxingxing = 2131952463;

  public static final int icon_qita_add = 2131952464;

  public static final int icon_qq_haoyou = 2131952465;

  public static final int icon_qq_kongjian = 2131952466;

  public static final int icon_record_too_short = 2131952467;

  /**
   * icon_record_vol1 to vol7 are consecutive, 2131952468 to 2131952474. A level n from 1 to 7
   * matches vol1 + (n - 1); for example n = 5 gives 2131952472.
   */
  public static final int icon_record_vol1 = 2131952468;

  public static final int icon_record_vol2 = 2131952469;

  public static final int icon_record_vol3 = 2131952470;

  public static final int icon_record_vol4 = 2131952471;

  public static final int icon_record_vol5 = 2131952472;

  public static final int icon_record_vol6 = 2131952473;

  public static final int icon_record_vol7 = 2131952474;

  public static final int icon_round_normal = 2131952475;

  public static final int icon_round_press = 2131952476;

  public static final int icon_sanjiao_left = 2131952477;

  public static final int icon_sanjiao_right = 2131952478;

  public static final int icon_shenfenyanzheng = 2131952479;

  public static final int icon_take_photo = 2131952480;

  public static final int icon_tupian = 2131952481;

  public static final int icon_user_head_black = 2131952482;

  public static final int icon_user_head_circle = 2131952483;

  /**
   * icon_vipyonghu (2131952484) and icon_vipyonghu1 (2131952485) are separate adjacent entries.
   */
  public static final int icon_vipyonghu = 2131952484;

  public static final int icon_vipyonghu1 = 2131952485;

  public static final int icon_wx_haoyou = 2131952486;

  public static final int icon_wx_quan = 2131952487;

  public static final int icon_xiangji = 2131952488;

  public static final int icon_yichu_out = 2131952489;

  public static final int icon_yilingquhongbao = 2131952490;

  public static final int icon_youke_head = 2131952491;

  public static final int icon_yuyin_chehui = 2131952492;

  public static final int icon_yuyin_disable = 2131952493;

  public static final int icon_yuyin_fayuyin = 2131952494;

  /**
   * The left set takes 2131952495 to 2131952497 and the right set 2131952498 to 2131952500.
   * Stepping one past icon_yuyin_left_vol3 lands on icon_yuyin_right_vol1, so level arithmetic
   * must stay within one side's three values.
   */
  public static final int icon_yuyin_left_vol1 = 2131952495;

  public static final int icon_yuyin_left_vol2 = 2131952496;

  public static final int icon_yuyin_left_vol3 = 2131952497;

  public static final int icon_yuyin_right_vol1 = 2131952498;

  public static final int icon_yuyin_right_vol2 = 2131952499;

  public static final int icon_yuyin_right_vol3 = 2131952500;

  public static final int icon_zhaobi = 2131952501;

  public static final int item_view_role_description = 2131952503;

  /**
   * The login_ entries take seventeen consecutive values, 2131952519 to 2131952535.
   */
  public static final int login_action_login = 2131952519;

  public static final int login_action_send_code = 2131952520;

  public static final int login_tips_code_count = 2131952521;

  public static final int login_tips_code_sent = 2131952522;

  public static final int login_tips_correct_code = 2131952523;

  public static final int login_tips_correct_email = 2131952524;

  public static final int login_tips_correct_phone = 2131952525;

  public static final int login_tips_input_code = 2131952526;

  public static final int login_tips_input_email = 2131952527;

  public static final int login_tips_input_phone = 2131952528;

  public static final int login_tips_login_success = 2131952529;

  public static final int login_tips_register_success = 2131952530;

  public static final int login_tips_unbind_yet = 2131952531;

  public static final int login_use_email = 2131952532;

  public static final int login_use_email_tips = 2131952533;

  public static final int login_use_phone = 2131952534;

  public static final int login_use_phone_tips = 2131952535;

  /**
   * The material_ entries take 2131952536 to 2131952550.
   */
  public static final int material_clock_display_divider = 2131952536;

  public static final int material_clock_toggle_content_description = 2131952537;

  public static final int material_hour_selection = 2131952538;

  public static final int material_hour_suffix = 2131952539;

  public static final int material_minute_selection = 2131952540;

  public static final int material_minute_suffix = 2131952541;

  public static final int material_slider_range_end = 2131952542;

  public static final int material_slider_range_start = 2131952543;

  public static final int material_timepicker_am = 2131952544;

  public static final int material_timepicker_clock_mode_description = 2131952545;

  public static final int material_timepicker_hour = 2131952546;

  public static final int material_timepicker_minute = 2131952547;

  public static final int material_timepicker_pm = 2131952548;

  public static final int material_timepicker_select_time = 2131952549;

  public static final int material_timepicker_text_input_mode_description = 2131952550;

  /**
   * max_select_count_tips is 2131952551. The next field,
   * mtrl_badge_numberless_content_description, is 2131952570, nineteen higher.
   */
  public static final int max_select_count_tips = 2131952551;

  public static final int mtrl_badge_numberless_content_description = 2131952570;

  public static final int mtrl_chip_close_icon_content_description = 2131952571;

  public static final int mtrl_exceed_max_badge_number_content_description = 2131952572;

  public static final int mtrl_exceed_max_badge_number_suffix = 2131952573;

  /**
   * The mtrl_picker_ entries are consecutive from 2131952574 to 2131952604.
   */
  public static final int mtrl_picker_a11y_next_month = 2131952574;

  public static final int mtrl_picker_a11y_prev_month = 2131952575;

  public static final int mtrl_picker_announce_current_selection = 2131952576;

  public static final int mtrl_picker_cancel = 2131952577;

  public static final int mtrl_picker_confirm = 2131952578;

  public static final int mtrl_picker_date_header_selected = 2131952579;

  public static final int mtrl_picker_date_header_title = 2131952580;

  public static final int mtrl_picker_date_header_unselected = 2131952581;

  public static final int mtrl_picker_day_of_week_column_header = 2131952582;

  public static final int mtrl_picker_invalid_format = 2131952583;

  public static final int mtrl_picker_invalid_format_example = 2131952584;

  public static final int mtrl_picker_invalid_format_use = 2131952585;

  public static final int mtrl_picker_invalid_range = 2131952586;

  public static final int mtrl_picker_navigate_to_year_description = 2131952587;

  public static final int mtrl_picker_out_of_range = 2131952588;

  public static final int mtrl_picker_range_header_only_end_selected = 2131952589;

  public static final int mtrl_picker_range_header_only_start_selected = 2131952590;

  public static final int mtrl_picker_range_header_selected = 2131952591;

  public static final int mtrl_picker_range_header_title = 2131952592;

  public static final int mtrl_picker_range_header_unselected = 2131952593;

  public static final int mtrl_picker_save = 2131952594;

  public static final int mtrl_picker_text_input_date_hint = 2131952595;

  public static final int mtrl_picker_text_input_date_range_end_hint = 2131952596;

  public static final int mtrl_picker_text_input_date_range_start_hint = 2131952597;

  public static final int mtrl_picker_text_input_day_abbr = 2131952598;

  public static final int mtrl_picker_text_input_month_abbr = 2131952599;

  public static final int mtrl_picker_text_input_year_abbr = 2131952600;

  public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131952601;

  public static final int mtrl_picker_toggle_to_day_selection = 2131952602;

  public static final int mtrl_picker_toggle_to_text_input_mode = 2131952603;

  public static final int mtrl_picker_toggle_to_year_selection = 2131952604;

  public static final int nav_app_bar_navigate_up_description = 2131952605;

  public static final int nav_app_bar_open_drawer_description = 2131952606;

  /**
   * This ID, 2131952607, is distinct from biz_open_setting_to_grant_permission at 2131951854.
   */
  public static final int open_setting_to_grant_permission = 2131952607;

  public static final int password_toggle_content_description = 2131952608;

  /**
   * The four path_password_ entries take 2131952609 to 2131952612.
   */
  public static final int path_password_eye = 2131952609;

  public static final int path_password_eye_mask_strike_through = 2131952610;

  public static final int path_password_eye_mask_visible = 2131952611;

  public static final int path_password_strike_through = 2131952612;

  /**
   * This is 2131952615, two values above the last path_password_ entry at 2131952612. It is a
   * separate ID from biz_permission_not_granted.
   */
  public static final int permission_not_granted = 2131952615;

  /**
   * The picture_ block holds sixty-four consecutive values, 2131952617 through 2131952680.
   */
  public static final int picture_all_audio = 2131952617;

  public static final int picture_audio = 2131952618;

  public static final int picture_audio_empty = 2131952619;

  public static final int picture_audio_error = 2131952620;

  public static final int picture_camera = 2131952621;

  public static final int picture_camera_roll = 2131952622;

  /**
   * picture_camera_roll (2131952622) and picture_camera_roll_num (2131952623) are adjacent but
   * separate. A caller choosing the _num variant must reference it by name.
   */
  public static final int picture_camera_roll_num = 2131952623;

  public static final int picture_cancel = 2131952624;

  public static final int picture_choose_limit_seconds = 2131952625;

  public static final int picture_choose_max_seconds = 2131952626;

  public static final int picture_choose_min_seconds = 2131952627;

  public static final int picture_completed = 2131952628;

  public static final int picture_confirm = 2131952629;

  public static final int picture_data_exception = 2131952630;

  public static final int picture_data_null = 2131952631;

  public static final int picture_default_original_image = 2131952632;

  public static final int picture_done = 2131952633;

  /**
   * picture_done (2131952633) and picture_done_front_num (2131952634) follow the same pattern:
   * each variant is its own constant.
   */
  public static final int picture_done_front_num = 2131952634;

  public static final int picture_editor = 2131952635;

  public static final int picture_empty = 2131952636;

  public static final int picture_empty_audio_title = 2131952637;

  public static final int picture_empty_title = 2131952638;

  public static final int picture_error = 2131952639;

  public static final int picture_gif_tag = 2131952640;

  public static final int picture_go_setting = 2131952641;

  public static final int picture_jurisdiction = 2131952642;

  public static final int picture_know = 2131952643;

  public static final int picture_long_chart = 2131952644;

  public static final int picture_message_audio_max_num = 2131952645;

  public static final int picture_message_max_num = 2131952646;

  public static final int picture_message_video_max_num = 2131952647;

  public static final int picture_min_img_num = 2131952648;

  public static final int picture_min_video_num = 2131952649;

  public static final int picture_not_crop_data = 2131952650;

  public static final int picture_original_image = 2131952651;

  public static final int picture_pause_audio = 2131952652;

  public static final int picture_photo_camera = 2131952653;

  public static final int picture_photo_pictures = 2131952654;

  public static final int picture_photo_recording = 2131952655;

  public static final int picture_photograph = 2131952656;

  public static final int picture_play_audio = 2131952657;

  public static final int picture_please = 2131952658;

  public static final int picture_please_select = 2131952659;

  public static final int picture_preview = 2131952660;

  public static final int picture_preview_image_num = 2131952661;

  public static final int picture_preview_num = 2131952662;

  public static final int picture_prompt = 2131952663;

  public static final int picture_prompt_content = 2131952664;

  public static final int picture_quit_audio = 2131952665;

  public static final int picture_record_video = 2131952666;

  public static final int picture_recording_time_is_short = 2131952667;

  public static final int picture_rule = 2131952668;

  public static final int picture_save_error = 2131952669;

  public static final int picture_save_success = 2131952670;

  public static final int picture_select = 2131952671;

  public static final int picture_send = 2131952672;

  public static final int picture_send_num = 2131952673;

  public static final int picture_stop_audio = 2131952674;

  public static final int picture_take_picture = 2131952675;

  public static final int picture_tape = 2131952676;

  public static final int picture_video_error = 2131952677;

  public static final int picture_video_toast = 2131952678;

  public static final int picture_warning = 2131952679;

  public static final int picture_webp_tag = 2131952680;

  public static final int qmui_tool_fixellipsize = 2131952685;

  public static final int search_menu_title = 2131952703;

  /**
   * The srl_ entries take 2131952710 to 2131952726. All footer entries (2131952712 to 2131952718)
   * come before all header entries (2131952719 to 2131952726) because "footer" sorts before
   * "header".
   */
  public static final int srl_component_falsify = 2131952710;

  public static final int srl_content_empty = 2131952711;

  public static final int srl_footer_failed = 2131952712;

  public static final int srl_footer_finish = 2131952713;

  public static final int srl_footer_loading = 2131952714;

  public static final int srl_footer_nothing = 2131952715;

  public static final int srl_footer_pulling = 2131952716;

  public static final int srl_footer_refreshing = 2131952717;

  public static final int srl_footer_release = 2131952718;

  public static final int srl_header_failed = 2131952719;

  public static final int srl_header_finish = 2131952720;

  public static final int srl_header_loading = 2131952721;

  public static final int srl_header_pulling = 2131952722;

  public static final int srl_header_refreshing = 2131952723;

  public static final int srl_header_release = 2131952724;

  public static final int srl_header_secondary = 2131952725;

  public static final int srl_header_update = 2131952726;

  public static final int status_bar_notification_info_overflow = 2131952727;

  /**
   * tips_invite_group_members_success (2131952739) is not the same ID as
   * chat_tips_invite_group_members (2131952209), despite the overlapping name.
   */
  public static final int tips_invite_group_members_success = 2131952739;

  public static final int too_many_files_tips = 2131952743;

  /**
   * The ucrop_ entries take the seven values 2131952745 to 2131952751.
   */
  public static final int ucrop_crop = 2131952745;

  public static final int ucrop_gif_tag = 2131952746;

  public static final int ucrop_label_edit_photo = 2131952747;

  public static final int ucrop_label_original = 2131952748;

  public static final int ucrop_menu_crop = 2131952749;

  public static final int ucrop_rotate = 2131952750;

  public static final int ucrop_scale = 2131952751;

  /**
   * These update_ IDs (2131952752 to 2131952757) differ from the chat_update_ ones. For example,
   * update_begin_download is 2131952752 while chat_update_begin_download is 2131952339.
   */
  public static final int update_begin_download = 2131952752;

  public static final int update_download_success = 2131952753;

  public static final int update_downloading = 2131952754;

  public static final int update_error_request = 2131952755;

  public static final int update_notification_channel_name = 2131952756;

  public static final int update_notification_channel_name_desc = 2131952757;

  /**
   * The widget_ entries take 2131952795 to 2131952804. They begin thirty-eight values above the
   * update_ entries, which end at 2131952757.
   */
  public static final int widget_cancel = 2131952795;

  public static final int widget_confirm = 2131952796;

  public static final int widget_error_receive_message = 2131952797;

  public static final int widget_input_phone_code = 2131952798;

  public static final int widget_send_code = 2131952799;

  public static final int widget_send_code_success_tip = 2131952800;

  public static final int widget_send_code_timer = 2131952801;

  public static final int widget_send_code_to = 2131952802;

  public static final int widget_tips_tips = 2131952803;

  public static final int widget_warn_receive_radio_phone = 2131952804;

  /**
   * With the constructor private and no method that returns an instance, no R$string object can
   * exist. Every use goes through the static fields.
   */
  private R$string() {}
}
