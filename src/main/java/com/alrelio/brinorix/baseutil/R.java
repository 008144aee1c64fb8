package com.alrelio.brinorix.baseutil;

public final class R {
    private R() {}

    public static final class anim {
        public static final int left_out = 2130772084;
        public static final int right_in = 2130772083;
        public static final int anim_no = 2130771980;
        public static final int dialog_bottom_slide_in = 2130772012;
        public static final int dialog_bottom_slide_out = 2130772013;
        public static final int fade_in = 2130772031;
        public static final int fade_in_soon = 2130772034;
        public static final int fade_out = 2130772035;
        public static final int fade_out_long = 2130772036;
        public static final int fade_out_soon = 2130772037;
        public static final int fade_out_withtime = 2130772038;
        public static final int slide_in_left = 2130772067;
        public static final int slide_in_right = 2130772068;
        public static final int slide_out_left = 2130772069;
        public static final int slide_out_right = 2130772070;

        private anim() {}
    }

    public static final class attr {
        public static final int cv_angleTextColor = 2130968974;
        public static final int cv_bngColor = 2130968975;
        public static final int cv_divideCount = 2130968976;
        public static final int cv_edgeTextColor = 2130968977;
        public static final int cv_isDebug = 2130968978;
        public static final int cv_keyLineColor = 2130968979;
        public static final int cv_lineColor = 2130968980;
        public static final int cv_mainLineColor = 2130968981;
        public static final int cv_orientationTextColor = 2130968982;
        public static final int cv_sub_orientationTextColor = 2130968983;
        public static final int msv_contentView = 2130969546;
        public static final int msv_emptyView = 2130969547;
        public static final int msv_failView = 2130969548;
        public static final int msv_loadingView = 2130969549;
        public static final int msv_nonetView = 2130969550;
        public static final int msv_viewState = 2130969551;
        public static final int rightPadding = 2130969686;

        private attr() {}
    }

    public static final class color {
        public static final int bkg2 = 2131100784;
        public static final int act_background = 2131099682;
        public static final int alpha = 2131099692;
        public static final int azimuthdesignclr = 2131099695;
        public static final int background_color = 2131099696;
        public static final int banner_middle = 2131099702;
        public static final int banner_middle_background = 2131099703;
        public static final int banner_middle_background_new = 2131099704;
        public static final int banner_middle_button_background_new = 2131099705;
        public static final int banner_middle_button_text_background = 2131099706;
        public static final int banner_middle_button_text_background_new = 2131099707;
        public static final int banner_middle_flag = 2131099708;
        public static final int banner_middle_guoqing = 2131099709;
        public static final int banner_middle_text_color = 2131099710;
        public static final int banner_middle_text_color_new = 2131099711;
        public static final int bg_yellow = 2131099712;
        public static final int black = 2131099713;
        public static final int black_50 = 2131099714;
        public static final int blue = 2131099716;
        public static final int blue_pressed = 2131099717;
        public static final int brone = 2131099724;
        public static final int btn_text = 2131099725;
        public static final int btndesignclr = 2131099726;
        public static final int centerbardesignclr = 2131099738;
        public static final int chambray = 2131099739;
        public static final int colorAccent = 2131099740;
        public static final int colorPrimary = 2131099748;
        public static final int colorPrimaryDark = 2131099749;
        public static final int colorWhite = 2131099756;
        public static final int color_select_dialog = 2131099796;
        public static final int color_title_orange = 2131099799;
        public static final int colorfortitle2 = 2131099801;
        public static final int compass_accent_color = 2131099802;
        public static final int compass_accent_color_back = 2131099803;
        public static final int compass_accent_color_red = 2131099804;
        public static final int compass_background_color = 2131099805;
        public static final int compass_foreground_color = 2131099806;
        public static final int compass_text_primary_color = 2131099807;
        public static final int compass_text_secondary_color = 2131099808;
        public static final int compassdesignclr = 2131099809;
        public static final int dark1 = 2131099810;
        public static final int dark2 = 2131099811;
        public static final int dark3 = 2131099812;
        public static final int darkblue = 2131099813;
        public static final int darkgray = 2131099814;
        public static final int deep_orange = 2131099815;
        public static final int dim = 2131099856;
        public static final int dim_dark = 2131099857;
        public static final int dodgerblue = 2131099865;
        public static final int frame_black = 2131099872;
        public static final int gary = 2131099873;
        public static final int gray = 2131099874;
        public static final int gray1 = 2131099875;
        public static final int gray2 = 2131099876;
        public static final int gray3 = 2131099877;
        public static final int gray4 = 2131099878;
        public static final int gray5 = 2131099879;
        public static final int gray6 = 2131099880;
        public static final int gray_lite = 2131099881;
        public static final int green = 2131099882;
        public static final int green1 = 2131099883;
        public static final int green2 = 2131099884;
        public static final int green3 = 2131099885;
        public static final int green4 = 2131099886;
        public static final int green5 = 2131099887;
        public static final int grey = 2131099888;
        public static final int grey_227 = 2131099889;
        public static final int grey_240 = 2131099890;
        public static final int grey_252 = 2131099891;
        public static final int grey_pressed = 2131099892;
        public static final int info_line = 2131099895;
        public static final int info_line_silver = 2131099896;
        public static final int info_line_yellow = 2131099897;
        public static final int info_text = 2131099898;
        public static final int info_text_black = 2131099899;
        public static final int info_title = 2131099900;
        public static final int info_title_white = 2131099901;
        public static final int info_value_white = 2131099902;
        public static final int infotitledesignclr = 2131099903;
        public static final int infotitledesignclr1 = 2131099904;
        public static final int infovaluedesignclr = 2131099905;
        public static final int jacksonspurple = 2131099908;
        public static final int light = 2131099924;
        public static final int lightblue = 2131099925;
        public static final int lime = 2131099926;
        public static final int line_color = 2131099927;
        public static final int linedesignclr = 2131099928;
        public static final int news_tv_source_color = 2131100595;
        public static final int offline_down_size = 2131100599;
        public static final int orange = 2131100600;
        public static final int orange01 = 2131100601;
        public static final int orange02 = 2131100602;
        public static final int orange03 = 2131100603;
        public static final int orange05 = 2131100604;
        public static final int page_indicator_blank_color = 2131100606;
        public static final int page_indicator_fill_color = 2131100607;
        public static final int phone_bg = 2131100608;
        public static final int pureblack = 2131100623;
        public static final int purple = 2131100624;
        public static final int red = 2131100628;
        public static final int red1 = 2131100629;
        public static final int roadmap_bngclr = 2131100633;
        public static final int royalblue = 2131100634;
        public static final int sanmarino = 2131100635;
        public static final int sensor_info_title = 2131100641;
        public static final int sensor_info_value = 2131100642;
        public static final int subdarkgray = 2131100652;
        public static final int summersky = 2131100653;
        public static final int tab_unselect = 2131100661;
        public static final int taobao_black = 2131100662;
        public static final int tcolor = 2131100663;
        public static final int text_gray = 2131100675;
        public static final int text_litewhite = 2131100676;
        public static final int themebluebarbng = 2131100677;
        public static final int themebluebng = 2131100678;
        public static final int themeblueiconcolor = 2131100679;
        public static final int themegreenbarbng = 2131100680;
        public static final int themegreenbng = 2131100681;
        public static final int themegreeniconcolor = 2131100682;
        public static final int themewhitebarbng = 2131100683;
        public static final int themewhitebng = 2131100684;
        public static final int themewhiteiconcolor = 2131100685;
        public static final int titleblack = 2131100686;
        public static final int toolbar = 2131100687;
        public static final int translucent = 2131100690;
        public static final int transparent = 2131100691;
        public static final int tt_white = 2131100764;
        public static final int verticallinebgcolor = 2131100766;
        public static final int white = 2131100767;
        public static final int white1 = 2131100768;
        public static final int white2 = 2131100769;
        public static final int white3 = 2131100770;
        public static final int windowBackground = 2131100774;
        public static final int window_background_color = 2131100775;
        public static final int yellow = 2131100776;
        public static final int znzblackbng = 2131100777;

        private color() {}
    }

    public static final class dimen {
        public static final int design_bottom_navigation_margin = 2131165311;
        public static final int frame_line_size = 2131165379;
        public static final int text_size_medium = 2131166088;
        public static final int text_size_small = 2131166089;
        public static final int tiptext_size = 2131166092;

        private dimen() {}
    }

    public static final class drawable {
        public static final int baseline_arrow_back_ios_24 = 2131230896;
        public static final int bng_test_combo = 2131230924;
        public static final int btn_acc_blue = 2131230930;
        public static final int btn_acc_green = 2131230931;
        public static final int btn_acc_info = 2131230932;
        public static final int btn_acc_info_nor = 2131230933;
        public static final int btn_acc_info_sel = 2131230934;
        public static final int btn_acc_white = 2131230935;
        public static final int btn_back = 2131230936;
        public static final int btn_back_nor_1 = 2131230937;
        public static final int btn_back_sel = 2131230938;
        public static final int btn_bg_blue = 2131230939;
        public static final int btn_bg_orange = 2131230941;
        public static final int btn_bg_rating = 2131230942;
        public static final int btn_bg_rating_shadow = 2131230943;
        public static final int btn_frame = 2131230950;
        public static final int btn_frame_map = 2131230951;
        public static final int btn_member = 2131230953;
        public static final int btn_permisson_cancel = 2131230957;
        public static final int btn_permisson_confirm = 2131230958;
        public static final int btn_pos_privacy = 2131230959;
        public static final int cusorcolor = 2131230994;
        public static final int dialog_privacy = 2131231002;
        public static final int gif_click = 2131231048;
        public static final int gray_blank = 2131231053;
        public static final int ic_account_management = 2131231063;
        public static final int ic_arrawdown = 2131231069;
        public static final int ic_arrow_back_black_24dp = 2131231071;
        public static final int ic_baoxue = 2131231074;
        public static final int ic_baoyu = 2131231075;
        public static final int ic_baseline_apps_24 = 2131231076;
        public static final int ic_baseline_arrow_drop_down_24 = 2131231077;
        public static final int ic_baseline_arrow_drop_up_24 = 2131231078;
        public static final int ic_baseline_arrow_left_24 = 2131231079;
        public static final int ic_baseline_arrow_right_24 = 2131231080;
        public static final int ic_baseline_feedback_24 = 2131231083;
        public static final int ic_cameramap_new = 2131231093;
        public static final int ic_check_vector = 2131231095;
        public static final int ic_chevron_right_black_24dp = 2131231096;
        public static final int ic_close_24 = 2131231100;
        public static final int ic_content_copy_black_24dp = 2131231104;
        public static final int ic_delete_forever_black_24dp = 2131231111;
        public static final int ic_dongyu = 2131231112;
        public static final int ic_duoyun = 2131231113;
        public static final int ic_feng = 2131231117;
        public static final int ic_fengshui_black = 2131231118;
        public static final int ic_fengshui_blue = 2131231119;
        public static final int ic_fengshui_dark = 2131231120;
        public static final int ic_fengshui_gold = 2131231121;
        public static final int ic_fengshui_green = 2131231122;
        public static final int ic_fengshui_white = 2131231123;
        public static final int ic_flag_small = 2131231125;
        public static final int ic_fuchen = 2131231128;
        public static final int ic_hold_blue = 2131231133;
        public static final int ic_hold_dark = 2131231134;
        public static final int ic_hold_gold = 2131231135;
        public static final int ic_hold_green = 2131231136;
        public static final int ic_hold_white = 2131231137;
        public static final int ic_jingweidu_blue = 2131231146;
        public static final int ic_jingweidu_dark = 2131231147;
        public static final int ic_jingweidu_gold = 2131231148;
        public static final int ic_jingweidu_green = 2131231149;
        public static final int ic_jingweidu_white = 2131231150;
        public static final int ic_jufeng = 2131231151;
        public static final int ic_leizhenyu = 2131231160;
        public static final int ic_locationlabel = 2131231161;
        public static final int ic_longjuanfeng = 2131231164;
        public static final int ic_mai = 2131231171;
        public static final int ic_map_blue = 2131231172;
        public static final int ic_map_dark = 2131231173;
        public static final int rp_bitmap_24 = 2131231733;
        public static final int rp_bitmap_24_no_map = 2131231734;
        public static final int ic_map_gold = 2131231174;
        public static final int ic_map_green = 2131231175;
        public static final int ic_map_new = 2131231176;
        public static final int ic_map_white = 2131231178;
        public static final int ic_more_nor = 2131231186;
        public static final int ic_more_nor_blue = 2131231187;
        public static final int ic_more_nor_green = 2131231188;
        public static final int ic_more_sel = 2131231189;
        public static final int ic_more_sel_blue = 2131231190;
        public static final int ic_more_sel_green = 2131231191;
        public static final int ic_news_dark = 2131231199;
        public static final int ic_nongwu = 2131231202;
        public static final int ic_north_gray = 2131231203;
        public static final int ic_northwhite = 2131231205;
        public static final int ic_personal_blue = 2131231210;
        public static final int ic_personal_dark = 2131231211;
        public static final int ic_personal_gold = 2131231212;
        public static final int ic_personal_green = 2131231213;
        public static final int ic_personal_white = 2131231214;
        public static final int ic_pointer_dark = 2131231216;
        public static final int ic_qing = 2131231230;
        public static final int ic_rating_design = 2131231231;
        public static final int ic_real_dark = 2131231233;
        public static final int ic_real_gold = 2131231234;
        public static final int ic_roadmap_dark = 2131231244;
        public static final int ic_setting_dark = 2131231249;
        public static final int ic_setting_gold = 2131231250;
        public static final int ic_setting_vector = 2131231251;
        public static final int ic_setting_white = 2131231252;
        public static final int ic_settting_menu_new = 2131231253;
        public static final int ic_shachenbao = 2131231254;
        public static final int ic_text_fields_black_24dp = 2131231261;
        public static final int ic_the_level = 2131231262;
        public static final int ic_theme_blue = 2131231263;
        public static final int ic_theme_dark = 2131231264;
        public static final int ic_theme_gold = 2131231265;
        public static final int ic_theme_green = 2131231266;
        public static final int ic_theme_white = 2131231267;
        public static final int ic_tools_blue = 2131231272;
        public static final int ic_tools_dark = 2131231273;
        public static final int ic_tools_gold = 2131231274;
        public static final int ic_tools_green = 2131231275;
        public static final int ic_tools_white = 2131231276;
        public static final int ic_unhold_blue = 2131231290;
        public static final int ic_unhold_dark = 2131231291;
        public static final int ic_unhold_gold = 2131231292;
        public static final int ic_unhold_green = 2131231293;
        public static final int ic_unhold_white = 2131231294;
        public static final int ic_wu = 2131231305;
        public static final int ic_xue = 2131231307;
        public static final int ic_yangsha = 2131231308;
        public static final int ic_yin = 2131231309;
        public static final int ic_yu = 2131231310;
        public static final int ic_yujiaxue = 2131231311;
        public static final int ic_zhenyubingbao = 2131231312;
        public static final int ll_bng_rating = 2131231387;
        public static final int menu_compass_vector = 2131231422;
        public static final int menu_share_vector = 2131231431;
        public static final int shadow_bg = 2131231553;
        public static final int startup = 2131231555;
        public static final int white_bac = 2131231722;
        public static final int zodiacbng = 2131231724;
        public static final int zoomin_btn = 2131231725;
        public static final int zoomin_disable = 2131231726;
        public static final int zoomin_normal = 2131231727;
        public static final int zoomin_press = 2131231728;
        public static final int zoomout_btn = 2131231729;
        public static final int zoomout_disable = 2131231730;
        public static final int zoomout_normal = 2131231731;
        public static final int zoomout_press = 2131231732;

        private drawable() {}
    }

    public static final class id {
        public static final int btn_cancel = 2131296433;
        public static final int btn_confirm = 2131296434;
        public static final int btn_rating = 2131296446;
        public static final int content = 2131296560;
        public static final int dialog_view_text = 2131296601;
        public static final int empty = 2131296646;
        public static final int fail = 2131296666;
        public static final int gif_guide = 2131296710;
        public static final int loading = 2131297046;
        public static final int logo = 2131297058;
        public static final int mcb_checkbox = 2131297108;
        public static final int my_toolbar_main = 2131297158;
        public static final int negBtn = 2131297174;
        public static final int nonet = 2131297184;
        public static final int nosave = 2131297189;
        public static final int posBtn = 2131297282;
        public static final int rl_bg = 2131297372;
        public static final int rl_member = 2131297389;
        public static final int save = 2131297412;
        public static final int splash_container = 2131297520;
        public static final int splash_container_half_size = 2131297521;
        public static final int splash_half_size_layout = 2131297522;
        public static final int tips = 2131297609;
        public static final int title = 2131297610;
        public static final int tv = 2131297703;
        public static final int tv_content = 2131297734;
        public static final int tv_guide = 2131297747;
        public static final int tv_logoinfo = 2131297764;
        public static final int tv_title = 2131297809;
        public static final int view = 2131297850;
        public static final int wv_help = 2131297882;

        private id() {}
    }

    public static final class integer {
        public static final int alText = 2131361795;
        public static final int alVal = 2131361796;
        public static final int magText = 2131361839;
        public static final int magVal = 2131361840;
        public static final int scalePTDirection = 2131361872;

        private integer() {}
    }

    public static final class layout {
        public static final int activity_conduct = 2131492915;
        public static final int activity_useragreement = 2131492958;
        public static final int alert_dialog = 2131492959;
        public static final int alertdialog_textview_common = 2131492961;
        public static final int apply_permission_dialog = 2131492966;
        public static final int custom_attach_popup2 = 2131492970;
        public static final int dialog_simple = 2131492993;
        public static final int dialog_view = 2131492995;
        public static final int item_base = 2131493038;
        public static final int layout_guide = 2131493053;
        public static final int view_rating = 2131493187;
        public static final int will_rating = 2131493191;

        private layout() {}
    }

    public static final class mipmap {
        public static final int ic_back = 2131689500;
        public static final int ic_launcher = 2131689501;
        public static final int thepointer = 2131689526;

        private mipmap() {}
    }

    public static final class raw {
        public static final int bei = 2131886080;
        public static final int dong = 2131886082;
        public static final int dongbei = 2131886083;
        public static final int dongnan = 2131886084;
        public static final int fangxiang = 2131886085;
        public static final int nan = 2131886086;
        public static final int xi = 2131886087;
        public static final int xibei = 2131886088;
        public static final int xinan = 2131886089;

        private raw() {}
    }

    public static final class string {
        public static final int aboutcompass = 2131951661;
        public static final int aboutcompass1 = 2131951662;
        public static final int aboutcompass2 = 2131951663;
        public static final int app_name = 2131951692;
        public static final int app_name_short = 2131951693;
        public static final int apply_prv_info = 2131951695;
        public static final int buygreenagain = 2131951712;
        public static final int buygreendateto = 2131951713;
        public static final int greendateto = 2131951820;
        public static final int haiba = 2131951825;
        public static final int ingreen = 2131951839;
        public static final int magnitic = 2131951875;
        public static final int my_app_name = 2131951977;
        public static final int my_app_name_quanneng = 2131951978;
        public static final int my_app_name_short = 2131951979;
        public static final int needlogin = 2131951986;
        public static final int notgreen = 2131952001;
        public static final int ordergreen = 2131952010;
        public static final int pressure_str = 2131952093;
        public static final int string_help_text = 2131952157;
        public static final int string_help_text1 = 2131952158;
        public static final int string_help_text2 = 2131952159;
        public static final int string_help_text3 = 2131952160;
        public static final int string_help_text4 = 2131952161;
        public static final int string_help_text5 = 2131952162;
        public static final int string_help_text6 = 2131952163;

        private string() {}
    }

    public static final class style {
        public static final int AnimationActivity = 2132017164;
        public static final int AppDialogTheme = 2132017167;
        public static final int AppTheme = 2132017168;
        public static final int AppThemeBaseUtil = 2132017171;
        public static final int AppThemeBaseUtil_NoActionBar = 2132017172;
        public static final int AppTheme_AppBarOverlay = 2132017169;
        public static final int AppTheme_PopupOverlay = 2132017170;
        public static final int AutoTextPopupMenu = 2132017173;
        public static final int AutoTextViewStyle = 2132017174;
        public static final int AutoTextWindow = 2132017175;
        public static final int CPAppTheme = 2132017457;
        public static final int CustomAlertDialogStyle = 2132017461;
        public static final int DarkTextViewTheme = 2132017463;
        public static final int FeedAppTheme = 2132017477;
        public static final int FeedAppTheme_Transparent = 2132017478;
        public static final int LigntAppDialogTheme = 2132017482;
        public static final int LigntAppDialogTheme1 = 2132017483;
        public static final int LocationProgressStyle = 2132017485;
        public static final int MyActionBar = 2132017507;
        public static final int MyActionBarSilver = 2132017508;
        public static final int MyAlertDialogTheme = 2132017509;
        public static final int MyButtonStyle = 2132017510;
        public static final int MyTheme_ActionBar_TitleTextStyle = 2132017519;
        public static final int MyTheme_ActionBar_TitleTextStyleSilver = 2132017520;
        public static final int OverFlow = 2132017521;
        public static final int PopupMenu = 2132017536;
        public static final int ToolbarThemeRecordBlack = 2132018010;
        public static final int ToolbarTitleRecord = 2132018012;
        public static final int TranslucentAppTheme = 2132018013;
        public static final int WhiteBackgroundDialog = 2132018014;
        public static final int alertDialog = 2132018400;
        public static final int alertDialogTheme = 2132018401;
        public static final int autotextstyle = 2132018407;
        public static final int dialog = 2132018410;
        public static final int dialogSlideAnim = 2132018411;
        public static final int guide_dialog = 2132018415;
        public static final int landscapedialog = 2132018418;
        public static final int ll_parent_parent_style = 2132018419;
        public static final int ll_parent_style = 2132018420;
        public static final int ll_style = 2132018421;
        public static final int myPopupMenuTextAppearanceLarge = 2132018423;
        public static final int myPopupMenuTextAppearanceSmall = 2132018424;
        public static final int news_content = 2132018425;
        public static final int rating_dialog = 2132018427;
        public static final int textSizeTitle = 2132018429;
        public static final int textSizeUnit = 2132018430;
        public static final int textSizeValue = 2132018431;
        public static final int textSizeValue0 = 2132018432;
        public static final int textSizeValue1 = 2132018433;

        private style() {}
    }

    public static final class styleable {
        public static final int CompassView_cv_angleTextColor = 0;
        public static final int CompassView_cv_bngColor = 1;
        public static final int CompassView_cv_divideCount = 2;
        public static final int CompassView_cv_edgeTextColor = 3;
        public static final int CompassView_cv_isDebug = 4;
        public static final int CompassView_cv_keyLineColor = 5;
        public static final int CompassView_cv_lineColor = 6;
        public static final int CompassView_cv_mainLineColor = 7;
        public static final int CompassView_cv_orientationTextColor = 8;
        public static final int CompassView_cv_sub_orientationTextColor = 9;
        public static final int[] CompassView = {
            2130968974, 2130968975, 2130968976, 2130968977, 2130968978, 
            2130968979, 2130968980, 2130968981, 2130968982, 2130968983
        };
        public static final int msv_SimpleMultiStateView_msv_contentView = 0;
        public static final int msv_SimpleMultiStateView_msv_emptyView = 1;
        public static final int msv_SimpleMultiStateView_msv_failView = 2;
        public static final int msv_SimpleMultiStateView_msv_loadingView = 3;
        public static final int msv_SimpleMultiStateView_msv_nonetView = 4;
        public static final int msv_SimpleMultiStateView_msv_viewState = 5;
        public static final int[] msv_SimpleMultiStateView = {
            2130969546, 2130969547, 2130969548, 2130969549, 2130969550, 
            2130969551
        };

        private styleable() {}
    }
}
