/*
 * Gives each of 1,189 names a distinct int constant, from 0x7f130000 for N_A up to 0x7f1304a4 for
 * widget_warn_receive_radio_phone. Each value is exactly one more than the value declared before
 * it. The names are declared in ascending character-code order: digits sort first, then uppercase
 * letters, then the underscore, then lowercase letters. So a name's value is fixed by how many
 * names sort ahead of it. The class has no mutable state and no methods, so there is no call order
 * to keep, and the final fields can only be read.
 */
package com.bravarex.chat.app;

/**
 * Declared final with only a private constructor, so R$string cannot be subclassed and cannot be
 * instantiated from outside itself; it serves only as a namespace for constants. Each field is
 * static final int with a literal initializer, which makes it a compile-time constant. That lets
 * it appear in switch case labels and annotation values. It also means javac copies the value into
 * every class that references it, so renumbering here reaches other classes only after they are
 * recompiled.
 */
public final class R$string {
  /**
   * N_A holds the base value 0x7f130000, and every later constant equals this base plus its
   * declaration index. For example, widget_warn_receive_radio_phone at index 1188 is 0x7f130000 +
   * 0x4a4. N_A comes first because 'N' (0x4E) has a lower code than every other leading character
   * used here, including 'T', 'V' and all lowercase letters.
   */
  public static final int N_A = 0x7f130000;

  /**
   * The six TrackType_ ids occupy offsets 1 through 6 (0x7f130001 to 0x7f130006), sorted by
   * suffix: audio, metadata, subtitle, timedtext, unknown, video. To keep the one-step sequence, a
   * new suffix sorting between audio and metadata would take offset 2 and move every later
   * constant in the class up by one.
   */
  public static final int TrackType_audio = 0x7f130001;

  public static final int TrackType_metadata = 0x7f130002;

  public static final int TrackType_subtitle = 0x7f130003;

  public static final int TrackType_timedtext = 0x7f130004;

  public static final int TrackType_unknown = 0x7f130005;

  public static final int TrackType_video = 0x7f130006;

  /**
   * The VideoView_ group spans offsets 7 to 22, sixteen ids. The ar_ names come before error_,
   * player_ and render_. VideoView_ar_16_9_fit_parent precedes VideoView_ar_4_3_fit_parent because
   * the characters '1' (0x31) and '4' (0x34) are compared, not the numbers 16 and 4.
   */
  public static final int VideoView_ar_16_9_fit_parent = 0x7f130007;

  public static final int VideoView_ar_4_3_fit_parent = 0x7f130008;

  public static final int VideoView_ar_aspect_fill_parent = 0x7f130009;

  public static final int VideoView_ar_aspect_fit_parent = 0x7f13000a;

  public static final int VideoView_ar_aspect_wrap_content = 0x7f13000b;

  public static final int VideoView_ar_match_parent = 0x7f13000c;

  public static final int VideoView_error_button = 0x7f13000d;

  public static final int VideoView_error_text_invalid_progressive_playback = 0x7f13000e;

  public static final int VideoView_error_text_unknown = 0x7f13000f;

  public static final int VideoView_player_AndroidMediaPlayer = 0x7f130010;

  public static final int VideoView_player_IjkExoMediaPlayer = 0x7f130011;

  public static final int VideoView_player_IjkMediaPlayer = 0x7f130012;

  public static final int VideoView_player_none = 0x7f130013;

  public static final int VideoView_render_none = 0x7f130014;

  public static final int VideoView_render_surface_view = 0x7f130015;

  public static final int VideoView_render_texture_view = 0x7f130016;

  /**
   * a_cache (offset 23, 0x7f130017) is the first name that starts with a lowercase letter. It
   * sorts ahead of the abc_ names because '_' (0x5F) is lower than 'b' (0x62). N_A, TrackType_ and
   * VideoView_ all sit before it, since uppercase letters precede lowercase ones in character
   * order.
   */
  public static final int a_cache = 0x7f130017;

  /**
   * The abc_ group runs from offset 24 (0x7f130018) to 50 (0x7f130032), 27 ids.
   * abc_activity_chooser_view_see_all precedes abc_activitychooserview_choose_application because,
   * after the shared "abc_activity", '_' sorts before 'c'. The menu shortcut labels then follow by
   * their middle word, from alt to sym.
   */
  public static final int abc_action_bar_home_description = 0x7f130018;

  public static final int abc_action_bar_up_description = 0x7f130019;

  public static final int abc_action_menu_overflow_description = 0x7f13001a;

  public static final int abc_action_mode_done = 0x7f13001b;

  public static final int abc_activity_chooser_view_see_all = 0x7f13001c;

  public static final int abc_activitychooserview_choose_application = 0x7f13001d;

  public static final int abc_capital_off = 0x7f13001e;

  public static final int abc_capital_on = 0x7f13001f;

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
   * The activity_login_ and activity_register_ ids, with the two activity_publish_ names between
   * them, fill offsets 51 to 67. The publish_ pair sits at offsets 57 and 58 because 'p' falls
   * between 'l' and 'r'. activity_login_password_hint (0x7f130035) directly follows
   * activity_login_password (0x7f130034), because a string sorts before any longer string it
   * prefixes.
   */
  public static final int activity_login_login = 0x7f130033;

  public static final int activity_login_password = 0x7f130034;

  public static final int activity_login_password_hint = 0x7f130035;

  public static final int activity_login_register = 0x7f130036;

  public static final int activity_login_username = 0x7f130037;

  public static final int activity_login_username_hint = 0x7f130038;

  public static final int activity_publish_beauty = 0x7f130039;

  public static final int activity_publish_white = 0x7f13003a;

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
   * androidx_startup sits alone at offset 68 (0x7f130044). The second letter 'n' comes after the
   * 'c' of activity_ and before the 'p' of app_, which places it between those two blocks.
   */
  public static final int androidx_startup = 0x7f130044;

  /**
   * The app_ ids span offsets 69 to 81, thirteen values. app_name (0x7f130046) and
   * app_name_file_picker (0x7f130047) are adjacent only by sort position. No value links a name to
   * its longer variant, so each must be referenced by its own constant rather than found by adding
   * one.
   */
  public static final int app_about = 0x7f130045;

  public static final int app_name = 0x7f130046;

  public static final int app_name_file_picker = 0x7f130047;

  public static final int app_set = 0x7f130048;

  public static final int app_skip_bind_email = 0x7f130049;

  public static final int app_skip_bind_phone = 0x7f13004a;

  public static final int app_skip_bind_tips = 0x7f13004b;

  public static final int app_splash_tips = 0x7f13004c;

  public static final int app_tab_account = 0x7f13004d;

  public static final int app_tab_contact = 0x7f13004e;

  public static final int app_tab_session = 0x7f13004f;

  public static final int app_tab_shop = 0x7f130050;

  public static final int app_tab_wallet = 0x7f130051;

  /**
   * appbar_scrolling_view_behavior (offset 82) falls between app_tab_wallet and arch_app_name.
   * "appb" follows "app_" because 'b' (0x62) is greater than '_' (0x5F), and "app" precedes "arc"
   * because 'p' is less than 'r'.
   */
  public static final int appbar_scrolling_view_behavior = 0x7f130052;

  /**
   * The arch_ group covers offsets 83 to 98, sixteen ids. arch_error_unknown (0x7f130060) is
   * followed directly by arch_error_unknown1 (0x7f130061), because the shorter name is a prefix of
   * the longer one and nothing else shares that prefix.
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
   * The audio_effect_setting_ ids occupy offsets 99 to 126, twenty-eight values, in sorted runs:
   * bgm_title, then twelve changetype_ names from child to sick, then seven panel_ names, then
   * eight reverbtype_ names. The panel_ run sits between changetype_ and reverbtype_ because 'p'
   * lies between 'c' and 'r'.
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

  public static final int audio_effect_setting_panel_changer = 0x7f130070;

  public static final int audio_effect_setting_panel_close = 0x7f130071;

  public static final int audio_effect_setting_panel_mic_volume = 0x7f130072;

  public static final int audio_effect_setting_panel_music_pitch = 0x7f130073;

  public static final int audio_effect_setting_panel_music_volume = 0x7f130074;

  public static final int audio_effect_setting_panel_reverb = 0x7f130075;

  public static final int audio_effect_setting_panel_select_song = 0x7f130076;

  public static final int audio_effect_setting_reverbtype_cixing = 0x7f130077;

  public static final int audio_effect_setting_reverbtype_heavymetal = 0x7f130078;

  public static final int audio_effect_setting_reverbtype_hongliang = 0x7f130079;

  public static final int audio_effect_setting_reverbtype_ktv = 0x7f13007a;

  public static final int audio_effect_setting_reverbtype_lowdeep = 0x7f13007b;

  public static final int audio_effect_setting_reverbtype_meeting = 0x7f13007c;

  public static final int audio_effect_setting_reverbtype_origin = 0x7f13007d;

  public static final int audio_effect_setting_reverbtype_room = 0x7f13007e;

  /**
   * The basic_error_ names take offsets 127 to 137. They repeat several arch_error_ tails
   * (certificate, connect, data_structure, network, request, response_parse, service,
   * service_domain, unknown) but carry different values. For example, arch_error_connect is
   * 0x7f130057 and basic_error_connect is 0x7f130080, so a check against one set never matches the
   * other.
   */
  public static final int basic_error_certificate = 0x7f13007f;

  public static final int basic_error_connect = 0x7f130080;

  public static final int basic_error_data_structure = 0x7f130081;

  public static final int basic_error_network = 0x7f130082;

  public static final int basic_error_network1 = 0x7f130083;

  public static final int basic_error_request = 0x7f130084;

  public static final int basic_error_response_parse = 0x7f130085;

  public static final int basic_error_service = 0x7f130086;

  public static final int basic_error_service1 = 0x7f130087;

  public static final int basic_error_service_domain = 0x7f130088;

  public static final int basic_error_unknown = 0x7f130089;

  /**
   * The beauty_ prefix is the second-largest group: offsets 138 to 225 (0x7f13008a to 0x7f1300e1),
   * eighty-eight ids. Its runs effect_, gesture_, makeups_, panel_ and setting_panel_ appear in
   * the order of their first differing letters. Short names such as beauty_cancel, beauty_close
   * and beauty_confirm sit wherever they sort among those runs.
   */
  public static final int beauty_cancel = 0x7f13008a;

  public static final int beauty_close = 0x7f13008b;

  public static final int beauty_common_none = 0x7f13008c;

  public static final int beauty_confirm = 0x7f13008d;

  public static final int beauty_cutout_background_ai = 0x7f13008e;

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

  public static final int beauty_gesture_bottle_cap_challenge = 0x7f13009a;

  public static final int beauty_gesture_meteor_shower = 0x7f13009b;

  public static final int beauty_gesture_pikaqiu = 0x7f13009c;

  public static final int beauty_gesture_snow_control = 0x7f13009d;

  public static final int beauty_gesture_tv_star = 0x7f13009e;

  public static final int beauty_good_luck = 0x7f13009f;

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
   * beauty_panel_filter_Japanese (0x7f1300b4) is the first filter id even though J comes after b
   * in the alphabet. Uppercase 'J' (0x4A) has a lower code than lowercase 'b' (0x62), so it
   * precedes beauty_panel_filter_beautiful (0x7f1300b5).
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

  public static final int beauty_panel_style_natural = 0x7f1300ce;

  public static final int beauty_panel_style_pitu = 0x7f1300cf;

  public static final int beauty_panel_style_smooth = 0x7f1300d0;

  public static final int beauty_panel_toothwhite = 0x7f1300d1;

  public static final int beauty_panel_uniforms = 0x7f1300d2;

  public static final int beauty_panel_white = 0x7f1300d3;

  public static final int beauty_panel_wrinkleremove = 0x7f1300d4;

  /**
   * The eight beauty_setting_panel_ ids take offsets 213 to 220 (0x7f1300d5 to 0x7f1300dc).
   * beauty_setup follows at 221, because "beauty_sett" and "beauty_setu" first differ at 't'
   * versus 'u'.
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
   * The three beauty_video_material_download_progress_ ids end the beauty_ group at offsets 223 to
   * 225. Name length has no effect on the numbering; only sort position does.
   */
  public static final int beauty_video_material_download_progress_download_failed = 0x7f1300df;

  public static final int beauty_video_material_download_progress_material_unzip_failed = 0x7f1300e0;

  public static final int beauty_video_material_download_progress_no_enough_storage_space = 0x7f1300e1;

  /**
   * bit_rate (offset 226) separates beauty_ from biz_: "bi" sorts after "be", and "bit" sorts
   * before "biz" since 't' precedes 'z'. mi_bit_rate, near the end of the class, is a different id
   * (0x7f1303ac), so a name's tail does not determine its value.
   */
  public static final int bit_rate = 0x7f1300e2;

  /**
   * The biz_ group spans offsets 227 to 252, twenty-six ids. biz_cancel (0x7f1300e4) and
   * biz_confirm (0x7f1300e5) are distinct from the cancel or confirm ids under beauty_, btn_,
   * hms_, picture_, upsdk_ and widget_. A comparison against one of them matches none of the
   * others.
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
   * bottom_sheet_behavior (offset 253) precedes bottomsheet_action_expand_halfway (254) because,
   * after "bottom", the underscore (0x5F) is lower than 's' (0x73). Renaming either so that this
   * character changes could reorder the pair and change both values.
   */
  public static final int bottom_sheet_behavior = 0x7f1300fd;

  public static final int bottomsheet_action_expand_halfway = 0x7f1300fe;

  /**
   * The four brvah_ ids take offsets 255 to 258. The step from brvah_load_complete (0x7f1300ff) to
   * brvah_load_end (0x7f130100) is still a plain increase of one across a hex digit carry.
   */
  public static final int brvah_load_complete = 0x7f1300ff;

  public static final int brvah_load_end = 0x7f130100;

  public static final int brvah_load_failed = 0x7f130101;

  public static final int brvah_loading = 0x7f130102;

  /**
   * The btn_ ids cover offsets 259 to 265: cancel, login_out, pic_photo, return, return_home,
   * sure, take_photo. btn_return_home follows btn_return directly because the shorter name is its
   * prefix.
   */
  public static final int btn_cancel = 0x7f130103;

  public static final int btn_login_out = 0x7f130104;

  public static final int btn_pic_photo = 0x7f130105;

  public static final int btn_return = 0x7f130106;

  public static final int btn_return_home = 0x7f130107;

  public static final int btn_sure = 0x7f130108;

  public static final int btn_take_photo = 0x7f130109;

  /**
   * The three character_counter_ ids, offsets 266 to 268, come just before the chat_ block. "char"
   * sorts ahead of "chat" at the fourth letter, since 'r' (0x72) is below 't' (0x74).
   */
  public static final int character_counter_content_description = 0x7f13010a;

  public static final int character_counter_overflowed_content_description = 0x7f13010b;

  public static final int character_counter_pattern = 0x7f13010c;

  /**
   * The chat_ block is the largest, 462 ids from offset 269 (0x7f13010d) to 730 (0x7f1302da). Its
   * first five names run chat_10_hour, chat_10_minute, chat_24_hour, chat_2_hour, chat_30_minute,
   * which shows that digits are compared as characters. chat_24_hour precedes chat_2_hour because,
   * after '2', the '4' (0x34) is lower than '_' (0x5F). Sort position therefore does not follow
   * the durations in the names.
   */
  public static final int chat_10_hour = 0x7f13010d;

  public static final int chat_10_minute = 0x7f13010e;

  public static final int chat_24_hour = 0x7f13010f;

  public static final int chat_2_hour = 0x7f130110;

  public static final int chat_30_minute = 0x7f130111;

  /**
   * The chat_account_menu_ ids, offsets 274 to 280, run red_packet, security, server, setting,
   * share, update, wallet. The "se" names are ordered by their third letter, so security precedes
   * server and server precedes setting.
   */
  public static final int chat_account_menu_red_packet = 0x7f130112;

  public static final int chat_account_menu_security = 0x7f130113;

  public static final int chat_account_menu_server = 0x7f130114;

  public static final int chat_account_menu_setting = 0x7f130115;

  public static final int chat_account_menu_share = 0x7f130116;

  public static final int chat_account_menu_update = 0x7f130117;

  public static final int chat_account_menu_wallet = 0x7f130118;

  /**
   * The chat_action_ ids span offsets 281 to 320, forty values. chat_action_forward (0x7f13012a)
   * is followed by chat_action_forward_multiple and chat_action_forward_single, in suffix order.
   * Each has its own value, so a check meant to cover every forward action has to name all three.
   */
  public static final int chat_action_add_friend = 0x7f130119;

  public static final int chat_action_add_group_admin = 0x7f13011a;

  public static final int chat_action_add_group_user = 0x7f13011b;

  public static final int chat_action_bind_send_code = 0x7f13011c;

  public static final int chat_action_can_not_join = 0x7f13011d;

  public static final int chat_action_chat_message = 0x7f13011e;

  public static final int chat_action_copy_address = 0x7f13011f;

  public static final int chat_action_copy_group_num = 0x7f130120;

  public static final int chat_action_create_group = 0x7f130121;

  public static final int chat_action_del_group_user = 0x7f130122;

  public static final int chat_action_delete_friend = 0x7f130123;

  public static final int chat_action_disband_group = 0x7f130124;

  public static final int chat_action_exit_group = 0x7f130125;

  public static final int chat_action_file_delete = 0x7f130126;

  public static final int chat_action_file_download = 0x7f130127;

  public static final int chat_action_file_select = 0x7f130128;

  public static final int chat_action_forbid_add_friend = 0x7f130129;

  public static final int chat_action_forward = 0x7f13012a;

  public static final int chat_action_forward_multiple = 0x7f13012b;

  public static final int chat_action_forward_single = 0x7f13012c;

  public static final int chat_action_group_cancel_mute = 0x7f13012d;

  public static final int chat_action_group_copy_mark_id = 0x7f13012e;

  public static final int chat_action_invite = 0x7f13012f;

  public static final int chat_action_join_group = 0x7f130130;

  public static final int chat_action_logout = 0x7f130131;

  public static final int chat_action_msg_delete = 0x7f130132;

  public static final int chat_action_msg_star = 0x7f130133;

  public static final int chat_action_open_photo = 0x7f130134;

  public static final int chat_action_recognize_qrcode = 0x7f130135;

  public static final int chat_action_remove = 0x7f130136;

  public static final int chat_action_search_import_friends = 0x7f130137;

  public static final int chat_action_search_import_friends_tips = 0x7f130138;

  public static final int chat_action_search_scan = 0x7f130139;

  public static final int chat_action_search_scan_tips = 0x7f13013a;

  public static final int chat_action_send_msg = 0x7f13013b;

  public static final int chat_action_set_group_admin = 0x7f13013c;

  public static final int chat_action_transfer = 0x7f13013d;

  public static final int chat_action_unbind_and_rebind = 0x7f13013e;

  public static final int chat_action_unbind_import_mnem = 0x7f13013f;

  public static final int chat_action_unbind_phone_login = 0x7f130140;

  /**
   * The chat_add_black_ ids (offsets 321 to 324) sit far from the chat_remove_black_ ids
   * (0x7f1301cd to 0x7f1301cf) because "add" and "remove" sort at different points. A paired
   * action's id cannot be derived from its partner by a fixed offset.
   */
  public static final int chat_add_black_fail = 0x7f130141;

  public static final int chat_add_black_list = 0x7f130142;

  public static final int chat_add_black_success = 0x7f130143;

  public static final int chat_add_black_warn = 0x7f130144;

  public static final int chat_ait_default = 0x7f130145;

  public static final int chat_black_list_empty = 0x7f130146;

  public static final int chat_change_mute_time = 0x7f130147;

  public static final int chat_click_again_to_exit = 0x7f130148;

  public static final int chat_common_empty_list = 0x7f130149;

  public static final int chat_confirm_mute = 0x7f13014a;

  public static final int chat_contact_list_empty = 0x7f13014b;

  public static final int chat_detail_belong_server_group = 0x7f13014c;

  public static final int chat_detail_belong_server_group2 = 0x7f13014d;

  public static final int chat_detail_choose_server_group = 0x7f13014e;

  public static final int chat_detail_edit_server_group = 0x7f13014f;

  /**
   * chat_detail_group_type0, type1 and type2 are consecutive, 0x7f130150 to 0x7f130152, and
   * chat_detail_group_type_tips comes next because every digit sorts ahead of '_'. Reaching type n
   * (0 to 2) by adding n to type0 holds only while no other name sorts inside that run.
   */
  public static final int chat_detail_group_type0 = 0x7f130150;

  public static final int chat_detail_group_type1 = 0x7f130151;

  public static final int chat_detail_group_type2 = 0x7f130152;

  public static final int chat_detail_group_type_tips = 0x7f130153;

  public static final int chat_detail_no_disturb = 0x7f130154;

  public static final int chat_detail_stick_top = 0x7f130155;

  public static final int chat_dialog_action_select_picture = 0x7f130156;

  public static final int chat_dialog_action_take_photo = 0x7f130157;

  public static final int chat_dialog_delete_friend = 0x7f130158;

  public static final int chat_dialog_delete_message = 0x7f130159;

  public static final int chat_dialog_delete_messages = 0x7f13015a;

  public static final int chat_dialog_delete_session = 0x7f13015b;

  public static final int chat_dialog_tips_delete_chat_files = 0x7f13015c;

  public static final int chat_dialog_tips_disband_group = 0x7f13015d;

  public static final int chat_dialog_tips_exit_group = 0x7f13015e;

  public static final int chat_disturb_cancel = 0x7f13015f;

  public static final int chat_disturb_operate = 0x7f130160;

  public static final int chat_encrypt_password_hint = 0x7f130161;

  public static final int chat_file_empty = 0x7f130162;

  public static final int chat_file_in_chat_history = 0x7f130163;

  public static final int chat_file_search_hint = 0x7f130164;

  public static final int chat_file_size = 0x7f130165;

  public static final int chat_fold = 0x7f130166;

  public static final int chat_forever = 0x7f130167;

  public static final int chat_forward_msg_summary = 0x7f130168;

  public static final int chat_forward_source_group = 0x7f130169;

  public static final int chat_forward_source_me_and_others = 0x7f13016a;

  public static final int chat_forward_source_others_and_others = 0x7f13016b;

  public static final int chat_forward_source_tips = 0x7f13016c;

  public static final int chat_forward_title_group = 0x7f13016d;

  public static final int chat_forward_title_others_and_others = 0x7f13016e;

  public static final int chat_friend_list_empty = 0x7f13016f;

  public static final int chat_friend_message_list_empty = 0x7f130170;

  public static final int chat_group_add_limit = 0x7f130171;

  public static final int chat_group_add_limit1 = 0x7f130172;

  public static final int chat_group_add_limit2 = 0x7f130173;

  public static final int chat_group_admin_setting = 0x7f130174;

  /**
   * chat_group_join_limit, limit1, limit2, limit_sub1 and limit_sub2 run from 0x7f130175 to
   * 0x7f130179. The bare name comes first, then the digit suffixes, then the _sub suffixes,
   * because a shorter string precedes its extensions and digits precede '_'.
   */
  public static final int chat_group_join_limit = 0x7f130175;

  public static final int chat_group_join_limit1 = 0x7f130176;

  public static final int chat_group_join_limit2 = 0x7f130177;

  public static final int chat_group_join_limit_sub1 = 0x7f130178;

  public static final int chat_group_join_limit_sub2 = 0x7f130179;

  public static final int chat_group_join_title = 0x7f13017a;

  public static final int chat_group_mute_all = 0x7f13017b;

  public static final int chat_group_mute_list = 0x7f13017c;

  public static final int chat_group_mute_time = 0x7f13017d;

  public static final int chat_group_owner_setting = 0x7f13017e;

  public static final int chat_hint_edit_server_address = 0x7f13017f;

  public static final int chat_hint_edit_server_name = 0x7f130180;

  public static final int chat_hint_input_email = 0x7f130181;

  public static final int chat_hint_input_phone = 0x7f130182;

  public static final int chat_home_action_create_company = 0x7f130183;

  public static final int chat_home_action_create_group = 0x7f130184;

  public static final int chat_home_action_my_qr_code = 0x7f130185;

  public static final int chat_home_action_okr = 0x7f130186;

  public static final int chat_home_action_scan = 0x7f130187;

  public static final int chat_home_action_search = 0x7f130188;

  public static final int chat_home_server_disconnect = 0x7f130189;

  public static final int chat_icon_identify_arrow = 0x7f13018a;

  public static final int chat_input_chat_password = 0x7f13018b;

  public static final int chat_invite_friend = 0x7f13018c;

  public static final int chat_log_in_chat_history = 0x7f13018d;

  /**
   * The chat_login_ ids take offsets 398 to 439, forty-two values. Their add_, edit_, import_,
   * mnem_ and tips_ names each form one unbroken stretch because they share a prefix.
   * chat_login_choose_server (0x7f130195) sits between chat_login_chat_server_tips and
   * chat_login_click_correct_order, since "cho" falls between "cha" and "cli".
   */
  public static final int chat_login_add_chat_server = 0x7f13018e;

  public static final int chat_login_add_chat_server_group = 0x7f13018f;

  public static final int chat_login_add_contract_server = 0x7f130190;

  public static final int chat_login_backup_mnem = 0x7f130191;

  public static final int chat_login_backup_skip = 0x7f130192;

  public static final int chat_login_change_mnem = 0x7f130193;

  public static final int chat_login_chat_server_tips = 0x7f130194;

  public static final int chat_login_choose_server = 0x7f130195;

  public static final int chat_login_click_correct_order = 0x7f130196;

  public static final int chat_login_contract_server_tips = 0x7f130197;

  public static final int chat_login_create_account = 0x7f130198;

  public static final int chat_login_edit_chat_server = 0x7f130199;

  public static final int chat_login_edit_chat_server_group = 0x7f13019a;

  public static final int chat_login_edit_contract_server = 0x7f13019b;

  public static final int chat_login_find_mnem_words = 0x7f13019c;

  public static final int chat_login_import_account = 0x7f13019d;

  public static final int chat_login_import_mnem_hint = 0x7f13019e;

  public static final int chat_login_import_mnem_support_tips = 0x7f13019f;

  public static final int chat_login_import_private_key_chain = 0x7f1301a0;

  public static final int chat_login_import_private_key_chain_bty = 0x7f1301a1;

  public static final int chat_login_import_private_key_hint = 0x7f1301a2;

  public static final int chat_login_mnem_backup_fail = 0x7f1301a3;

  public static final int chat_login_mnem_backup_success = 0x7f1301a4;

  public static final int chat_login_mnem_chinese = 0x7f1301a5;

  public static final int chat_login_mnem_english = 0x7f1301a6;

  public static final int chat_login_mnem_import_fail = 0x7f1301a7;

  public static final int chat_login_mnem_import_success = 0x7f1301a8;

  public static final int chat_login_mnem_recover_success = 0x7f1301a9;

  public static final int chat_login_mnem_wrong = 0x7f1301aa;

  public static final int chat_login_start_import_account = 0x7f1301ab;

  public static final int chat_login_tips_agree_protocol = 0x7f1301ac;

  public static final int chat_login_tips_agreement = 0x7f1301ad;

  public static final int chat_login_tips_choose_chat_server = 0x7f1301ae;

  public static final int chat_login_tips_choose_contract_server = 0x7f1301af;

  public static final int chat_login_tips_choose_server = 0x7f1301b0;

  public static final int chat_login_tips_remember_mnem = 0x7f1301b1;

  public static final int chat_login_title_create_mnem = 0x7f1301b2;

  public static final int chat_login_title_import_account = 0x7f1301b3;

  public static final int chat_login_type_account = 0x7f1301b4;

  public static final int chat_login_type_words = 0x7f1301b5;

  public static final int chat_login_validate_mnem = 0x7f1301b6;

  public static final int chat_login_warn_secure_mnem = 0x7f1301b7;

  public static final int chat_media_empty = 0x7f1301b8;

  public static final int chat_message_delete = 0x7f1301b9;

  public static final int chat_message_system_msg_type = 0x7f1301ba;

  public static final int chat_message_unsupported_msg_type = 0x7f1301bb;

  public static final int chat_mute_cancel = 0x7f1301bc;

  public static final int chat_popup_option_audio_channel_receiver = 0x7f1301bd;

  public static final int chat_popup_option_audio_channel_speaker = 0x7f1301be;

  public static final int chat_popup_option_copy = 0x7f1301bf;

  public static final int chat_popup_option_delete = 0x7f1301c0;

  public static final int chat_popup_option_focus = 0x7f1301c1;

  public static final int chat_popup_option_forward = 0x7f1301c2;

  public static final int chat_popup_option_multiple_choose = 0x7f1301c3;

  public static final int chat_popup_option_mute = 0x7f1301c4;

  public static final int chat_popup_option_reference = 0x7f1301c5;

  public static final int chat_popup_option_revoke = 0x7f1301c6;

  public static final int chat_promote_list_empty = 0x7f1301c7;

  public static final int chat_record_slide_to_cancel = 0x7f1301c8;

  public static final int chat_record_state_prepared = 0x7f1301c9;

  public static final int chat_record_state_recording = 0x7f1301ca;

  public static final int chat_record_state_want_cancel = 0x7f1301cb;

  public static final int chat_record_tips_too_short = 0x7f1301cc;

  public static final int chat_remove_black_fail = 0x7f1301cd;

  public static final int chat_remove_black_list = 0x7f1301ce;

  public static final int chat_remove_black_success = 0x7f1301cf;

  public static final int chat_room_list_empty = 0x7f1301d0;

  public static final int chat_room_message_list_empty = 0x7f1301d1;

  public static final int chat_save_words_tip = 0x7f1301d2;

  public static final int chat_security_setting_tip1 = 0x7f1301d3;

  public static final int chat_security_setting_tip2 = 0x7f1301d4;

  public static final int chat_select_mute_time = 0x7f1301d5;

  public static final int chat_set_chat_password = 0x7f1301d6;

  public static final int chat_speak_time_remain = 0x7f1301d7;

  public static final int chat_start_chat = 0x7f1301d8;

  public static final int chat_suggest_group = 0x7f1301d9;

  /**
   * chat_time_tips_week1 through week7 are consecutive, 0x7f1301da to 0x7f1301e0 (offsets 474 to
   * 480), and chat_time_tips_yesterday follows at 481. With the current names, week1 plus (n minus
   * 1) gives the id for n from 1 to 7; for n = 4 that is 0x7f1301dd. This holds only while no name
   * sorts between week1 and week7.
   */
  public static final int chat_time_tips_week1 = 0x7f1301da;

  public static final int chat_time_tips_week2 = 0x7f1301db;

  public static final int chat_time_tips_week3 = 0x7f1301dc;

  public static final int chat_time_tips_week4 = 0x7f1301dd;

  public static final int chat_time_tips_week5 = 0x7f1301de;

  public static final int chat_time_tips_week6 = 0x7f1301df;

  public static final int chat_time_tips_week7 = 0x7f1301e0;

  public static final int chat_time_tips_yesterday = 0x7f1301e1;

  /**
   * The chat_tip_ names (offsets 482 to 512) all precede the chat_tips_ names (513 to 677),
   * because after "chat_tip" the '_' is lower than 's'. Look-alike pairs are distinct ids:
   * chat_tip_nickname_in_group is 0x7f1301fa and chat_tips_nickname_in_group is 0x7f130262.
   */
  public static final int chat_tip_add_server_group_success = 0x7f1301e2;

  public static final int chat_tip_add_server_success = 0x7f1301e3;

  public static final int chat_tip_avatar = 0x7f1301e4;

  public static final int chat_tip_avatar_edit_success = 0x7f1301e5;

  public static final int chat_tip_cant_del_default_server = 0x7f1301e6;

  public static final int chat_tip_confirm_to_del_server = 0x7f1301e7;

  public static final int chat_tip_confirm_to_del_server_group = 0x7f1301e8;

  public static final int chat_tip_del_server_group_success = 0x7f1301e9;

  public static final int chat_tip_del_server_success = 0x7f1301ea;

  public static final int chat_tip_edit_group_name_success = 0x7f1301eb;

  public static final int chat_tip_edit_group_nickname_success = 0x7f1301ec;

  public static final int chat_tip_edit_server_group_success = 0x7f1301ed;

  public static final int chat_tip_edit_server_success = 0x7f1301ee;

  public static final int chat_tip_group_avatar = 0x7f1301ef;

  public static final int chat_tip_group_name = 0x7f1301f0;

  public static final int chat_tip_group_name_empty = 0x7f1301f1;

  public static final int chat_tip_group_pub_name = 0x7f1301f2;

  public static final int chat_tip_group_pub_name_empty = 0x7f1301f3;

  public static final int chat_tip_mute_forever = 0x7f1301f4;

  public static final int chat_tip_mute_to_time = 0x7f1301f5;

  public static final int chat_tip_mute_user_num = 0x7f1301f6;

  public static final int chat_tip_nickname = 0x7f1301f7;

  public static final int chat_tip_nickname_edit_success = 0x7f1301f8;

  public static final int chat_tip_nickname_empty = 0x7f1301f9;

  public static final int chat_tip_nickname_in_group = 0x7f1301fa;

  public static final int chat_tip_no_group_user_muted = 0x7f1301fb;

  public static final int chat_tip_remark = 0x7f1301fc;

  public static final int chat_tip_remark_edit_success = 0x7f1301fd;

  public static final int chat_tip_wrong_server_format = 0x7f1301fe;

  public static final int chat_tip_wrong_server_port = 0x7f1301ff;

  public static final int chat_tip_wrong_server_protocol = 0x7f130200;

  /**
   * chat_tips_ is the largest run inside chat_, with 165 ids from 0x7f130201 to 0x7f1302a5. Its
   * numbered families, such as action1 to action3 here and chat_operate1 to chat_operate6 further
   * on, stay in numeric order only because each number is a single digit. A member numbered 10
   * would sort right after the one numbered 1.
   */
  public static final int chat_tips_action1 = 0x7f130201;

  public static final int chat_tips_action2 = 0x7f130202;

  public static final int chat_tips_action3 = 0x7f130203;

  public static final int chat_tips_add_friend_success = 0x7f130204;

  public static final int chat_tips_add_group_chat_server = 0x7f130205;

  public static final int chat_tips_address_placeholder = 0x7f130206;

  public static final int chat_tips_app_notify_switch = 0x7f130207;

  public static final int chat_tips_bind_account_success = 0x7f130208;

  public static final int chat_tips_bind_email_tips = 0x7f130209;

  public static final int chat_tips_bind_phone_tips = 0x7f13020a;

  public static final int chat_tips_can_not_forward_group = 0x7f13020b;

  public static final int chat_tips_can_not_forward_group_no_server = 0x7f13020c;

  public static final int chat_tips_can_not_forward_no_server = 0x7f13020d;

  public static final int chat_tips_can_not_forward_self = 0x7f13020e;

  public static final int chat_tips_can_not_mute = 0x7f13020f;

  public static final int chat_tips_can_not_open = 0x7f130210;

  public static final int chat_tips_change_group_owner = 0x7f130211;

  public static final int chat_tips_chat_operate1 = 0x7f130212;

  public static final int chat_tips_chat_operate2 = 0x7f130213;

  public static final int chat_tips_chat_operate3 = 0x7f130214;

  public static final int chat_tips_chat_operate4 = 0x7f130215;

  public static final int chat_tips_chat_operate5 = 0x7f130216;

  public static final int chat_tips_chat_operate6 = 0x7f130217;

  public static final int chat_tips_chat_pwd_error = 0x7f130218;

  public static final int chat_tips_choose_group_server = 0x7f130219;

  public static final int chat_tips_copy_address = 0x7f13021a;

  public static final int chat_tips_copy_download_url = 0x7f13021b;

  public static final int chat_tips_copy_group_num = 0x7f13021c;

  public static final int chat_tips_copy_message_content = 0x7f13021d;

  public static final int chat_tips_create_group_manage_server = 0x7f13021e;

  public static final int chat_tips_delete_friend_success = 0x7f13021f;

  public static final int chat_tips_download_fail = 0x7f130220;

  public static final int chat_tips_download_file = 0x7f130221;

  public static final int chat_tips_edit_server_address = 0x7f130222;

  public static final int chat_tips_edit_server_name = 0x7f130223;

  public static final int chat_tips_email = 0x7f130224;

  public static final int chat_tips_email_forget_password = 0x7f130225;

  public static final int chat_tips_encrypt_key = 0x7f130226;

  public static final int chat_tips_export_private = 0x7f130227;

  public static final int chat_tips_export_words = 0x7f130228;

  public static final int chat_tips_file_download_to = 0x7f130229;

  public static final int chat_tips_file_not_exist = 0x7f13022a;

  public static final int chat_tips_first_encrypt_pwd_hint = 0x7f13022b;

  public static final int chat_tips_forget_password = 0x7f13022c;

  public static final int chat_tips_forward_contact_tag1 = 0x7f13022d;

  public static final int chat_tips_forward_contact_tag2 = 0x7f13022e;

  public static final int chat_tips_forward_contact_tag3 = 0x7f13022f;

  public static final int chat_tips_forward_msg_empty = 0x7f130230;

  public static final int chat_tips_go_sys_notify_settings = 0x7f130231;

  public static final int chat_tips_group_admin_num = 0x7f130232;

  public static final int chat_tips_group_copy_mark_id = 0x7f130233;

  public static final int chat_tips_group_forbid_join = 0x7f130234;

  public static final int chat_tips_group_join_invalid_qrcode = 0x7f130235;

  public static final int chat_tips_group_mark_id = 0x7f130236;

  public static final int chat_tips_group_member_num = 0x7f130237;

  public static final int chat_tips_group_members = 0x7f130238;

  public static final int chat_tips_group_members_friends = 0x7f130239;

  public static final int chat_tips_group_members_oa = 0x7f13023a;

  public static final int chat_tips_group_nickname_placeholder = 0x7f13023b;

  public static final int chat_tips_group_owner = 0x7f13023c;

  public static final int chat_tips_group_pub_name = 0x7f13023d;

  public static final int chat_tips_group_qr_code = 0x7f13023e;

  public static final int chat_tips_image_download_to = 0x7f13023f;

  public static final int chat_tips_img_not_exist = 0x7f130240;

  public static final int chat_tips_img_saved = 0x7f130241;

  public static final int chat_tips_img_zip_fail = 0x7f130242;

  public static final int chat_tips_input_contact_card = 0x7f130243;

  public static final int chat_tips_input_file = 0x7f130244;

  public static final int chat_tips_input_media = 0x7f130245;

  public static final int chat_tips_input_msg1 = 0x7f130246;

  public static final int chat_tips_input_msg2 = 0x7f130247;

  public static final int chat_tips_input_msg3 = 0x7f130248;

  public static final int chat_tips_input_red_packet = 0x7f130249;

  public static final int chat_tips_input_rtc = 0x7f13024a;

  public static final int chat_tips_input_say_sth = 0x7f13024b;

  public static final int chat_tips_input_send = 0x7f13024c;

  public static final int chat_tips_input_shoot = 0x7f13024d;

  public static final int chat_tips_input_snap_msg = 0x7f13024e;

  public static final int chat_tips_input_text_packet = 0x7f13024f;

  public static final int chat_tips_input_transfer = 0x7f130250;

  public static final int chat_tips_invite_group_members = 0x7f130251;

  public static final int chat_tips_is_downloading = 0x7f130252;

  public static final int chat_tips_join_member_number = 0x7f130253;

  public static final int chat_tips_member_type = 0x7f130254;

  public static final int chat_tips_member_type_admin = 0x7f130255;

  public static final int chat_tips_member_type_owner = 0x7f130256;

  public static final int chat_tips_mnem_export_fail = 0x7f130257;

  public static final int chat_tips_modify_group_success = 0x7f130258;

  /**
   * chat_tips_mute_state1 to state4 are consecutive, 0x7f130259 to 0x7f13025c.
   * chat_tips_new_encrypt_pwd follows because 'n' sorts after 'm'.
   */
  public static final int chat_tips_mute_state1 = 0x7f130259;

  public static final int chat_tips_mute_state2 = 0x7f13025a;

  public static final int chat_tips_mute_state3 = 0x7f13025b;

  public static final int chat_tips_mute_state4 = 0x7f13025c;

  public static final int chat_tips_new_encrypt_pwd = 0x7f13025d;

  public static final int chat_tips_new_encrypt_pwd_hint = 0x7f13025e;

  public static final int chat_tips_new_msg = 0x7f13025f;

  public static final int chat_tips_new_msg_notify = 0x7f130260;

  public static final int chat_tips_new_msg_sys_notify = 0x7f130261;

  public static final int chat_tips_nickname_in_group = 0x7f130262;

  public static final int chat_tips_nickname_placeholder = 0x7f130263;

  public static final int chat_tips_not_contain_qr_code = 0x7f130264;

  /**
   * The chat_tips_num_ ids run 15, 20, 3, 400, 50, 500 from 0x7f130265 to 0x7f13026a. This is
   * character order, not numeric order: "3" sorts after "20" because '3' is above '2', and "400"
   * sorts before "50" because '4' is below '5'. A number cannot be turned into one of these ids by
   * arithmetic.
   */
  public static final int chat_tips_num_15 = 0x7f130265;

  public static final int chat_tips_num_20 = 0x7f130266;

  public static final int chat_tips_num_3 = 0x7f130267;

  public static final int chat_tips_num_400 = 0x7f130268;

  public static final int chat_tips_num_50 = 0x7f130269;

  public static final int chat_tips_num_500 = 0x7f13026a;

  public static final int chat_tips_oa_select = 0x7f13026b;

  public static final int chat_tips_old_encrypt_pwd = 0x7f13026c;

  public static final int chat_tips_old_encrypt_pwd_hint = 0x7f13026d;

  public static final int chat_tips_open_with = 0x7f13026e;

  public static final int chat_tips_override_bind = 0x7f13026f;

  public static final int chat_tips_override_bind2 = 0x7f130270;

  public static final int chat_tips_override_forget_password2 = 0x7f130271;

  public static final int chat_tips_phone = 0x7f130272;

  public static final int chat_tips_phone_forget_password = 0x7f130273;

  public static final int chat_tips_private_export_fail = 0x7f130274;

  public static final int chat_tips_qr_code_friend = 0x7f130275;

  public static final int chat_tips_qr_save = 0x7f130276;

  public static final int chat_tips_qr_share_chat = 0x7f130277;

  public static final int chat_tips_reach_max_msg_select_num = 0x7f130278;

  public static final int chat_tips_rtc_call_notify = 0x7f130279;

  public static final int chat_tips_rtc_call_sys_notify = 0x7f13027a;

  public static final int chat_tips_search_clear_history = 0x7f13027b;

  public static final int chat_tips_search_contact = 0x7f13027c;

  public static final int chat_tips_search_friends = 0x7f13027d;

  public static final int chat_tips_search_group_friend_hint = 0x7f13027e;

  public static final int chat_tips_search_groups = 0x7f13027f;

  public static final int chat_tips_search_hint = 0x7f130280;

  public static final int chat_tips_search_hint1 = 0x7f130281;

  public static final int chat_tips_search_hint2 = 0x7f130282;

  public static final int chat_tips_search_hint3 = 0x7f130283;

  public static final int chat_tips_search_history = 0x7f130284;

  public static final int chat_tips_search_log_count = 0x7f130285;

  public static final int chat_tips_search_log_target = 0x7f130286;

  public static final int chat_tips_search_my_account = 0x7f130287;

  public static final int chat_tips_search_result_more = 0x7f130288;

  /**
   * chat_tips_search_type1 to type3 take 0x7f130289 to 0x7f13028b. chat_tips_search_type_user
   * follows at 0x7f13028c because digits sort ahead of '_'.
   */
  public static final int chat_tips_search_type1 = 0x7f130289;

  public static final int chat_tips_search_type2 = 0x7f13028a;

  public static final int chat_tips_search_type3 = 0x7f13028b;

  public static final int chat_tips_search_type_user = 0x7f13028c;

  public static final int chat_tips_second_encrypt_pwd_hint = 0x7f13028d;

  public static final int chat_tips_select_delete_users = 0x7f13028e;

  public static final int chat_tips_select_invite_users = 0x7f13028f;

  public static final int chat_tips_select_open_type = 0x7f130290;

  public static final int chat_tips_selected_message_empty = 0x7f130291;

  public static final int chat_tips_sender_me = 0x7f130292;

  public static final int chat_tips_server_not_exist = 0x7f130293;

  public static final int chat_tips_servers_empty = 0x7f130294;

  public static final int chat_tips_set_nickname_in_group = 0x7f130295;

  public static final int chat_tips_somebody_create_group = 0x7f130296;

  public static final int chat_tips_start_download = 0x7f130297;

  public static final int chat_tips_switch_to_receiver = 0x7f130298;

  public static final int chat_tips_switch_to_speaker = 0x7f130299;

  public static final int chat_tips_system_sound_and_vibrate = 0x7f13029a;

  public static final int chat_tips_unread_num = 0x7f13029b;

  public static final int chat_tips_unsupported_file_type = 0x7f13029c;

  /**
   * chat_tips_update_encrypt_pwd1 to pwd7 are seven consecutive ids, 0x7f13029d to 0x7f1302a3
   * (offsets 669 to 675). While the run stays unbroken, suffix n maps to 0x7f13029c plus n, so
   * pwd5 is 0x7f1302a1.
   */
  public static final int chat_tips_update_encrypt_pwd1 = 0x7f13029d;

  public static final int chat_tips_update_encrypt_pwd2 = 0x7f13029e;

  public static final int chat_tips_update_encrypt_pwd3 = 0x7f13029f;

  public static final int chat_tips_update_encrypt_pwd4 = 0x7f1302a0;

  public static final int chat_tips_update_encrypt_pwd5 = 0x7f1302a1;

  public static final int chat_tips_update_encrypt_pwd6 = 0x7f1302a2;

  public static final int chat_tips_update_encrypt_pwd7 = 0x7f1302a3;

  public static final int chat_tips_vid_not_exist = 0x7f1302a4;

  public static final int chat_tips_video_download_to = 0x7f1302a5;

  /**
   * The chat_title_ ids take offsets 678 to 715, thirty-eight values. They follow chat_tips_
   * because "chat_tit" sorts after "chat_tip" at the eighth character, 't' versus 'p'. Within the
   * run, the group_ titles are ordered by the word after group_: chat, info, list, mute_list,
   * qrcode, user.
   */
  public static final int chat_title_add_admin = 0x7f1302a6;

  public static final int chat_title_admin_setting = 0x7f1302a7;

  public static final int chat_title_bind_email = 0x7f1302a8;

  public static final int chat_title_bind_phone = 0x7f1302a9;

  public static final int chat_title_black_list = 0x7f1302aa;

  public static final int chat_title_change_owner = 0x7f1302ab;

  public static final int chat_title_chat_file = 0x7f1302ac;

  public static final int chat_title_chat_media = 0x7f1302ad;

  public static final int chat_title_chat_server = 0x7f1302ae;

  public static final int chat_title_chat_server_group = 0x7f1302af;

  public static final int chat_title_contact_info = 0x7f1302b0;

  public static final int chat_title_contact_remark = 0x7f1302b1;

  public static final int chat_title_contact_select = 0x7f1302b2;

  public static final int chat_title_contract_server = 0x7f1302b3;

  public static final int chat_title_create_group = 0x7f1302b4;

  public static final int chat_title_create_group_select_server = 0x7f1302b5;

  public static final int chat_title_custom_server = 0x7f1302b6;

  public static final int chat_title_edit_group_name = 0x7f1302b7;

  public static final int chat_title_edit_nickname = 0x7f1302b8;

  public static final int chat_title_edit_nickname_in_group = 0x7f1302b9;

  public static final int chat_title_encrypt_password = 0x7f1302ba;

  public static final int chat_title_file_management = 0x7f1302bb;

  public static final int chat_title_friend_list = 0x7f1302bc;

  public static final int chat_title_group_chat = 0x7f1302bd;

  public static final int chat_title_group_info = 0x7f1302be;

  public static final int chat_title_group_list = 0x7f1302bf;

  public static final int chat_title_group_mute_list = 0x7f1302c0;

  public static final int chat_title_group_qrcode = 0x7f1302c1;

  public static final int chat_title_group_user = 0x7f1302c2;

  public static final int chat_title_invite_group_members = 0x7f1302c3;

  public static final int chat_title_invite_members_type = 0x7f1302c4;

  public static final int chat_title_main_contact = 0x7f1302c5;

  public static final int chat_title_my_qr_code = 0x7f1302c6;

  public static final int chat_title_official_server = 0x7f1302c7;

  public static final int chat_title_private_chat = 0x7f1302c8;

  public static final int chat_title_security_setting = 0x7f1302c9;

  public static final int chat_title_set_encrypt_password = 0x7f1302ca;

  public static final int chat_title_setting_center = 0x7f1302cb;

  /**
   * chat_top_cancel and chat_top_operate (0x7f1302cc, 0x7f1302cd) come after every chat_title_
   * name because "to" sorts after "ti". chat_unfold follows at 0x7f1302ce.
   */
  public static final int chat_top_cancel = 0x7f1302cc;

  public static final int chat_top_operate = 0x7f1302cd;

  public static final int chat_unfold = 0x7f1302ce;

  /**
   * The chat_update_ ids, offsets 719 to 729, are separate from the update_ ids near the end of
   * the class. For example, chat_update_begin_download is 0x7f1302d3 while update_begin_download
   * is 0x7f130470.
   */
  public static final int chat_update_action_ignore_update = 0x7f1302cf;

  public static final int chat_update_action_install = 0x7f1302d0;

  public static final int chat_update_action_retry = 0x7f1302d1;

  public static final int chat_update_action_update = 0x7f1302d2;

  public static final int chat_update_begin_download = 0x7f1302d3;

  public static final int chat_update_checking_update = 0x7f1302d4;

  public static final int chat_update_download_success = 0x7f1302d5;

  public static final int chat_update_downloading = 0x7f1302d6;

  public static final int chat_update_latest_version = 0x7f1302d7;

  public static final int chat_update_tips_version = 0x7f1302d8;

  public static final int chat_update_title = 0x7f1302d9;

  /**
   * chat_user_black_message, at offset 730 (0x7f1302da), closes the chat_ block. Keeping the
   * one-step sequence, a new name anywhere in that block would move chip_text and every later
   * constant up by one.
   */
  public static final int chat_user_black_message = 0x7f1302da;

  /**
   * chip_text through copy_toast_msg fill offsets 731 to 734. close sits after
   * clear_text_end_icon_content_description because "clo" sorts after "cle".
   */
  public static final int chip_text = 0x7f1302db;

  public static final int clear_text_end_icon_content_description = 0x7f1302dc;

  public static final int close = 0x7f1302dd;

  public static final int copy_toast_msg = 0x7f1302de;

  /**
   * The core_ ids span offsets 735 to 770, thirty-six values: channel names, error_ names,
   * forward_ names, msg_type names and one notification name. Each channel name is followed
   * directly by its _desc form here; for example, core_channel_message is 0x7f1302df and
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

  /**
   * core_forward_title_group (0x7f1302ea) and core_forward_title_others_and_others repeat the
   * tails of chat_forward_title_group (0x7f13016d) and chat_forward_title_others_and_others
   * (0x7f13016e), but carry different values.
   */
  public static final int core_forward_title_group = 0x7f1302ea;

  public static final int core_forward_title_others_and_others = 0x7f1302eb;

  /**
   * The core_msg_type ids follow character order. core_msg_type10 (0x7f1302ed), type11, type12 and
   * the three type13_ names all fall between core_msg_type1 (0x7f1302ec) and core_msg_type2
   * (0x7f1302f3). A type number n therefore cannot be turned into an id by adding n to
   * core_msg_type1; each number needs an explicit mapping.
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
   * The word-suffixed core_msg_type_ names, receipt_in through unknown (0x7f1302fc to 0x7f130301),
   * follow all the numbered ones, because '_' sorts above every digit.
   */
  public static final int core_msg_type_receipt_in = 0x7f1302fc;

  public static final int core_msg_type_receipt_out = 0x7f1302fd;

  public static final int core_msg_type_special = 0x7f1302fe;

  public static final int core_msg_type_transfer_in = 0x7f1302ff;

  public static final int core_msg_type_transfer_out = 0x7f130300;

  public static final int core_msg_type_unknown = 0x7f130301;

  public static final int core_notification_unread_number = 0x7f130302;

  /**
   * custom_file_type, define_roundedimageview, dialog_input_text_hint and dialog_selectSex fill
   * offsets 771 to 774. The uppercase 'S' inside dialog_selectSex plays no part in its position,
   * which is already settled at "dialog_s" versus "dialog_i".
   */
  public static final int custom_file_type = 0x7f130303;

  public static final int define_roundedimageview = 0x7f130304;

  public static final int dialog_input_text_hint = 0x7f130305;

  public static final int dialog_selectSex = 0x7f130306;

  /**
   * The dkplayer_ ids, offsets 775 to 782, run continue_play, error_message, lock_tip, locked,
   * replay, retry, unlocked, wifi_tip. lock_tip precedes locked because '_' (0x5F) is lower than
   * 'e' (0x65).
   */
  public static final int dkplayer_continue_play = 0x7f130307;

  public static final int dkplayer_error_message = 0x7f130308;

  public static final int dkplayer_lock_tip = 0x7f130309;

  public static final int dkplayer_locked = 0x7f13030a;

  public static final int dkplayer_replay = 0x7f13030b;

  public static final int dkplayer_retry = 0x7f13030c;

  public static final int dkplayer_unlocked = 0x7f13030d;

  public static final int dkplayer_wifi_tip = 0x7f13030e;

  /**
   * download_sdk through fallback_menu_item_share_link take offsets 783 to 792. exit (0x7f130312)
   * lands after error_icon_content_description because "ex" sorts after "er". It lands before
   * exposed_dropdown_menu_content_description because "exi" sorts before "exp".
   */
  public static final int download_sdk = 0x7f13030f;

  public static final int empty_list_tips_file_picker = 0x7f130310;

  public static final int error_icon_content_description = 0x7f130311;

  public static final int exit = 0x7f130312;

  public static final int exposed_dropdown_menu_content_description = 0x7f130313;

  public static final int fab_transformation_scrim_behavior = 0x7f130314;

  public static final int fab_transformation_sheet_behavior = 0x7f130315;

  public static final int fallback_menu_item_copy_link = 0x7f130316;

  public static final int fallback_menu_item_open_in_browser = 0x7f130317;

  public static final int fallback_menu_item_share_link = 0x7f130318;

  /**
   * The file_picker_ ids, offsets 793 to 799, are distinct from app_name_file_picker (0x7f130047)
   * and empty_list_tips_file_picker (0x7f130310). Those two share the words but sort under other
   * prefixes.
   */
  public static final int file_picker_go_back = 0x7f130319;

  public static final int file_picker_request_permission_failed = 0x7f13031a;

  public static final int file_picker_selected_count = 0x7f13031b;

  public static final int file_picker_tv_deselect_all = 0x7f13031c;

  public static final int file_picker_tv_sd_card = 0x7f13031d;

  public static final int file_picker_tv_select_all = 0x7f13031e;

  public static final int file_picker_tv_select_done = 0x7f13031f;

  /**
   * float_window_not_allow through hide_bottom_view_on_scroll_behavior fill offsets 800 to 805.
   * follow_and_send_msg_to_public_number (0x7f130321) and send_msg_to_public_number (0x7f130443)
   * differ only by a prefix, which puts them 290 ids apart.
   */
  public static final int float_window_not_allow = 0x7f130320;

  public static final int follow_and_send_msg_to_public_number = 0x7f130321;

  public static final int follow_public_number = 0x7f130322;

  public static final int fps = 0x7f130323;

  public static final int get_technical_support = 0x7f130324;

  public static final int hide_bottom_view_on_scroll_behavior = 0x7f130325;

  /**
   * The hms_ ids span offsets 806 to 831, twenty-six values. hms_update (0x7f13033a) is followed
   * by hms_update_continue, hms_update_message, hms_update_message_new, hms_update_nettype and
   * hms_update_title. Each is a longer name sorted after the shorter one it extends.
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

  /**
   * The icon_ ids fill offsets 832 to 885, fifty-four values. icon_16pxcha is first because a
   * digit sorts before every lowercase letter; the rest follow in letter order from icon_back_down
   * to icon_zhaobi.
   */
  public static final int icon_16pxcha = 0x7f130340;

  public static final int icon_back_down = 0x7f130341;

  public static final int icon_back_left = 0x7f130342;

  public static final int icon_back_right = 0x7f130343;

  public static final int icon_back_up = 0x7f130344;

  public static final int icon_biaoqing = 0x7f130345;

  public static final int icon_content_description = 0x7f130346;

  public static final int icon_dengji = 0x7f130347;

  public static final int icon_disable_speak = 0x7f130348;

  public static final int icon_gonggao = 0x7f130349;

  public static final int icon_hongbao = 0x7f13034a;

  public static final int icon_kefu = 0x7f13034b;

  public static final int icon_kefu_head = 0x7f13034c;

  public static final int icon_liaotian = 0x7f13034d;

  public static final int icon_miandarao = 0x7f13034e;

  public static final int icon_pingjiaxingxing = 0x7f13034f;

  public static final int icon_qita_add = 0x7f130350;

  public static final int icon_qq_haoyou = 0x7f130351;

  public static final int icon_qq_kongjian = 0x7f130352;

  public static final int icon_record_too_short = 0x7f130353;

  /**
   * icon_record_vol1 to icon_record_vol7 are consecutive, 0x7f130354 to 0x7f13035a. Level n from 1
   * to 7 maps to icon_record_too_short's value (0x7f130353) plus n, so n = 3 gives 0x7f130356.
   * This holds only while no name sorts into that run.
   */
  public static final int icon_record_vol1 = 0x7f130354;

  public static final int icon_record_vol2 = 0x7f130355;

  public static final int icon_record_vol3 = 0x7f130356;

  public static final int icon_record_vol4 = 0x7f130357;

  public static final int icon_record_vol5 = 0x7f130358;

  public static final int icon_record_vol6 = 0x7f130359;

  public static final int icon_record_vol7 = 0x7f13035a;

  public static final int icon_round_normal = 0x7f13035b;

  public static final int icon_round_press = 0x7f13035c;

  public static final int icon_sanjiao_left = 0x7f13035d;

  public static final int icon_sanjiao_right = 0x7f13035e;

  public static final int icon_shenfenyanzheng = 0x7f13035f;

  public static final int icon_take_photo = 0x7f130360;

  public static final int icon_tupian = 0x7f130361;

  public static final int icon_user_head_black = 0x7f130362;

  public static final int icon_user_head_circle = 0x7f130363;

  public static final int icon_vipyonghu = 0x7f130364;

  public static final int icon_vipyonghu1 = 0x7f130365;

  public static final int icon_wx_haoyou = 0x7f130366;

  public static final int icon_wx_quan = 0x7f130367;

  public static final int icon_xiangji = 0x7f130368;

  public static final int icon_yichu_out = 0x7f130369;

  public static final int icon_yilingquhongbao = 0x7f13036a;

  public static final int icon_youke_head = 0x7f13036b;

  public static final int icon_yuyin_chehui = 0x7f13036c;

  public static final int icon_yuyin_disable = 0x7f13036d;

  public static final int icon_yuyin_fayuyin = 0x7f13036e;

  /**
   * icon_yuyin_left_vol1 to vol3 (0x7f13036f to 0x7f130371) are followed directly by
   * icon_yuyin_right_vol1 to vol3 (0x7f130372 to 0x7f130374). With the current names, right_volN
   * equals left_volN plus 3. A name sorting between left_vol3 and right_vol1 would break that
   * offset.
   */
  public static final int icon_yuyin_left_vol1 = 0x7f13036f;

  public static final int icon_yuyin_left_vol2 = 0x7f130370;

  public static final int icon_yuyin_left_vol3 = 0x7f130371;

  public static final int icon_yuyin_right_vol1 = 0x7f130372;

  public static final int icon_yuyin_right_vol2 = 0x7f130373;

  public static final int icon_yuyin_right_vol3 = 0x7f130374;

  public static final int icon_zhaobi = 0x7f130375;

  /**
   * ijkplayer_dummy (offset 886) and item_view_role_description (887) sit between the icon_ and
   * library_ groups. "ij" precedes "it" because 'j' is lower than 't'.
   */
  public static final int ijkplayer_dummy = 0x7f130376;

  public static final int item_view_role_description = 0x7f130377;

  /**
   * The nine library_roundedimageview_ ids take offsets 888 to 896. author precedes authorWebsite
   * because a name sorts before any longer name it prefixes. define_roundedimageview (0x7f130304)
   * is a separate value in the d range.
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
   * The live_ ids take offsets 897 to 901, and load_cost follows at 902, because "li" sorts before
   * "lo".
   */
  public static final int live_admires_tips = 0x7f130381;

  public static final int live_end_tips = 0x7f130382;

  public static final int live_members_tips = 0x7f130383;

  public static final int live_time_tips = 0x7f130384;

  public static final int live_unknown = 0x7f130385;

  public static final int load_cost = 0x7f130386;

  /**
   * The login_ ids span offsets 903 to 919, seventeen values, separate from the activity_login_
   * (0x7f130033 to 0x7f130038) and chat_login_ names. The group ends with login_use_email,
   * login_use_email_tips, login_use_phone and login_use_phone_tips, where each base name is
   * followed by its _tips form.
   */
  public static final int login_action_login = 0x7f130387;

  public static final int login_action_send_code = 0x7f130388;

  public static final int login_tips_code_count = 0x7f130389;

  public static final int login_tips_code_sent = 0x7f13038a;

  public static final int login_tips_correct_code = 0x7f13038b;

  public static final int login_tips_correct_email = 0x7f13038c;

  public static final int login_tips_correct_phone = 0x7f13038d;

  public static final int login_tips_input_code = 0x7f13038e;

  public static final int login_tips_input_email = 0x7f13038f;

  public static final int login_tips_input_phone = 0x7f130390;

  public static final int login_tips_login_success = 0x7f130391;

  public static final int login_tips_register_success = 0x7f130392;

  public static final int login_tips_unbind_yet = 0x7f130393;

  public static final int login_use_email = 0x7f130394;

  public static final int login_use_email_tips = 0x7f130395;

  public static final int login_use_phone = 0x7f130396;

  public static final int login_use_phone_tips = 0x7f130397;

  /**
   * The material_ ids occupy offsets 920 to 934. Runs of two clock_, two hour_, two minute_, two
   * slider_ and seven timepicker_ names appear in letter order, totalling fifteen.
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

  public static final int max_select_count_tips = 0x7f1303a7;

  public static final int media_information = 0x7f1303a8;

  /**
   * mi__selected_audio_track, mi__selected_subtitle_track and mi__selected_video_track (offsets
   * 937 to 939) lead the mi_ group. Their second underscore (0x5F) is lower than any lowercase
   * letter, so they precede mi_bit_rate at 940. mi_type, at 953, closes the group of seventeen.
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
   * The mtrl_ ids run from offset 954 to 988, thirty-five values: four badge, chip and exceed
   * names, then thirty-one mtrl_picker_ names starting at 0x7f1303be. mtrl_picker_invalid_format
   * precedes its _example and _use extensions, and all three precede mtrl_picker_invalid_range.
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

  /**
   * nav_app_bar_navigate_up_description and nav_app_bar_open_drawer_description (offsets 989 and
   * 990) precede open_setting_to_grant_permission (991). That value differs from
   * biz_open_setting_to_grant_permission (0x7f1300ee), which has the same tail under the biz_
   * prefix.
   */
  public static final int nav_app_bar_navigate_up_description = 0x7f1303dd;

  public static final int nav_app_bar_open_drawer_description = 0x7f1303de;

  public static final int open_setting_to_grant_permission = 0x7f1303df;

  public static final int password_toggle_content_description = 0x7f1303e0;

  /**
   * The four path_password_ ids (offsets 993 to 996) show prefix ordering: path_password_eye
   * first, then its two _mask_ extensions, then path_password_strike_through, since 'e' sorts
   * before 's'.
   */
  public static final int path_password_eye = 0x7f1303e1;

  public static final int path_password_eye_mask_strike_through = 0x7f1303e2;

  public static final int path_password_eye_mask_visible = 0x7f1303e3;

  public static final int path_password_strike_through = 0x7f1303e4;

  /**
   * The four permission_ ids take offsets 997 to 1000. permission_not_granted (0x7f1303e7) is a
   * different value from biz_permission_not_granted (0x7f1300ef).
   */
  public static final int permission_know = 0x7f1303e5;

  public static final int permission_manual = 0x7f1303e6;

  public static final int permission_not_granted = 0x7f1303e7;

  public static final int permission_tip = 0x7f1303e8;

  /**
   * The picture_ ids span offsets 1001 to 1064 (0x7f1303e9 to 0x7f130428), sixty-four values,
   * making it the third-largest prefix group after chat_ and beauty_. The step from picture_error
   * (0x7f1303ff) to picture_gif_tag (0x7f130400) is an ordinary increase of one across a hex digit
   * carry.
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
   * picture_message_audio_max_num, picture_message_max_num and picture_message_video_max_num
   * (0x7f130405 to 0x7f130407) sort by the word after message_. That puts the unqualified name
   * between the other two.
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
   * product_introduction through red_packet_withdraw_surplus fill offsets 1065 to 1074.
   * publish_wait_uploading precedes push_cat_body because "pub" sorts before "pus".
   */
  public static final int product_introduction = 0x7f130429;

  public static final int publish_wait_uploading = 0x7f13042a;

  public static final int push_cat_body = 0x7f13042b;

  public static final int push_cat_head = 0x7f13042c;

  public static final int qmui_tool_fixellipsize = 0x7f13042d;

  public static final int recent = 0x7f13042e;

  public static final int red_packet_empty_record_tips = 0x7f13042f;

  public static final int red_packet_remote_remark_tips = 0x7f130430;

  public static final int red_packet_total_amount_tips = 0x7f130431;

  public static final int red_packet_withdraw_surplus = 0x7f130432;

  /**
   * The rtc_ ids cover offsets 1075 to 1085, eleven values: seven rtc_action_ names,
   * rtc_dialog_confirm_hangup, then three rtc_tips_ names. rtc_action_hangup (0x7f130435) and
   * rtc_dialog_confirm_hangup (0x7f13043a) are unrelated values despite the shared word.
   */
  public static final int rtc_action_accept = 0x7f130433;

  public static final int rtc_action_hands_free = 0x7f130434;

  public static final int rtc_action_hangup = 0x7f130435;

  public static final int rtc_action_mic_mute = 0x7f130436;

  public static final int rtc_action_reject = 0x7f130437;

  public static final int rtc_action_switch_audio = 0x7f130438;

  public static final int rtc_action_switch_camera = 0x7f130439;

  public static final int rtc_dialog_confirm_hangup = 0x7f13043a;

  public static final int rtc_tips_audio_call_incoming = 0x7f13043b;

  public static final int rtc_tips_video_call_incoming = 0x7f13043c;

  public static final int rtc_tips_waiting_for_answer = 0x7f13043d;

  /**
   * sample through show_info take offsets 1086 to 1093. send (0x7f130442) comes directly before
   * send_msg_to_public_number (0x7f130443) because it is that name's prefix. settings follows them
   * since "set" sorts after "sen".
   */
  public static final int sample = 0x7f13043e;

  public static final int search_menu_title = 0x7f13043f;

  public static final int seek_cost = 0x7f130440;

  public static final int seek_load_cost = 0x7f130441;

  public static final int send = 0x7f130442;

  public static final int send_msg_to_public_number = 0x7f130443;

  public static final int settings = 0x7f130444;

  public static final int show_info = 0x7f130445;

  /**
   * The srl_ ids span offsets 1094 to 1110: srl_component_falsify, srl_content_empty, seven
   * srl_footer_ names, then eight srl_header_ names. The footer and header runs share most
   * suffixes, but each name has its own value; srl_footer_failed is 0x7f130448 and
   * srl_header_failed is 0x7f13044f.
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

  /**
   * status_bar_notification_info_overflow through text_publish fill offsets 1111 to 1121.
   * tcp_speed precedes technical_support because 'c' sorts before 'e'. The six text_live_ names
   * come ahead of text_ok because 'l' precedes 'o'.
   */
  public static final int status_bar_notification_info_overflow = 0x7f130457;

  public static final int tcp_speed = 0x7f130458;

  public static final int technical_support = 0x7f130459;

  public static final int text_live_add_title_tips = 0x7f13045a;

  public static final int text_live_close_lbs = 0x7f13045b;

  public static final int text_live_lbs_fail = 0x7f13045c;

  public static final int text_live_location = 0x7f13045d;

  public static final int text_live_preview = 0x7f13045e;

  public static final int text_live_title_input = 0x7f13045f;

  public static final int text_ok = 0x7f130460;

  public static final int text_publish = 0x7f130461;

  /**
   * tip_no_permission (offset 1122) precedes tips_invite_group_members_success (1123) because '_'
   * is lower than 's'. The three toggle_ ids (1124 to 1126) precede too_many_files_tips since
   * "tog" sorts before "too".
   */
  public static final int tip_no_permission = 0x7f130462;

  public static final int tips_invite_group_members_success = 0x7f130463;

  public static final int toggle_player = 0x7f130464;

  public static final int toggle_ratio = 0x7f130465;

  public static final int toggle_render = 0x7f130466;

  public static final int too_many_files_tips = 0x7f130467;

  public static final int tracks = 0x7f130468;

  /**
   * The ucrop_ ids take offsets 1129 to 1135. ucrop_gif_tag (0x7f13046a) and picture_gif_tag
   * (0x7f130400) are separate values, as are ucrop_label_original and picture_original_image.
   */
  public static final int ucrop_crop = 0x7f130469;

  public static final int ucrop_gif_tag = 0x7f13046a;

  public static final int ucrop_label_edit_photo = 0x7f13046b;

  public static final int ucrop_label_original = 0x7f13046c;

  public static final int ucrop_menu_crop = 0x7f13046d;

  public static final int ucrop_rotate = 0x7f13046e;

  public static final int ucrop_scale = 0x7f13046f;

  /**
   * The six update_ ids (offsets 1136 to 1141) include update_notification_channel_name and its
   * _desc form. They are adjacent, at 0x7f130474 and 0x7f130475, because the longer name extends
   * the shorter.
   */
  public static final int update_begin_download = 0x7f130470;

  public static final int update_download_success = 0x7f130471;

  public static final int update_downloading = 0x7f130472;

  public static final int update_error_request = 0x7f130473;

  public static final int update_notification_channel_name = 0x7f130474;

  public static final int update_notification_channel_name_desc = 0x7f130475;

  /**
   * The upsdk_ ids span offsets 1142 to 1164, twenty-three values. The upsdk_ota_ and
   * upsdk_third_app_dl_ runs sit in letter order among the other names, and
   * upsdk_update_check_no_new_version closes the group at 0x7f13048c.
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
   * The userinfo_ ids fill offsets 1165 to 1170. userinfo_sex (0x7f13048f) comes directly before
   * userinfo_sex_female and userinfo_sex_male, and female precedes male because 'f' sorts before
   * 'm'.
   */
  public static final int userinfo_head = 0x7f13048d;

  public static final int userinfo_nickname = 0x7f13048e;

  public static final int userinfo_sex = 0x7f13048f;

  public static final int userinfo_sex_female = 0x7f130490;

  public static final int userinfo_sex_male = 0x7f130491;

  public static final int userinfo_title = 0x7f130492;

  /**
   * v_cache (offset 1171) precedes vdec (1172) because '_' is lower than 'd'. This mirrors how
   * a_cache precedes the abc_ names at the start of the lowercase block.
   */
  public static final int v_cache = 0x7f130493;

  public static final int vdec = 0x7f130494;

  /**
   * The wallet_ ids take offsets 1173 to 1178. wallet_local_note_tips (0x7f130497) and
   * wallet_remote_note_tips (0x7f130498) are adjacent only because no wallet_ name sorts between
   * them. red_packet_remote_remark_tips (0x7f130430) has no numeric link to either.
   */
  public static final int wallet_extract_one_key_action = 0x7f130495;

  public static final int wallet_extract_tips = 0x7f130496;

  public static final int wallet_local_note_tips = 0x7f130497;

  public static final int wallet_remote_note_tips = 0x7f130498;

  public static final int wallet_tips_search_coins = 0x7f130499;

  public static final int wallet_title_add_coins = 0x7f13049a;

  /**
   * The widget_ ids span offsets 1179 to 1188, ten values. The four widget_send_code names form
   * one run: widget_send_code first, then its _success_tip, _timer and _to extensions in letter
   * order.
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
   * widget_warn_receive_radio_phone holds the highest value, 0x7f1304a4, which is the base
   * 0x7f130000 plus 1188. With N_A at offset 0, that makes 1,189 constants; under the one-step
   * rule, a name added anywhere above would raise this value by one.
   */
  public static final int widget_warn_receive_radio_phone = 0x7f1304a4;

  /**
   * The private constructor is the only constructor, so instances can be created only from inside
   * R$string, and nothing here creates one. Every field is static, so no instance is needed to
   * read them.
   */
  private R$string() {}
}
