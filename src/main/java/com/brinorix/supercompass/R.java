package com.brinorix.supercompass;

public final class R {

    private R() {}

    /**
     * Resource class.
     */
    public static final class anim {
        public static final int push_bottom_out = 2130772086;
        public static final int push_left_in = 2130772085;
        public static final int activity_move_from_left=2130772082;
        public static final int activity_static=2130772081;
        public static final int calibration_icon_fade_in=2130771995;
        public static final int cycle_interpolator=2130772007;
        public static final int fade_in_medium=2130772032;
        public static final int fade_in_ms=2130772033;
        public static final int fragment_left_enter=2130772040;
        public static final int fragment_left_exit=2130772041;
        public static final int fragment_pop_right_enter=2130772042;
        public static final int fragment_pop_right_exit=2130772043;
        public static final int umeng_fb_slide_in_from_left=2130772077;
        public static final int umeng_fb_slide_in_from_right=2130772078;
        public static final int umeng_fb_slide_out_from_left=2130772079;
        public static final int umeng_fb_slide_out_from_right=2130772080;

        private anim() {}
    }
    /**
     * Resource class.
     */
    public static final class array {
        public static final int animations=2130903056;
        public static final int latlngmode=2130903060;

        private array() {}
    }
    /**
     * Resource class.
     */
    public static final class attr {
        public static final int backgroundColor=2130968666;
        public static final int circleColor=2130968816;
        public static final int circleRadius=2130968817;
        public static final int countTextSize=2130968951;
        public static final int drawableBottom=2130969028;
        public static final int drawableLeft=2130969031;
        public static final int drawableRight=2130969033;
        public static final int drawableSize=2130969035;
        public static final int drawableTop=2130969039;
        public static final int progressColor=2130969647;
        public static final int progressDuration=2130969648;
        public static final int strokeWidth=2130969804;

        private attr() {}
    }
    /**
     * Resource class.
     */
    public static final class color {
        public static final int windowsTopBarColorBlack=2131100785;
        public static final int transparent_dark_bg=2131100783;
        public static final int colorYellowTextNight=2131100782;
        public static final int colorYellowText=2131100781;
        public static final int colorNorthTextBlue=2131100780;
        public static final int colorNorthTextGreen=2131100779;
        public static final int colorNorthTextWhite=2131100778;
        public static final int color_block_title=2131099793;
        public static final int color_datafragment_line=2131099794;
        public static final int color_text_data_value=2131099797;
        public static final int color_text_error_distance=2131099798;
        public static final int color_top_info_data=2131099800;
        public static final int nav_color_blue=2131100589;
        public static final int nav_color_dark=2131100590;
        public static final int nav_color_gold=2131100591;
        public static final int nav_color_gray=2131100592;
        public static final int nav_color_green=2131100593;
        public static final int nav_color_white=2131100594;
        public static final int shadow=2131100644;
        public static final int tab_text_color_top=2131100660;

        private color() {}
    }
    /**
     * Resource class.
     */
    public static final class dimen {
        public static final int activity_horizontal_margin=2131165269;
        public static final int activity_vertical_margin=2131165270;
        public static final int azimuth_value=2131165277;
        public static final int banner_margin_horizontial=2131165278;
        public static final int banner_margin_horizontial_new=2131165279;
        public static final int checkitemmargin=2131165289;
        public static final int clickimage=2131165290;
        public static final int dim_img_icon_medium=2131165349;
        public static final int dim_img_icon_small=2131165350;
        public static final int dim_margin_medium=2131165351;
        public static final int dim_margin_small=2131165352;
        public static final int dimen_block_margin_bottom=2131165353;
        public static final int dimen_block_margin_left=2131165354;
        public static final int dimen_content_margin_gap=2131165355;
        public static final int dimen_content_margin_left=2131165356;
        public static final int dimen_content_margin_top=2131165357;
        public static final int dimen_lline_margin_left=2131165358;
        public static final int dimen_text_big=2131165359;
        public static final int dimen_text_super_big=2131165360;
        public static final int dimen_tv_size_small=2131165361;
        public static final int dimen_tv_size_xsmall=2131165362;
        public static final int dimen_tv_size_xxsmall=2131165363;
        public static final int direction_value=2131165364;
        public static final int fab_margin=2131165370;
        public static final int font_22=2131165374;
        public static final int font_24=2131165375;
        public static final int font_28=2131165376;
        public static final int font_30=2131165377;
        public static final int font_32=2131165378;
        public static final int indicator_size=2131165387;
        public static final int info_addr_value=2131165388;
        public static final int info_margin=2131165389;
        public static final int info_title=2131165391;
        public static final int info_unit=2131165392;
        public static final int info_value=2131165393;
        public static final int large_text=2131165407;
        public static final int magnetic_progress_height=2131165801;
        public static final int main_function_button_text=2131165802;
        public static final int main_function_button_text1=2131165803;
        public static final int menu_height=2131165843;
        public static final int normal_text=2131166042;
        public static final int offset_title=2131166058;
        public static final int pagepadding=2131166059;
        public static final int poi_field_size=2131166060;
        public static final int rl_info_text_size=2131166069;
        public static final int rl_info_text_size_land=2131166070;
        public static final int rl_info_value_margin_text=2131166071;
        public static final int sensor_info_title=2131166073;
        public static final int sensor_info_value=2131166074;
        public static final int title_size_pt=2131166093;
        public static final int title_text_size=2131166094;
        public static final int tv_drawable_textsize=2131166108;
        public static final int width_title_leftImg=2131166109;
        public static final int xlarge_text=2131166110;
        public static final int xnormal_text=2131166111;

        private dimen() {}
    }
    /**
     * Resource class.
     */
    public static final class drawable {
        public static final int guoqingbanner=2131231736;
        public static final int ic_menu_compass2=2131231735;
        public static final int amap_bus=2131230861;
        public static final int amap_car=2131230862;
        public static final int amap_end=2131230863;
        public static final int amap_man=2131230864;
        public static final int amap_ride=2131230865;
        public static final int amap_start=2131230866;
        public static final int amap_through=2131230867;
        public static final int amap_train=2131230868;
        public static final int amap_truck=2131230869;
        public static final int arrow_right_blue=2131230870;
        public static final int background_circle=2131230873;
        public static final int background_frame_btn=2131230874;
        public static final int background_realtime_loc=2131230876;
        public static final int background_time_blue=2131230878;
        public static final int background_weather=2131230880;
        public static final int background_weather_black=2131230881;
        public static final int background_weather_blue=2131230882;
        public static final int background_weather_green=2131230883;
        public static final int background_weather_white=2131230884;
        public static final int background_weather_yellow=2131230885;
        public static final int baidupano_floortab_arrow=2131230889;
        public static final int baidupano_floortab_line=2131230890;
        public static final int baidupano_photo_default=2131230891;
        public static final int baidupano_shape_photocase=2131230892;
        public static final int baidupano_shape_photocase_selc=2131230893;
        public static final int baidupano_shape_phototxt_bg=2131230894;
        public static final int baseline_search_24=2131230897;
        public static final int bg_bottom_bar=2131230902;
        public static final int bng_data=2131230921;
        public static final int bng_earncoin=2131230923;
        public static final int border_bg=2131230925;
        public static final int btn=2131230926;
        public static final int btn_acc_alert=2131230927;
        public static final int btn_acc_alert_nor=2131230928;
        public static final int btn_acc_alert_sel=2131230929;
        public static final int btn_left_selector=2131230952;
        public static final int btn_member=2131230953;
        public static final int btn_nor=2131230954;
        public static final int btn_offline=2131230955;
        public static final int btn_refresh=2131230964;
        public static final int btn_right_selector=2131230965;
        public static final int btn_sel=2131230966;
        public static final int btn_shape=2131230967;
        public static final int btn_zoom_page_normal=2131230968;
        public static final int button_down=2131230972;
        public static final int button_on=2131230974;
        public static final int button_selector=2131230975;
        public static final int button_style=2131230976;
        public static final int calc196=2131230977;
        public static final int calibration_anim=2131230978;
        public static final int combined_info_dark=2131230983;
        public static final int combined_info_light=2131230984;
        public static final int compass_alt=2131230986;
        public static final int compass_mag=2131230987;
        public static final int compass_nazha_compass=2131230988;
        public static final int compass_nvwa_logo=2131230989;
        public static final int compass_pointer=2131230990;
        public static final int compass_pointer_mirror=2131230991;
        public static final int compass_shadow=2131230992;
        public static final int compass_six_angle=2131230993;
        public static final int custom_check_box_theme=2131230995;
        public static final int digitalcompassbng_logo=2131231003;
        public static final int digitalcompassbng_new=2131231004;
        public static final int dir1=2131231005;
        public static final int dir10=2131231006;
        public static final int dir11=2131231007;
        public static final int dir12=2131231008;
        public static final int dir13=2131231009;
        public static final int dir14=2131231010;
        public static final int dir15=2131231011;
        public static final int dir16=2131231012;
        public static final int dir2=2131231013;
        public static final int dir3=2131231014;
        public static final int dir4=2131231015;
        public static final int dir5=2131231016;
        public static final int dir6=2131231017;
        public static final int dir7=2131231018;
        public static final int dir8=2131231019;
        public static final int dir9=2131231020;
        public static final int dir_end=2131231021;
        public static final int dir_start=2131231022;
        public static final int dir_station=2131231023;
        public static final int down=2131231027;
        public static final int end=2131231028;
        public static final int erweima=2131231030;
        public static final int figure_8=2131231031;
        public static final int figure_8_xhdpi=2131231032;
        public static final int ft_loc_normal=2131231045;
        public static final int go_back=2131231049;
        public static final int gps_direction_photo_icon=2131231051;
        public static final int gps_direction_sector_icon=2131231052;
        public static final int gray_thumb=2131231054;
        public static final int gray_track=2131231055;
        public static final int green_thumb=2131231056;
        public static final int green_track=2131231057;
        public static final int ic_alertgrey=2131231065;
        public static final int ic_alertred=2131231066;
        public static final int ic_alitude=2131231068;
        public static final int ic_compass_menu_new=2131231101;
        public static final int ic_compass_new=2131231102;
        public static final int ic_custom_recommend=2131231106;
        public static final int ic_daqiya=2131231107;
        public static final int ic_dashboard_black_24dp=2131231108;
        public static final int ic_erweima=2131231115;
        public static final int ic_feedback_48px=2131231116;
        public static final int ic_flag=2131231126;
        public static final int ic_flagloc=2131231127;
        public static final int ic_hen8=2131231132;
        public static final int ic_home_black_24dp=2131231138;
        public static final int ic_info=2131231139;
        public static final int ic_info_new=2131231140;
        public static final int ic_jiaozhun=2131231142;
        public static final int ic_jingweidu=2131231145;
        public static final int ic_kaishui=2131231152;
        public static final int ic_keyboard_arrow_down_black_24dp=2131231153;
        public static final int ic_layer_vector=2131231158;
        public static final int ic_leftarrow=2131231159;
        public static final int ic_luopan_vector=2131231165;
        public static final int ic_magnet=2131231169;
        public static final int ic_magnetic=2131231170;
        public static final int ic_map_vector=2131231177;
        public static final int ic_menu_close_clear_cancel=2131231179;
        public static final int ic_menu_info_details=2131231180;
        public static final int ic_menu_mapmode=2131231181;
        public static final int ic_menu_send=2131231182;
        public static final int ic_menu_settings_holo_light=2131231183;
        public static final int ic_menu_share=2131231184;
        public static final int ic_menu_star=2131231185;
        public static final int ic_nav_vector=2131231197;
        public static final int ic_news_3=2131231198;
        public static final int ic_notifications_black_24dp=2131231206;
        public static final int ic_overflow=2131231208;
        public static final int ic_pointer=2131231215;
        public static final int ic_pressure=2131231220;
        public static final int ic_pro=2131231221;
        public static final int ic_real_vector=2131231235;
        public static final int ic_refresh=2131231237;
        public static final int ic_refresh_black_24dp=2131231238;
        public static final int ic_refresh_selector=2131231239;
        public static final int ic_refresh_vector=2131231240;
        public static final int ic_refresh_vector_black=2131231241;
        public static final int ic_refreshgrey=2131231242;
        public static final int ic_rightarrow=2131231243;
        public static final int ic_screenshot=2131231246;
        public static final int ic_toggle_off=2131231270;
        public static final int ic_toggle_on=2131231271;
        public static final int ic_traffic_vector=2131231287;
        public static final int ic_transfer=2131231288;
        public static final int ic_umbrella=2131231289;
        public static final int ic_wallet=2131231301;
        public static final int ic_wallet1=2131231302;
        public static final int ic_zoom=2131231313;
        public static final int ic_zoom_vector=2131231314;
        public static final int ico_acc_1=2131231315;
        public static final int ico_acc_2=2131231316;
        public static final int ico_acc_3=2131231317;
        public static final int ico_acc_4=2131231318;
        public static final int icon_en=2131231319;
        public static final int icon_location=2131231320;
        public static final int icon_location_nor=2131231321;
        public static final int icon_location_sel=2131231322;
        public static final int icon_map=2131231323;
        public static final int icon_marka=2131231324;
        public static final int icon_markb=2131231325;
        public static final int icon_st=2131231326;
        public static final int jinshuluopan=2131231329;
        public static final int layer_plane=2131231378;
        public static final int layer_satellite=2131231379;
        public static final int layer_select=2131231380;
        public static final int list=2131231384;
        public static final int loading=2131231389;
        public static final int loc_progress=2131231390;
        public static final int loc_progress_bar=2131231391;
        public static final int main_button_background_up=2131231403;
        public static final int main_icon_compass=2131231404;
        public static final int main_map_mode_plain_normal=2131231405;
        public static final int main_map_mode_satellite_normal=2131231406;
        public static final int menu_compass=2131231421;
        public static final int menu_fengshui=2131231424;
        public static final int menu_map=2131231427;
        public static final int menu_personal=2131231428;
        public static final int menu_tools=2131231432;
        public static final int menu_zodiac=2131231433;
        public static final int navi_map_gps_locked=2131231474;
        public static final int needle_compass=2131231476;
        public static final int needle_compass_n=2131231477;
        public static final int next_=2131231478;
        public static final int nullpic=2131231492;
        public static final int offline_common_bar_bg=2131231493;
        public static final int offline_common_title_btn_selector=2131231494;
        public static final int offlinearrow_but_normal=2131231495;
        public static final int offlinearrow_but_pressed=2131231496;
        public static final int offlinearrow_down=2131231497;
        public static final int offlinearrow_download=2131231498;
        public static final int offlinearrow_start=2131231499;
        public static final int offlinearrow_stop=2131231500;
        public static final int offlinearrow_tab1_normal=2131231501;
        public static final int offlinearrow_tab1_pressed=2131231502;
        public static final int offlinearrow_tab2_normal=2131231503;
        public static final int offlinearrow_tab2_pressed=2131231504;
        public static final int outline_info_24=2131231505;
        public static final int page_indicator_bar_nor=2131231506;
        public static final int page_indicator_bar_sel=2131231507;
        public static final int page_indicator_circle_nor=2131231508;
        public static final int page_indicator_circle_sel=2131231509;
        public static final int plane_select=2131231512;
        public static final int poi_marker_1=2131231514;
        public static final int poi_marker_2=2131231515;
        public static final int poi_marker_3=2131231516;
        public static final int poi_marker_4=2131231517;
        public static final int pre_=2131231518;
        public static final int progressbar_magnetic=2131231521;
        public static final int progressbar_magnetic_bg=2131231522;
        public static final int redscale=2131231527;
        public static final int road_open=2131231529;
        public static final int road_select=2131231530;
        public static final int route_bus_normal=2131231532;
        public static final int route_drive_normal=2131231533;
        public static final int route_toolbox_item_bus_subway=2131231534;
        public static final int route_toolbox_item_bus_subway_hl=2131231535;
        public static final int route_toolbox_item_drive=2131231536;
        public static final int route_toolbox_item_drive_hl=2131231537;
        public static final int route_toolbox_item_ride=2131231538;
        public static final int route_toolbox_item_ride_hl=2131231539;
        public static final int route_toolbox_item_walk=2131231540;
        public static final int route_toolbox_item_walk_hl=2131231541;
        public static final int route_walk_normal=2131231542;
        public static final int satellite_select=2131231543;
        public static final int sc__0001_compass_silver=2131231544;
        public static final int search_plate_global=2131231545;
        public static final int seek_bar_thumb=2131231548;
        public static final int sel_check=2131231549;
        public static final int sel_nor=2131231550;
        public static final int selectlayoutbackground=2131231551;
        public static final int shadow=2131231552;
        public static final int start=2131231554;
        public static final int street_arrow=2131231556;
        public static final int tab_bar_background=2131231557;
        public static final int tab_selector=2131231558;
        public static final int thumb=2131231560;
        public static final int title_background=2131231567;
        public static final int track=2131231570;
        public static final int track_bar_left_normal=2131231571;
        public static final int track_bar_left_pressed=2131231572;
        public static final int track_bar_right_normal=2131231573;
        public static final int track_bar_right_pressed=2131231574;
        public static final int txt_n=2131231719;
        public static final int up=2131231720;
        public static final int yeguangluopan=2131231723;

        private drawable() {}
    }
    /**
     * Resource class.
     */
    public static final class id {
        public static final int FirstFragment=2131296261;
        public static final int RelativeLayout_roadsearch_top=2131296264;
        public static final int SecondFragment=2131296270;
        public static final int about=2131296274;
        public static final int acc_sensor_textview=2131296275;
        public static final int acceleration=2131296277;
        public static final int account_info=2131296313;
        public static final int accuracy_content_layout=2131296314;
        public static final int accuracy_imageview=2131296315;
        public static final int accuracy_layout=2131296316;
        public static final int accuracy_more_imageview=2131296317;
        public static final int action_FirstFragment_to_SecondFragment=2131296322;
        public static final int action_SecondFragment_to_FirstFragment=2131296323;
        public static final int action_aboutinfo=2131296325;
        public static final int action_alert=2131296326;
        public static final int action_feedback=2131296337;
        public static final int action_nav_compass=2131296344;
        public static final int action_nav_luopan=2131296345;
        public static final int action_nav_map=2131296346;
        public static final int action_nav_mine=2131296347;
        public static final int action_nav_tools=2131296348;
        public static final int action_quit=2131296350;
        public static final int action_rating=2131296351;
        public static final int action_score=2131296352;
        public static final int action_share=2131296354;
        public static final int action_transfer=2131296357;
        public static final int address=2131296364;
        public static final int address_layout=2131296365;
        public static final int address_textview=2131296366;
        public static final int allcitylist=2131296371;
        public static final int altTitle=2131296372;
        public static final int altValue=2131296373;
        public static final int altitude_layout=2131296374;
        public static final int altitude_textview=2131296375;
        public static final int altitudeunit_textview=2131296376;
        public static final int arraw_down=2131296385;
        public static final int azimuth_layout=2131296393;
        public static final int azimuth_textview=2131296394;
        public static final int azimuth_type_textview=2131296395;
        public static final int back_button_layout=2131296398;
        public static final int back_image_view=2131296399;
        public static final int base_fragment=2131296403;
        public static final int below_relativelayout=2131296409;
        public static final int bg_offlinemap=2131296411;
        public static final int bmapView=2131296413;
        public static final int bottom=2131296414;
        public static final int bottom2=2131296415;
        public static final int bottom_layout=2131296417;
        public static final int btn_acceleration=2131296427;
        public static final int btn_add=2131296429;
        public static final int btn_advanced_setting=2131296430;
        public static final int btn_confirm=2131296434;
        public static final int btn_detail=2131296435;
        public static final int btn_goto=2131296438;
        public static final int btn_jumptoapp=2131296440;
        public static final int btn_jumptostore=2131296441;
        public static final int btn_layout=2131296442;
        public static final int btn_logout=2131296444;
        public static final int btn_renewal=2131296447;
        public static final int btn_resources=2131296448;
        public static final int btn_setIfRecommend=2131296451;
        public static final int btn_setIfShake=2131296452;
        public static final int btn_skin=2131296453;
        public static final int btn_startcheck=2131296454;
        public static final int btn_startrealtimeloc=2131296455;
        public static final int btn_unregister=2131296456;
        public static final int btn_view=2131296457;
        public static final int btn_weather=2131296458;
        public static final int bus_dir_icon=2131296463;
        public static final int bus_dir_icon_down=2131296464;
        public static final int bus_dir_icon_up=2131296465;
        public static final int bus_expand_image=2131296466;
        public static final int bus_item=2131296467;
        public static final int bus_line_name=2131296468;
        public static final int bus_line_station_name=2131296469;
        public static final int bus_path=2131296470;
        public static final int bus_path_des=2131296471;
        public static final int bus_path_title=2131296472;
        public static final int bus_result=2131296473;
        public static final int bus_result_list=2131296474;
        public static final int bus_route_direction=2131296475;
        public static final int bus_seg_split_line=2131296476;
        public static final int bus_segment_list=2131296477;
        public static final int bus_station_num=2131296478;
        public static final int button_group_layout=2131296480;
        public static final int buttons=2131296481;
        public static final int calibratelayout=2131296484;
        public static final int calibration_hint_text=2131296485;
        public static final int calibration_icon=2131296486;
        public static final int calibration_layout=2131296487;
        public static final int check_update=2131296518;
        public static final int checkedTextViewCustom=2131296522;
        public static final int city=2131296527;
        public static final int city_list=2131296528;
        public static final int cityid=2131296529;
        public static final int citylist_layout=2131296530;
        public static final int clButton=2131296531;
        public static final int clickImage=2131296535;
        public static final int colorSample=2131296544;
        public static final int compass=2131296545;
        public static final int compassPointerView=2131296546;
        public static final int compassview=2131296547;
        public static final int compassview1=2131296548;
        public static final int compassviewReal=2131296549;
        public static final int compatweatherArea=2131296550;
        public static final int compatweatherIcon=2131296551;
        public static final int compatweatherInfo=2131296552;
        public static final int container=2131296559;
        public static final int content=2131296560;
        public static final int content_viewpage=2131296562;
        public static final int copy=2131296566;
        public static final int current_speed=2131296573;
        public static final int custom_recommend=2131296576;
        public static final int deadline=2131296581;
        public static final int decibel=2131296584;
        public static final int del=2131296587;
        public static final int detail=2131296598;
        public static final int direction_textview=2131296604;
        public static final int dis=2131296605;
        public static final int display=2131296611;
        public static final int distance=2131296612;
        public static final int download_item_container=2131296613;
        public static final int download_list_text=2131296614;
        public static final int download_progress_status=2131296615;
        public static final int download_status_image=2131296616;
        public static final int downloaded_list_text=2131296617;
        public static final int downloaded_map_list=2131296618;
        public static final int dpPicker=2131296619;
        public static final int edit_add=2131296640;
        public static final int edit_maxNum=2131296641;
        public static final int err_range_layout=2131296652;
        public static final int err_range_textview=2131296653;
        public static final int err_rangeunit_textview=2131296654;
        public static final int erweima=2131296658;
        public static final int expand_content=2131296663;
        public static final int ffcp=2131296668;
        public static final int ffcp_3=2131296669;
        public static final int figure_8_imageview=2131296670;
        public static final int firstline=2131296675;
        public static final int fl_mapmode=2131296684;
        public static final int fl_page=2131296685;
        public static final int fl_real=2131296686;
        public static final int fl_switchtocompassfragment=2131296687;
        public static final int fl_switchtomap=2131296688;
        public static final int flag=2131296689;
        public static final int forecast=2131296696;
        public static final int future_speed=2131296707;
        public static final int go_back=2131296712;
        public static final int group_image=2131296718;
        public static final int group_text=2131296719;
        public static final int group_tip=2131296720;
        public static final int head_portrait=2131296724;
        public static final int hearTest=2131296728;
        public static final int heat_item_tv=2131296731;
        public static final int height_dir=2131296732;
        public static final int height_layout=2131296733;
        public static final int height_textview=2131296734;
        public static final int height_title=2131296735;
        public static final int heightcontroller_layout=2131296736;
        public static final int heightoffset=2131296737;
        public static final int heightunit_textview=2131296738;
        public static final int help=2131296739;
        public static final int hold_textview=2131296742;
        public static final int homeButton=2131296747;
        public static final int hotcitylist=2131296750;
        public static final int humidity=2131296752;
        public static final int ib_alert=2131296754;
        public static final int ib_back=2131296756;
        public static final int ib_buyVip=2131296757;
        public static final int ib_changecolor=2131296758;
        public static final int ib_delete=2131296760;
        public static final int ib_earn=2131296761;
        public static final int ib_mapMode=2131296763;
        public static final int ib_refresh=2131296764;
        public static final int ib_refreshLoc=2131296765;
        public static final int ib_screenshot=2131296766;
        public static final int ib_switchtocompassfragment=2131296768;
        public static final int ib_switchtomap=2131296769;
        public static final int ib_zoom=2131296770;
        public static final int ic_address=2131296771;
        public static final int ic_weather=2131296772;
        public static final int image=2131296906;
        public static final int imgbtn_search=2131296909;
        public static final int info=2131296914;
        public static final int info_layout=2131296916;
        public static final int info_line=2131296917;
        public static final int info_line2=2131296918;
        public static final int info_line3=2131296919;
        public static final int info_line4=2131296920;
        public static final int info_line6=2131296921;
        public static final int info_line8=2131296922;
        public static final int info_line9=2131296923;
        public static final int info_pageindicator=2131296924;
        public static final int info_viewpager=2131296925;
        public static final int infoline1=2131296926;
        public static final int infoline2=2131296927;
        public static final int infoline3=2131296928;
        public static final int infoline4=2131296929;
        public static final int infoline5=2131296930;
        public static final int infoline6=2131296931;
        public static final int infoline7=2131296932;
        public static final int infoline8=2131296933;
        public static final int infoline9=2131296934;
        public static final int introtitle=2131296936;
        public static final int item_desc=2131296942;
        public static final int item_title=2131296943;
        public static final int iv_app=2131296945;
        public static final int iv_bng=2131296948;
        public static final int iv_flag=2131296951;
        public static final int iv_flag1=2131296952;
        public static final int iv_horline=2131296957;
        public static final int iv_horline_map=2131296958;
        public static final int iv_leftarrow=2131296960;
        public static final int iv_needle=2131296963;
        public static final int iv_needle_map=2131296964;
        public static final int iv_real=2131296966;
        public static final int iv_rightarrow=2131296967;
        public static final int iv_spliter=2131296969;
        public static final int iv_verline=2131296970;
        public static final int iv_verline_map=2131296971;
        public static final int jiaozhun=2131296973;
        public static final int keeptask=2131296976;
        public static final int keywords=2131296977;
        public static final int latitude_layout=2131296979;
        public static final int latitude_layout_inner=2131296980;
        public static final int latitude_textview=2131296981;
        public static final int latitude_title=2131296982;
        public static final int latlngCombined=2131296983;
        public static final int layer=2131296984;
        public static final int layout=2131296985;
        public static final int layout_title=2131296988;
        public static final int lightNum=2131296998;
        public static final int line_h=2131297005;
        public static final int line_w=2131297006;
        public static final int linearLayout1=2131297008;
        public static final int list=2131297009;
        public static final int ll=2131297013;
        public static final int ll_alt_value=2131297015;
        public static final int ll_below_info=2131297016;
        public static final int ll_check_sensor=2131297019;
        public static final int ll_choose_north=2131297020;
        public static final int ll_compassmain=2131297021;
        public static final int ll_convertor=2131297023;
        public static final int ll_current_alt=2131297024;
        public static final int ll_data=2131297025;
        public static final int ll_err_value=2131297028;
        public static final int ll_height_value=2131297029;
        public static final int ll_layer=2131297030;
        public static final int ll_magnet_value=2131297032;
        public static final int ll_map=2131297033;
        public static final int ll_navbar=2131297034;
        public static final int ll_pressure_value=2131297035;
        public static final int ll_rlinfo=2131297037;
        public static final int ll_rlinfo1=2131297038;
        public static final int ll_setIfRecommend=2131297039;
        public static final int ll_setIfShake=2131297040;
        public static final int ll_setlatlngDisplayMode=2131297041;
        public static final int ll_setlatlngLevel=2131297042;
        public static final int ll_speed_value=2131297043;
        public static final int locProgress=2131297049;
        public static final int localButton=2131297050;
        public static final int localmap_layout=2131297052;
        public static final int localmaplist=2131297053;
        public static final int locateBtn=2131297054;
        public static final int location=2131297055;
        public static final int longitude_layout=2131297059;
        public static final int longitude_textview=2131297060;
        public static final int longitude_title=2131297061;
        public static final int luopan_button=2131297064;
        public static final int lv_apps=2131297065;
        public static final int lv_check=2131297066;
        public static final int mag_sensor_textview=2131297069;
        public static final int magnet_alert_imageview=2131297070;
        public static final int magnet_content_layout=2131297071;
        public static final int magnetic_progressbar=2131297072;
        public static final int magnetic_str_textview=2131297073;
        public static final int magnetic_textview=2131297074;
        public static final int magneticunit_textview=2131297075;
        public static final int map=2131297077;
        public static final int mapButton_roadmap=2131297078;
        public static final int map_button=2131297079;
        public static final int mapview=2131297080;
        public static final int menu=2131297110;
        public static final int menu_needle=2131297112;
        public static final int menu_offline=2131297113;
        public static final int mine_button=2131297119;
        public static final int more1=2131297128;
        public static final int more2=2131297129;
        public static final int my_toolbar_main=2131297158;
        public static final int name=2131297159;
        public static final int name_size=2131297160;
        public static final int nav_apps=2131297161;
        public static final int nav_feedback=2131297163;
        public static final int nav_graph=2131297164;
        public static final int nav_private=2131297165;
        public static final int nav_view=2131297166;
        public static final int nick_name=2131297178;
        public static final int northIndicator=2131297187;
        public static final int northmenu=2131297188;
        public static final int number=2131297195;
        public static final int offline_down=2131297197;
        public static final int online_user_list_item_textview=2131297203;
        public static final int other=2131297219;
        public static final int panodemo_coordinate_btn=2131297229;
        public static final int panodemo_coordinate_input_lat=2131297230;
        public static final int panodemo_coordinate_input_lat_ly=2131297231;
        public static final int panodemo_coordinate_input_lont=2131297232;
        public static final int panodemo_coordinate_input_lont_ly=2131297233;
        public static final int panodemo_coordinate_inputtitle=2131297234;
        public static final int panodemo_coordinate_result=2131297235;
        public static final int panodemo_coordinate_rgaode=2131297236;
        public static final int panodemo_coordinate_rgoogle=2131297237;
        public static final int panodemo_coordinate_rgps=2131297238;
        public static final int panodemo_coordinate_rgroup=2131297239;
        public static final int panodemo_coordinate_rtencent=2131297240;
        public static final int panodemo_coordinate_seltitle=2131297241;
        public static final int panodemo_coordinate_title=2131297242;
        public static final int panodemo_list=2131297243;
        public static final int panodemo_ll2mc_btn=2131297244;
        public static final int panodemo_ll2mc_result=2131297245;
        public static final int panodemo_main_btn_arrowstyle_01=2131297246;
        public static final int panodemo_main_btn_arrowstyle_02=2131297247;
        public static final int panodemo_main_btn_imagemarker=2131297248;
        public static final int panodemo_main_btn_indoor_album=2131297249;
        public static final int panodemo_main_btn_showarrow=2131297250;
        public static final int panodemo_main_btn_textmarker=2131297251;
        public static final int panodemo_mc2ll_btn=2131297252;
        public static final int panodemo_mc2ll_result=2131297253;
        public static final int panorama=2131297254;
        public static final int parent1=2131297257;
        public static final int parent2=2131297258;
        public static final int parent3=2131297259;
        public static final int parent_compass=2131297262;
        public static final int pic_animation=2131297271;
        public static final int plane=2131297275;
        public static final int playvoice=2131297276;
        public static final int poi_list=2131297277;
        public static final int poiname=2131297278;
        public static final int pointer=2131297279;
        public static final int pointer2=2131297280;
        public static final int pressure_layout=2131297294;
        public static final int pressure_textview=2131297295;
        public static final int pressureunit_textview=2131297296;
        public static final int proadvantageandcaution=2131297298;
        public static final int product_name=2131297299;
        public static final int protractor=2131297303;
        public static final int proviceline=2131297304;
        public static final int province_download_list=2131297305;
        public static final int quit=2131297306;
        public static final int radio_group=2131297312;
        public static final int ratio=2131297313;
        public static final int rb_gcj=2131297314;
        public static final int rb_magneticnorth=2131297315;
        public static final int rb_model1=2131297316;
        public static final int rb_model2=2131297317;
        public static final int rb_model3=2131297318;
        public static final int rb_model4=2131297319;
        public static final int rb_model5=2131297320;
        public static final int rb_model6=2131297321;
        public static final int rb_model7=2131297322;
        public static final int rb_truenorth=2131297323;
        public static final int rb_wgs=2131297324;
        public static final int recycler_layout=2131297330;
        public static final int recycler_view=2131297331;
        public static final int recyclerlayout=2131297332;
        public static final int relativeLayout1=2131297335;
        public static final int remove=2131297336;
        public static final int renewal=2131297337;
        public static final int reporttime1=2131297340;
        public static final int reporttime2=2131297341;
        public static final int resources=2131297342;
        public static final int rg_coord=2131297346;
        public static final int rg_models=2131297347;
        public static final int rg_setting=2131297348;
        public static final int right0Icon=2131297350;
        public static final int right1Icon=2131297351;
        public static final int right2Icon=2131297352;
        public static final int rl_1_0=2131297360;
        public static final int rl_1_1=2131297361;
        public static final int rl_2_0=2131297362;
        public static final int rl_2_1=2131297363;
        public static final int rl_3_0=2131297364;
        public static final int rl_3_1=2131297365;
        public static final int rl_4_0=2131297366;
        public static final int rl_4_1=2131297367;
        public static final int rl_5_0=2131297368;
        public static final int rl_5_1=2131297369;
        public static final int rl_account=2131297370;
        public static final int rl_below_info=2131297371;
        public static final int rl_bg=2131297372;
        public static final int rl_bng=2131297373;
        public static final int rl_compass=2131297375;
        public static final int rl_compasspage=2131297376;
        public static final int rl_crossline=2131297377;
        public static final int rl_custom_recommend=2131297378;
        public static final int rl_debug=2131297379;
        public static final int rl_feedback=2131297381;
        public static final int rl_guoqing=2131297382;
        public static final int rl_help=2131297384;
        public static final int rl_info=2131297385;
        public static final int rl_keywords=2131297386;
        public static final int rl_map=2131297388;
        public static final int rl_needle=2131297390;
        public static final int rl_privacy_policy=2131297391;
        public static final int rl_rating=2131297392;
        public static final int rl_real=2131297393;
        public static final int rl_real_line=2131297394;
        public static final int rl_share=2131297395;
        public static final int rl_text=2131297396;
        public static final int road=2131297397;
        public static final int roadmapView=2131297398;
        public static final int route_bus=2131297400;
        public static final int route_drive=2131297401;
        public static final int route_map=2131297402;
        public static final int route_ride=2131297403;
        public static final int route_title=2131297404;
        public static final int route_walk=2131297405;
        public static final int routemap_choose=2131297406;
        public static final int routemap_header=2131297407;
        public static final int ruler=2131297410;
        public static final int satellite=2131297411;
        public static final int sb_latlnglevel=2131297416;
        public static final int scan=2131297418;
        public static final int score_text=2131297420;
        public static final int score_text_tip=2131297421;
        public static final int score_unit_name=2131297422;
        public static final int search=2131297434;
        public static final int search_bar=2131297436;
        public static final int secondline=2131297446;
        public static final int seekheading=2131297449;
        public static final int seekheading_ly=2131297450;
        public static final int seeklevel=2131297451;
        public static final int seeklevel_ly=2131297452;
        public static final int seekpitch=2131297453;
        public static final int seekpitch_ly=2131297454;
        public static final int serialNum=2131297459;
        public static final int setAnimation=2131297460;
        public static final int setCalibrationEnable=2131297461;
        public static final int setCrossline=2131297462;
        public static final int setEnableCompassSurface=2131297463;
        public static final int setIfContinusPlayVoice=2131297464;
        public static final int setIfDisplayTime=2131297465;
        public static final int setIfDisplayWeather=2131297466;
        public static final int setIfUseMmHg=2131297467;
        public static final int setMapType=2131297469;
        public static final int setNotificationEnable=2131297470;
        public static final int setPressure=2131297471;
        public static final int setShutScreenStopPlayVoice=2131297472;
        public static final int setTextColor=2131297473;
        public static final int setaddress=2131297475;
        public static final int setaltitude=2131297476;
        public static final int setlat=2131297477;
        public static final int setlng=2131297478;
        public static final int setscreenlight=2131297479;
        public static final int setting=2131297480;
        public static final int setting_layout=2131297481;
        public static final int settings=2131297482;
        public static final int share=2131297484;
        public static final int shezhiluopanyangshi=2131297487;
        public static final int showSerialNum=2131297491;
        public static final int sign_in_bt=2131297498;
        public static final int sign_in_layout=2131297499;
        public static final int slidingmenu=2131297504;
        public static final int spaceview=2131297512;
        public static final int speed_layout=2131297516;
        public static final int speed_textview=2131297517;
        public static final int speedunit_textview=2131297518;
        public static final int stackLabelView=2131297532;
        public static final int start=2131297534;
        public static final int state=2131297542;
        public static final int stationinfo=2131297545;
        public static final int status1_textview=2131297546;
        public static final int status2_textview=2131297547;
        public static final int stop=2131297551;
        public static final int sure_btn=2131297556;
        public static final int switchDelete=2131297558;
        public static final int switchSelect=2131297560;
        public static final int temp=2131297576;
        public static final int textViewCustom=2131297591;
        public static final int text_dashboard=2131297593;
        public static final int text_home=2131297594;
        public static final int text_notifications=2131297598;
        public static final int timeInfo=2131297608;
        public static final int title=2131297610;
        public static final int title_accuracy=2131297612;
        public static final int title_altitude=2131297613;
        public static final int title_back=2131297614;
        public static final int title_bar=2131297615;
        public static final int title_bar_center_icon=2131297616;
        public static final int title_bar_center_text=2131297617;
        public static final int title_bar_left_container=2131297618;
        public static final int title_bar_left_icon=2131297619;
        public static final int title_bar_left_text=2131297620;
        public static final int title_bar_right_button=2131297621;
        public static final int title_center=2131297624;
        public static final int title_err_range=2131297625;
        public static final int title_layout=2131297627;
        public static final int title_list=2131297628;
        public static final int title_magnetic=2131297629;
        public static final int title_map=2131297630;
        public static final int title_pressure=2131297631;
        public static final int title_speed=2131297632;
        public static final int title_tv=2131297635;
        public static final int toEntertaining=2131297636;
        public static final int toFengshuiCompass=2131297637;
        public static final int toFlashLight=2131297638;
        public static final int toGPSLogger=2131297639;
        public static final int toHealthClock=2131297640;
        public static final int toLevel=2131297641;
        public static final int toMeridianClock=2131297642;
        public static final int toRealCompass=2131297643;
        public static final int toWallpaper=2131297644;
        public static final int tools_button=2131297650;
        public static final int top_edit_click=2131297653;
        public static final int topro=2131297654;
        public static final int tpPicker=2131297657;
        public static final int traffic_circle=2131297666;
        public static final int traffic_road=2131297667;
        public static final int transitList=2131297668;
        public static final int transitName=2131297669;
        public static final int tv_DisplaySplitLine=2131297704;
        public static final int tv_Levelvalue=2131297705;
        public static final int tv_address=2131297706;
        public static final int tv_address1=2131297707;
        public static final int tv_address_value=2131297708;
        public static final int tv_address_value1=2131297709;
        public static final int tv_agsensor_title=2131297710;
        public static final int tv_alt_unit=2131297711;
        public static final int tv_alt_value=2131297712;
        public static final int tv_alti=2131297713;
        public static final int tv_alti1=2131297714;
        public static final int tv_alti_unit=2131297715;
        public static final int tv_alti_unit1=2131297716;
        public static final int tv_alti_value=2131297717;
        public static final int tv_alti_value1=2131297718;
        public static final int tv_app=2131297719;
        public static final int tv_askforperm=2131297725;
        public static final int tv_back=2131297726;
        public static final int tv_beian=2131297727;
        public static final int tv_boiling_C_value=2131297728;
        public static final int tv_boiling_F_value=2131297729;
        public static final int tv_causion=2131297732;
        public static final int tv_countsatellite_value=2131297735;
        public static final int tv_degree=2131297738;
        public static final int tv_direction_main=2131297741;
        public static final int tv_gps=2131297746;
        public static final int tv_help=2131297748;
        public static final int tv_hold=2131297749;
        public static final int tv_humidity_value=2131297750;
        public static final int tv_info=2131297751;
        public static final int tv_itemname=2131297752;
        public static final int tv_itemsIndex=2131297753;
        public static final int tv_lat=2131297754;
        public static final int tv_lat1=2131297755;
        public static final int tv_lat_value=2131297756;
        public static final int tv_lat_value1=2131297757;
        public static final int tv_latlng_error=2131297758;
        public static final int tv_latlngmode=2131297759;
        public static final int tv_lng=2131297760;
        public static final int tv_lng1=2131297761;
        public static final int tv_lng_value=2131297762;
        public static final int tv_lng_value1=2131297763;
        public static final int tv_mag=2131297766;
        public static final int tv_mag_value=2131297767;
        public static final int tv_mag_x_value=2131297768;
        public static final int tv_mag_y_value=2131297769;
        public static final int tv_mag_z_value=2131297770;
        public static final int tv_mapid=2131297771;
        public static final int tv_mgrutm=2131297772;
        public static final int tv_playingvoice=2131297777;
        public static final int tv_pointerInfo=2131297778;
        public static final int tv_pre=2131297779;
        public static final int tv_pre1=2131297780;
        public static final int tv_pre_mmHg_value=2131297781;
        public static final int tv_pre_pa_value=2131297782;
        public static final int tv_pre_psi_value=2131297783;
        public static final int tv_pre_unit=2131297784;
        public static final int tv_pre_unit1=2131297785;
        public static final int tv_pre_value=2131297786;
        public static final int tv_pre_value1=2131297787;
        public static final int tv_provider_value=2131297789;
        public static final int tv_result=2131297790;
        public static final int tv_return=2131297791;
        public static final int tv_setCompass=2131297793;
        public static final int tv_setIfDisplayText=2131297794;
        public static final int tv_setIfRecommend=2131297795;
        public static final int tv_setIfShake=2131297796;
        public static final int tv_setSkin=2131297797;
        public static final int tv_setStyle=2131297798;
        public static final int tv_set_info_display=2131297799;
        public static final int tv_setlatlngDisplayMode=2131297800;
        public static final int tv_skin=2131297801;
        public static final int tv_startRealTimeLoc=2131297802;
        public static final int tv_temp_value=2131297803;
        public static final int tv_time=2131297805;
        public static final int tv_time1=2131297806;
        public static final int tv_time_value=2131297807;
        public static final int tv_time_value1=2131297808;
        public static final int tv_title=2131297809;
        public static final int tv_utm=2131297811;
        public static final int tv_version=2131297812;
        public static final int tv_weather_value=2131297814;
        public static final int tv_wind_direction_value=2131297815;
        public static final int tv_wind_power_value=2131297816;
        public static final int two_coord_layout=2131297818;
        public static final int update=2131297824;
        public static final int user_1=2131297826;
        public static final int user_2=2131297827;
        public static final int user_3=2131297828;
        public static final int user_4=2131297829;
        public static final int user_6=2131297830;
        public static final int user_9=2131297831;
        public static final int user_account=2131297832;
        public static final int user_debug=2131297833;
        public static final int user_feedback=2131297834;
        public static final int user_guoqing=2131297835;
        public static final int user_help=2131297836;
        public static final int user_info=2131297837;
        public static final int user_playingvoice=2131297838;
        public static final int user_privacy_policy=2131297839;
        public static final int user_rating=2131297840;
        public static final int user_share=2131297841;
        public static final int user_top_background=2131297842;
        public static final int username=2131297843;
        public static final int view1=2131297851;
        public static final int view_pager=2131297853;
        public static final int viewpager_base=2131297861;
        public static final int vip_decorate=2131297862;
        public static final int vip_info=2131297863;
        public static final int voice_layout=2131297866;
        public static final int weather=2131297871;
        public static final int wind=2131297874;
        public static final int years=2131297889;
        public static final int zoom=2131297891;
        public static final int zoom2=2131297892;
        public static final int zoomContainer=2131297893;
        public static final int zoominBtn=2131297895;
        public static final int zoomoutBtn=2131297896;

        private id() {}
    }
    /**
     * Resource class.
     */
    public static final class integer {
        public static final int abc_max_action_buttons=2131361794;
        public static final int anim_speed=2131361797;
        public static final int azimuth_width_percent=2131361799;
        public static final int left_right_btn_width_percent=2131361809;

        private integer() {}
    }
    /**
     * Resource class.
     */
    public static final class layout {
        public static final int acceleration_item=2131492909;
        public static final int activity_base=2131492911;
        public static final int activity_base_map=2131492912;
        public static final int activity_checkstatus=2131492914;
        public static final int activity_custom_recommend=2131492916;
        public static final int activity_heatmap_overlay=2131492934;
        public static final int activity_help=2131492935;
        public static final int activity_list_info=2131492937;
        public static final int activity_more=2131492940;
        public static final int activity_prointro=2131492942;
        public static final int activity_recommended_apps=2131492944;
        public static final int activity_route_detail=2131492946;
        public static final int activity_searchnearby=2131492948;
        public static final int activity_sensor=2131492951;
        public static final int activity_transit_dialog=2131492955;
        public static final int activity_transit_item=2131492956;
        public static final int activity_unregister=2131492957;
        public static final int alertdialog_choose_displaymode=2131492960;
        public static final int autocomtextview=2131492967;
        public static final int calibration_layout=2131492968;
        public static final int custom_spinner_dropdown_text=2131492972;
        public static final int custom_spinner_text=2131492973;
        public static final int customactionbar=2131492974;
        public static final int dialog_anim=2131492990;
        public static final int dialog_chooseskin=2131492991;
        public static final int dialog_date_choose=2131492992;
        public static final int dialog_transfercoord=2131492994;
        public static final int direction_layout=2131492996;
        public static final int feature=2131492999;
        public static final int frag_map_slidingmenu=2131493002;
        public static final int fragment_all_tools=2131493004;
        public static final int fragment_compass=2131493005;
        public static final int fragment_compass_new=2131493006;
        public static final int fragment_dashboard=2131493007;
        public static final int fragment_data=2131493008;
        public static final int fragment_home=2131493011;
        public static final int fragment_home_tools=2131493012;
        public static final int fragment_item=2131493013;
        public static final int fragment_mainmapui=2131493017;
        public static final int fragment_myhome=2131493019;
        public static final int fragment_notifications=2131493020;
        public static final int fragment_offline=2131493021;
        public static final int fragment_roadmap=2131493024;
        public static final int fragment_vp_base=2131493028;
        public static final int item_app=2131493037;
        public static final int item_bus_result=2131493039;
        public static final int item_bus_segment=2131493040;
        public static final int item_bus_segment_ex=2131493041;
        public static final int item_check=2131493042;
        public static final int layout_title=2131493055;
        public static final int offline_downloaded_list=2131493125;
        public static final int offline_localmap_list=2131493126;
        public static final int offline_map_layout=2131493127;
        public static final int offline_province_listview=2131493128;
        public static final int offlinemap_activity=2131493129;
        public static final int offlinemap_activity_old=2131493130;
        public static final int offlinemap_child=2131493131;
        public static final int offlinemap_child_old=2131493132;
        public static final int offlinemap_group=2131493133;
        public static final int offlinemap_group_old=2131493134;
        public static final int panodemo=2131493136;
        public static final int panodemo_coordinate=2131493137;
        public static final int panodemo_list_item=2131493138;
        public static final int panodemo_main=2131493139;
        public static final int poi_item=2131493141;
        public static final int pointer_compass=2131493142;
        public static final int renewal_item=2131493161;
        public static final int right_slider=2131493163;
        public static final int route_activity=2131493164;
        public static final int route_inputs=2131493165;
        public static final int settingdialog=2131493169;
        public static final int simple_dropdown_item_1line=2131493171;
        public static final int simple_listview_item=2131493172;
        public static final int title_bar=2131493175;
        public static final int traffic_activity=2131493176;
        public static final int view_autocompleteview=2131493184;
        public static final int view_page_basic=2131493185;
        public static final int view_page_gps=2131493186;
        public static final int view_realcam=2131493188;
        public static final int weather_activity=2131493189;
        public static final int weather_layout=2131493190;

        private layout() {}
    }
    /**
     * Resource class.
     */
    public static final class menu {
        public static final int activity_base=2131623936;
        public static final int activity_compass=2131623937;
        public static final int activity_main=2131623938;
        public static final int activity_map=2131623939;
        public static final int ft_gps=2131623941;
        public static final int my_navigation_items=2131623944;

        private menu() {}
    }
    /**
     * Resource class.
     */
    public static final class mipmap {
        public static final int calibration1=2131689477;
        public static final int calibration2=2131689478;
        public static final int calibration3=2131689479;
        public static final int calibration4=2131689480;
        public static final int calibration5=2131689481;
        public static final int calibration6=2131689482;
        public static final int calibration7=2131689483;

        private mipmap() {}
    }
    /**
     * Resource class.
     */
    public static final class navigation {
        public static final int nav_graph=2131755008;

        private navigation() {}
    }
    /**
     * Resource class.
     */
    public static final class raw {
        public static final int novioce=2131886090;

        private raw() {}
    }
    /**
     * Resource class.
     */
    public static final class string {
        public static final int about=2131951654;
        public static final int acc_sensor=2131951664;
        public static final int accuracy=2131951665;
        public static final int action_about=2131951666;
        public static final int action_alert=2131951667;
        public static final int action_check=2131951668;
        public static final int action_erweima=2131951669;
        public static final int action_feedback=2131951670;
        public static final int action_quit=2131951671;
        public static final int action_score=2131951672;
        public static final int action_score1=2131951673;
        public static final int action_settings=2131951674;
        public static final int action_share=2131951675;
        public static final int all_offline=2131951676;
        public static final int already_downloaded=2131951677;
        public static final int ams_accountId=2131951680;
        public static final int ams_appKey=2131951681;
        public static final int ams_appSecret=2131951682;
        public static final int ams_hotfix_idSecret=2131951683;
        public static final int ams_hotfix_rsaSecret=2131951684;
        public static final int ams_httpdns_secretKey=2131951685;
        public static final int ams_packageName=2131951686;
        public static final int back=2131951697;
        public static final int baochihuodong=2131951698;
        public static final int bottom_center=2131951699;
        public static final int bottom_left=2131951700;
        public static final int bottom_right=2131951701;
        public static final int btn_continue=2131951708;
        public static final int btn_pause=2131951709;
        public static final int btn_reset=2131951710;
        public static final int btn_start=2131951711;
        public static final int calibrate_success=2131951722;
        public static final int calibration_tip=2131951724;
        public static final int cameraerror=2131951732;
        public static final int center_right=2131951748;
        public static final int ceshigaoducha=2131951749;
        public static final int checkpermissionandopen=2131951753;
        public static final int city=2131951754;
        public static final int city_name=2131951755;
        public static final int city_size=2131951756;
        public static final int click_to_skip=2131951759;
        public static final int color3_summary=2131951760;
        public static final int color3_title=2131951761;
        public static final int demo_desc_coordinate_converter=2131951766;
        public static final int demo_desc_gcj02=2131951767;
        public static final int demo_desc_geo=2131951768;
        public static final int demo_desc_marker=2131951769;
        public static final int demo_desc_mercator=2131951770;
        public static final int demo_desc_other=2131951771;
        public static final int demo_desc_pid=2131951772;
        public static final int demo_desc_uid_interior=2131951773;
        public static final int demo_desc_uid_street=2131951774;
        public static final int demo_desc_uid_street_customalbum=2131951775;
        public static final int demo_desc_wgs84=2131951776;
        public static final int demo_title_coordinate=2131951777;
        public static final int demo_title_panorama=2131951778;
        public static final int district=2131951781;
        public static final int dizhitongzhi=2131951782;
        public static final int download_offline=2131951788;
        public static final int download_progress=2131951789;
        public static final int enable_gps_dialog=2131951794;
        public static final int err_range=2131951795;
        public static final int error_key=2131951803;
        public static final int error_network=2131951804;
        public static final int error_other=2131951805;
        public static final int first_fragment_label=2131951812;
        public static final int guoqing_content=2131951821;
        public static final int guoqing_diable=2131951822;
        public static final int guoqing_enable=2131951823;
        public static final int guoqing_title=2131951824;
        public static final int heat=2131951826;
        public static final int hello_first_fragment=2131951827;
        public static final int hello_second_fragment=2131951828;
        public static final int hello_world=2131951829;
        public static final int help=2131951830;
        public static final int info_accuracy_01=2131951835;
        public static final int info_accuracy_02=2131951836;
        public static final int info_click_dial=2131951837;
        public static final int info_click_pointer=2131951838;
        public static final int isenablerealsurface=2131951840;
        public static final int issplash=2131951841;
        public static final int jiaozhun=2131951843;
        public static final int kaiqijiaozhun=2131951844;
        public static final int kaiqitongzhi=2131951845;
        public static final int latitude=2131951846;
        public static final int location_share=2131951849;
        public static final int logo_position=2131951852;
        public static final int longitude=2131951853;
        public static final int lunar_info_format=2131951854;
        public static final int mag_sensor=2131951871;
        public static final int magnet_str=2131951872;
        public static final int magnetic=2131951873;
        public static final int magneticnorth=2131951874;
        public static final int map_create=2131951876;
        public static final int map_offline=2131951877;
        public static final int map_screenshot=2131951878;
        public static final int me=2131951902;
        public static final int menu_apps=2131951904;
        public static final int menu_calibrate=2131951905;
        public static final int menu_copy=2131951906;
        public static final int menu_hold=2131951907;
        public static final int menu_offline=2131951908;
        public static final int menu_release=2131951910;
        public static final int menu_topro=2131951913;
        public static final int my_city=2131951980;
        public static final int navi_share=2131951984;
        public static final int needle=2131951985;
        public static final int newsstring=2131951988;
        public static final int next=2131951989;
        public static final int no_result=2131951991;
        public static final int nonettip=2131951993;
        public static final int notplaydirection=2131952003;
        public static final int offlinemap_demo=2131952004;
        public static final int offlinemap_description=2131952005;
        public static final int offlinemap_ui_demo=2131952006;
        public static final int offlinemap_ui_description=2131952007;
        public static final int pause=2131952017;
        public static final int pingmuchangliang=2131952018;
        public static final int plattu=2131952019;
        public static final int playdirection=2131952020;
        public static final int playvoice_content=2131952021;
        public static final int playvoice_diable=2131952022;
        public static final int playvoice_enable=2131952023;
        public static final int playvoice_title=2131952024;
        public static final int poi_share=2131952025;
        public static final int previous=2131952094;
        public static final int propathString=2131952095;
        public static final int province=2131952096;
        public static final int qita=2131952097;
        public static final int quit=2131952098;
        public static final int remove=2131952100;
        public static final int report_time=2131952102;
        public static final int route_share=2131952106;
        public static final int s_feedback=2131952107;
        public static final int s_skin=2131952109;
        public static final int s_weather=2131952110;
        public static final int second_fragment_label=2131952117;
        public static final int sensor_accuracy=2131952118;
        public static final int sensor_cali_guide=2131952119;
        public static final int setcrossline=2131952121;
        public static final int setting=2131952122;
        public static final int settingnorth=2131952123;
        public static final int settings=2131952124;
        public static final int settingtips=2131952125;
        public static final int settingtitle=2131952126;
        public static final int share=2131952127;
        public static final int share_demo=2131952128;
        public static final int share_description=2131952129;
        public static final int shareapp=2131952130;
        public static final int shezhi=2131952131;
        public static final int shezhilatlngmode=2131952132;
        public static final int shezhiluopanyangshi=2131952133;
        public static final int shezhimap=2131952134;
        public static final int show_heat_map_tip=2131952135;
        public static final int showtipver=2131952136;
        public static final int solve=2131952140;
        public static final int speed=2131952146;
        public static final int splashpage=2131952147;
        public static final int sso_complete=2131952148;
        public static final int start=2131952149;
        public static final int startloceco=2131952150;
        public static final int startrealtimeloc=2131952151;
        public static final int startservice=2131952152;
        public static final int stop=2131952154;
        public static final int stopservice=2131952155;
        public static final int stransfer=2131952156;
        public static final int string_news=2131952164;
        public static final int string_offline_map=2131952165;
        public static final int string_settingnorth=2131952166;
        public static final int subpoi_demo=2131952167;
        public static final int subpoi_description=2131952168;
        public static final int text_no_value_now=2131952174;
        public static final int text_pano=2131952175;
        public static final int text_plane=2131952176;
        public static final int text_routeline=2131952177;
        public static final int text_satellite=2131952178;
        public static final int text_searchincity=2131952179;
        public static final int text_searchnearby=2131952180;
        public static final int textmagfield=2131952181;
        public static final int threedtu=2131952182;
        public static final int tips=2131952184;
        public static final int title_activity_acceleration_list=2131952188;
        public static final int title_activity_bngtest=2131952189;
        public static final int title_activity_earn_cents_main=2131952190;
        public static final int title_activity_list_acceleration=2131952191;
        public static final int title_activity_list_info=2131952192;
        public static final int title_activity_list_renewal=2131952193;
        public static final int title_activity_main=2131952194;
        public static final int title_activity_map_acceleration=2131952195;
        public static final int title_activity_map_renewal=2131952196;
        public static final int title_activity_poi_map=2131952197;
        public static final int title_altitude=2131952198;
        public static final int title_dashboard=2131952199;
        public static final int title_home=2131952200;
        public static final int title_notifications=2131952201;
        public static final int true_north=2131952218;
        public static final int truenorth=2131952219;
        public static final int update=2131952394;
        public static final int updaterealtimeloc=2131952395;
        public static final int useragreementtips=2131952396;
        public static final int weather_demo=2131952409;
        public static final int weather_description=2131952410;
        public static final int weather_forecast=2131952411;
        public static final int weather_live=2131952412;
        public static final int weixingtu=2131952415;
        public static final int whole_contry=2131952419;
        public static final int xianshidizhi=2131952420;
        public static final int xianshihaiba=2131952421;
        public static final int xianshijingdu=2131952422;
        public static final int xianshipressure=2131952423;
        public static final int xianshiweidu=2131952424;
        public static final int xuanzhedonghua=2131952431;
        public static final int znzsetting=2131952433;
        public static final int server_url=2131952434;

        private string() {}
    }
    /**
     * Resource class.
     */
    public static final class style {
        public static final int footButton=2132018414;
        public static final int rb_style=2132018428;

        private style() {}
    }
    /**
     * Resource class.
     */
    public static final class styleable {

        /** Attributes that can be used with a MyRadioButton.
         @see #MyRadioButton_drawableBottom
         @see #MyRadioButton_drawableLeft
         @see #MyRadioButton_drawableRight
         @see #MyRadioButton_drawableSize
         @see #MyRadioButton_drawableTop
         */
        public static final int[] MyRadioButton = {
            2130969028, 2130969031, 2130969033, 2130969035,
            2130969039
        };
        public static final int MyRadioButton_drawableBottom = 0;
        public static final int MyRadioButton_drawableLeft = 1;
        public static final int MyRadioButton_drawableRight = 2;
        public static final int MyRadioButton_drawableSize = 3;
        public static final int MyRadioButton_drawableTop = 4;
        /** Attributes that can be used with a ProgressCountBar.
         @see #ProgressCountBar_backgroundColor
         @see #ProgressCountBar_circleColor
         @see #ProgressCountBar_circleRadius
         @see #ProgressCountBar_countTextSize
         @see #ProgressCountBar_progressColor
         @see #ProgressCountBar_progressDuration
         @see #ProgressCountBar_strokeWidth
         */
        public static final int[] ProgressCountBar = {
            2130968666, 2130968816, 2130968817, 2130968951,
            2130969647, 2130969648, 2130969804
        };
        public static final int ProgressCountBar_backgroundColor = 0;
        public static final int ProgressCountBar_circleColor = 1;
        public static final int ProgressCountBar_circleRadius = 2;
        public static final int ProgressCountBar_countTextSize = 3;
        public static final int ProgressCountBar_progressColor = 4;
        public static final int ProgressCountBar_progressDuration = 5;
        public static final int ProgressCountBar_strokeWidth = 6;

        private styleable() {}
    }
    /**
     * Resource class.
     */
    public static final class xml {
        public static final int cloud_config_parms=2132148226;
        public static final int file_paths=2132148227;
        public static final int gdt_file_path=2132148229;
        public static final int network_security_config=2132148232;

        private xml() {}
    }
}
