/*
 * Maps drawable resource names to the int ids that Android resource lookups take, with one public
 * constant per drawable. The class holds no mutable state, so its fields can be read in any order.
 * Every value shares the 0x7f08 high half, and only the low 16 bits vary, rising as the names rise
 * alphabetically. A caller passes one of these constants to an API that resolves it against the
 * packaged resource table. The int alone carries no image data.
 */
package com.dorvedor.setup;

/**
 * The class is final and declares only static constants, so it is used through its name and cannot
 * be extended. Each field is a compile-time constant, so javac copies the literal into every class
 * that reads it. Editing a value here has no effect on those callers until they are recompiled
 * too.
 */
public final class R$drawable {
    /**
     * 0x7f080086 is 2131230854 in decimal, which is how the id appears when printed as a plain
     * int. Its low 16 bits, 0x0086, are 134.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080086;
    public static final int abc_action_bar_item_background_material = 0x7f080087;
    public static final int abc_btn_borderless_material = 0x7f080088;
    public static final int abc_btn_check_material = 0x7f080089;
    /**
     * A material entry and its _anim twin have adjacent ids, 0x7f080089 and 0x7f08008a. They are
     * still separate resources, and one id never stands for the other.
     */
    public static final int abc_btn_check_material_anim = 0x7f08008a;
    /**
     * The suffixes _000 and _015 are part of the resource names as written. Ids follow name order,
     * so _000 gets 0x7f08008b and _015 gets 0x7f08008c.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08008b;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08008c;
    public static final int abc_btn_colored_material = 0x7f08008d;
    public static final int abc_btn_default_mtrl_shape = 0x7f08008e;
    public static final int abc_btn_radio_material = 0x7f08008f;
    public static final int abc_btn_radio_material_anim = 0x7f080090;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080091;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080092;
    /**
     * The suffixes _00001 and _00012 are ordered as text, and their ids, 0x7f080093 and
     * 0x7f080094, follow that order.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080093;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080094;
    public static final int abc_cab_background_internal_bg = 0x7f080095;
    public static final int abc_cab_background_top_material = 0x7f080096;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f080097;
    public static final int abc_control_background_material = 0x7f080098;
    public static final int abc_dialog_material_background = 0x7f080099;
    public static final int abc_edit_text_material = 0x7f08009a;
    /**
     * Because these values are static final constants, they can serve as case labels in a switch
     * statement, which a non-final field could not.
     */
    public static final int abc_ic_ab_back_material = 0x7f08009b;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08009c;
    public static final int abc_ic_clear_material = 0x7f08009d;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08009e;
    public static final int abc_ic_go_search_api_material = 0x7f08009f;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f0800a0;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f0800a1;
    public static final int abc_ic_menu_overflow_material = 0x7f0800a2;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f0800a3;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f0800a4;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f0800a5;
    public static final int abc_ic_search_api_material = 0x7f0800a6;
    public static final int abc_ic_voice_search_api_material = 0x7f0800a7;
    public static final int abc_item_background_holo_dark = 0x7f0800a8;
    public static final int abc_item_background_holo_light = 0x7f0800a9;
    public static final int abc_list_divider_material = 0x7f0800aa;
    public static final int abc_list_divider_mtrl_alpha = 0x7f0800ab;
    public static final int abc_list_focused_holo = 0x7f0800ac;
    public static final int abc_list_longpressed_holo = 0x7f0800ad;
    public static final int abc_list_pressed_holo_dark = 0x7f0800ae;
    public static final int abc_list_pressed_holo_light = 0x7f0800af;
    /**
     * Dark and light variants each get their own id, 0x7f0800b0 and 0x7f0800b1. Choosing between
     * them is left to the code that reads the constant.
     */
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f0800b0;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f0800b1;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f0800b2;
    public static final int abc_list_selector_disabled_holo_light = 0x7f0800b3;
    public static final int abc_list_selector_holo_dark = 0x7f0800b4;
    public static final int abc_list_selector_holo_light = 0x7f0800b5;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f0800b6;
    public static final int abc_popup_background_mtrl_mult = 0x7f0800b7;
    public static final int abc_ratingbar_indicator_material = 0x7f0800b8;
    public static final int abc_ratingbar_material = 0x7f0800b9;
    public static final int abc_ratingbar_small_material = 0x7f0800ba;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f0800bb;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f0800bc;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f0800bd;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f0800be;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f0800bf;
    public static final int abc_seekbar_thumb_material = 0x7f0800c0;
    public static final int abc_seekbar_tick_mark_material = 0x7f0800c1;
    public static final int abc_seekbar_track_material = 0x7f0800c2;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f0800c3;
    public static final int abc_spinner_textfield_background_material = 0x7f0800c4;
    /**
     * The _48dp in the name is part of the identifier only. The int itself says nothing about
     * size.
     */
    public static final int abc_star_black_48dp = 0x7f0800c5;
    public static final int abc_star_half_black_48dp = 0x7f0800c6;
    public static final int abc_switch_thumb_material = 0x7f0800c7;
    public static final int abc_switch_track_mtrl_alpha = 0x7f0800c8;
    public static final int abc_tab_indicator_material = 0x7f0800c9;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f0800ca;
    public static final int abc_text_cursor_material = 0x7f0800cb;
    public static final int abc_text_select_handle_left_mtrl = 0x7f0800cc;
    public static final int abc_text_select_handle_middle_mtrl = 0x7f0800cd;
    public static final int abc_text_select_handle_right_mtrl = 0x7f0800ce;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f0800cf;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f0800d0;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f0800d1;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f0800d2;
    public static final int abc_textfield_search_material = 0x7f0800d3;
    /**
     * 0x7f0800d4 closes the abc_ run, and the next id, 0x7f08011d, is 73 higher. Ids here are not
     * dense, so no id can be found by adding an offset to another.
     */
    public static final int abc_vector_test = 0x7f0800d4;
    /**
     * The btn_ group runs from 0x7f08011d to 0x7f080124 without gaps, giving eight constants.
     */
    public static final int btn_checkbox_checked_mtrl = 0x7f08011d;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f08011e;
    public static final int btn_checkbox_unchecked_mtrl = 0x7f08011f;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080120;
    public static final int btn_radio_off_mtrl = 0x7f080121;
    public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080122;
    public static final int btn_radio_on_mtrl = 0x7f080123;
    public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080124;
    /**
     * checkmark and circle are adjacent, at 0x7f080131 and 0x7f080132. checkmark is distinct from
     * ic_checkmark further down, which is 0x7f080203.
     */
    public static final int checkmark = 0x7f080131;
    public static final int circle = 0x7f080132;
    /**
     * The exo_ block is the largest contiguous run here, from 0x7f080179 through 0x7f0801c9, which
     * is 81 ids with no gap.
     */
    public static final int exo_edit_mode_logo = 0x7f080179;
    public static final int exo_ic_audiotrack = 0x7f08017a;
    public static final int exo_ic_check = 0x7f08017b;
    public static final int exo_ic_chevron_left = 0x7f08017c;
    public static final int exo_ic_chevron_right = 0x7f08017d;
    public static final int exo_ic_default_album_image = 0x7f08017e;
    public static final int exo_ic_forward = 0x7f08017f;
    public static final int exo_ic_fullscreen_enter = 0x7f080180;
    public static final int exo_ic_fullscreen_exit = 0x7f080181;
    public static final int exo_ic_pause_circle_filled = 0x7f080182;
    public static final int exo_ic_play_circle_filled = 0x7f080183;
    public static final int exo_ic_rewind = 0x7f080184;
    public static final int exo_ic_settings = 0x7f080185;
    public static final int exo_ic_skip_next = 0x7f080186;
    public static final int exo_ic_skip_previous = 0x7f080187;
    public static final int exo_ic_speed = 0x7f080188;
    public static final int exo_ic_subtitle_off = 0x7f080189;
    public static final int exo_ic_subtitle_on = 0x7f08018a;
    public static final int exo_icon_circular_play = 0x7f08018b;
    public static final int exo_icon_fastforward = 0x7f08018c;
    public static final int exo_icon_fullscreen_enter = 0x7f08018d;
    public static final int exo_icon_fullscreen_exit = 0x7f08018e;
    public static final int exo_icon_next = 0x7f08018f;
    public static final int exo_icon_pause = 0x7f080190;
    public static final int exo_icon_play = 0x7f080191;
    public static final int exo_icon_previous = 0x7f080192;
    public static final int exo_icon_repeat_all = 0x7f080193;
    public static final int exo_icon_repeat_off = 0x7f080194;
    public static final int exo_icon_repeat_one = 0x7f080195;
    public static final int exo_icon_rewind = 0x7f080196;
    public static final int exo_icon_shuffle_off = 0x7f080197;
    public static final int exo_icon_shuffle_on = 0x7f080198;
    public static final int exo_icon_stop = 0x7f080199;
    public static final int exo_icon_vr = 0x7f08019a;
    /**
     * Entries named after the same action in the icon, legacy, notification and styled families
     * are four distinct ids. For example, exo_icon_play is 0x7f080191, exo_legacy_controls_play is
     * 0x7f0801a0, exo_notification_play is 0x7f0801ac and exo_styled_controls_play is 0x7f0801bb.
     * Code that compares ids must check the exact one it set.
     */
    public static final int exo_legacy_controls_fastforward = 0x7f08019b;
    public static final int exo_legacy_controls_fullscreen_enter = 0x7f08019c;
    public static final int exo_legacy_controls_fullscreen_exit = 0x7f08019d;
    public static final int exo_legacy_controls_next = 0x7f08019e;
    public static final int exo_legacy_controls_pause = 0x7f08019f;
    public static final int exo_legacy_controls_play = 0x7f0801a0;
    public static final int exo_legacy_controls_previous = 0x7f0801a1;
    public static final int exo_legacy_controls_repeat_all = 0x7f0801a2;
    public static final int exo_legacy_controls_repeat_off = 0x7f0801a3;
    public static final int exo_legacy_controls_repeat_one = 0x7f0801a4;
    public static final int exo_legacy_controls_rewind = 0x7f0801a5;
    public static final int exo_legacy_controls_shuffle_off = 0x7f0801a6;
    public static final int exo_legacy_controls_shuffle_on = 0x7f0801a7;
    public static final int exo_legacy_controls_vr = 0x7f0801a8;
    public static final int exo_notification_fastforward = 0x7f0801a9;
    public static final int exo_notification_next = 0x7f0801aa;
    public static final int exo_notification_pause = 0x7f0801ab;
    public static final int exo_notification_play = 0x7f0801ac;
    public static final int exo_notification_previous = 0x7f0801ad;
    public static final int exo_notification_rewind = 0x7f0801ae;
    public static final int exo_notification_small_icon = 0x7f0801af;
    public static final int exo_notification_stop = 0x7f0801b0;
    public static final int exo_rounded_rectangle = 0x7f0801b1;
    /**
     * The styled family has entries with no legacy counterpart, such as audiotrack, overflow_hide,
     * overflow_show, settings and speed. A name therefore can't always be formed by swapping
     * prefixes.
     */
    public static final int exo_styled_controls_audiotrack = 0x7f0801b2;
    public static final int exo_styled_controls_check = 0x7f0801b3;
    public static final int exo_styled_controls_fastforward = 0x7f0801b4;
    public static final int exo_styled_controls_fullscreen_enter = 0x7f0801b5;
    public static final int exo_styled_controls_fullscreen_exit = 0x7f0801b6;
    public static final int exo_styled_controls_next = 0x7f0801b7;
    public static final int exo_styled_controls_overflow_hide = 0x7f0801b8;
    public static final int exo_styled_controls_overflow_show = 0x7f0801b9;
    public static final int exo_styled_controls_pause = 0x7f0801ba;
    public static final int exo_styled_controls_play = 0x7f0801bb;
    public static final int exo_styled_controls_previous = 0x7f0801bc;
    public static final int exo_styled_controls_repeat_all = 0x7f0801bd;
    public static final int exo_styled_controls_repeat_off = 0x7f0801be;
    public static final int exo_styled_controls_repeat_one = 0x7f0801bf;
    public static final int exo_styled_controls_rewind = 0x7f0801c0;
    public static final int exo_styled_controls_settings = 0x7f0801c1;
    public static final int exo_styled_controls_shuffle_off = 0x7f0801c2;
    public static final int exo_styled_controls_shuffle_on = 0x7f0801c3;
    public static final int exo_styled_controls_simple_fastforward = 0x7f0801c4;
    public static final int exo_styled_controls_simple_rewind = 0x7f0801c5;
    public static final int exo_styled_controls_speed = 0x7f0801c6;
    public static final int exo_styled_controls_subtitle_off = 0x7f0801c7;
    public static final int exo_styled_controls_subtitle_on = 0x7f0801c8;
    public static final int exo_styled_controls_vr = 0x7f0801c9;
    /**
     * The ic_ group is not contiguous: it starts at 0x7f0801f1, and ic_call_answer jumps to
     * 0x7f0801fc. Adjacent lines here do not imply adjacent ids.
     */
    public static final int ic_alert_cloud_error = 0x7f0801f1;
    /**
     * Each _low variant sits one above its base name, for example 0x7f0801fc and 0x7f0801fd,
     * consistent with the longer name sorting right after the shorter one.
     */
    public static final int ic_call_answer = 0x7f0801fc;
    public static final int ic_call_answer_low = 0x7f0801fd;
    public static final int ic_call_answer_video = 0x7f0801fe;
    public static final int ic_call_answer_video_low = 0x7f0801ff;
    public static final int ic_call_decline = 0x7f080200;
    public static final int ic_call_decline_low = 0x7f080201;
    public static final int ic_checkmark = 0x7f080203;
    public static final int ic_chevron_right = 0x7f080204;
    public static final int ic_clear_text = 0x7f080207;
    public static final int ic_date = 0x7f08020d;
    public static final int ic_dismiss = 0x7f080210;
    public static final int ic_dropdown_arrow_down = 0x7f080213;
    public static final int ic_dropdown_arrow_up = 0x7f080214;
    public static final int ic_error = 0x7f08021a;
    /**
     * ic_hidden, 0x7f080225, and ic_visible, 0x7f080265, are unrelated numbers despite their
     * paired names. Switching the shown state means switching which constant is used, since
     * nothing derives one from the other.
     */
    public static final int ic_hidden = 0x7f080225;
    public static final int ic_image_placeholder_default = 0x7f080228;
    public static final int ic_image_placeholder_small = 0x7f080229;
    public static final int ic_imagelist_placeholder = 0x7f08022a;
    public static final int ic_info = 0x7f08022b;
    public static final int ic_myair_vector = 0x7f080238;
    public static final int ic_search = 0x7f080259;
    public static final int ic_settings = 0x7f08025b;
    public static final int ic_share = 0x7f08025c;
    public static final int ic_triangle_warning_yellow = 0x7f080264;
    public static final int ic_visible = 0x7f080265;
    public static final int key_backspace = 0x7f080278;
    public static final int night_owl_sensor = 0x7f080325;
    /**
     * The notification_ entries from 0x7f080327 to 0x7f080332, together with
     * notify_panel_notification_icon_bg at 0x7f080333, form 13 consecutive ids.
     */
    public static final int notification_action_background = 0x7f080327;
    public static final int notification_bg = 0x7f080328;
    public static final int notification_bg_low = 0x7f080329;
    public static final int notification_bg_low_normal = 0x7f08032a;
    public static final int notification_bg_low_pressed = 0x7f08032b;
    public static final int notification_bg_normal = 0x7f08032c;
    public static final int notification_bg_normal_pressed = 0x7f08032d;
    public static final int notification_icon_background = 0x7f08032e;
    public static final int notification_oversize_large_icon_bg = 0x7f08032f;
    public static final int notification_template_icon_bg = 0x7f080330;
    public static final int notification_template_icon_low_bg = 0x7f080331;
    public static final int notification_tile_bg = 0x7f080332;
    public static final int notify_panel_notification_icon_bg = 0x7f080333;
    /**
     * 0x7f08036e is 2131231598 in decimal. It sits between the notify_ and test_ entries in both
     * name and value.
     */
    public static final int setup_android_connected_finger_icon = 0x7f08036e;
    public static final int test_level_drawable = 0x7f080382;
    public static final int tooltip_frame_dark = 0x7f080389;
    /**
     * tooltip_frame_light, 0x7f08038a, is the highest value in this class. Every constant here
     * lies between 0x7f080086 and 0x7f08038a.
     */
    public static final int tooltip_frame_light = 0x7f08038a;
}
