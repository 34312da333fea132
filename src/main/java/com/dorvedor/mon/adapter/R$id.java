/*
 * Defines a flat table of named int identifiers. The table has no methods, no mutable state and no
 * required call order, and other code only reads its fields. Every field is a public static final
 * int set from a literal, so each one is a compile-time constant. Names run in character-code
 * order: uppercase letters and digits come before the underscore, and the underscore comes before
 * lowercase letters. The values climb strictly along with the names, so no two fields share a
 * value, and 537 names are spread thinly over a range of 1586.
 */
package com.dorvedor.mon.adapter;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so the compiler
 * supplies a public no-argument one, but an instance would carry nothing because every member is
 * static. Reads go through the class name; for example, R$id.center yields 2131362078.
 */
public final class R$id {
    /**
     * Each value comes from a literal, so javac copies the number into every class that reads it.
     * Changing a number here has no effect on callers that are already compiled until they are
     * rebuilt, so this class and its readers must be compiled together. BOTTOM_END, at 2131361793,
     * holds the smallest value in the table.
     */
    public static final int BOTTOM_END = 2131361793;
    public static final int BOTTOM_START = 2131361794;
    /**
     * Neighbouring values are not always one apart. BOTTOM_START is 2131361794 and NO_DEBUG is
     * 2131361798, a step of 4, so no field's value can be worked out from another's by adding a
     * fixed offset.
     */
    public static final int NO_DEBUG = 2131361798;
    public static final int SHOW_ALL = 2131361800;
    public static final int SHOW_PATH = 2131361801;
    public static final int SHOW_PROGRESS = 2131361802;
    public static final int TOP_END = 2131361804;
    public static final int TOP_START = 2131361805;
    /**
     * The uppercase names come first only because 'B' through 'T' have lower character codes than
     * 'a'. The step from TOP_START (2131361805) to above (2131361830) is 25.
     */
    public static final int above = 2131361830;
    public static final int accelerate = 2131361831;
    public static final int accessibility_action_clickable_span = 2131361832;
    /**
     * Numeric suffixes sort as text, not as numbers: _0 is 2131361833, _1 is 2131361834, _10 is
     * 2131361835 and _2 is 2131361845. Mapping an index n to one of these fields therefore needs
     * an explicit lookup, because 2131361833 + 2 lands on _10, not on _2.
     */
    public static final int accessibility_custom_action_0 = 2131361833;
    public static final int accessibility_custom_action_1 = 2131361834;
    public static final int accessibility_custom_action_10 = 2131361835;
    public static final int accessibility_custom_action_11 = 2131361836;
    public static final int accessibility_custom_action_12 = 2131361837;
    public static final int accessibility_custom_action_13 = 2131361838;
    public static final int accessibility_custom_action_14 = 2131361839;
    public static final int accessibility_custom_action_15 = 2131361840;
    public static final int accessibility_custom_action_16 = 2131361841;
    public static final int accessibility_custom_action_17 = 2131361842;
    public static final int accessibility_custom_action_18 = 2131361843;
    public static final int accessibility_custom_action_19 = 2131361844;
    /**
     * _2 comes after _19 (2131361844) because, at the first differing character, '2' outranks '1'.
     * The single-digit suffixes 3 to 9 follow the same pattern: _3 is 2131361856 and _4 is
     * 2131361859, each placed just after the two-digit names that share its leading digit.
     */
    public static final int accessibility_custom_action_2 = 2131361845;
    public static final int accessibility_custom_action_20 = 2131361846;
    public static final int accessibility_custom_action_21 = 2131361847;
    public static final int accessibility_custom_action_22 = 2131361848;
    public static final int accessibility_custom_action_23 = 2131361849;
    public static final int accessibility_custom_action_24 = 2131361850;
    public static final int accessibility_custom_action_25 = 2131361851;
    public static final int accessibility_custom_action_26 = 2131361852;
    public static final int accessibility_custom_action_27 = 2131361853;
    public static final int accessibility_custom_action_28 = 2131361854;
    public static final int accessibility_custom_action_29 = 2131361855;
    public static final int accessibility_custom_action_3 = 2131361856;
    public static final int accessibility_custom_action_30 = 2131361857;
    public static final int accessibility_custom_action_31 = 2131361858;
    public static final int accessibility_custom_action_4 = 2131361859;
    public static final int accessibility_custom_action_5 = 2131361860;
    public static final int accessibility_custom_action_6 = 2131361861;
    public static final int accessibility_custom_action_7 = 2131361862;
    public static final int accessibility_custom_action_8 = 2131361863;
    public static final int accessibility_custom_action_9 = 2131361864;
    /**
     * actionDown (2131361866) sits two above accessibility_custom_action_9 (2131361864). The
     * prefix "acce" sorts before "acti" because 'c' precedes 't'.
     */
    public static final int actionDown = 2131361866;
    public static final int actionDownUp = 2131361867;
    public static final int actionUp = 2131361868;
    /**
     * action_bar (2131361869) follows actionUp (2131361868) because '_' (95) ranks above 'U' (85).
     * The same rule puts camel-case names ahead of their underscore relatives, such as leftToRight
     * before left_to_right further down.
     */
    public static final int action_bar = 2131361869;
    public static final int action_bar_activity_content = 2131361870;
    public static final int action_bar_container = 2131361871;
    public static final int action_bar_root = 2131361872;
    public static final int action_bar_spinner = 2131361873;
    public static final int action_bar_subtitle = 2131361874;
    public static final int action_bar_title = 2131361875;
    public static final int action_container = 2131361876;
    public static final int action_context_bar = 2131361877;
    public static final int action_divider = 2131361878;
    public static final int action_image = 2131361879;
    public static final int action_menu_divider = 2131361880;
    public static final int action_menu_presenter = 2131361881;
    public static final int action_mode_bar = 2131361882;
    public static final int action_mode_bar_stub = 2131361883;
    public static final int action_mode_close_button = 2131361884;
    /**
     * action_text is 2131361888, four above action_mode_close_button at 2131361884. actions
     * follows it at 2131361889 because '_' (95) precedes 's' (115).
     */
    public static final int action_text = 2131361888;
    public static final int actions = 2131361889;
    public static final int activity_chooser_view_content = 2131361890;
    public static final int add = 2131361891;
    public static final int alertTitle = 2131361900;
    public static final int aligned = 2131361902;
    public static final int allStates = 2131361904;
    public static final int androidx_compose_ui_view_composition_context = 2131361918;
    public static final int animateToEnd = 2131361920;
    public static final int animateToStart = 2131361921;
    public static final int antiClockwise = 2131361922;
    public static final int anticipate = 2131361923;
    public static final int arc = 2131361930;
    public static final int asConfigured = 2131361931;
    public static final int async = 2131361932;
    public static final int auto = 2131361939;
    public static final int autoComplete = 2131361940;
    public static final int autoCompleteToEnd = 2131361941;
    public static final int autoCompleteToStart = 2131361942;
    public static final int axisRelative = 2131361945;
    /**
     * baseline (2131361975) is 30 above axisRelative (2131361945). Gaps like this mean that code
     * must compare these values only for equality with a named field, not count positions between
     * them.
     */
    public static final int baseline = 2131361975;
    public static final int below = 2131361979;
    public static final int bestChoice = 2131361980;
    public static final int blocking = 2131361982;
    public static final int bottom = 2131361996;
    public static final int bottom_to_top = 2131362001;
    public static final int bounce = 2131362002;
    public static final int buttonPanel = 2131362040;
    public static final int callMeasure = 2131362053;
    public static final int cancel_button = 2131362055;
    /**
     * The nine cardView_ fields take consecutive values from 2131362062 to 2131362070, and
     * carryVelocity then jumps to 2131362075. The run is unbroken only because no other name sorts
     * between cardView_action1 and cardView_supporting_text.
     */
    public static final int cardView_action1 = 2131362062;
    public static final int cardView_action2 = 2131362063;
    public static final int cardView_footer = 2131362064;
    public static final int cardView_header = 2131362065;
    public static final int cardView_media = 2131362066;
    public static final int cardView_media_layout = 2131362067;
    public static final int cardView_shimmer_layout = 2131362068;
    public static final int cardView_subheader = 2131362069;
    public static final int cardView_supporting_text = 2131362070;
    public static final int carryVelocity = 2131362075;
    public static final int center = 2131362078;
    public static final int centerCrop = 2131362079;
    public static final int centerInside = 2131362080;
    public static final int chain = 2131362083;
    public static final int chain2 = 2131362084;
    /**
     * These constants are unique compile-time ints, so they can all serve as case labels in a
     * single switch. checkbox (2131362093), checked (2131362094) and chronometer (2131362095) can
     * share one switch, whereas two equal values would be rejected as duplicate labels.
     */
    public static final int checkbox = 2131362093;
    public static final int checked = 2131362094;
    public static final int chronometer = 2131362095;
    public static final int circle = 2131362096;
    public static final int circle_center = 2131362097;
    public static final int clear_text = 2131362098;
    public static final int clockwise = 2131362101;
    public static final int closest = 2131362111;
    /**
     * coil3_request_manager (2131362112) comes before coil_request_manager (2131362113) because
     * the digit '3' (51) ranks below '_' (95).
     */
    public static final int coil3_request_manager = 2131362112;
    public static final int coil_request_manager = 2131362113;
    public static final int compose_view_saveable_id_tag = 2131362123;
    public static final int compress = 2131362124;
    public static final int confirm_button = 2131362125;
    public static final int constraint = 2131362149;
    public static final int constraintLayoutTexts = 2131362150;
    public static final int consume_window_insets_tag = 2131362151;
    public static final int container = 2131362152;
    public static final int content = 2131362153;
    public static final int contentPanel = 2131362154;
    public static final int contiguous = 2131362156;
    public static final int continuousVelocity = 2131362157;
    public static final int coordinator = 2131362164;
    public static final int cos = 2131362165;
    public static final int counterclockwise = 2131362166;
    public static final int cradle = 2131362169;
    public static final int currentState = 2131362170;
    public static final int custom = 2131362172;
    public static final int customPanel = 2131362173;
    public static final int cut = 2131362174;
    public static final int date_picker_actions = 2131362176;
    public static final int decelerate = 2131362178;
    public static final int decelerateAndComplete = 2131362179;
    public static final int decor_content_parent = 2131362180;
    public static final int default_activity_button = 2131362181;
    public static final int deltaRelative = 2131362183;
    public static final int design_bottom_sheet = 2131362187;
    public static final int design_menu_item_action_area = 2131362188;
    public static final int design_menu_item_action_area_stub = 2131362189;
    public static final int design_menu_item_text = 2131362190;
    public static final int design_navigation_view = 2131362191;
    public static final int dialog_button = 2131362206;
    public static final int disjoint = 2131362229;
    public static final int divider1 = 2131362231;
    public static final int divider2 = 2131362232;
    /**
     * The eight drag fields, from dragAnticlockwise to dragUp, run without a gap from 2131362235
     * to 2131362242. Their order follows the uppercase letter after "drag": 'A' < 'C' < 'D' < 'E'
     * < 'L' < 'R' < 'S' < 'U'.
     */
    public static final int dragAnticlockwise = 2131362235;
    public static final int dragClockwise = 2131362236;
    public static final int dragDown = 2131362237;
    public static final int dragEnd = 2131362238;
    public static final int dragLeft = 2131362239;
    public static final int dragRight = 2131362240;
    public static final int dragStart = 2131362241;
    public static final int dragUp = 2131362242;
    public static final int dropdown_menu = 2131362244;
    /**
     * easeIn (2131362249) comes before easeInOut (2131362250) because a name that is a whole
     * prefix of another sorts first. easeOut (2131362251) follows because 'O' is above 'I'.
     */
    public static final int easeIn = 2131362249;
    public static final int easeInOut = 2131362250;
    public static final int easeOut = 2131362251;
    public static final int east = 2131362252;
    public static final int edge = 2131362253;
    public static final int edit_query = 2131362254;
    public static final int edit_text_id = 2131362255;
    public static final int elastic = 2131362256;
    public static final int embed = 2131362257;
    public static final int end = 2131362258;
    public static final int endToStart = 2131362261;
    public static final int escape = 2131362269;
    /**
     * expand_activities_button (2131362323) comes before expanded_menu (2131362324) because '_'
     * (95) is below 'e' (101). It also sits 54 above escape (2131362269).
     */
    public static final int expand_activities_button = 2131362323;
    public static final int expanded_menu = 2131362324;
    public static final int fade = 2131362325;
    public static final int fill = 2131362327;
    public static final int filled = 2131362330;
    /**
     * fitCenter, fitEnd and fitStart take 2131362342 to 2131362344. fitXY takes 2131362346, and
     * fixed takes 2131362347 because "fit" sorts below "fix" ('t' < 'x').
     */
    public static final int fitCenter = 2131362342;
    public static final int fitEnd = 2131362343;
    public static final int fitStart = 2131362344;
    public static final int fitXY = 2131362346;
    public static final int fixed = 2131362347;
    public static final int flip = 2131362350;
    public static final int floating = 2131362351;
    public static final int footer_icon1 = 2131362355;
    public static final int footer_icon2 = 2131362356;
    public static final int forever = 2131362358;
    public static final int fragment_container_view_tag = 2131362360;
    public static final int frost = 2131362364;
    public static final int fullscreen_header = 2131362366;
    public static final int ghost_view = 2131362381;
    public static final int ghost_view_holder = 2131362382;
    public static final int gone = 2131362385;
    public static final int group_divider = 2131362390;
    /**
     * guideline (2131362405) comes first, then guideline1 and guideline2 (2131362406 and
     * 2131362407), then guideline_end (2131362409). The bare prefix leads, digits come next ('1'
     * is 49), and the underscore comes last.
     */
    public static final int guideline = 2131362405;
    public static final int guideline1 = 2131362406;
    public static final int guideline2 = 2131362407;
    public static final int guideline_end = 2131362409;
    public static final int guideline_image_end = 2131362410;
    public static final int guideline_image_start = 2131362411;
    public static final int guideline_start = 2131362413;
    public static final int header_primary = 2131362425;
    public static final int header_secondary = 2131362429;
    public static final int header_thumbnail = 2131362433;
    public static final int header_title = 2131362434;
    public static final int hide_graphics_layer_in_inspector_tag = 2131362435;
    public static final int hide_ime_id = 2131362436;
    public static final int hide_in_inspector_tag = 2131362437;
    public static final int home = 2131362439;
    public static final int honorRequest = 2131362441;
    public static final int horizontal = 2131362442;
    public static final int horizontal_only = 2131362443;
    public static final int icon = 2131362456;
    public static final int icon_group = 2131362458;
    public static final int ignore = 2131362461;
    public static final int ignoreRequest = 2131362462;
    public static final int image = 2131362463;
    public static final int immediateStop = 2131362465;
    public static final int included = 2131362466;
    public static final int indeterminate = 2131362467;
    public static final int info = 2131362468;
    public static final int inspection_slot_table_set = 2131362471;
    public static final int invisible = 2131362472;
    public static final int inward = 2131362473;
    public static final int italic = 2131362475;
    /**
     * The 37 item_list_ fields form an unbroken run from 2131362478 to 2131362514, with each value
     * one above the previous. item_touch_helper_previous_elevation follows at 2131362519.
     */
    public static final int item_list_badge = 2131362478;
    public static final int item_list_body_text = 2131362479;
    public static final int item_list_bottom_button_one = 2131362480;
    public static final int item_list_bottom_button_three = 2131362481;
    public static final int item_list_bottom_button_two = 2131362482;
    public static final int item_list_bottom_buttons_linear_layout = 2131362483;
    public static final int item_list_button = 2131362484;
    public static final int item_list_button_small_text = 2131362485;
    public static final int item_list_button_text = 2131362486;
    public static final int item_list_check_box = 2131362487;
    public static final int item_list_chevron_right = 2131362488;
    public static final int item_list_clearable_edit_text = 2131362489;
    public static final int item_list_coaching_date_divider = 2131362490;
    public static final int item_list_description = 2131362491;
    public static final int item_list_edit_text = 2131362492;
    public static final int item_list_field = 2131362493;
    public static final int item_list_header_text = 2131362494;
    public static final int item_list_icon_close = 2131362495;
    public static final int item_list_image = 2131362496;
    public static final int item_list_image_layout = 2131362497;
    public static final int item_list_image_view = 2131362498;
    public static final int item_list_input_layout = 2131362499;
    public static final int item_list_layout = 2131362500;
    public static final int item_list_material_spinner = 2131362501;
    public static final int item_list_material_spinner_text = 2131362502;
    public static final int item_list_progressBar = 2131362503;
    public static final int item_list_spinner = 2131362504;
    public static final int item_list_switch = 2131362505;
    /**
     * item_list_text (2131362506) comes before item_list_text_one, item_list_text_title and
     * item_list_text_two (2131362507 to 2131362509). Those in turn come before
     * item_list_texts_layout (2131362510), because a shorter prefix sorts first and '_' (95) comes
     * before 's' (115).
     */
    public static final int item_list_text = 2131362506;
    public static final int item_list_text_one = 2131362507;
    public static final int item_list_text_title = 2131362508;
    public static final int item_list_text_two = 2131362509;
    public static final int item_list_texts_layout = 2131362510;
    public static final int item_list_top_right_button = 2131362511;
    public static final int item_list_value = 2131362512;
    public static final int item_list_video = 2131362513;
    public static final int item_list_video_progressbar = 2131362514;
    public static final int item_touch_helper_previous_elevation = 2131362519;
    public static final int jumpToEnd = 2131362522;
    public static final int jumpToStart = 2131362523;
    public static final int labeled = 2131362544;
    public static final int layout = 2131362545;
    /**
     * left, leftToRight and left_to_right hold 2131362546, 2131362547 and 2131362548. The bare
     * name comes first, then 'T' (84), then '_' (95).
     */
    public static final int left = 2131362546;
    public static final int leftToRight = 2131362547;
    public static final int left_to_right = 2131362548;
    public static final int legacy = 2131362550;
    public static final int line = 2131362557;
    public static final int line1 = 2131362558;
    /**
     * line3 (2131362559) sorts ahead of linear (2131362560) because, at the fifth character, '3'
     * (51) is below 'a' (97).
     */
    public static final int line3 = 2131362559;
    public static final int linear = 2131362560;
    /**
     * listMode takes 2131362562 and list_item takes 2131362563, again because 'M' (77) comes
     * before '_' (95).
     */
    public static final int listMode = 2131362562;
    public static final int list_item = 2131362563;
    public static final int m3_side_sheet = 2131362593;
    public static final int markwon_drawables_scheduler = 2131362611;
    /**
     * This name extends markwon_drawables_scheduler (2131362611), so it sorts directly after it at
     * 2131362612. Any name that is a full prefix of another sorts before it.
     */
    public static final int markwon_drawables_scheduler_last_text_hashcode = 2131362612;
    public static final int markwon_tables_scheduler = 2131362613;
    public static final int marquee = 2131362614;
    public static final int masked = 2131362622;
    public static final int match_constraint = 2131362623;
    public static final int match_parent = 2131362624;
    /**
     * The 20 material_ fields run without a gap from 2131362625 to 2131362644. matrix follows at
     * 2131362645 because "materi" sorts below "matri" ('e' < 'r').
     */
    public static final int material_clock_display = 2131362625;
    public static final int material_clock_display_and_toggle = 2131362626;
    public static final int material_clock_face = 2131362627;
    public static final int material_clock_hand = 2131362628;
    public static final int material_clock_level = 2131362629;
    public static final int material_clock_period_am_button = 2131362630;
    public static final int material_clock_period_pm_button = 2131362631;
    public static final int material_clock_period_toggle = 2131362632;
    public static final int material_hour_text_input = 2131362633;
    public static final int material_hour_tv = 2131362634;
    public static final int material_label = 2131362635;
    public static final int material_minute_text_input = 2131362636;
    public static final int material_minute_tv = 2131362637;
    public static final int material_textinput_timepicker = 2131362638;
    public static final int material_timepicker_cancel_button = 2131362639;
    public static final int material_timepicker_container = 2131362640;
    public static final int material_timepicker_mode_button = 2131362641;
    public static final int material_timepicker_ok_button = 2131362642;
    public static final int material_timepicker_view = 2131362643;
    public static final int material_value_index = 2131362644;
    public static final int matrix = 2131362645;
    public static final int media_play_circle = 2131362648;
    public static final int message = 2131362649;
    public static final int middle = 2131362652;
    public static final int mini = 2131362653;
    public static final int month_grid = 2131362654;
    public static final int month_navigation_bar = 2131362655;
    public static final int month_navigation_fragment_toggle = 2131362656;
    public static final int month_navigation_next = 2131362657;
    public static final int month_navigation_previous = 2131362658;
    public static final int month_title = 2131362659;
    public static final int motion_base = 2131362660;
    /**
     * The 23 mtrl_ fields run from 2131362661 to 2131362683, one apart each. multiply then comes
     * at 2131362685.
     */
    public static final int mtrl_anchor_parent = 2131362661;
    public static final int mtrl_calendar_day_selector_frame = 2131362662;
    public static final int mtrl_calendar_days_of_week = 2131362663;
    public static final int mtrl_calendar_frame = 2131362664;
    public static final int mtrl_calendar_main_pane = 2131362665;
    public static final int mtrl_calendar_months = 2131362666;
    public static final int mtrl_calendar_selection_frame = 2131362667;
    public static final int mtrl_calendar_text_input_frame = 2131362668;
    public static final int mtrl_calendar_year_selector_frame = 2131362669;
    public static final int mtrl_card_checked_layer_id = 2131362670;
    public static final int mtrl_child_content_container = 2131362671;
    public static final int mtrl_internal_children_alpha_tag = 2131362672;
    public static final int mtrl_motion_snapshot_view = 2131362673;
    public static final int mtrl_picker_fullscreen = 2131362674;
    public static final int mtrl_picker_header = 2131362675;
    public static final int mtrl_picker_header_selection_text = 2131362676;
    public static final int mtrl_picker_header_title_and_selection = 2131362677;
    public static final int mtrl_picker_header_toggle = 2131362678;
    public static final int mtrl_picker_text_input_date = 2131362679;
    public static final int mtrl_picker_text_input_range_end = 2131362680;
    public static final int mtrl_picker_text_input_range_start = 2131362681;
    public static final int mtrl_picker_title_text = 2131362682;
    public static final int mtrl_view_tag_bottom_padding = 2131362683;
    public static final int multiply = 2131362685;
    /**
     * nav_controller_view_tag (2131362687) comes before the navigation_ fields, which start at
     * 2131362689, because at the fourth character '_' (95) is below 'i' (105).
     */
    public static final int nav_controller_view_tag = 2131362687;
    public static final int navigation_bar_item_active_indicator_view = 2131362689;
    public static final int navigation_bar_item_icon_container = 2131362690;
    public static final int navigation_bar_item_icon_view = 2131362691;
    public static final int navigation_bar_item_labels_group = 2131362692;
    public static final int navigation_bar_item_large_label_view = 2131362693;
    public static final int navigation_bar_item_small_label_view = 2131362694;
    public static final int navigation_header_container = 2131362695;
    public static final int neverCompleteToEnd = 2131362698;
    public static final int neverCompleteToStart = 2131362699;
    /**
     * noState takes 2131362701 and no_style takes 2131362702, following the same rule that an
     * uppercase letter comes before the underscore.
     */
    public static final int noState = 2131362701;
    public static final int no_style = 2131362702;
    public static final int none = 2131362703;
    public static final int normal = 2131362704;
    public static final int north = 2131362705;
    public static final int notification_background = 2131362706;
    public static final int notification_main_column = 2131362707;
    public static final int notification_main_column_container = 2131362708;
    public static final int off = 2131362714;
    public static final int on = 2131362715;
    /**
     * The 14 open_search_ fields run from 2131362719 to 2131362732 with no gaps.
     */
    public static final int open_search_bar_text_view = 2131362719;
    public static final int open_search_view_background = 2131362720;
    public static final int open_search_view_clear_button = 2131362721;
    public static final int open_search_view_content_container = 2131362722;
    public static final int open_search_view_divider = 2131362723;
    public static final int open_search_view_dummy_toolbar = 2131362724;
    public static final int open_search_view_edit_text = 2131362725;
    public static final int open_search_view_header_container = 2131362726;
    public static final int open_search_view_root = 2131362727;
    public static final int open_search_view_scrim = 2131362728;
    public static final int open_search_view_search_prefix = 2131362729;
    public static final int open_search_view_status_bar_spacer = 2131362730;
    public static final int open_search_view_toolbar = 2131362731;
    public static final int open_search_view_toolbar_container = 2131362732;
    /**
     * outline jumps to 2131362801, a step of 69 above open_search_view_toolbar_container.
     */
    public static final int outline = 2131362801;
    public static final int outward = 2131362802;
    public static final int overshoot = 2131362803;
    public static final int packed = 2131362804;
    public static final int parallax = 2131362806;
    public static final int parent = 2131362807;
    public static final int parentPanel = 2131362808;
    public static final int parentRelative = 2131362809;
    /**
     * parent, parentPanel and parentRelative hold 2131362807, 2131362808 and 2131362809.
     * parent_matrix comes after them at 2131362816, since '_' ranks above 'P' and 'R'.
     */
    public static final int parent_matrix = 2131362816;
    public static final int password_toggle = 2131362828;
    public static final int path = 2131362829;
    public static final int pathRelative = 2131362830;
    public static final int percent = 2131362841;
    public static final int pin = 2131362843;
    public static final int position = 2131362851;
    public static final int postLayout = 2131362853;
    public static final int pressed = 2131362856;
    public static final int progressBar = 2131362861;
    public static final int progress_circular = 2131362865;
    public static final int progress_horizontal = 2131362866;
    public static final int radial = 2131362878;
    public static final int radio = 2131362879;
    public static final int rectangles = 2131362882;
    public static final int report_drawn = 2131362890;
    public static final int restart = 2131362891;
    public static final int reverse = 2131362894;
    public static final int reverseSawtooth = 2131362895;
    public static final int right = 2131362897;
    /**
     * rightToLeft (2131362898), right_icon (2131362899), right_side (2131362900) and right_to_left
     * (2131362901) follow this order because 'T' comes before '_'. After the underscore, 'i' < 's'
     * < 't'.
     */
    public static final int rightToLeft = 2131362898;
    public static final int right_icon = 2131362899;
    public static final int right_side = 2131362900;
    public static final int right_to_left = 2131362901;
    public static final int rounded = 2131362903;
    public static final int row_index_key = 2131362904;
    public static final int save_non_transition_alpha = 2131362910;
    public static final int save_overlay_view = 2131362911;
    public static final int sawtooth = 2131362912;
    public static final int scale = 2131362913;
    public static final int screen = 2131362915;
    public static final int scrollIndicatorDown = 2131362917;
    public static final int scrollIndicatorUp = 2131362918;
    /**
     * scrollView (2131362919) comes ahead of scrollable (2131362921) because 'V' (86) is below 'a'
     * (97).
     */
    public static final int scrollView = 2131362919;
    public static final int scrollable = 2131362921;
    public static final int search_badge = 2131362948;
    public static final int search_bar = 2131362949;
    public static final int search_button = 2131362951;
    public static final int search_close_btn = 2131362952;
    public static final int search_edit_frame = 2131362953;
    public static final int search_go_btn = 2131362954;
    public static final int search_mag_icon = 2131362955;
    public static final int search_plate = 2131362956;
    public static final int search_src_text = 2131362958;
    public static final int search_voice_btn = 2131362961;
    /**
     * select_dialog_listview (2131362966) sorts before selected (2131362968) because '_' is below
     * 'e' at the seventh character. selection_type (2131362971) follows selected because 'e' is
     * below 'i' at the seventh character.
     */
    public static final int select_dialog_listview = 2131362966;
    public static final int selected = 2131362968;
    public static final int selection_type = 2131362971;
    public static final int sharedValueSet = 2131362974;
    public static final int sharedValueUnset = 2131362975;
    public static final int shortcut = 2131362988;
    public static final int sin = 2131362994;
    public static final int skipped = 2131362997;
    public static final int slide = 2131362998;
    public static final int snackbar_action = 2131363004;
    public static final int snackbar_text = 2131363005;
    public static final int south = 2131363009;
    public static final int spacer = 2131363010;
    public static final int special_effects_controller_view_tag = 2131363011;
    public static final int spline = 2131363016;
    public static final int split_action_bar = 2131363017;
    public static final int spread = 2131363018;
    public static final int spread_inside = 2131363019;
    public static final int spring = 2131363020;
    public static final int square = 2131363021;
    public static final int src_atop = 2131363022;
    public static final int src_in = 2131363023;
    public static final int src_over = 2131363024;
    public static final int standard = 2131363025;
    public static final int start = 2131363026;
    public static final int startHorizontal = 2131363027;
    public static final int startToEnd = 2131363028;
    public static final int startVertical = 2131363029;
    public static final int staticLayout = 2131363030;
    public static final int staticPostLayout = 2131363031;
    public static final int stop = 2131363034;
    public static final int stretch = 2131363035;
    public static final int submenuarrow = 2131363042;
    public static final int submit_area = 2131363043;
    public static final int tabMode = 2131363061;
    /**
     * The tag_ fields climb from 2131363063 to 2131363077. There are steps of 2 between
     * tag_accessibility_pane_title and tag_on_apply_window_listener, and between
     * tag_state_description and tag_transition_group.
     */
    public static final int tag_accessibility_actions = 2131363063;
    public static final int tag_accessibility_clickable_spans = 2131363064;
    public static final int tag_accessibility_heading = 2131363065;
    public static final int tag_accessibility_pane_title = 2131363066;
    public static final int tag_on_apply_window_listener = 2131363068;
    public static final int tag_on_receive_content_listener = 2131363069;
    public static final int tag_on_receive_content_mime_types = 2131363070;
    public static final int tag_screen_reader_focusable = 2131363071;
    public static final int tag_state_description = 2131363072;
    public static final int tag_transition_group = 2131363074;
    public static final int tag_unhandled_key_event_manager = 2131363075;
    public static final int tag_unhandled_key_listeners = 2131363076;
    public static final int tag_window_insets_animation_callback = 2131363077;
    /**
     * text, text2, textSpacerNoButtons, textViewDay1, text_input_end_icon and textinput_counter
     * climb from 2131363105 to 2131363126. The fifth characters set the order: '2' (50) < 'S' (83)
     * < 'V' (86) < '_' (95) < 'i' (105).
     */
    public static final int text = 2131363105;
    public static final int text2 = 2131363106;
    public static final int textSpacerNoButtons = 2131363108;
    public static final int textSpacerNoTitle = 2131363109;
    public static final int textViewDay1 = 2131363112;
    public static final int textViewDesc = 2131363113;
    public static final int textViewFooter = 2131363114;
    public static final int textViewHeader = 2131363115;
    public static final int textViewSecondary = 2131363116;
    public static final int textViewSubHeader = 2131363117;
    public static final int textViewTitle = 2131363118;
    public static final int text_input_end_icon = 2131363121;
    public static final int text_input_error_icon = 2131363122;
    public static final int text_input_start_icon = 2131363123;
    public static final int text_view_earned_date = 2131363124;
    public static final int textinput_counter = 2131363126;
    public static final int textinput_error = 2131363127;
    public static final int textinput_helper_text = 2131363128;
    public static final int textinput_placeholder = 2131363129;
    public static final int textinput_prefix_text = 2131363130;
    public static final int textinput_suffix_text = 2131363131;
    public static final int time = 2131363134;
    /**
     * title (2131363138), titleDividerNoCustom (2131363139) and title_template (2131363141) follow
     * the prefix-first, uppercase-before-underscore rule.
     */
    public static final int title = 2131363138;
    public static final int titleDividerNoCustom = 2131363139;
    public static final int title_template = 2131363141;
    public static final int top = 2131363146;
    public static final int topPanel = 2131363147;
    public static final int top_to_bottom = 2131363150;
    public static final int touch_outside = 2131363151;
    /**
     * The eight transition_ fields take consecutive values from 2131363154 to 2131363161.
     */
    public static final int transition_clip = 2131363154;
    public static final int transition_current_scene = 2131363155;
    public static final int transition_image_transform = 2131363156;
    public static final int transition_layout_save = 2131363157;
    public static final int transition_pause_alpha = 2131363158;
    public static final int transition_position = 2131363159;
    public static final int transition_scene_layoutid_cache = 2131363160;
    public static final int transition_transform = 2131363161;
    public static final int triangle = 2131363162;
    /**
     * unchecked, at 2131363263, is 101 above triangle at 2131363162.
     */
    public static final int unchecked = 2131363263;
    public static final int uniform = 2131363264;
    public static final int unlabeled = 2131363265;
    public static final int up = 2131363266;
    /**
     * vertical (2131363303) sits 37 above up (2131363266). vertical_only follows it at 2131363304
     * because it extends the same name.
     */
    public static final int vertical = 2131363303;
    public static final int vertical_only = 2131363304;
    public static final int view_offset_helper = 2131363317;
    public static final int view_transition = 2131363319;
    public static final int view_tree_lifecycle_owner = 2131363321;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131363323;
    public static final int view_tree_saved_state_registry_owner = 2131363324;
    public static final int view_tree_view_model_store_owner = 2131363325;
    public static final int visible = 2131363349;
    public static final int visible_removing_fragment_view_tag = 2131363350;
    public static final int west = 2131363360;
    public static final int with_icon = 2131363372;
    public static final int withinBounds = 2131363373;
    /**
     * wrap (2131363374), wrap_content (2131363375), wrap_content_constrained (2131363376) and
     * wrapped_composition_tag (2131363377) follow this order because each prefix sorts first and
     * '_' (95) is below 'p' (112).
     */
    public static final int wrap = 2131363374;
    public static final int wrap_content = 2131363375;
    public static final int wrap_content_constrained = 2131363376;
    public static final int wrapped_composition_tag = 2131363377;
    /**
     * x_left and x_right close the table at 2131363378 and 2131363379. x_right holds the largest
     * value, and x_left sits one below it because 'l' precedes 'r'.
     */
    public static final int x_left = 2131363378;
    public static final int x_right = 2131363379;
}
