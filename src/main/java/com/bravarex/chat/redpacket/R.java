package com.bravarex.chat.redpacket;

public final class R {
    private R() {
    }

    /**
     * <p>Wrapper class for resource identifiers.
     */
    public final static class anim {
        private anim() {
        }

        public final static int abc_fade_in = 2130771968;

        public final static int abc_fade_out = 2130771969;

        public final static int abc_grow_fade_in_from_bottom = 2130771970;

        public final static int abc_popup_enter = 2130771971;

        public final static int abc_popup_exit = 2130771972;

        public final static int abc_shrink_fade_out_from_bottom = 2130771973;

        public final static int abc_slide_in_bottom = 2130771974;

        public final static int abc_slide_in_top = 2130771975;

        public final static int abc_slide_out_bottom = 2130771976;

        public final static int abc_slide_out_top = 2130771977;

        public final static int abc_tooltip_enter = 2130771978;

        public final static int abc_tooltip_exit = 2130771979;

        public final static int biz_fade_in = 2130771983;

        public final static int biz_fade_out = 2130771984;

        public final static int biz_slide_bottom_in = 2130771985;

        public final static int biz_slide_bottom_out = 2130771986;

        public final static int biz_slide_left_in = 2130771987;

        public final static int biz_slide_left_out = 2130771988;

        public final static int biz_slide_right_in = 2130771989;

        public final static int biz_slide_right_out = 2130771990;

        public final static int biz_zoom_down_in = 2130771991;

        public final static int biz_zoom_down_out = 2130771992;

        public final static int biz_zoom_up_in = 2130771993;

        public final static int biz_zoom_up_out = 2130771994;

        public final static int btn_checkbox_to_checked_box_inner_merged_animation = 2130771995;

        public final static int btn_checkbox_to_checked_box_outer_merged_animation = 2130771996;

        public final static int btn_checkbox_to_checked_icon_null_animation = 2130771997;

        public final static int btn_checkbox_to_unchecked_box_inner_merged_animation = 2130771998;

        public final static int btn_checkbox_to_unchecked_check_path_merged_animation = 2130771999;

        public final static int btn_checkbox_to_unchecked_icon_null_animation = 2130772000;

        public final static int btn_radio_to_off_mtrl_dot_group_animation = 2130772001;

        public final static int btn_radio_to_off_mtrl_ring_outer_animation = 2130772002;

        public final static int btn_radio_to_off_mtrl_ring_outer_path_animation = 2130772003;

        public final static int btn_radio_to_on_mtrl_dot_group_animation = 2130772004;

        public final static int btn_radio_to_on_mtrl_ring_outer_animation = 2130772005;

        public final static int btn_radio_to_on_mtrl_ring_outer_path_animation = 2130772006;

        public final static int decelerate_factor_interpolator = 2130772007;

        public final static int decelerate_low_factor_interpolator = 2130772008;

        public final static int design_bottom_sheet_slide_in = 2130772009;

        public final static int design_bottom_sheet_slide_out = 2130772010;

        public final static int design_snackbar_in = 2130772011;

        public final static int design_snackbar_out = 2130772012;

        public final static int fragment_fast_out_extra_slow_in = 2130772013;

        public final static int grow_from_bottom = 2130772014;

        public final static int grow_from_bottomleft_to_topright = 2130772015;

        public final static int grow_from_bottomright_to_topleft = 2130772016;

        public final static int grow_from_top = 2130772017;

        public final static int grow_from_topleft_to_bottomright = 2130772018;

        public final static int grow_from_topright_to_bottomleft = 2130772019;

        public final static int mtrl_bottom_sheet_slide_in = 2130772022;

        public final static int mtrl_bottom_sheet_slide_out = 2130772023;

        public final static int mtrl_card_lowers_interpolator = 2130772024;

        public final static int picture_anim_album_dismiss = 2130772029;

        public final static int picture_anim_album_show = 2130772030;

        public final static int picture_anim_anticipate_interpolator = 2130772031;

        public final static int picture_anim_down_out = 2130772032;

        public final static int picture_anim_enter = 2130772033;

        public final static int picture_anim_exit = 2130772034;

        public final static int picture_anim_fade_in = 2130772035;

        public final static int picture_anim_fade_out = 2130772036;

        public final static int picture_anim_modal_in = 2130772037;

        public final static int picture_anim_modal_out = 2130772038;

        public final static int picture_anim_overshoot_interpolator = 2130772039;

        public final static int picture_anim_up_in = 2130772040;

        public final static int shrink_from_bottom = 2130772041;

        public final static int shrink_from_bottomleft_to_topright = 2130772042;

        public final static int shrink_from_bottomright_to_topleft = 2130772043;

        public final static int shrink_from_top = 2130772044;

        public final static int shrink_from_topleft_to_bottomright = 2130772045;

        public final static int shrink_from_topright_to_bottomleft = 2130772046;

        public final static int ucrop_anim_fade_in = 2130772047;

        public final static int ucrop_close = 2130772048;

        public final static int ucrop_item_animation_fall_down = 2130772049;

        public final static int ucrop_layout_animation_fall_down = 2130772050;

        public final static int ucrop_loader_circle_path = 2130772051;

        public final static int ucrop_loader_circle_scale = 2130772052;

        public final static int widget_popup_dropdown_hide = 2130772053;

        public final static int widget_popup_dropdown_show = 2130772054;

        public final static int widget_popup_dropdown_translate_hide = 2130772055;

        public final static int widget_popup_dropdown_translate_show = 2130772056;
    }

    /**
     * <p>Wrapper class for resource identifiers.
     */
    public final static class animator {
        private animator() {
        }

        public final static int design_appbar_state_list_animator = 2130837504;

        public final static int design_fab_hide_motion_spec = 2130837505;

        public final static int design_fab_show_motion_spec = 2130837506;

        public final static int fragment_close_enter = 2130837507;

        public final static int fragment_close_exit = 2130837508;

        public final static int fragment_fade_enter = 2130837509;

        public final static int fragment_fade_exit = 2130837510;

        public final static int fragment_open_enter = 2130837511;

        public final static int fragment_open_exit = 2130837512;

        public final static int linear_indeterminate_line1_head_interpolator = 2130837513;

        public final static int linear_indeterminate_line1_tail_interpolator = 2130837514;

        public final static int linear_indeterminate_line2_head_interpolator = 2130837515;

        public final static int linear_indeterminate_line2_tail_interpolator = 2130837516;

        public final static int mtrl_btn_state_list_anim = 2130837517;

        public final static int mtrl_btn_unelevated_state_list_anim = 2130837518;

        public final static int mtrl_card_state_list_anim = 2130837519;

        public final static int mtrl_chip_state_list_anim = 2130837520;

        public final static int mtrl_extended_fab_change_size_collapse_motion_spec = 2130837521;

        public final static int mtrl_extended_fab_change_size_expand_motion_spec = 2130837522;

        public final static int mtrl_extended_fab_hide_motion_spec = 2130837523;

        public final static int mtrl_extended_fab_show_motion_spec = 2130837524;

        public final static int mtrl_extended_fab_state_list_animator = 2130837525;

        public final static int mtrl_fab_hide_motion_spec = 2130837526;

        public final static int mtrl_fab_show_motion_spec = 2130837527;

        public final static int mtrl_fab_transformation_sheet_collapse_spec = 2130837528;

        public final static int mtrl_fab_transformation_sheet_expand_spec = 2130837529;
    }

    /**
     * <p>Wrapper class for resource identifiers.
     */
    public final static class bool {
        private bool() {
        }

        public final static int abc_action_bar_embed_tabs = 2131034112;

        public final static int abc_config_actionMenuItemAllCaps = 2131034113;

        public final static int mtrl_btn_textappearance_all_caps = 2131034114;
    }
}
