/*
 * Maps each named string resource to the int identifier that Android lookups such as
 * Resources.getString(int) accept. Every member is a public static final int set from a literal,
 * so callers read it as R$string.name with no instance, and Java copies the value into each
 * referencing class when that class is compiled. Names sort alphabetically down the listing and
 * the values rise strictly with them, in unbroken runs separated by gaps. Nothing here holds text
 * or state; the text lives in the packaged resources under the same identifier.
 */
package com.bravarex.chat.wallet;

/**
 * Every field is public, so code in any package can read an identifier, and because each is a
 * constant variable, reading one does not trigger initialization of this class.
 */
public final class R$string {
    /**
     * Any class that reads this field holds 2131951640 directly from the time that class was
     * compiled, so changing the number here does not reach such a class until it is recompiled as
     * well.
     */
    public static final int abc_action_bar_home_description = 2131951640;
    public static final int abc_action_bar_up_description = 2131951641;
    public static final int abc_action_menu_overflow_description = 2131951642;
    public static final int abc_action_mode_done = 2131951643;
    public static final int abc_activity_chooser_view_see_all = 2131951644;
    public static final int abc_activitychooserview_choose_application = 2131951645;
    public static final int abc_capital_off = 2131951646;
    public static final int abc_capital_on = 2131951647;
    /**
     * The nine abc_menu_*_shortcut_label entries, alt through sym, take the consecutive values
     * 2131951648 to 2131951656, and abc_prepend_shortcut_label follows at 2131951657; each is its
     * own resource, so a lookup by one never yields another's text.
     */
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
    /**
     * This closes the abc_ run that began at 2131951640: 27 names in a row with no skipped value,
     * since 2131951666 - 2131951640 = 26.
     */
    public static final int abc_toolbar_collapse_description = 2131951666;
    /**
     * app_name jumps to 2131951686, twenty past the last abc_ value, so identifiers are not
     * contiguous across prefixes; code must name each constant rather than step from a neighbour.
     */
    public static final int app_name = 2131951686;
    public static final int appbar_scrolling_view_behavior = 2131951698;
    /**
     * arch_app_name (2131951699) and app_name (2131951686) are distinct entries, so swapping one
     * for the other in a lookup selects a different resource.
     */
    public static final int arch_app_name = 2131951699;
    public static final int arch_confirm = 2131951700;
    public static final int arch_data_loading = 2131951701;
    /**
     * The arch_error_ family runs unbroken from 2131951702 to 2131951713, twelve entries covering
     * certificate, connect, data structure, network, request, response parse, service, service
     * domain, the two settings-opening failures and both unknown variants.
     */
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
     * arch_error_unknown1 sits one above arch_error_unknown (2131951713 versus 2131951712); the
     * trailing digit makes it a separate entry rather than an alias, so callers must choose
     * between the two.
     */
    public static final int arch_error_unknown1 = 2131951713;
    public static final int arch_request_install_unknown = 2131951714;
    /**
     * basic_error_ repeats most arch_error_ suffixes under new values; for example
     * arch_error_network is 2131951705 while basic_error_network is 2131951746, so the prefix
     * alone decides which resource a caller gets.
     */
    public static final int basic_error_certificate = 2131951743;
    public static final int basic_error_connect = 2131951744;
    public static final int basic_error_data_structure = 2131951745;
    public static final int basic_error_network = 2131951746;
    /**
     * basic_error_network1 and basic_error_service1 each sit one above their unsuffixed partner
     * (2131951747 after 2131951746, 2131951751 after 2131951750); basic_ has no counterpart to
     * arch_error_unknown1 or to the two settings errors.
     */
    public static final int basic_error_network1 = 2131951747;
    public static final int basic_error_request = 2131951748;
    public static final int basic_error_response_parse = 2131951749;
    public static final int basic_error_service = 2131951750;
    public static final int basic_error_service1 = 2131951751;
    public static final int basic_error_service_domain = 2131951752;
    public static final int basic_error_unknown = 2131951753;
    /**
     * The biz_ run starts at 2131951843, ninety past basic_error_unknown at 2131951753, and
     * continues unbroken through biz_title_system_share at 2131951868, twenty-six entries.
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
     * biz_open_setting_to_grant_permission and biz_permission_not_granted have unprefixed twins
     * further down, open_setting_to_grant_permission (2131952607) and permission_not_granted
     * (2131952615); each pair names two separate resources, so replacing one with its twin changes
     * which text is looked up.
     */
    public static final int biz_open_setting_to_grant_permission = 2131951854;
    public static final int biz_permission_not_granted = 2131951855;
    public static final int biz_save = 2131951856;
    public static final int biz_search_list_empty = 2131951857;
    public static final int biz_skip = 2131951858;
    public static final int biz_text_rule = 2131951859;
    public static final int biz_tips = 2131951860;
    public static final int biz_tips_empty_feature_page = 2131951861;
    public static final int biz_tips_empty_tab_page = 2131951862;
    public static final int biz_tips_qr_unrecongnize = 2131951863;
    public static final int biz_tips_resource_fail = 2131951864;
    public static final int biz_tips_search_friends = 2131951865;
    public static final int biz_tips_send_empty_file_error = 2131951866;
    public static final int biz_tips_shared_fail = 2131951867;
    public static final int biz_title_system_share = 2131951868;
    /**
     * bottom_sheet_behavior follows straight on from biz_title_system_share (2131951869 after
     * 2131951868), so fields with unrelated prefixes can still be adjacent in value; adjacency
     * says nothing about belonging together.
     */
    public static final int bottom_sheet_behavior = 2131951869;
    public static final int bottomsheet_action_expand_halfway = 2131951870;
    /**
     * The four brvah_ entries hold 2131951871 to 2131951874 and are independent of the srl_ footer
     * and header entries, which carry their own values.
     */
    public static final int brvah_load_complete = 2131951871;
    public static final int brvah_load_end = 2131951872;
    public static final int brvah_load_failed = 2131951873;
    public static final int brvah_loading = 2131951874;
    public static final int character_counter_content_description = 2131951882;
    public static final int character_counter_overflowed_content_description = 2131951883;
    public static final int character_counter_pattern = 2131951884;
    /**
     * chip_text lands at 2131952347, a gap of 463 after character_counter_pattern at 2131951884,
     * the widest jump between neighbouring fields in this listing.
     */
    public static final int chip_text = 2131952347;
    public static final int clear_text_end_icon_content_description = 2131952348;
    public static final int copy_toast_msg = 2131952350;
    /**
     * The core_ entries form one unbroken run of 36 values, 2131952351 to 2131952386, opening with
     * name and description pairs for message, notification and rtc.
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
    public static final int core_forward_title_group = 2131952362;
    public static final int core_forward_title_others_and_others = 2131952363;
    /**
     * Order follows the names as text, not their numbers: core_msg_type1 is 2131952364,
     * core_msg_type10 is 2131952365 and core_msg_type2 only comes at 2131952371, so the identifier
     * for type n cannot be computed by adding an offset to core_msg_type1.
     */
    public static final int core_msg_type1 = 2131952364;
    public static final int core_msg_type10 = 2131952365;
    public static final int core_msg_type11 = 2131952366;
    public static final int core_msg_type12 = 2131952367;
    /**
     * Types 13 and 9 exist only as suffixed variants (_1 to _3 and _1 to _2), with no plain
     * core_msg_type13 or core_msg_type9, so there is no single constant for either of those types.
     */
    public static final int core_msg_type13_1 = 2131952368;
    public static final int core_msg_type13_2 = 2131952369;
    public static final int core_msg_type13_3 = 2131952370;
    public static final int core_msg_type2 = 2131952371;
    public static final int core_msg_type3 = 2131952372;
    public static final int core_msg_type4 = 2131952373;
    public static final int core_msg_type5 = 2131952374;
    public static final int core_msg_type6 = 2131952375;
    public static final int core_msg_type7 = 2131952376;
    public static final int core_msg_type8 = 2131952377;
    public static final int core_msg_type9_1 = 2131952378;
    public static final int core_msg_type9_2 = 2131952379;
    /**
     * Receipts and transfers each get an in and an out entry, 2131952380 to 2131952384, placed
     * between core_msg_type9_2 and core_msg_type_unknown by name order rather than by meaning.
     */
    public static final int core_msg_type_receipt_in = 2131952380;
    public static final int core_msg_type_receipt_out = 2131952381;
    public static final int core_msg_type_special = 2131952382;
    public static final int core_msg_type_transfer_in = 2131952383;
    public static final int core_msg_type_transfer_out = 2131952384;
    public static final int core_msg_type_unknown = 2131952385;
    public static final int core_notification_unread_number = 2131952386;
    /**
     * error_icon_content_description is 2131952401 and the next field is 2131952403; no field here
     * holds 2131952402, so even within a short stretch the values do not form a complete range.
     */
    public static final int error_icon_content_description = 2131952401;
    public static final int exposed_dropdown_menu_content_description = 2131952403;
    public static final int fab_transformation_scrim_behavior = 2131952404;
    public static final int fab_transformation_sheet_behavior = 2131952405;
    public static final int fallback_menu_item_copy_link = 2131952406;
    public static final int fallback_menu_item_open_in_browser = 2131952407;
    public static final int fallback_menu_item_share_link = 2131952408;
    public static final int hide_bottom_view_on_scroll_behavior = 2131952421;
    public static final int icon_content_description = 2131952454;
    public static final int item_view_role_description = 2131952503;
    /**
     * The material_ group is a clean run of 15 values, 2131952536 to 2131952550, separate from the
     * mtrl_ group that starts at 2131952570.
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
     * The mtrl_ group covers 35 consecutive values, 2131952570 to 2131952604, mostly under
     * mtrl_picker_; mtrl_picker_cancel (2131952577) and mtrl_picker_confirm (2131952578) are
     * separate from biz_cancel, biz_confirm, widget_cancel and widget_confirm.
     */
    public static final int mtrl_badge_numberless_content_description = 2131952570;
    public static final int mtrl_chip_close_icon_content_description = 2131952571;
    public static final int mtrl_exceed_max_badge_number_content_description = 2131952572;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131952573;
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
    public static final int open_setting_to_grant_permission = 2131952607;
    public static final int password_toggle_content_description = 2131952608;
    /**
     * The four path_password_ entries sit between password_toggle_content_description and
     * permission_not_granted only because of name order, at 2131952609 to 2131952612.
     */
    public static final int path_password_eye = 2131952609;
    public static final int path_password_eye_mask_strike_through = 2131952610;
    public static final int path_password_eye_mask_visible = 2131952611;
    public static final int path_password_strike_through = 2131952612;
    public static final int permission_not_granted = 2131952615;
    /**
     * picture_ is the largest family, 64 consecutive values from 2131952617 to 2131952680, with
     * its own cancel, confirm, done and error entries that are independent of the biz_ and widget_
     * ones.
     */
    public static final int picture_all_audio = 2131952617;
    public static final int picture_audio = 2131952618;
    public static final int picture_audio_empty = 2131952619;
    public static final int picture_audio_error = 2131952620;
    public static final int picture_camera = 2131952621;
    public static final int picture_camera_roll = 2131952622;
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
     * srl_ spans 17 values, 2131952710 to 2131952726; the footer and header sets are not mirror
     * images, since only the footer has nothing and only the header has secondary and update, so
     * code pairing them by suffix must allow for those.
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
     * ucrop_ (2131952745 to 2131952751) and update_ (2131952752 to 2131952757) meet without a gap
     * yet are unrelated prefixes; ucrop_gif_tag is also separate from picture_gif_tag at
     * 2131952640.
     */
    public static final int ucrop_crop = 2131952745;
    public static final int ucrop_gif_tag = 2131952746;
    public static final int ucrop_label_edit_photo = 2131952747;
    public static final int ucrop_label_original = 2131952748;
    public static final int ucrop_menu_crop = 2131952749;
    public static final int ucrop_rotate = 2131952750;
    public static final int ucrop_scale = 2131952751;
    public static final int update_begin_download = 2131952752;
    public static final int update_download_success = 2131952753;
    public static final int update_downloading = 2131952754;
    public static final int update_error_request = 2131952755;
    public static final int update_notification_channel_name = 2131952756;
    public static final int update_notification_channel_name_desc = 2131952757;
    /**
     * The six wallet_ entries, 2131952789 to 2131952794, are the only ones under that prefix and
     * sit 32 past update_notification_channel_name_desc.
     */
    public static final int wallet_extract_one_key_action = 2131952789;
    public static final int wallet_extract_tips = 2131952790;
    public static final int wallet_local_note_tips = 2131952791;
    public static final int wallet_remote_note_tips = 2131952792;
    public static final int wallet_tips_search_coins = 2131952793;
    public static final int wallet_title_add_coins = 2131952794;
    /**
     * widget_ runs unbroken from 2131952795 to 2131952804, ten entries, adding a fourth cancel and
     * confirm pair alongside the biz_, picture_ and mtrl_picker_ ones.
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
    /**
     * This field holds the highest value here, 2131952804, so the listing spans 2131952804 -
     * 2131951640 = 1164 numbers while declaring only 310 fields.
     */
    public static final int widget_warn_receive_radio_phone = 2131952804;

    /**
     * The private constructor stops any instance from being created; together with final, it
     * leaves static access as the only way to use these constants.
     */
    private R$string() {
    }
}
