/*
 * Declares compile-time int keys for string resources, with values that rise down the file as the
 * field names rise in character-code order. A caller passes one of these keys to an Android string
 * lookup such as Resources.getString, and the text is resolved from the packaged resource table at
 * run time. The class holds no state, and no instance of it can be made. Every field is static
 * final with a literal initialiser, so javac copies the number into each class that reads it. A
 * changed value therefore reaches a caller only after that caller is recompiled.
 */
package com.bravarex.chat.live;

/**
 * Each field is an int key for a string resource in package com.bravarex.chat.live. It holds no text:
 * the string is read through Android's Resources, for example getString(R$string.app_name). The
 * values follow Android's 0xPPTTEEEE resource ID layout. The top byte 0x7f is the application
 * package, 0x13 is the type byte shared by every field here, and the low 16 bits are the entry.
 * For example, app_name = 0x7f130046 splits into package 0x7f, type 0x13 and entry 0x0046.
 */
public final class R$string {
  /**
   * Lowest value in the class, with entry 0x0000. Names that start with an uppercase letter sort
   * before lowercase ones by character code, so N_A, the TrackType_ keys and the VideoView_ keys
   * all come before a_cache.
   */
  public static final int N_A = 0x7f130000;

  /**
   * The TrackType_ keys take the consecutive entries 0x0001 to 0x0006 in alphabetical order of
   * their suffixes, not in any order of meaning. Code that maps a track index to a key by adding
   * an offset to TrackType_audio would silently point at a different string if a name here
   * changed.
   */
  public static final int TrackType_audio = 0x7f130001;

  public static final int TrackType_metadata = 0x7f130002;

  public static final int TrackType_subtitle = 0x7f130003;

  public static final int TrackType_timedtext = 0x7f130004;

  public static final int TrackType_unknown = 0x7f130005;

  public static final int TrackType_video = 0x7f130006;

  /**
   * The VideoView_ar_ keys run from entry 0x0007 to 0x000c. Their order comes from the suffix
   * text, so 16_9 sorts before 4_3 because the character 1 is lower than 4.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f130007;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f130008;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f130009;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f13000a;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f13000b;

  public static final int VideoView_ar_match_parent = 0x7f13000c;

  /**
   * VideoView_error_button at 0x000d sorts before the two error_text_ keys because b is lower than
   * t.
   */
  public static final int VideoView_error_button = 0x7f13000d;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f13000e;

  public static final int VideoView_error_text_unknown = 0x7f13000f;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f130010;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f130011;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f130012;

  public static final int VideoView_player_none = 0x7f130013;

  /**
   * The three VideoView_render_ keys are 0x0014 to 0x0016, with render_none first because n sorts
   * before s and t.
   */
  public static final int VideoView_render_none = 0x7f130014;

  public static final int VideoView_render_surface_view = 0x7f130015;

  public static final int VideoView_render_texture_view = 0x7f130016;

  /**
   * Entry 0x0017 follows VideoView_render_texture_view at 0x0016, because lowercase a sorts after
   * uppercase V in character-code order.
   */
  public static final int a_cache = 0x7f130017;

  /**
   * The abc_ keys form one run of 27 entries, from 0x0018 to 0x0032. Each is a separate resource,
   * so editing the text behind one of them leaves the others unchanged.
   */
  public static final int abc_action_bar_home_description = 0x7f130018;

  public static final int abc_action_bar_up_description = 0x7f130019;

  public static final int abc_action_menu_overflow_description = 0x7f13001a;

  public static final int abc_action_mode_done = 0x7f13001b;

  public static final int abc_activity_chooser_view_see_all = 0x7f13001c;

  public static final int abc_activitychooserview_choose_application = 0x7f13001d;

  public static final int abc_capital_off = 0x7f13001e;

  public static final int abc_capital_on = 0x7f13001f;

  /**
   * The nine abc_menu_*_shortcut_label keys run from 0x0020 to 0x0028. abc_prepend_shortcut_label
   * follows them at 0x0029 because p sorts after m.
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
   * The activity_login_ keys fill 0x0033 to 0x0038. username sorts after register and password,
   * which is why the two username keys end the run.
   */
  public static final int activity_login_login = 0x7f130033;

  public static final int activity_login_password = 0x7f130034;

  public static final int activity_login_password_hint = 0x7f130035;

  public static final int activity_login_register = 0x7f130036;

  public static final int activity_login_username = 0x7f130037;

  public static final int activity_login_username_hint = 0x7f130038;

  /**
   * The two activity_publish_ keys are 0x0039 and 0x003a, placed between the login and register
   * keys by the letter p.
   */
  public static final int activity_publish_beauty = 0x7f130039;

  public static final int activity_publish_white = 0x7f13003a;

  /**
   * The activity_register_ keys run from 0x003b to 0x0043. They are distinct from the
   * activity_login_ password and username keys even where the names share a suffix.
   */
  public static final int activity_register_password = 0x7f13003b;

  public static final int activity_register_password_hint = 0x7f13003c;

  public static final int activity_register_password_verify = 0x7f13003d;

  public static final int activity_register_password_verify_hint = 0x7f13003e;

  public static final int activity_register_register = 0x7f13003f;

  public static final int activity_register_return = 0x7f130040;

  public static final int activity_register_title = 0x7f130041;

  public static final int activity_register_username = 0x7f130042;

  public static final int activity_register_username_hint = 0x7f130043;

  /**
   * The value jumps from 0x0043 to 0x0045 here. Entry numbers in this class are therefore not
   * contiguous, and no key can be derived from its neighbour by adding one.
   */
  public static final int app_about = 0x7f130045;

  public static final int app_name = 0x7f130046;

  /**
   * app_set is entry 0x0048, and the next key is 0x0052. A difference between two values here is
   * not a count of the fields between them.
   */
  public static final int app_set = 0x7f130048;

  public static final int appbar_scrolling_view_behavior = 0x7f130052;

  /**
   * The arch_ keys cover 0x0053 to 0x0062. arch_error_unknown (0x0060) and arch_error_unknown1
   * (0x0061) are two independent keys, and the shorter name sorts first because it is a prefix of
   * the longer one.
   */
  public static final int arch_app_name = 0x7f130053;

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
   * The audio_effect_setting_ keys run from 0x0063 to 0x007e. The changetype_, panel_ and
   * reverbtype_ subgroups stay together only because their shared prefixes sort together.
   */
  public static final int audio_effect_setting_bgm_title = 0x7f130063;

  public static final int audio_effect_setting_changetype_child = 0x7f130064;

  public static final int audio_effect_setting_changetype_dashu = 0x7f130065;

  public static final int audio_effect_setting_changetype_dianliu = 0x7f130066;

  public static final int audio_effect_setting_changetype_feizai = 0x7f130067;

  public static final int audio_effect_setting_changetype_foreign = 0x7f130068;

  public static final int audio_effect_setting_changetype_kongling = 0x7f130069;

  public static final int audio_effect_setting_changetype_kunsou = 0x7f13006a;

  public static final int audio_effect_setting_changetype_luoli = 0x7f13006b;

  public static final int audio_effect_setting_changetype_machine = 0x7f13006c;

  public static final int audio_effect_setting_changetype_metal = 0x7f13006d;

  public static final int audio_effect_setting_changetype_original = 0x7f13006e;

  public static final int audio_effect_setting_changetype_sick = 0x7f13006f;

  /**
   * The audio_effect_setting_panel_ keys take 0x0070 to 0x0076. They sit between changetype_ and
   * reverbtype_ because p falls between c and r.
   */
  public static final int audio_effect_setting_panel_changer = 0x7f130070;

  public static final int audio_effect_setting_panel_close = 0x7f130071;

  public static final int audio_effect_setting_panel_mic_volume = 0x7f130072;

  public static final int audio_effect_setting_panel_music_pitch = 0x7f130073;

  public static final int audio_effect_setting_panel_music_volume = 0x7f130074;

  public static final int audio_effect_setting_panel_reverb = 0x7f130075;

  public static final int audio_effect_setting_panel_select_song = 0x7f130076;

  /**
   * The reverbtype_ keys are 0x0077 to 0x007e. reverbtype_origin and changetype_original are
   * separate keys with different entries.
   */
  public static final int audio_effect_setting_reverbtype_cixing = 0x7f130077;

  public static final int audio_effect_setting_reverbtype_heavymetal = 0x7f130078;

  public static final int audio_effect_setting_reverbtype_hongliang = 0x7f130079;

  public static final int audio_effect_setting_reverbtype_ktv = 0x7f13007a;

  public static final int audio_effect_setting_reverbtype_lowdeep = 0x7f13007b;

  public static final int audio_effect_setting_reverbtype_meeting = 0x7f13007c;

  public static final int audio_effect_setting_reverbtype_origin = 0x7f13007d;

  public static final int audio_effect_setting_reverbtype_room = 0x7f13007e;

  /**
   * The beauty_ run starts at 0x008a, after the audio_effect_setting_ run ends at 0x007e. It
   * extends to 0x00e0 and holds the largest single prefix group in the lower entries.
   */
  public static final int beauty_cancel = 0x7f13008a;

  public static final int beauty_close = 0x7f13008b;

  public static final int beauty_common_none = 0x7f13008c;

  public static final int beauty_confirm = 0x7f13008d;

  public static final int beauty_cutout_background_ai = 0x7f13008e;

  /**
   * The beauty_effect_ keys span 0x008f to 0x0099, ordered by suffix from boom to star_ear.
   */
  public static final int beauty_effect_boom = 0x7f13008f;

  public static final int beauty_effect_call = 0x7f130090;

  public static final int beauty_effect_constellation = 0x7f130091;

  public static final int beauty_effect_face_change = 0x7f130092;

  public static final int beauty_effect_flower_faerie = 0x7f130093;

  public static final int beauty_effect_headband = 0x7f130094;

  public static final int beauty_effect_neon_rat = 0x7f130095;

  public static final int beauty_effect_princess = 0x7f130096;

  public static final int beauty_effect_purple_kitten = 0x7f130097;

  public static final int beauty_effect_ribbon = 0x7f130098;

  public static final int beauty_effect_star_ear = 0x7f130099;

  /**
   * The five beauty_gesture_ keys take 0x009a to 0x009e. beauty_good_luck follows at 0x009f
   * because gesture sorts before good.
   */
  public static final int beauty_gesture_bottle_cap_challenge = 0x7f13009a;

  public static final int beauty_gesture_meteor_shower = 0x7f13009b;

  public static final int beauty_gesture_pikaqiu = 0x7f13009c;

  public static final int beauty_gesture_snow_control = 0x7f13009d;

  public static final int beauty_gesture_tv_star = 0x7f13009e;

  public static final int beauty_good_luck = 0x7f13009f;

  /**
   * The beauty_makeups_ keys run from 0x00a0 to 0x00a8. beauty_palm_out then takes 0x00a9, before
   * the panel_ keys, because l sorts before n.
   */
  public static final int beauty_makeups_cherry = 0x7f1300a0;

  public static final int beauty_makeups_costume = 0x7f1300a1;

  public static final int beauty_makeups_lip = 0x7f1300a2;

  public static final int beauty_makeups_mixing = 0x7f1300a3;

  public static final int beauty_makeups_pink = 0x7f1300a4;

  public static final int beauty_makeups_retro = 0x7f1300a5;

  public static final int beauty_makeups_seas = 0x7f1300a6;

  public static final int beauty_makeups_ugly = 0x7f1300a7;

  public static final int beauty_makeups_widow = 0x7f1300a8;

  public static final int beauty_palm_out = 0x7f1300a9;

  /**
   * The beauty_panel_ keys run from 0x00aa to 0x00d4, with the filter_ and style_ subgroups nested
   * in them by prefix order.
   */
  public static final int beauty_panel_beauty = 0x7f1300aa;

  public static final int beauty_panel_bigeye = 0x7f1300ab;

  public static final int beauty_panel_chin = 0x7f1300ac;

  public static final int beauty_panel_eyeangle = 0x7f1300ad;

  public static final int beauty_panel_eyedistance = 0x7f1300ae;

  public static final int beauty_panel_eyelighten = 0x7f1300af;

  public static final int beauty_panel_faceshape = 0x7f1300b0;

  public static final int beauty_panel_faceshort = 0x7f1300b1;

  public static final int beauty_panel_faceslim = 0x7f1300b2;

  public static final int beauty_panel_facev = 0x7f1300b3;

  /**
   * filter_Japanese sorts first among the filters because uppercase J (0x4A) is lower than every
   * lowercase letter. Renaming it to lowercase would move its position and value when the IDs are
   * regenerated.
   */
  public static final int beauty_panel_filter_Japanese = 0x7f1300b4;

  public static final int beauty_panel_filter_beautiful = 0x7f1300b5;

  public static final int beauty_panel_filter_blues = 0x7f1300b6;

  public static final int beauty_panel_filter_cheery = 0x7f1300b7;

  public static final int beauty_panel_filter_cloud = 0x7f1300b8;

  public static final int beauty_panel_filter_cool = 0x7f1300b9;

  public static final int beauty_panel_filter_fragrance = 0x7f1300ba;

  public static final int beauty_panel_filter_fresh = 0x7f1300bb;

  public static final int beauty_panel_filter_orchid = 0x7f1300bc;

  public static final int beauty_panel_filter_pink = 0x7f1300bd;

  public static final int beauty_panel_filter_pure = 0x7f1300be;

  public static final int beauty_panel_filter_reminiscence = 0x7f1300bf;

  public static final int beauty_panel_filter_romantic = 0x7f1300c0;

  public static final int beauty_panel_filter_standard = 0x7f1300c1;

  public static final int beauty_panel_filter_super = 0x7f1300c2;

  public static final int beauty_panel_filter_vitality = 0x7f1300c3;

  public static final int beauty_panel_filter_white = 0x7f1300c4;

  public static final int beauty_panel_forehead = 0x7f1300c5;

  public static final int beauty_panel_mousewidth = 0x7f1300c6;

  public static final int beauty_panel_mouthshape = 0x7f1300c7;

  public static final int beauty_panel_noseposition = 0x7f1300c8;

  public static final int beauty_panel_noseslim = 0x7f1300c9;

  public static final int beauty_panel_nosewing = 0x7f1300ca;

  public static final int beauty_panel_pounchremove = 0x7f1300cb;

  public static final int beauty_panel_ruddy = 0x7f1300cc;

  public static final int beauty_panel_smilelinesremove = 0x7f1300cd;

  /**
   * The three style_ keys are 0x00ce to 0x00d0. They fall between smilelinesremove and toothwhite
   * because st sorts after sm and before t.
   */
  public static final int beauty_panel_style_natural = 0x7f1300ce;

  public static final int beauty_panel_style_pitu = 0x7f1300cf;

  public static final int beauty_panel_style_smooth = 0x7f1300d0;

  public static final int beauty_panel_toothwhite = 0x7f1300d1;

  public static final int beauty_panel_uniforms = 0x7f1300d2;

  public static final int beauty_panel_white = 0x7f1300d3;

  public static final int beauty_panel_wrinkleremove = 0x7f1300d4;

  /**
   * The beauty_setting_panel_ keys take 0x00d5 to 0x00dc. They are distinct from the beauty_panel_
   * keys of the same feature names, such as beauty_panel_beauty at 0x00aa and this key at 0x00d5.
   */
  public static final int beauty_setting_panel_beauty = 0x7f1300d5;

  public static final int beauty_setting_panel_dynamic_effect = 0x7f1300d6;

  public static final int beauty_setting_panel_facebeauty = 0x7f1300d7;

  public static final int beauty_setting_panel_filter = 0x7f1300d8;

  public static final int beauty_setting_panel_gesture = 0x7f1300d9;

  public static final int beauty_setting_panel_green_screen = 0x7f1300da;

  public static final int beauty_setting_panel_key = 0x7f1300db;

  public static final int beauty_setting_panel_style = 0x7f1300dc;

  public static final int beauty_setup = 0x7f1300dd;

  public static final int beauty_strength = 0x7f1300de;

  /**
   * The three beauty_video_material_download_progress_ keys end the beauty_ run at 0x00e0 to
   * 0x00e1, after beauty_setup and beauty_strength because v sorts after s.
   */
  public static final int beauty_video_material_download_progress_download_failed = 0x7f1300df;

  public static final int beauty_video_material_download_progress_material_unzip_failed = 0x7f1300e0;

  public static final int beauty_video_material_download_progress_no_enough_storage_space = 0x7f1300e1;

  /**
   * bit_rate at 0x00e2 sorts between beauty_ and biz_ because t sorts after e and before z. The
   * key mi_bit_rate at 0x03ac is a separate entry.
   */
  public static final int bit_rate = 0x7f1300e2;

  /**
   * The biz_ keys run from 0x00e3 to 0x00fc. biz_cancel and biz_confirm are separate from
   * btn_cancel, beauty_cancel, widget_cancel and the other cancel or confirm keys, so each caller
   * gets only the entry its key names.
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
   * bottom_sheet_behavior (0x00fd) sorts before bottomsheet_action_expand_halfway (0x00fe) because
   * the underscore (0x5F) is lower than the letter s (0x73).
   */
  public static final int bottom_sheet_behavior = 0x7f1300fd;

  public static final int bottomsheet_action_expand_halfway = 0x7f1300fe;

  /**
   * The four brvah_ keys take 0x00ff to 0x0102, ordered load_complete, load_end, load_failed,
   * loading. The underscore in load_ sorts before the i in loading.
   */
  public static final int brvah_load_complete = 0x7f1300ff;

  public static final int brvah_load_end = 0x7f130100;

  public static final int brvah_load_failed = 0x7f130101;

  public static final int brvah_loading = 0x7f130102;

  /**
   * The btn_ keys are 0x0103 to 0x0109. btn_return (0x0106) precedes btn_return_home (0x0107)
   * because a name that is a prefix of another sorts first.
   */
  public static final int btn_cancel = 0x7f130103;

  public static final int btn_login_out = 0x7f130104;

  public static final int btn_pic_photo = 0x7f130105;

  public static final int btn_return = 0x7f130106;

  public static final int btn_return_home = 0x7f130107;

  public static final int btn_sure = 0x7f130108;

  public static final int btn_take_photo = 0x7f130109;

  /**
   * The three character_counter_ keys end the first dense run at 0x010c.
   */
  public static final int character_counter_content_description = 0x7f13010a;

  public static final int character_counter_overflowed_content_description = 0x7f13010b;

  public static final int character_counter_pattern = 0x7f13010c;

  /**
   * The value jumps here from 0x010c to 0x02db, a gap of 463 entries. A worked split of this key
   * gives package 0x7f, type 0x13 and entry 0x02db, which is 731 decimal.
   */
  public static final int chip_text = 0x7f1302db;

  public static final int clear_text_end_icon_content_description = 0x7f1302dc;

  public static final int close = 0x7f1302dd;

  public static final int copy_toast_msg = 0x7f1302de;

  /**
   * The six core_channel_ keys take 0x02df to 0x02e4, and each *_desc key directly follows its
   * base key.
   */
  public static final int core_channel_message = 0x7f1302df;

  public static final int core_channel_message_desc = 0x7f1302e0;

  public static final int core_channel_notification = 0x7f1302e1;

  public static final int core_channel_notification_desc = 0x7f1302e2;

  public static final int core_channel_rtc = 0x7f1302e3;

  public static final int core_channel_rtc_desc = 0x7f1302e4;

  /**
   * The core_error_ keys run from 0x02e5 to 0x02e9. core_error_unknown is separate from
   * arch_error_unknown (0x0060).
   */
  public static final int core_error_create_words_fail = 0x7f1302e5;

  public static final int core_error_decrypt_fail = 0x7f1302e6;

  public static final int core_error_encrypt_fail = 0x7f1302e7;

  public static final int core_error_save_words_fail = 0x7f1302e8;

  public static final int core_error_unknown = 0x7f1302e9;

  public static final int core_forward_title_group = 0x7f1302ea;

  public static final int core_forward_title_others_and_others = 0x7f1302eb;

  /**
   * The core_msg_type keys sort by text, not by number: type1 (0x02ec) is followed by type10,
   * type11, type12 and the type13_ keys before type2 appears at 0x02f3. Code that builds a key
   * from a numeric message type by arithmetic would get the wrong entry.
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

  /**
   * type9_1 and type9_2 (0x02fa, 0x02fb) come before the type_ keys because the digit 9 (0x39) is
   * lower than the underscore (0x5F).
   */
  public static final int core_msg_type9_1 = 0x7f1302fa;

  public static final int core_msg_type9_2 = 0x7f1302fb;

  /**
   * The receipt_, special, transfer_ and unknown keys close the core_msg_type run at 0x0301. Their
   * order is receipt, special, transfer, unknown, purely alphabetical.
   */
  public static final int core_msg_type_receipt_in = 0x7f1302fc;

  public static final int core_msg_type_receipt_out = 0x7f1302fd;

  public static final int core_msg_type_special = 0x7f1302fe;

  public static final int core_msg_type_transfer_in = 0x7f1302ff;

  public static final int core_msg_type_transfer_out = 0x7f130300;

  public static final int core_msg_type_unknown = 0x7f130301;

  /**
   * core_notification_unread_number is 0x0302. The next key is 0x0304, so neighbouring values
   * again differ by more than one.
   */
  public static final int core_notification_unread_number = 0x7f130302;

  /**
   * define_roundedimageview is 0x0304, and dialog_input_text_hint follows at 0x0305.
   */
  public static final int define_roundedimageview = 0x7f130304;

  public static final int dialog_input_text_hint = 0x7f130305;

  public static final int dialog_selectSex = 0x7f130306;

  /**
   * download_sdk is entry 0x030f, after dialog_selectSex at 0x0306, a gap of nine.
   */
  public static final int download_sdk = 0x7f13030f;

  public static final int error_icon_content_description = 0x7f130311;

  public static final int exit = 0x7f130312;

  public static final int exposed_dropdown_menu_content_description = 0x7f130313;

  public static final int fab_transformation_scrim_behavior = 0x7f130314;

  public static final int fab_transformation_sheet_behavior = 0x7f130315;

  public static final int fallback_menu_item_copy_link = 0x7f130316;

  public static final int fallback_menu_item_open_in_browser = 0x7f130317;

  public static final int fallback_menu_item_share_link = 0x7f130318;

  /**
   * float_window_not_allow is 0x0320, while the fallback_menu_item_ keys before it end at 0x0318.
   */
  public static final int float_window_not_allow = 0x7f130320;

  public static final int follow_and_send_msg_to_public_number = 0x7f130321;

  public static final int follow_public_number = 0x7f130322;

  public static final int fps = 0x7f130323;

  public static final int get_technical_support = 0x7f130324;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130325;

  /**
   * icon_content_description is 0x0346, well above hide_bottom_view_on_scroll_behavior at 0x0325.
   */
  public static final int icon_content_description = 0x7f130346;

  /**
   * ijkplayer_dummy jumps to 0x0376. It is still an ordinary string key and resolves like any
   * other field here.
   */
  public static final int ijkplayer_dummy = 0x7f130376;

  public static final int item_view_role_description = 0x7f130377;

  /**
   * The library_roundedimageview_ keys span 0x0378 to 0x0380. author precedes authorWebsite
   * because a prefix sorts first, and camelCase suffixes sort by their first differing character.
   */
  public static final int library_roundedimageview_author = 0x7f130378;

  public static final int library_roundedimageview_authorWebsite = 0x7f130379;

  public static final int library_roundedimageview_isOpenSource = 0x7f13037a;

  public static final int library_roundedimageview_libraryDescription = 0x7f13037b;

  public static final int library_roundedimageview_libraryName = 0x7f13037c;

  public static final int library_roundedimageview_libraryVersion = 0x7f13037d;

  public static final int library_roundedimageview_libraryWebsite = 0x7f13037e;

  public static final int library_roundedimageview_licenseId = 0x7f13037f;

  public static final int library_roundedimageview_repositoryLink = 0x7f130380;

  /**
   * The five live_ keys take 0x0381 to 0x0385. live_unknown is separate from core_error_unknown,
   * arch_error_unknown and TrackType_unknown.
   */
  public static final int live_admires_tips = 0x7f130381;

  public static final int live_end_tips = 0x7f130382;

  public static final int live_members_tips = 0x7f130383;

  public static final int live_time_tips = 0x7f130384;

  public static final int live_unknown = 0x7f130385;

  public static final int load_cost = 0x7f130386;

  /**
   * material_clock_display_divider is 0x0398, after load_cost at 0x0386. The material_ keys then
   * run up to 0x03a6.
   */
  public static final int material_clock_display_divider = 0x7f130398;

  public static final int material_clock_toggle_content_description = 0x7f130399;

  public static final int material_hour_selection = 0x7f13039a;

  public static final int material_hour_suffix = 0x7f13039b;

  public static final int material_minute_selection = 0x7f13039c;

  public static final int material_minute_suffix = 0x7f13039d;

  public static final int material_slider_range_end = 0x7f13039e;

  public static final int material_slider_range_start = 0x7f13039f;

  /**
   * The material_timepicker_ keys are 0x03a0 to 0x03a6. am sorts before clock_mode_description,
   * and pm comes after minute because p follows m.
   */
  public static final int material_timepicker_am = 0x7f1303a0;

  public static final int material_timepicker_clock_mode_description = 0x7f1303a1;

  public static final int material_timepicker_hour = 0x7f1303a2;

  public static final int material_timepicker_minute = 0x7f1303a3;

  public static final int material_timepicker_pm = 0x7f1303a4;

  public static final int material_timepicker_select_time = 0x7f1303a5;

  public static final int material_timepicker_text_input_mode_description = 0x7f1303a6;

  /**
   * media_information is 0x03a8, and the mi_ keys follow from 0x03a9 to 0x03b9.
   */
  public static final int media_information = 0x7f1303a8;

  /**
   * The mi__selected_ keys, with a double underscore, sort before mi_bit_rate because the second
   * underscore (0x5F) is lower than b (0x62).
   */
  public static final int mi__selected_audio_track = 0x7f1303a9;

  public static final int mi__selected_subtitle_track = 0x7f1303aa;

  public static final int mi__selected_video_track = 0x7f1303ab;

  public static final int mi_bit_rate = 0x7f1303ac;

  public static final int mi_channels = 0x7f1303ad;

  public static final int mi_codec = 0x7f1303ae;

  public static final int mi_frame_rate = 0x7f1303af;

  public static final int mi_language = 0x7f1303b0;

  public static final int mi_length = 0x7f1303b1;

  public static final int mi_media = 0x7f1303b2;

  public static final int mi_pixel_format = 0x7f1303b3;

  public static final int mi_player = 0x7f1303b4;

  public static final int mi_profile_level = 0x7f1303b5;

  public static final int mi_resolution = 0x7f1303b6;

  public static final int mi_sample_rate = 0x7f1303b7;

  public static final int mi_stream_fmt1 = 0x7f1303b8;

  public static final int mi_type = 0x7f1303b9;

  /**
   * The mtrl_ keys run from 0x03ba to 0x03dc. The mtrl_picker_ subgroup covers 0x03be onward.
   */
  public static final int mtrl_badge_numberless_content_description = 0x7f1303ba;

  public static final int mtrl_chip_close_icon_content_description = 0x7f1303bb;

  public static final int mtrl_exceed_max_badge_number_content_description = 0x7f1303bc;

  public static final int mtrl_exceed_max_badge_number_suffix = 0x7f1303bd;

  public static final int mtrl_picker_a11y_next_month = 0x7f1303be;

  public static final int mtrl_picker_a11y_prev_month = 0x7f1303bf;

  public static final int mtrl_picker_announce_current_selection = 0x7f1303c0;

  /**
   * mtrl_picker_cancel and mtrl_picker_confirm (0x03c1, 0x03c2) are separate entries from
   * biz_cancel, biz_confirm and the other cancel and confirm keys.
   */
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

  /**
   * open_setting_to_grant_permission (0x03df) and biz_open_setting_to_grant_permission (0x00ee)
   * share a suffix but are two separate entries, so the text behind them can differ.
   */
  public static final int open_setting_to_grant_permission = 0x7f1303df;

  public static final int password_toggle_content_description = 0x7f1303e0;

  /**
   * The four path_password_ keys run 0x03e1 to 0x03e4. eye sorts before eye_mask_*, which sorts
   * before strike_through.
   */
  public static final int path_password_eye = 0x7f1303e1;

  public static final int path_password_eye_mask_strike_through = 0x7f1303e2;

  public static final int path_password_eye_mask_visible = 0x7f1303e3;

  public static final int path_password_strike_through = 0x7f1303e4;

  public static final int permission_know = 0x7f1303e5;

  public static final int permission_manual = 0x7f1303e6;

  /**
   * permission_not_granted (0x03e7) is a separate entry from biz_permission_not_granted (0x00ef).
   */
  public static final int permission_not_granted = 0x7f1303e7;

  public static final int permission_tip = 0x7f1303e8;

  /**
   * The picture_ run spans 0x03e9 to 0x0428, the longest consecutive group in the class. It is 64
   * entries, computed as 0x0428 minus 0x03e9 plus one.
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

  /**
   * The three picture_message_*_max_num keys take 0x0405 to 0x0407, ordered audio, plain, video by
   * their middle text.
   */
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
   * product_introduction at 0x0429 directly follows picture_webp_tag at 0x0428.
   * publish_wait_uploading takes 0x042a.
   */
  public static final int product_introduction = 0x7f130429;

  public static final int publish_wait_uploading = 0x7f13042a;

  /**
   * qmui_tool_fixellipsize is 0x042d. recent follows at 0x042e, and then the value jumps to sample
   * at 0x043e.
   */
  public static final int qmui_tool_fixellipsize = 0x7f13042d;

  public static final int recent = 0x7f13042e;

  public static final int sample = 0x7f13043e;

  public static final int search_menu_title = 0x7f13043f;

  public static final int seek_cost = 0x7f130440;

  public static final int seek_load_cost = 0x7f130441;

  public static final int send = 0x7f130442;

  public static final int send_msg_to_public_number = 0x7f130443;

  public static final int settings = 0x7f130444;

  public static final int show_info = 0x7f130445;

  /**
   * The srl_ keys run from 0x0446 to 0x0456. srl_component_falsify and srl_content_empty lead the
   * run because c sorts before f and h.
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

  /**
   * The srl_header_ keys take 0x044f to 0x0456. They mirror several srl_footer_ names but are
   * separate entries.
   */
  public static final int srl_header_failed = 0x7f13044f;

  public static final int srl_header_finish = 0x7f130450;

  public static final int srl_header_loading = 0x7f130451;

  public static final int srl_header_pulling = 0x7f130452;

  public static final int srl_header_refreshing = 0x7f130453;

  public static final int srl_header_release = 0x7f130454;

  public static final int srl_header_secondary = 0x7f130455;

  public static final int srl_header_update = 0x7f130456;

  /**
   * status_bar_notification_info_overflow at 0x0457 follows the srl_ run because st sorts after
   * sr.
   */
  public static final int status_bar_notification_info_overflow = 0x7f130457;

  public static final int tcp_speed = 0x7f130458;

  public static final int technical_support = 0x7f130459;

  /**
   * The text_live_ keys are 0x045a to 0x045f. text_ok and text_publish follow because o and p sort
   * after l.
   */
  public static final int text_live_add_title_tips = 0x7f13045a;

  public static final int text_live_close_lbs = 0x7f13045b;

  public static final int text_live_lbs_fail = 0x7f13045c;

  public static final int text_live_location = 0x7f13045d;

  public static final int text_live_preview = 0x7f13045e;

  public static final int text_live_title_input = 0x7f13045f;

  public static final int text_ok = 0x7f130460;

  public static final int text_publish = 0x7f130461;

  /**
   * tip_no_permission is 0x0462, and the toggle_ keys start at 0x0464, so these values again skip
   * one.
   */
  public static final int tip_no_permission = 0x7f130462;

  /**
   * The three toggle_ keys take 0x0464 to 0x0466, ordered player, ratio, render.
   */
  public static final int toggle_player = 0x7f130464;

  public static final int toggle_ratio = 0x7f130465;

  public static final int toggle_render = 0x7f130466;

  /**
   * tracks is 0x0468, and the ucrop_ keys follow from 0x0469 to 0x046f.
   */
  public static final int tracks = 0x7f130468;

  public static final int ucrop_crop = 0x7f130469;

  public static final int ucrop_gif_tag = 0x7f13046a;

  public static final int ucrop_label_edit_photo = 0x7f13046b;

  public static final int ucrop_label_original = 0x7f13046c;

  public static final int ucrop_menu_crop = 0x7f13046d;

  public static final int ucrop_rotate = 0x7f13046e;

  public static final int ucrop_scale = 0x7f13046f;

  /**
   * The update_ keys span 0x0470 to 0x0475. Each channel_name key is followed by its _desc key, as
   * in the core_channel_ group.
   */
  public static final int update_begin_download = 0x7f130470;

  public static final int update_download_success = 0x7f130471;

  public static final int update_downloading = 0x7f130472;

  public static final int update_error_request = 0x7f130473;

  public static final int update_notification_channel_name = 0x7f130474;

  public static final int update_notification_channel_name_desc = 0x7f130475;

  /**
   * The userinfo_ keys start at 0x048d, after update_notification_channel_name_desc at 0x0475, so
   * the gap between them is 24.
   */
  public static final int userinfo_head = 0x7f13048d;

  public static final int userinfo_nickname = 0x7f13048e;

  public static final int userinfo_sex = 0x7f13048f;

  /**
   * userinfo_sex_female (0x0490) and userinfo_sex_male (0x0491) follow userinfo_sex (0x048f)
   * because the shorter name is a prefix of both.
   */
  public static final int userinfo_sex_female = 0x7f130490;

  public static final int userinfo_sex_male = 0x7f130491;

  public static final int userinfo_title = 0x7f130492;

  /**
   * v_cache is 0x0493, separate from a_cache at 0x0017. vdec follows at 0x0494 because the
   * underscore sorts before d.
   */
  public static final int v_cache = 0x7f130493;

  public static final int vdec = 0x7f130494;

  /**
   * The widget_ keys run from 0x049b to 0x04a4. The widget_send_code_ keys follow widget_send_code
   * because a prefix sorts first.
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

  /**
   * This is the highest value in the class. Split as in the class comment, it is package 0x7f,
   * type 0x13 and entry 0x04a4, which is 1188 decimal.
   */
  public static final int widget_warn_receive_radio_phone = 0x7f1304a4;

  /**
   * This is the only constructor, and it is private, so the class cannot be instantiated. Together
   * with final, it leaves the class usable only through its static constants.
   */
  private R$string() {}
}
