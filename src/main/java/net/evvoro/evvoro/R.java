package net.evvoro.evvoro;

public final class R {
    private R() {
    }

    public static final class attr {
        public static int iconTint = 2130969368;
        public static int nav_background = 2130969875;
        public static int nav_bg_isolines = 2130969876;
        public static int productButtonStyle = 2130970001;

        private attr() {
        }
    }

    public static final class color {
        public static int add_and_minus_button_color = 2131099676;
        public static int alarm = 2131099677;
        public static int bg_alert = 2131099703;
        public static int bg_banner = 2131099704;
        public static int bg_black = 2131099705;
        public static int bg_black50 = 2131099706;
        public static int bg_body = 2131099707;
        public static int bg_brand_highlight15 = 2131099708;
        public static int bg_gps = 2131099713;
        public static int bg_hb_primary = 2131099714;
        public static int bg_info = 2131099715;
        public static int bg_positive = 2131099718;
        public static int bg_pro_blue = 2131099721;
        public static int bg_progress_shadow = 2131099722;
        public static int bg_system = 2131099726;
        public static int bg_warning = 2131099728;
        public static int bg_warning_secondary = 2131099729;
        public static int bg_white = 2131099730;
        public static int bottom_nav_color = 2131099747;
        public static int brand_highlight = 2131099748;
        public static int brand_red_05 = 2131099749;
        public static int brand_red_bg = 2131099750;
        public static int brand_red_disabled = 2131099751;
        public static int brand_red_light = 2131099752;
        public static int brand_red_primary = 2131099753;
        public static int brand_red_text = 2131099754;
        public static int btn_alert_secondary = 2131099765;
        public static int btn_icon_tint_disabled = 2131099766;
        public static int btn_icon_tint_enabled = 2131099767;
        public static int btn_secondary_disabled = 2131099768;
        public static int dark_gray = 2131099824;
        public static int duration_metric = 2131099870;
        public static int editor_pick = 2131099871;
        public static int elevation_gain_metric = 2131099872;
        public static int fitness_level1 = 2131099887;
        public static int fitness_level2 = 2131099888;
        public static int fitness_level3 = 2131099889;
        public static int fitness_level4 = 2131099890;
        public static int fitness_level5 = 2131099891;
        public static int gear_category1 = 2131099894;
        public static int gear_category10 = 2131099895;
        public static int gear_category2 = 2131099896;
        public static int gear_category3 = 2131099897;
        public static int gear_category4 = 2131099898;
        public static int gear_category5 = 2131099899;
        public static int gear_category6 = 2131099900;
        public static int gear_category7 = 2131099901;
        public static int gear_category8 = 2131099902;
        public static int gear_category9 = 2131099903;
        public static int gear_category_picker_background = 2131099904;
        public static int gear_category_picker_stroke_color = 2131099905;
        public static int gear_category_picker_text_color = 2131099906;
        public static int gray_01 = 2131099947;
        public static int gray_02 = 2131099948;
        public static int gray_03 = 2131099949;
        public static int gray_04 = 2131099950;
        public static int gray_05 = 2131099951;
        public static int gray_06 = 2131099952;
        public static int gray_07 = 2131099953;
        public static int gray_08 = 2131099954;
        public static int gray_09 = 2131099955;
        public static int gray_10 = 2131099956;
        public static int ic_launcher_background = 2131099959;
        public static int icon_alert = 2131099960;
        public static int icon_primary = 2131099961;
        public static int icon_primary_reversed = 2131099962;
        public static int light_gray = 2131099966;
        public static int outlined_box_stroke_color = 2131100807;
        public static int poi_inner_stroke = 2131100847;
        public static int poi_outer = 2131100848;
        public static int primary = 2131100850;
        public static int primary_light = 2131100853;
        public static int pro_blue = 2131100860;
        public static int pro_blue_01 = 2131100861;
        public static int pro_blue_02 = 2131100862;
        public static int pro_blue_08 = 2131100863;
        public static int pro_blue_09 = 2131100864;
        public static int pro_blue_secondary = 2131100865;
        public static int quaternary_system_fill = 2131100866;
        public static int safe = 2131100873;
        public static int secondary_system_background = 2131100874;
        public static int secondary_system_grouped_background = 2131100875;
        public static int segmented_control_selected_background = 2131100880;
        public static int selectable_icon_color = 2131100881;
        public static int separator = 2131100882;
        public static int success_light = 2131100883;
        public static int system_gray = 2131100890;
        public static int system_gray2 = 2131100891;
        public static int system_gray3 = 2131100892;
        public static int system_gray4 = 2131100893;
        public static int system_gray5 = 2131100894;
        public static int system_gray6 = 2131100895;
        public static int system_green = 2131100896;
        public static int system_grouped_background = 2131100897;
        public static int tab_bar_tint = 2131100898;
        public static int tag_background = 2131100899;
        public static int tag_outline = 2131100900;
        public static int tag_text = 2131100901;
        public static int tertiary_system_grouped_background = 2131100902;
        public static int text_banner = 2131100903;
        public static int text_body = 2131100904;
        public static int text_body_secondary = 2131100905;
        public static int text_body_tertiary = 2131100906;
        public static int text_dark = 2131100907;
        public static int text_info = 2131100910;
        public static int text_info_dark = 2131100911;
        public static int text_light = 2131100912;
        public static int text_one_time_offer = 2131100915;
        public static int text_one_time_offer_highlight = 2131100916;
        public static int text_one_time_offer_off = 2131100917;
        public static int text_placeholder = 2131100918;
        public static int text_secondary_button = 2131100919;
        public static int text_success = 2131100920;
        public static int text_tooltip = 2131100921;
        public static int text_warning = 2131100922;
        public static int text_white = 2131100923;
        public static int transparent = 2131100926;
        public static int warn = 2131100956;
        public static int warning_light = 2131100957;
        public static int white = 2131100958;

        private color() {
        }
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131165268;
        public static int activity_vertical_margin = 2131165269;
        public static int body_large = 2131165301;
        public static int body_medium = 2131165302;
        public static int body_small = 2131165303;
        public static int border_large = 2131165310;
        public static int border_medium = 2131165311;
        public static int border_semi_large = 2131165312;
        public static int border_x_large = 2131165313;
        public static int caption10 = 2131165319;
        public static int caption11 = 2131165320;
        public static int caption12 = 2131165321;
        public static int caption13 = 2131165322;
        public static int caption8 = 2131165323;
        public static int caption9 = 2131165324;
        public static int display_large = 2131165408;
        public static int display_medium = 2131165409;
        public static int display_small = 2131165410;
        public static int headline_large = 2131165474;
        public static int headline_medium = 2131165475;
        public static int headline_small = 2131165476;
        public static int radius_10x_large = 2131166455;
        public static int radius_12x_large = 2131166456;
        public static int radius_2x_large = 2131166457;
        public static int radius_2x_small = 2131166458;
        public static int radius_3x_large = 2131166459;
        public static int radius_4x_large = 2131166460;
        public static int radius_6x_large = 2131166461;
        public static int radius_large = 2131166462;
        public static int radius_medium = 2131166463;
        public static int radius_small = 2131166464;
        public static int radius_x_large = 2131166465;
        public static int radius_x_small = 2131166466;
        public static int size_2x_large = 2131166478;
        public static int size_2x_small = 2131166479;
        public static int size_3x_large = 2131166480;
        public static int size_3x_small = 2131166481;
        public static int size_4x_large = 2131166482;
        public static int size_4x_small = 2131166483;
        public static int size_5x_large = 2131166484;
        public static int size_6x_large = 2131166485;
        public static int size_7x_large = 2131166486;
        public static int size_empty_state_view = 2131166487;
        public static int size_large = 2131166488;
        public static int size_medium = 2131166489;
        public static int size_semi_4x_large = 2131166490;
        public static int size_semi_6x_large = 2131166491;
        public static int size_small = 2131166492;
        public static int size_text_view = 2131166493;
        public static int size_x_large = 2131166494;
        public static int size_x_medium = 2131166495;
        public static int size_x_small = 2131166496;
        public static int spacing_2x_large = 2131166497;
        public static int spacing_2x_small = 2131166498;
        public static int spacing_3x_large = 2131166499;
        public static int spacing_3x_small = 2131166500;
        public static int spacing_4x_large = 2131166501;
        public static int spacing_5x_large = 2131166502;
        public static int spacing_6x_large = 2131166503;
        public static int spacing_8x_large = 2131166504;
        public static int spacing_large = 2131166505;
        public static int spacing_medium = 2131166506;
        public static int spacing_semi_5x_large = 2131166507;
        public static int spacing_semi_7x_large = 2131166508;
        public static int spacing_semi_8x_large = 2131166509;
        public static int spacing_semi_x_large = 2131166510;
        public static int spacing_small = 2131166511;
        public static int spacing_x_large = 2131166512;
        public static int spacing_x_medium = 2131166513;
        public static int spacing_x_small = 2131166514;
        public static int text_step_granularity = 2131166568;
        public static int title_large = 2131166569;
        public static int title_medium = 2131166570;
        public static int title_small = 2131166571;

        private dimen() {
        }
    }

    public static final class array {
        public static int array_datum = 2130903041;
        public static int array_grid_TWD67 = 2130903042;
        public static int array_grid_TWD97 = 2130903043;
        public static int array_grid_WGS84 = 2130903044;
        public static int array_measure_system = 2130903045;
        public static int com_google_firebase_crashlytics_build_ids_arch = 2130903049;
        public static int com_google_firebase_crashlytics_build_ids_build_id = 2130903050;
        public static int com_google_firebase_crashlytics_build_ids_lib = 2130903051;
        public static int gear_category_colors = 2130903056;
        public static int value_datum = 2130903069;
        public static int value_grid_TWD67 = 2130903070;
        public static int value_grid_TWD97 = 2130903071;
        public static int value_grid_WGS84 = 2130903072;
        public static int value_measure_system = 2130903073;
        public static int weather = 2130903074;

        private array() {
        }
    }

    public static final class anim {
        public static int blinking = 2130771999;
        public static int fade_out = 2130772016;
        public static int slide_in_from_left = 2130772056;
        public static int slide_in_from_right = 2130772057;
        public static int slide_out_to_left = 2130772058;
        public static int slide_out_to_right = 2130772059;

        private anim() {
        }
    }
}
