/*
 * Maps each animation resource name to a fixed int identifier, with one public static final int
 * per name and nothing computed at run time. The values rise in step with the alphabetical order
 * of the names, mostly one apart, but the sequence has holes, so an identifier cannot be derived
 * from its neighbour. Each field is a compile-time constant, so the Java compiler copies its value
 * into every class that reads it, and a changed number only takes effect in those callers once
 * they are rebuilt too.
 */
package com.bravarex.chat.wallet;

/**
 * The class is final and has only a private constructor, so it works purely as a namespace for the
 * constants and cannot be subclassed or instantiated from outside.
 */
public final class R$anim {
  /**
   * This is the first and lowest identifier in the class; later entries count up from here, so
   * abc_fade_out is this value plus one.
   */
  public static final int abc_fade_in = 2130771968;

  public static final int abc_fade_out = 2130771969;

  public static final int abc_grow_fade_in_from_bottom = 2130771970;

  public static final int abc_popup_enter = 2130771971;

  public static final int abc_popup_exit = 2130771972;

  public static final int abc_shrink_fade_out_from_bottom = 2130771973;

  public static final int abc_slide_in_bottom = 2130771974;

  public static final int abc_slide_in_top = 2130771975;

  public static final int abc_slide_out_bottom = 2130771976;

  public static final int abc_slide_out_top = 2130771977;

  public static final int abc_tooltip_enter = 2130771978;

  public static final int abc_tooltip_exit = 2130771979;

  /**
   * The sequence jumps here: abc_tooltip_exit is 2130771979 and this field is 2130771983, so
   * 2130771980 through 2130771982 go unused in this class. Code must not assume the values run on
   * without gaps across the whole table.
   */
  public static final int biz_fade_in = 2130771983;

  public static final int biz_fade_out = 2130771984;

  public static final int biz_slide_bottom_in = 2130771985;

  public static final int biz_slide_bottom_out = 2130771986;

  public static final int biz_slide_left_in = 2130771987;

  public static final int biz_slide_left_out = 2130771988;

  public static final int biz_slide_right_in = 2130771989;

  public static final int biz_slide_right_out = 2130771990;

  public static final int biz_zoom_down_in = 2130771991;

  public static final int biz_zoom_down_out = 2130771992;

  public static final int biz_zoom_up_in = 2130771993;

  public static final int biz_zoom_up_out = 2130771994;

  public static final int btn_checkbox_to_checked_box_inner_merged_animation = 2130771995;

  public static final int btn_checkbox_to_checked_box_outer_merged_animation = 2130771996;

  public static final int btn_checkbox_to_checked_icon_null_animation = 2130771997;

  public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771998;

  public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771999;

  public static final int btn_checkbox_to_unchecked_icon_null_animation = 2130772000;

  public static final int btn_radio_to_off_mtrl_dot_group_animation = 2130772001;

  public static final int btn_radio_to_off_mtrl_ring_outer_animation = 2130772002;

  public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772003;

  public static final int btn_radio_to_on_mtrl_dot_group_animation = 2130772004;

  public static final int btn_radio_to_on_mtrl_ring_outer_animation = 2130772005;

  public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772006;

  public static final int decelerate_factor_interpolator = 2130772007;

  public static final int decelerate_low_factor_interpolator = 2130772008;

  public static final int design_bottom_sheet_slide_in = 2130772009;

  public static final int design_bottom_sheet_slide_out = 2130772010;

  public static final int design_snackbar_in = 2130772011;

  public static final int design_snackbar_out = 2130772012;

  public static final int fragment_fast_out_extra_slow_in = 2130772013;

  public static final int grow_from_bottom = 2130772014;

  public static final int grow_from_bottomleft_to_topright = 2130772015;

  public static final int grow_from_bottomright_to_topleft = 2130772016;

  public static final int grow_from_top = 2130772017;

  public static final int grow_from_topleft_to_bottomright = 2130772018;

  public static final int grow_from_topright_to_bottomleft = 2130772019;

  /**
   * Another gap: grow_from_topright_to_bottomleft ends at 2130772019 and this field takes
   * 2130772022, skipping two values.
   */
  public static final int mtrl_bottom_sheet_slide_in = 2130772022;

  public static final int mtrl_bottom_sheet_slide_out = 2130772023;

  public static final int mtrl_card_lowers_interpolator = 2130772024;

  /**
   * This gap is four wide: mtrl_card_lowers_interpolator holds 2130772024 and this field holds
   * 2130772029.
   */
  public static final int picture_anim_album_dismiss = 2130772029;

  public static final int picture_anim_album_show = 2130772030;

  public static final int picture_anim_anticipate_interpolator = 2130772031;

  public static final int picture_anim_down_out = 2130772032;

  public static final int picture_anim_enter = 2130772033;

  public static final int picture_anim_exit = 2130772034;

  public static final int picture_anim_fade_in = 2130772035;

  public static final int picture_anim_fade_out = 2130772036;

  public static final int picture_anim_modal_in = 2130772037;

  public static final int picture_anim_modal_out = 2130772038;

  public static final int picture_anim_overshoot_interpolator = 2130772039;

  public static final int picture_anim_up_in = 2130772040;

  public static final int shrink_from_bottom = 2130772041;

  public static final int shrink_from_bottomleft_to_topright = 2130772042;

  public static final int shrink_from_bottomright_to_topleft = 2130772043;

  public static final int shrink_from_top = 2130772044;

  public static final int shrink_from_topleft_to_bottomright = 2130772045;

  public static final int shrink_from_topright_to_bottomleft = 2130772046;

  public static final int ucrop_anim_fade_in = 2130772047;

  public static final int ucrop_close = 2130772048;

  public static final int ucrop_item_animation_fall_down = 2130772049;

  public static final int ucrop_layout_animation_fall_down = 2130772050;

  public static final int ucrop_loader_circle_path = 2130772051;

  public static final int ucrop_loader_circle_scale = 2130772052;

  public static final int widget_popup_dropdown_hide = 2130772053;

  public static final int widget_popup_dropdown_show = 2130772054;

  public static final int widget_popup_dropdown_translate_hide = 2130772055;

  /**
   * This is the highest and last value. Because the values strictly increase down the class, no
   * two fields share an identifier, and a lookup by value can match at most one name.
   */
  public static final int widget_popup_dropdown_translate_show = 2130772056;

  /**
   * The constructor is private, so no instance is ever created and the fields are read only
   * through the class name.
   */
  private R$anim() {
  }
}
