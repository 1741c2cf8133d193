/*
 * Holds the integer ids of string resources as compile-time constants, one per resource name, so
 * code can pass a name such as app_name to Android resource lookups instead of a raw number. Each
 * id is a 32-bit value: the top byte is 0x7f in every field here and marks the application's own
 * package, the next byte is 0x13 in every field and gives the resource type, and the low 16 bits
 * index the entry. The fields are grouped by name prefix and sorted by name, and within this class
 * the ids rise in that same order. Nothing is computed at run time and the class keeps no mutable
 * state.
 */
package com.bravarex.push;

/**
 * Every field is a static final int set from a literal, which makes it a constant expression, so
 * Java copies the number into each class that reads it. Editing a value here therefore does not
 * reach callers that were already compiled; they must be rebuilt together with this class, or they
 * keep looking up the old id.
 */
public final class R$string {
  /**
   * The first id is 0x7f130018, not an index of zero, and later ids skip values. Always read the
   * named field and never work out one id from a neighbour by adding or subtracting.
   */
  public static final int abc_action_bar_home_description = 0x7f130018;
  public static final int abc_action_bar_up_description = 0x7f130019;
  public static final int abc_action_menu_overflow_description = 0x7f13001a;
  public static final int abc_action_mode_done = 0x7f13001b;
  public static final int abc_activity_chooser_view_see_all = 0x7f13001c;
  public static final int abc_activitychooserview_choose_application = 0x7f13001d;
  /**
   * Sorting is plain character order, not meaning: abc_capital_off gets 0x7f13001e and
   * abc_capital_on gets 0x7f13001f, because at the first difference 'f' comes before 'n'.
   */
  public static final int abc_capital_off = 0x7f13001e;
  public static final int abc_capital_on = 0x7f13001f;
  /**
   * These nine shortcut labels sit on consecutive ids from 0x7f130020 (alt) to 0x7f130028 (sym) in
   * alphabetical order, and abc_prepend_shortcut_label follows at 0x7f130029 because "prepend"
   * sorts after "menu".
   */
  public static final int abc_menu_alt_shortcut_label = 0x7f130020;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f130021;
  public static final int abc_menu_delete_shortcut_label = 0x7f130022;
  public static final int abc_menu_enter_shortcut_label = 0x7f130023;
  public static final int abc_menu_function_shortcut_label = 0x7f130024;
  public static final int abc_menu_meta_shortcut_label = 0x7f130025;
  public static final int abc_menu_shift_shortcut_label = 0x7f130026;
  public static final int abc_menu_space_shortcut_label = 0x7f130027;
  public static final int abc_menu_sym_shortcut_label = 0x7f130028;
  public static final int abc_prepend_shortcut_label = 0x7f130029;
  public static final int abc_search_hint = 0x7f13002a;
  public static final int abc_searchview_description_clear = 0x7f13002b;
  public static final int abc_searchview_description_query = 0x7f13002c;
  public static final int abc_searchview_description_search = 0x7f13002d;
  public static final int abc_searchview_description_submit = 0x7f13002e;
  public static final int abc_searchview_description_voice = 0x7f13002f;
  public static final int abc_shareactionprovider_share_with = 0x7f130030;
  public static final int abc_shareactionprovider_share_with_application = 0x7f130031;
  public static final int abc_toolbar_collapse_description = 0x7f130032;
  /**
   * Here the sequence jumps from 0x7f130032 to 0x7f130046, a step of 0x14 (20). This is one of
   * several places where neighbouring fields are not neighbouring ids.
   */
  public static final int app_name = 0x7f130046;
  public static final int appbar_scrolling_view_behavior = 0x7f130052;
  /**
   * The arch group fills the 16 consecutive ids 0x7f130053 to 0x7f130062. A name that is a prefix
   * of another sorts first, so arch_error_unknown takes 0x7f130060 and arch_error_unknown1 takes
   * 0x7f130061.
   */
  public static final int arch_app_name = 0x7f130053;
  /**
   * arch_confirm, biz_confirm, hms_confirm, mtrl_picker_confirm, picture_confirm and
   * widget_confirm are all separate resources with different ids; the same holds for the various
   * cancel strings. Swapping one field for another still compiles, but it changes which resource
   * is looked up.
   */
  public static final int arch_confirm = 0x7f130054;
  public static final int arch_data_loading = 0x7f130055;
  public static final int arch_error_certificate = 0x7f130056;
  public static final int arch_error_connect = 0x7f130057;
  public static final int arch_error_data_structure = 0x7f130058;
  public static final int arch_error_network = 0x7f130059;
  public static final int arch_error_request = 0x7f13005a;
  public static final int arch_error_response_parse = 0x7f13005b;
  public static final int arch_error_service = 0x7f13005c;
  public static final int arch_error_service_domain = 0x7f13005d;
  public static final int arch_error_unable_open_notification_setting = 0x7f13005e;
  public static final int arch_error_unable_open_setting = 0x7f13005f;
  public static final int arch_error_unknown = 0x7f130060;
  public static final int arch_error_unknown1 = 0x7f130061;
  public static final int arch_request_install_unknown = 0x7f130062;
  /**
   * The biz group starts after a jump from 0x7f130062 to 0x7f1300e3 and then fills 26 consecutive
   * ids up to 0x7f1300fc. Because of the prefix rule, biz_tips (0x7f1300f4) comes just before
   * biz_tips_empty_feature_page (0x7f1300f5).
   */
  public static final int biz_acknowledge = 0x7f1300e3;
  public static final int biz_cancel = 0x7f1300e4;
  public static final int biz_confirm = 0x7f1300e5;
  public static final int biz_copy = 0x7f1300e6;
  public static final int biz_delete = 0x7f1300e7;
  public static final int biz_layout_data_loading = 0x7f1300e8;
  public static final int biz_layout_error_network = 0x7f1300e9;
  public static final int biz_layout_error_service = 0x7f1300ea;
  public static final int biz_layout_list_empty = 0x7f1300eb;
  public static final int biz_logout_message = 0x7f1300ec;
  /**
   * biz_open_setting_to_grant_permission and biz_permission_not_granted have ids that differ from
   * the unprefixed open_setting_to_grant_permission (0x7f1303df) and permission_not_granted
   * (0x7f1303e7), so each pair is two separate resources.
   */
  public static final int biz_need_permission_to_use = 0x7f1300ed;
  public static final int biz_open_setting_to_grant_permission = 0x7f1300ee;
  public static final int biz_permission_not_granted = 0x7f1300ef;
  public static final int biz_save = 0x7f1300f0;
  public static final int biz_search_list_empty = 0x7f1300f1;
  public static final int biz_skip = 0x7f1300f2;
  public static final int biz_text_rule = 0x7f1300f3;
  public static final int biz_tips = 0x7f1300f4;
  public static final int biz_tips_empty_feature_page = 0x7f1300f5;
  public static final int biz_tips_empty_tab_page = 0x7f1300f6;
  public static final int biz_tips_qr_unrecongnize = 0x7f1300f7;
  public static final int biz_tips_resource_fail = 0x7f1300f8;
  public static final int biz_tips_search_friends = 0x7f1300f9;
  public static final int biz_tips_send_empty_file_error = 0x7f1300fa;
  public static final int biz_tips_shared_fail = 0x7f1300fb;
  public static final int biz_title_system_share = 0x7f1300fc;
  /**
   * bottom_sheet_behavior (0x7f1300fd) sorts before bottomsheet_action_expand_halfway (0x7f1300fe)
   * because at the seventh character '_' (0x5F) is lower than 's' (0x73).
   */
  public static final int bottom_sheet_behavior = 0x7f1300fd;
  public static final int bottomsheet_action_expand_halfway = 0x7f1300fe;
  /**
   * The brvah ids run 0x7f1300ff, 0x7f130100, 0x7f130101, 0x7f130102. The carry out of the low
   * byte stays inside the 16-bit entry index and does not touch the type byte 0x13.
   */
  public static final int brvah_load_complete = 0x7f1300ff;
  public static final int brvah_load_end = 0x7f130100;
  public static final int brvah_load_failed = 0x7f130101;
  public static final int brvah_loading = 0x7f130102;
  /**
   * After brvah_loading at 0x7f130102 the ids resume at 0x7f13010a, so the character_counter names
   * are not contiguous with the entries above them.
   */
  public static final int character_counter_content_description = 0x7f13010a;
  public static final int character_counter_overflowed_content_description = 0x7f13010b;
  public static final int character_counter_pattern = 0x7f13010c;
  /**
   * chip_text jumps from 0x7f13010c to 0x7f1302db, a step of 0x1cf (463) ids, which is the largest
   * gap in this class.
   */
  public static final int chip_text = 0x7f1302db;
  public static final int clear_text_end_icon_content_description = 0x7f1302dc;
  /**
   * copy_toast_msg is 0x7f1302de, two after clear_text_end_icon_content_description at 0x7f1302dc,
   * so 0x7f1302dd belongs to none of these fields.
   */
  public static final int copy_toast_msg = 0x7f1302de;
  /**
   * Each channel name is followed directly by its _desc partner, because a name sorts before any
   * longer name that starts with it. For example, core_channel_message is 0x7f1302df and
   * core_channel_message_desc is 0x7f1302e0.
   */
  public static final int core_channel_message = 0x7f1302df;
  public static final int core_channel_message_desc = 0x7f1302e0;
  public static final int core_channel_notification = 0x7f1302e1;
  public static final int core_channel_notification_desc = 0x7f1302e2;
  public static final int core_channel_rtc = 0x7f1302e3;
  public static final int core_channel_rtc_desc = 0x7f1302e4;
  public static final int core_error_create_words_fail = 0x7f1302e5;
  public static final int core_error_decrypt_fail = 0x7f1302e6;
  public static final int core_error_encrypt_fail = 0x7f1302e7;
  public static final int core_error_save_words_fail = 0x7f1302e8;
  public static final int core_error_unknown = 0x7f1302e9;
  public static final int core_forward_title_group = 0x7f1302ea;
  public static final int core_forward_title_others_and_others = 0x7f1302eb;
  /**
   * Numeric suffixes sort as text, not as numbers. core_msg_type1 is 0x7f1302ec, then type10
   * through type12 and type13_1 through type13_3 take 0x7f1302ed to 0x7f1302f2, and core_msg_type2
   * only arrives at 0x7f1302f3.
   */
  public static final int core_msg_type1 = 0x7f1302ec;
  public static final int core_msg_type10 = 0x7f1302ed;
  public static final int core_msg_type11 = 0x7f1302ee;
  public static final int core_msg_type12 = 0x7f1302ef;
  public static final int core_msg_type13_1 = 0x7f1302f0;
  public static final int core_msg_type13_2 = 0x7f1302f1;
  public static final int core_msg_type13_3 = 0x7f1302f2;
  public static final int core_msg_type2 = 0x7f1302f3;
  public static final int core_msg_type3 = 0x7f1302f4;
  public static final int core_msg_type4 = 0x7f1302f5;
  public static final int core_msg_type5 = 0x7f1302f6;
  public static final int core_msg_type6 = 0x7f1302f7;
  public static final int core_msg_type7 = 0x7f1302f8;
  public static final int core_msg_type8 = 0x7f1302f9;
  public static final int core_msg_type9_1 = 0x7f1302fa;
  public static final int core_msg_type9_2 = 0x7f1302fb;
  /**
   * The receipt, special and transfer names come after core_msg_type9_2 (0x7f1302fb) because the
   * character after "type" is '_' (0x5F), which is above the digit '9' (0x39).
   * core_msg_type_unknown takes the last id in the run, 0x7f130301.
   */
  public static final int core_msg_type_receipt_in = 0x7f1302fc;
  public static final int core_msg_type_receipt_out = 0x7f1302fd;
  public static final int core_msg_type_special = 0x7f1302fe;
  public static final int core_msg_type_transfer_in = 0x7f1302ff;
  public static final int core_msg_type_transfer_out = 0x7f130300;
  public static final int core_msg_type_unknown = 0x7f130301;
  public static final int core_notification_unread_number = 0x7f130302;
  /**
   * error_icon_content_description resumes at 0x7f130311, skipping ahead from
   * core_notification_unread_number at 0x7f130302.
   */
  public static final int error_icon_content_description = 0x7f130311;
  public static final int exposed_dropdown_menu_content_description = 0x7f130313;
  public static final int fab_transformation_scrim_behavior = 0x7f130314;
  public static final int fab_transformation_sheet_behavior = 0x7f130315;
  public static final int fallback_menu_item_copy_link = 0x7f130316;
  public static final int fallback_menu_item_open_in_browser = 0x7f130317;
  public static final int fallback_menu_item_share_link = 0x7f130318;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130325;
  /**
   * The hms group fills 26 consecutive ids, 0x7f130326 to 0x7f13033f. hms_update (0x7f13033a)
   * comes before hms_update_continue and the other hms_update_ names because of the prefix rule.
   */
  public static final int hms_abort = 0x7f130326;
  public static final int hms_abort_message = 0x7f130327;
  public static final int hms_bindfaildlg_message = 0x7f130328;
  public static final int hms_bindfaildlg_title = 0x7f130329;
  public static final int hms_cancel = 0x7f13032a;
  public static final int hms_check_failure = 0x7f13032b;
  public static final int hms_checking = 0x7f13032c;
  public static final int hms_confirm = 0x7f13032d;
  public static final int hms_download_failure = 0x7f13032e;
  public static final int hms_download_no_space = 0x7f13032f;
  public static final int hms_download_retry = 0x7f130330;
  public static final int hms_downloading_loading = 0x7f130331;
  public static final int hms_install = 0x7f130332;
  public static final int hms_install_message = 0x7f130333;
  public static final int hms_is_spoof = 0x7f130334;
  public static final int hms_push_channel = 0x7f130335;
  public static final int hms_push_google = 0x7f130336;
  public static final int hms_push_vmall = 0x7f130337;
  public static final int hms_retry = 0x7f130338;
  public static final int hms_spoof_hints = 0x7f130339;
  public static final int hms_update = 0x7f13033a;
  public static final int hms_update_continue = 0x7f13033b;
  public static final int hms_update_message = 0x7f13033c;
  public static final int hms_update_message_new = 0x7f13033d;
  public static final int hms_update_nettype = 0x7f13033e;
  public static final int hms_update_title = 0x7f13033f;
  public static final int icon_content_description = 0x7f130346;
  /**
   * item_view_role_description is 0x7f130377, 49 ids after icon_content_description at 0x7f130346.
   */
  public static final int item_view_role_description = 0x7f130377;
  /**
   * The material group fills the 15 ids 0x7f130398 to 0x7f1303a6, ordered purely by name;
   * material_timepicker_am and material_timepicker_pm are therefore separated by clock and hour
   * entries.
   */
  public static final int material_clock_display_divider = 0x7f130398;
  public static final int material_clock_toggle_content_description = 0x7f130399;
  public static final int material_hour_selection = 0x7f13039a;
  public static final int material_hour_suffix = 0x7f13039b;
  public static final int material_minute_selection = 0x7f13039c;
  public static final int material_minute_suffix = 0x7f13039d;
  public static final int material_slider_range_end = 0x7f13039e;
  public static final int material_slider_range_start = 0x7f13039f;
  public static final int material_timepicker_am = 0x7f1303a0;
  public static final int material_timepicker_clock_mode_description = 0x7f1303a1;
  public static final int material_timepicker_hour = 0x7f1303a2;
  public static final int material_timepicker_minute = 0x7f1303a3;
  public static final int material_timepicker_pm = 0x7f1303a4;
  public static final int material_timepicker_select_time = 0x7f1303a5;
  public static final int material_timepicker_text_input_mode_description = 0x7f1303a6;
  /**
   * The mtrl group is 35 consecutive ids, 0x7f1303ba to 0x7f1303dc. mtrl_picker_invalid_format
   * (0x7f1303c7) comes before its _example and _use variants because of the prefix rule.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1303ba;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1303bb;
  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1303bc;
  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1303bd;
  public static final int mtrl_picker_a11y_next_month = 0x7f1303be;
  public static final int mtrl_picker_a11y_prev_month = 0x7f1303bf;
  public static final int mtrl_picker_announce_current_selection = 0x7f1303c0;
  public static final int mtrl_picker_cancel = 0x7f1303c1;
  public static final int mtrl_picker_confirm = 0x7f1303c2;
  public static final int mtrl_picker_date_header_selected = 0x7f1303c3;
  public static final int mtrl_picker_date_header_title = 0x7f1303c4;
  public static final int mtrl_picker_date_header_unselected = 0x7f1303c5;
  public static final int mtrl_picker_day_of_week_column_header = 0x7f1303c6;
  public static final int mtrl_picker_invalid_format = 0x7f1303c7;
  public static final int mtrl_picker_invalid_format_example = 0x7f1303c8;
  public static final int mtrl_picker_invalid_format_use = 0x7f1303c9;
  public static final int mtrl_picker_invalid_range = 0x7f1303ca;
  public static final int mtrl_picker_navigate_to_year_description = 0x7f1303cb;
  public static final int mtrl_picker_out_of_range = 0x7f1303cc;
  public static final int mtrl_picker_range_header_only_end_selected = 0x7f1303cd;
  public static final int mtrl_picker_range_header_only_start_selected = 0x7f1303ce;
  public static final int mtrl_picker_range_header_selected = 0x7f1303cf;
  public static final int mtrl_picker_range_header_title = 0x7f1303d0;
  public static final int mtrl_picker_range_header_unselected = 0x7f1303d1;
  public static final int mtrl_picker_save = 0x7f1303d2;
  public static final int mtrl_picker_text_input_date_hint = 0x7f1303d3;
  public static final int mtrl_picker_text_input_date_range_end_hint = 0x7f1303d4;
  public static final int mtrl_picker_text_input_date_range_start_hint = 0x7f1303d5;
  public static final int mtrl_picker_text_input_day_abbr = 0x7f1303d6;
  public static final int mtrl_picker_text_input_month_abbr = 0x7f1303d7;
  public static final int mtrl_picker_text_input_year_abbr = 0x7f1303d8;
  public static final int mtrl_picker_toggle_to_calendar_input_mode = 0x7f1303d9;
  public static final int mtrl_picker_toggle_to_day_selection = 0x7f1303da;
  public static final int mtrl_picker_toggle_to_text_input_mode = 0x7f1303db;
  public static final int mtrl_picker_toggle_to_year_selection = 0x7f1303dc;
  public static final int open_setting_to_grant_permission = 0x7f1303df;
  public static final int password_toggle_content_description = 0x7f1303e0;
  /**
   * The four path_ names take 0x7f1303e1 to 0x7f1303e4, and 0x7f1303e5 and 0x7f1303e6 are skipped
   * before permission_not_granted.
   */
  public static final int path_password_eye = 0x7f1303e1;
  public static final int path_password_eye_mask_strike_through = 0x7f1303e2;
  public static final int path_password_eye_mask_visible = 0x7f1303e3;
  public static final int path_password_strike_through = 0x7f1303e4;
  public static final int permission_not_granted = 0x7f1303e7;
  /**
   * The picture group is the largest run, with 64 consecutive ids from 0x7f1303e9 to 0x7f130428.
   * picture_gif_tag here (0x7f130400) and ucrop_gif_tag (0x7f13046a) are separate resources.
   */
  public static final int picture_all_audio = 0x7f1303e9;
  public static final int picture_audio = 0x7f1303ea;
  public static final int picture_audio_empty = 0x7f1303eb;
  public static final int picture_audio_error = 0x7f1303ec;
  public static final int picture_camera = 0x7f1303ed;
  public static final int picture_camera_roll = 0x7f1303ee;
  public static final int picture_camera_roll_num = 0x7f1303ef;
  public static final int picture_cancel = 0x7f1303f0;
  public static final int picture_choose_limit_seconds = 0x7f1303f1;
  public static final int picture_choose_max_seconds = 0x7f1303f2;
  public static final int picture_choose_min_seconds = 0x7f1303f3;
  public static final int picture_completed = 0x7f1303f4;
  public static final int picture_confirm = 0x7f1303f5;
  public static final int picture_data_exception = 0x7f1303f6;
  public static final int picture_data_null = 0x7f1303f7;
  public static final int picture_default_original_image = 0x7f1303f8;
  public static final int picture_done = 0x7f1303f9;
  public static final int picture_done_front_num = 0x7f1303fa;
  public static final int picture_editor = 0x7f1303fb;
  public static final int picture_empty = 0x7f1303fc;
  public static final int picture_empty_audio_title = 0x7f1303fd;
  public static final int picture_empty_title = 0x7f1303fe;
  public static final int picture_error = 0x7f1303ff;
  public static final int picture_gif_tag = 0x7f130400;
  public static final int picture_go_setting = 0x7f130401;
  public static final int picture_jurisdiction = 0x7f130402;
  public static final int picture_know = 0x7f130403;
  public static final int picture_long_chart = 0x7f130404;
  public static final int picture_message_audio_max_num = 0x7f130405;
  public static final int picture_message_max_num = 0x7f130406;
  public static final int picture_message_video_max_num = 0x7f130407;
  public static final int picture_min_img_num = 0x7f130408;
  public static final int picture_min_video_num = 0x7f130409;
  public static final int picture_not_crop_data = 0x7f13040a;
  public static final int picture_original_image = 0x7f13040b;
  public static final int picture_pause_audio = 0x7f13040c;
  public static final int picture_photo_camera = 0x7f13040d;
  public static final int picture_photo_pictures = 0x7f13040e;
  public static final int picture_photo_recording = 0x7f13040f;
  public static final int picture_photograph = 0x7f130410;
  public static final int picture_play_audio = 0x7f130411;
  public static final int picture_please = 0x7f130412;
  public static final int picture_please_select = 0x7f130413;
  public static final int picture_preview = 0x7f130414;
  public static final int picture_preview_image_num = 0x7f130415;
  public static final int picture_preview_num = 0x7f130416;
  public static final int picture_prompt = 0x7f130417;
  public static final int picture_prompt_content = 0x7f130418;
  public static final int picture_quit_audio = 0x7f130419;
  public static final int picture_record_video = 0x7f13041a;
  public static final int picture_recording_time_is_short = 0x7f13041b;
  public static final int picture_rule = 0x7f13041c;
  public static final int picture_save_error = 0x7f13041d;
  public static final int picture_save_success = 0x7f13041e;
  public static final int picture_select = 0x7f13041f;
  public static final int picture_send = 0x7f130420;
  public static final int picture_send_num = 0x7f130421;
  public static final int picture_stop_audio = 0x7f130422;
  public static final int picture_take_picture = 0x7f130423;
  public static final int picture_tape = 0x7f130424;
  public static final int picture_video_error = 0x7f130425;
  public static final int picture_video_toast = 0x7f130426;
  public static final int picture_warning = 0x7f130427;
  public static final int picture_webp_tag = 0x7f130428;
  /**
   * push_cat_body (0x7f13042b) comes before push_cat_head (0x7f13042c) only because 'b' sorts
   * before 'h'.
   */
  public static final int push_cat_body = 0x7f13042b;
  public static final int push_cat_head = 0x7f13042c;
  public static final int qmui_tool_fixellipsize = 0x7f13042d;
  /**
   * search_menu_title (0x7f13043f) is a separate resource from abc_search_hint (0x7f13002a).
   */
  public static final int search_menu_title = 0x7f13043f;
  /**
   * The srl group fills the 17 ids 0x7f130446 to 0x7f130456. Every srl_footer_ name comes before
   * every srl_header_ name, and srl_component_falsify comes before srl_content_empty because 'm'
   * sorts before 'n'.
   */
  public static final int srl_component_falsify = 0x7f130446;
  public static final int srl_content_empty = 0x7f130447;
  public static final int srl_footer_failed = 0x7f130448;
  public static final int srl_footer_finish = 0x7f130449;
  public static final int srl_footer_loading = 0x7f13044a;
  public static final int srl_footer_nothing = 0x7f13044b;
  public static final int srl_footer_pulling = 0x7f13044c;
  public static final int srl_footer_refreshing = 0x7f13044d;
  public static final int srl_footer_release = 0x7f13044e;
  public static final int srl_header_failed = 0x7f13044f;
  public static final int srl_header_finish = 0x7f130450;
  public static final int srl_header_loading = 0x7f130451;
  public static final int srl_header_pulling = 0x7f130452;
  public static final int srl_header_refreshing = 0x7f130453;
  public static final int srl_header_release = 0x7f130454;
  public static final int srl_header_secondary = 0x7f130455;
  public static final int srl_header_update = 0x7f130456;
  public static final int status_bar_notification_info_overflow = 0x7f130457;
  /**
   * The ucrop ids 0x7f130469 to 0x7f13046f continue straight into the update names at 0x7f130470,
   * and then into the upsdk names at 0x7f130476, because "update" sorts before "upsdk" ('d' <
   * 's').
   */
  public static final int ucrop_crop = 0x7f130469;
  public static final int ucrop_gif_tag = 0x7f13046a;
  public static final int ucrop_label_edit_photo = 0x7f13046b;
  public static final int ucrop_label_original = 0x7f13046c;
  public static final int ucrop_menu_crop = 0x7f13046d;
  public static final int ucrop_rotate = 0x7f13046e;
  public static final int ucrop_scale = 0x7f13046f;
  public static final int update_begin_download = 0x7f130470;
  public static final int update_download_success = 0x7f130471;
  public static final int update_downloading = 0x7f130472;
  public static final int update_error_request = 0x7f130473;
  public static final int update_notification_channel_name = 0x7f130474;
  public static final int update_notification_channel_name_desc = 0x7f130475;
  /**
   * The upsdk group is 23 consecutive ids, 0x7f130476 to 0x7f13048c, with
   * upsdk_update_check_no_new_version sorting last.
   */
  public static final int upsdk_app_download_info_new = 0x7f130476;
  public static final int upsdk_app_download_installing = 0x7f130477;
  public static final int upsdk_app_size = 0x7f130478;
  public static final int upsdk_app_version = 0x7f130479;
  public static final int upsdk_appstore_install = 0x7f13047a;
  public static final int upsdk_cancel = 0x7f13047b;
  public static final int upsdk_checking_update_prompt = 0x7f13047c;
  public static final int upsdk_choice_update = 0x7f13047d;
  public static final int upsdk_detail = 0x7f13047e;
  public static final int upsdk_getting_message_fail_prompt_toast = 0x7f13047f;
  public static final int upsdk_mobile_dld_warn = 0x7f130480;
  public static final int upsdk_no_available_network_prompt_toast = 0x7f130481;
  public static final int upsdk_ota_app_name = 0x7f130482;
  public static final int upsdk_ota_cancel = 0x7f130483;
  public static final int upsdk_ota_force_cancel_new = 0x7f130484;
  public static final int upsdk_ota_notify_updatebtn = 0x7f130485;
  public static final int upsdk_ota_title = 0x7f130486;
  public static final int upsdk_storage_utils = 0x7f130487;
  public static final int upsdk_store_url = 0x7f130488;
  public static final int upsdk_third_app_dl_cancel_download_prompt_ex = 0x7f130489;
  public static final int upsdk_third_app_dl_install_failed = 0x7f13048a;
  public static final int upsdk_third_app_dl_sure_cancel_download = 0x7f13048b;
  public static final int upsdk_update_check_no_new_version = 0x7f13048c;
  /**
   * The widget group takes the ten ids 0x7f13049b to 0x7f1304a4. widget_send_code (0x7f13049f)
   * comes before _success_tip, _timer and _to, which then follow in alphabetical order.
   */
  public static final int widget_cancel = 0x7f13049b;
  public static final int widget_confirm = 0x7f13049c;
  public static final int widget_error_receive_message = 0x7f13049d;
  public static final int widget_input_phone_code = 0x7f13049e;
  public static final int widget_send_code = 0x7f13049f;
  public static final int widget_send_code_success_tip = 0x7f1304a0;
  public static final int widget_send_code_timer = 0x7f1304a1;
  public static final int widget_send_code_to = 0x7f1304a2;
  public static final int widget_tips_tips = 0x7f1304a3;
  public static final int widget_warn_receive_radio_phone = 0x7f1304a4;

  /**
   * Every member is static, so the private constructor stops the class from ever being
   * instantiated; combined with final, it leaves the class only as a holder of named constants.
   */
  private R$string() {}
}
