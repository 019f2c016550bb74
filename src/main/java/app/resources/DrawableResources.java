/*
 * Named int constants for drawables, grouped by name prefix and listed in strictly ascending value
 * order. Inside each run the value rises by one per line, and it jumps between runs. Each field is
 * static final with a constant initializer, so the Java compiler copies the value into every class
 * that reads it, and a changed value reaches callers only after they are recompiled. Since no two
 * names share a value, any of them can serve together as case labels in one switch without a
 * duplicate-label error.
 */
package app.resources;

/**
 * Drawable resource ids.
 */
public final class DrawableResources {
    /**
     * First run: 54 consecutive values, 2131165302 through 2131165355, one per name in listed
     * order.
     */
    public static final int cast_abc_scrubber_control_off_mtrl_alpha = 2131165302;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_000 = 2131165303;
    public static final int cast_abc_scrubber_control_to_pressed_mtrl_005 = 2131165304;
    public static final int cast_abc_scrubber_primary_mtrl_alpha = 2131165305;
    public static final int cast_album_art_placeholder = 2131165306;
    public static final int cast_album_art_placeholder_large = 2131165307;
    public static final int cast_expanded_controller_actionbar_bg_gradient_light = 2131165308;
    public static final int cast_expanded_controller_bg_gradient_light = 2131165309;
    public static final int cast_expanded_controller_seekbar_thumb = 2131165310;
    public static final int cast_expanded_controller_seekbar_track = 2131165311;
    public static final int cast_ic_expanded_controller_closed_caption = 2131165312;
    public static final int cast_ic_expanded_controller_forward30 = 2131165313;
    public static final int cast_ic_expanded_controller_mute = 2131165314;
    public static final int cast_ic_expanded_controller_pause = 2131165315;
    public static final int cast_ic_expanded_controller_play = 2131165316;
    public static final int cast_ic_expanded_controller_rewind30 = 2131165317;
    public static final int cast_ic_expanded_controller_skip_next = 2131165318;
    public static final int cast_ic_expanded_controller_skip_previous = 2131165319;
    public static final int cast_ic_expanded_controller_stop = 2131165320;
    public static final int cast_ic_mini_controller_closed_caption = 2131165321;
    public static final int cast_ic_mini_controller_forward30 = 2131165322;
    public static final int cast_ic_mini_controller_mute = 2131165323;
    public static final int cast_ic_mini_controller_pause = 2131165324;
    public static final int cast_ic_mini_controller_pause_large = 2131165325;
    public static final int cast_ic_mini_controller_play = 2131165326;
    public static final int cast_ic_mini_controller_play_large = 2131165327;
    public static final int cast_ic_mini_controller_rewind30 = 2131165328;
    public static final int cast_ic_mini_controller_skip_next = 2131165329;
    public static final int cast_ic_mini_controller_skip_prev = 2131165330;
    public static final int cast_ic_mini_controller_stop = 2131165331;
    public static final int cast_ic_mini_controller_stop_large = 2131165332;
    /**
     * The digits in these three names are part of the name only; their values simply continue the
     * run.
     */
    public static final int cast_ic_notification_0 = 2131165333;
    public static final int cast_ic_notification_1 = 2131165334;
    public static final int cast_ic_notification_2 = 2131165335;
    public static final int cast_ic_notification_connecting = 2131165336;
    public static final int cast_ic_notification_disconnect = 2131165337;
    public static final int cast_ic_notification_forward = 2131165338;
    public static final int cast_ic_notification_forward10 = 2131165339;
    public static final int cast_ic_notification_forward30 = 2131165340;
    public static final int cast_ic_notification_on = 2131165341;
    public static final int cast_ic_notification_pause = 2131165342;
    public static final int cast_ic_notification_play = 2131165343;
    public static final int cast_ic_notification_rewind = 2131165344;
    public static final int cast_ic_notification_rewind10 = 2131165345;
    public static final int cast_ic_notification_rewind30 = 2131165346;
    public static final int cast_ic_notification_skip_next = 2131165347;
    public static final int cast_ic_notification_skip_prev = 2131165348;
    public static final int cast_ic_notification_small_icon = 2131165349;
    public static final int cast_ic_notification_stop_live_stream = 2131165350;
    public static final int cast_ic_stop_circle_filled_grey600 = 2131165351;
    public static final int cast_ic_stop_circle_filled_white = 2131165352;
    public static final int cast_mini_controller_gradient_light = 2131165353;
    public static final int cast_mini_controller_progress_drawable = 2131165354;
    public static final int cast_skip_ad_label_border = 2131165355;
    /**
     * Second run starts after a gap of seven values following 2131165355 and covers 19 names up to
     * 2131165381.
     */
    public static final int common_full_open_on_phone = 2131165363;
    /**
     * Each dark and light base name is followed by its _focused, _normal and _normal_background
     * variants on the next three values, so the four entries for one base always sit together,
     * while the _disabled entries stand alone.
     */
    public static final int common_google_signin_btn_icon_dark = 2131165364;
    public static final int common_google_signin_btn_icon_dark_focused = 2131165365;
    public static final int common_google_signin_btn_icon_dark_normal = 2131165366;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131165367;
    public static final int common_google_signin_btn_icon_disabled = 2131165368;
    public static final int common_google_signin_btn_icon_light = 2131165369;
    public static final int common_google_signin_btn_icon_light_focused = 2131165370;
    public static final int common_google_signin_btn_icon_light_normal = 2131165371;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131165372;
    public static final int common_google_signin_btn_text_dark = 2131165373;
    public static final int common_google_signin_btn_text_dark_focused = 2131165374;
    public static final int common_google_signin_btn_text_dark_normal = 2131165375;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131165376;
    public static final int common_google_signin_btn_text_disabled = 2131165377;
    public static final int common_google_signin_btn_text_light = 2131165378;
    public static final int common_google_signin_btn_text_light_focused = 2131165379;
    public static final int common_google_signin_btn_text_light_normal = 2131165380;
    public static final int common_google_signin_btn_text_light_normal_background = 2131165381;

    /**
     * A pair on 2131165398 and 2131165399, separated from the run above by a gap of sixteen
     * values.
     */
    public static final int googleg_disabled_color_18 = 2131165398;
    public static final int googleg_standard_color_18 = 2131165399;

    /**
     * Four consecutive values, 2131165604 to 2131165607.
     */
    public static final int ic_plusone_medium_off_client = 2131165604;
    public static final int ic_plusone_small_off_client = 2131165605;
    public static final int ic_plusone_standard_off_client = 2131165606;
    public static final int ic_plusone_tall_off_client = 2131165607;

    /**
     * This block is not unbroken: 2131165664, 2131165667 and 2131165668 are skipped between the
     * names listed, so neighbours here can differ by more than one.
     */
    public static final int places_ic_clear = 2131165662;
    public static final int places_ic_search = 2131165663;
    public static final int powered_by_google_dark = 2131165665;
    public static final int powered_by_google_light = 2131165666;
    public static final int quantum_ic_art_track_grey600_48 = 2131165669;
    /**
     * Last run: 40 consecutive values from 2131165670 to 2131165709, ending the table.
     */
    public static final int quantum_ic_bigtop_updates_white_24 = 2131165670;
    public static final int quantum_ic_cast_connected_white_24 = 2131165671;
    public static final int quantum_ic_cast_white_36 = 2131165672;
    public static final int quantum_ic_clear_white_24 = 2131165673;
    public static final int quantum_ic_closed_caption_grey600_36 = 2131165674;
    public static final int quantum_ic_closed_caption_white_36 = 2131165675;
    public static final int quantum_ic_forward_10_white_24 = 2131165676;
    public static final int quantum_ic_forward_30_grey600_36 = 2131165677;
    public static final int quantum_ic_forward_30_white_24 = 2131165678;
    public static final int quantum_ic_forward_30_white_36 = 2131165679;
    public static final int quantum_ic_keyboard_arrow_down_white_36 = 2131165680;
    public static final int quantum_ic_pause_circle_filled_grey600_36 = 2131165681;
    public static final int quantum_ic_pause_circle_filled_white_36 = 2131165682;
    public static final int quantum_ic_pause_grey600_36 = 2131165683;
    public static final int quantum_ic_pause_grey600_48 = 2131165684;
    public static final int quantum_ic_pause_white_24 = 2131165685;
    public static final int quantum_ic_play_arrow_grey600_36 = 2131165686;
    public static final int quantum_ic_play_arrow_grey600_48 = 2131165687;
    public static final int quantum_ic_play_arrow_white_24 = 2131165688;
    public static final int quantum_ic_play_circle_filled_grey600_36 = 2131165689;
    public static final int quantum_ic_play_circle_filled_white_36 = 2131165690;
    public static final int quantum_ic_refresh_white_24 = 2131165691;
    public static final int quantum_ic_replay_10_white_24 = 2131165692;
    public static final int quantum_ic_replay_30_grey600_36 = 2131165693;
    public static final int quantum_ic_replay_30_white_24 = 2131165694;
    public static final int quantum_ic_replay_30_white_36 = 2131165695;
    public static final int quantum_ic_replay_white_24 = 2131165696;
    public static final int quantum_ic_skip_next_grey600_36 = 2131165697;
    public static final int quantum_ic_skip_next_white_24 = 2131165698;
    public static final int quantum_ic_skip_next_white_36 = 2131165699;
    public static final int quantum_ic_skip_previous_grey600_36 = 2131165700;
    public static final int quantum_ic_skip_previous_white_24 = 2131165701;
    public static final int quantum_ic_skip_previous_white_36 = 2131165702;
    public static final int quantum_ic_stop_grey600_36 = 2131165703;
    public static final int quantum_ic_stop_grey600_48 = 2131165704;
    public static final int quantum_ic_stop_white_24 = 2131165705;
    public static final int quantum_ic_volume_off_grey600_36 = 2131165706;
    public static final int quantum_ic_volume_off_white_36 = 2131165707;
    public static final int quantum_ic_volume_up_grey600_36 = 2131165708;
    public static final int quantum_ic_volume_up_white_36 = 2131165709;
}
