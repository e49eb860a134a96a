package com.dalrolio.optc.log;

public final class R {
    public static final class anim {
        public static final int pull_arrow_down = 2130968597;
        public static final int pull_arrow_up = 2130968598;
        public static final int update_loading_progressbar_anim = 2130968616;
    }

    public static final class color {
        public static final int add_bookmark = 2131230850;
        public static final int add_bookmark_disable = 2131230851;
        public static final int add_ding_text_color = 2131230847;
        public static final int baiduservice_itemtxt = 2131230868;
        public static final int browser_error_page_button_color = 2131230835;
        public static final int browser_error_page_button_color_night = 2131230836;
        public static final int browser_error_page_button_text_color = 2131230832;
        public static final int browser_error_page_button_text_color_night = 2131230833;
        public static final int browser_error_page_text_color = 2131230834;
        public static final int browser_menu_separator_color = 2131230830;
        public static final int browser_menu_separator_color_night = 2131230831;
        public static final int digital_clock_time_textcolor = 2131230826;
        public static final int disable = 2131230845;
        public static final int discovery_tab_indicator_text_shadow = 2131230924;
        public static final int download_bg_color = 2131230896;
        public static final int download_delete_color = 2131230899;
        public static final int download_delete_color_disable = 2131230900;
        public static final int download_item_press_color = 2131230904;
        public static final int download_item_sub_left_color = 2131230894;
        public static final int download_item_sub_right_color = 2131230895;
        public static final int download_item_title_color = 2131230893;
        public static final int download_line1_color = 2131230897;
        public static final int download_line2_color = 2131230898;
        public static final int download_title_color = 2131230891;
        public static final int download_title_pressed = 2131230892;
        public static final int downloaded_pic_select_color = 2131230905;
        public static final int downloading_failed_progress_run = 2131230903;
        public static final int downloading_progress_bg = 2131230901;
        public static final int downloading_run_progress_run = 2131230902;
        public static final int enable = 2131230846;
        public static final int geolocation_permissions_prompt_background = 2131230818;
        public static final int grid_bottom_edge = 2131230823;
        public static final int grid_left_edge = 2131230820;
        public static final int grid_right_edge = 2131230822;
        public static final int grid_top_edge = 2131230821;
        public static final int home_entrance = 2131230877;
        public static final int home_menu_separator_color = 2131230828;
        public static final int home_zeus_install_pop_textcolor = 2131230829;
        public static final int hotspot_border_dark = 2131230880;
        public static final int hotspot_border_light = 2131230881;
        public static final int introduction_enter_textcolor = 2131230815;
        public static final int kernel_restart_color = 2131230888;
        public static final int keyboard_line_bright = 2131230855;
        public static final int keyboard_line_dark = 2131230854;
        public static final int launcher_icon_pressed_color = 2131230909;
        public static final int launcher_title_button_selected = 2131230908;
        public static final int localsearch_lookall_color = 2131230858;
        public static final int localsearch_lookall_color_night = 2131230859;
        public static final int navigator_category_dash_line = 2131230842;
        public static final int navigator_category_header_text = 2131230841;
        public static final int navigator_disable = 2131230844;
        public static final int navigator_input_hint = 2131230840;
        public static final int navigator_input_label = 2131230839;
        public static final int navigator_item_url = 2131230843;
        public static final int navigator_trans_hint = 2131230871;
        public static final int neighbourhood_border_dark = 2131230878;
        public static final int neighbourhood_border_light = 2131230879;
        public static final int novel_bottom_bar_deltext_color = 2131230922;
        public static final int novel_bottom_bar_deltext_disbale_color = 2131230923;
        public static final int novel_bottombar_background = 2131230920;
        public static final int novel_bottombar_textcolor = 2131230919;
        public static final int novel_list_item_background = 2131230916;
        public static final int novel_list_item_bookname_color = 2131230917;
        public static final int novel_list_item_readprocess_color = 2131230918;
        public static final int novel_newcount_text_color = 2131230921;
        public static final int novel_topbar_background = 2131230913;
        public static final int novel_topbar_edit_color = 2131230915;
        public static final int novel_topbar_shelf_color = 2131230914;
        public static final int null_color = 2131230912;
        public static final int picture_action_bar_background_color = 2131230927;
        public static final int picture_action_bar_item_pressed_color = 2131230930;
        public static final int picture_album_background_color = 2131230926;
        public static final int picture_album_pressed_background_color = 2131230928;
        public static final int picture_album_text_color = 2131230925;
        public static final int picture_loading_text_color = 2131230929;
        public static final int picture_pullrefresh_last_update_time_color = 2131230931;
        public static final int plugin_download_progress = 2131230887;
        public static final int plugin_line = 2131230885;
        public static final int plugin_text_dark = 2131230882;
        public static final int plugin_text_light = 2131230883;
        public static final int plugin_text_middle = 2131230884;
        public static final int plugin_tip_frugal = 2131230886;
        public static final int popmenu_textcolor = 2131230827;
        public static final int pr__black = 2131230817;
        public static final int pr__button_text_color = 2131230824;
        public static final int pr__red = 2131230812;
        public static final int pr__title_color = 2131230875;
        public static final int pr__title_text_color = 2131230825;
        public static final int pr__white = 2131230816;
        public static final int quicksearch_highlight_color = 2131230863;
        public static final int quicksearch_hint_color = 2131230862;
        public static final int quicksearch_item_text1_color = 2131230860;
        public static final int quicksearch_item_text2_color = 2131230861;
        public static final int refurbish_button_color = 2131230837;
        public static final int searchbox_text = 2131230890;
        public static final int searchbox_text_night = 2131230889;
        public static final int settings_quick_entry_bright = 2131230856;
        public static final int settings_quick_entry_dark = 2131230857;
        public static final int ssl_text_label = 2131230819;
        public static final int story_read = 2131230910;
        public static final int story_unread = 2131230911;
        public static final int sug_local_setting_text_color_normal = 2131230848;
        public static final int sug_local_setting_text_color_press = 2131230849;
        public static final int telephone_search_grid_divider = 2131230872;
        public static final int title_color_night = 2131230876;
        public static final int title_hight_color = 2131230873;
        public static final int title_hight_color_night = 2131230874;
        public static final int toolbar_gradient_end_color = 2131230814;
        public static final int toolbar_gradient_start_color = 2131230813;
        public static final int viewfinder_laser = 2131230852;
        public static final int viewfinder_mask = 2131230853;
        public static final int website_bg = 2131230869;
        public static final int website_title_color = 2131230870;
        public static final int widget_clock_pressed = 2131230907;
        public static final int widget_divider_color = 2131230906;
        public static final int widget_help = 2131230867;
        public static final int widget_introduction_1 = 2131230864;
        public static final int widget_introduction_2 = 2131230865;
        public static final int widget_introduction_3 = 2131230866;
        public static final int window_background_color = 2131230838;
    }

    public static final class dimen {
        public static final int pciture_view_pager_margin = 2131296315;
        public static final int picture_action_bar_button_margin = 2131296316;
        public static final int picture_action_bar_height = 2131296317;
        public static final int picture_action_bar_page_index_text_size = 2131296327;
        public static final int picture_album_column_margin = 2131296324;
        public static final int picture_album_item_title_height = 2131296326;
        public static final int picture_album_text_margin = 2131296323;
        public static final int picture_album_title_text_size = 2131296319;
        public static final int picture_album_top_margin = 2131296325;
        public static final int picture_album_view_margin = 2131296321;
        public static final int picture_album_view_margin_bottom = 2131296322;
        public static final int picture_count_text_size = 2131296320;
        public static final int picture_loading_text_top_margin = 2131296329;
        public static final int picture_pull_to_refresh_footer_height = 2131296333;
        public static final int picture_pull_to_refresh_last_update_time_text_size = 2131296331;
        public static final int picture_pull_to_refresh_last_update_time_top_margin = 2131296332;
        public static final int picture_pull_to_refresh_loading_text_size = 2131296330;
        public static final int picture_reload_text_size = 2131296318;
        public static final int picture_user_guide_margin = 2131296328;
        public static final int prd__activity_horizontal_margin = 2131296312;
        public static final int prd__activity_vertical_margin = 2131296313;
        public static final int prd__button_margin = 2131296314;
    }

    public static final class drawable {
        public static final int SettingsActivityBackGround = 2130838633;
        public static final int bookmarkdir_item_bg_normal = 2130838641;
        public static final int bookmarkdir_item_bg_pressed = 2130838642;
        public static final int cok_icon = 2130837715;
        public static final int default_ptr_rotate = 2130837798;
        public static final int kernel_installing_bg = 2130838656;
        public static final int navigation_menu_item_bg_press = 2130838638;
        public static final int novel_list_item_bg = 2130838666;
        public static final int novel_list_item_click_bg = 2130838667;
        public static final int novel_story_read = 2130838665;
        public static final int novel_topbar_righttext_cliclbg = 2130838664;
        public static final int null_drawable = 2130838634;
        public static final int plugin_download_paused = 2130838655;
        public static final int quicksearch_list_divider_color = 2130838646;
        public static final int search_bg_night_color = 2130838645;
        public static final int search_bg_normal = 2130838635;
        public static final int search_bg_normal_color = 2130838644;
        public static final int search_bg_press = 2130838636;
        public static final int search_widget_pressed = 2130838648;
        public static final int searchbox_bg = 2130838658;
        public static final int searchbox_bg_night = 2130838657;
        public static final int searchbox_webview_night_bg = 2130838659;
        public static final int settings_quick_entry_enable = 2130838643;
        public static final int share_type_normal = 2130838660;
        public static final int share_type_pressed = 2130838661;
        public static final int spinner_dropdown_item_bg_normal = 2130838640;
        public static final int spinner_dropdown_item_bg_pressed = 2130838639;
        public static final int telephone_search_grid_item_normal = 2130838650;
        public static final int telephone_search_selector_cancel_normal = 2130838652;
        public static final int telephone_search_selector_cancel_pressed = 2130838651;
        public static final int title_color_bg = 2130838654;
        public static final int title_color_bg_night = 2130838653;
        public static final int titlebar_normal_click_background = 2130838662;
        public static final int titlebar_xsearch_click_background = 2130838663;
        public static final int trans_search_widget_pressed = 2130838647;
        public static final int transparent_drawable = 2130838637;
        public static final int white_divider = 2130838649;
        public static final int white_drawable = 2130838632;
        public static final int xsearch_loading = 2130838627;
        public static final int xsearch_msg_pull_arrow_down = 2130838628;
        public static final int xsearch_msg_pull_arrow_down2 = 2130838629;
    }

    public static final class id {
        public static final int listview = 2131362219;
        public static final int menu_settings = 2131362904;
        public static final int pull_to_load_footer_content = 2131362788;
        public static final int pull_to_load_footer_hint_textview = 2131362790;
        public static final int pull_to_load_footer_progressbar = 2131362789;
        public static final int pull_to_refresh_header_arrow = 2131362796;
        public static final int pull_to_refresh_header_content = 2131362791;
        public static final int pull_to_refresh_header_hint_textview = 2131362793;
        public static final int pull_to_refresh_header_progressbar = 2131362797;
        public static final int pull_to_refresh_header_text = 2131362792;
        public static final int pull_to_refresh_header_time = 2131362795;
        public static final int pull_to_refresh_last_update_time_text = 2131362794;
        public static final int pull_webview = 2131362787;
        public static final int scrollview = 2131362736;
        public static final int webview = 2131362737;
    }

    public static final class layout {
        public static final int main_pull_refresh_demo = 2130903220;
        public static final int pull_refresh_webview = 2130903246;
        public static final int pull_to_load_footer = 2130903247;
        public static final int pull_to_refresh_header = 2130903248;
        public static final int pull_to_refresh_header2 = 2130903249;
    }

    public static final class menu {
        public static final int activity_main = 2131623936;
    }

    public static final class string {
        public static final int app_name = 2131099822;
        public static final int picture_image_loading = 2131099905;
        public static final int picture_load_image_failed = 2131099904;
        public static final int picture_next_album = 2131099917;
        public static final int picture_previous_album = 2131099918;
        public static final int picture_save_fail = 2131099916;
        public static final int picture_save_succeed = 2131099915;
        public static final int pull_to_refresh_footer_hint_ready = 2131099911;
        public static final int pull_to_refresh_header_hint_loading = 2131099909;
        public static final int pull_to_refresh_header_hint_normal = 2131099906;
        public static final int pull_to_refresh_header_hint_normal2 = 2131099907;
        public static final int pull_to_refresh_header_hint_ready = 2131099908;
        public static final int pull_to_refresh_header_last_time = 2131099910;
        public static final int pull_to_refresh_network_error = 2131099914;
        public static final int pull_to_refresh_no_more_data = 2131099913;
        public static final int pull_to_refresh_refreshing_label = 2131099912;
        public static final int pushmsg_center_load_more_ongoing_text = 2131099902;
        public static final int pushmsg_center_no_more_msg = 2131099896;
        public static final int pushmsg_center_pull_down_text = 2131099898;
        public static final int pushmsg_center_pull_down_text2 = 2131099899;
        public static final int pushmsg_center_pull_down_update_time = 2131099901;
        public static final int pushmsg_center_pull_release_text = 2131099900;
        public static final int pushmsg_center_pull_up_text = 2131099897;
        public static final int xsearch_loading = 2131099903;
    }

    public static final class style {
        public static final int AppBaseTheme = 2131492875;
        public static final int AppTheme = 2131492873;
    }
}
