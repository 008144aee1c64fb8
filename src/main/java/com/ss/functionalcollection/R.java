package com.ss.functionalcollection;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int fade_in = 2130772031;
        public static final int fade_out = 2130772035;

        private anim() {
        }
    }

    public static final class attr {
        public static final int angle = 2130968635;
        public static final int angleTextSize = 2130968636;
        public static final int arcColor = 2130968645;
        public static final int arcProgressColor = 2130968647;
        public static final int arcWidth = 2130968648;
        public static final int backgroundColor = 2130968666;
        public static final int centerCircleColor = 2130968777;
        public static final int enabled = 2130969061;
        public static final int endProgressColor = 2130969070;
        public static final int maxNumber = 2130969473;
        public static final int normalTextColor = 2130969564;
        public static final int padding = 2130969584;
        public static final int progressColor = 2130969647;
        public static final int progressStrokeWidth = 2130969649;
        public static final int progressWidth = 2130969650;
        public static final int protractorViewStyle = 2130969651;
        public static final int roundEdges = 2130969690;
        public static final int startNumber = 2130969789;
        public static final int startProgressColor = 2130969790;
        public static final int textColor = 2130969919;
        public static final int textProgressColor = 2130969937;
        public static final int thumb = 2130969947;
        public static final int tickColor = 2130969963;
        public static final int tickIntervals = 2130969966;
        public static final int tickLength = 2130969967;
        public static final int tickOffset = 2130969971;
        public static final int tickProgressColor = 2130969972;
        public static final int ticksBetweenLabel = 2130969976;
        public static final int tikeStrArray = 2130969977;
        public static final int tikeStrColor = 2130969978;
        public static final int tikeStrSize = 2130969979;
        public static final int touchInside = 2130970011;
        public static final int unit = 2130970043;

        private attr() {
        }
    }

    public static final class color {
        public static final int black = 2131099713;
        public static final int color_000000 = 2131099757;
        public static final int color_000000half = 2131099758;
        public static final int color_0046E6F0 = 2131099759;
        public static final int color_0271C7 = 2131099760;
        public static final int color_0678CA = 2131099761;
        public static final int color_0D0D16 = 2131099762;
        public static final int color_13131D = 2131099763;
        public static final int color_151A23 = 2131099764;
        public static final int color_225CCF = 2131099765;
        public static final int color_2383F7 = 2131099766;
        public static final int color_333333 = 2131099767;
        public static final int color_3692FD = 2131099768;
        public static final int color_3F99A3 = 2131099769;
        public static final int color_3FDAEC = 2131099770;
        public static final int color_3f2A4260 = 2131099771;
        public static final int color_3f3FDAEC = 2131099772;
        public static final int color_46E6F0 = 2131099773;
        public static final int color_47D19D = 2131099774;
        public static final int color_4D7288 = 2131099775;
        public static final int color_50F5EA = 2131099776;
        public static final int color_53FCF1 = 2131099777;
        public static final int color_53FCF1_transport = 2131099778;
        public static final int color_5a2A4260 = 2131099779;
        public static final int color_710678CA = 2131099780;
        public static final int color_712A4260 = 2131099781;
        public static final int color_713FDAEC = 2131099782;
        public static final int color_737272 = 2131099783;
        public static final int color_7c3FDAEC = 2131099784;
        public static final int color_CF2222 = 2131099785;
        public static final int color_E6E6E6 = 2131099786;
        public static final int color_F79D23 = 2131099787;
        public static final int color_F8F8F8 = 2131099788;
        public static final int color_F9F9F9 = 2131099789;
        public static final int color_FEFEFE = 2131099790;
        public static final int color_FF1B1B = 2131099791;
        public static final int color_FF1B1B_transport = 2131099792;
        public static final int color_ff0678CA = 2131099795;
        public static final int default_blue_light = 2131099816;
        public static final int default_blue_light_teans = 2131099817;
        public static final int f3white = 2131099869;
        public static final int insideBlue = 2131099906;
        public static final int insideCircle = 2131099907;
        public static final int leftRight = 2131099919;
        public static final int orange01 = 2131100601;
        public static final int outsideBlue = 2131100605;
        public static final int progress_gray = 2131100619;
        public static final int progress_gray_dark = 2131100620;
        public static final int progress_gray_dark_teans = 2131100621;
        public static final int progress_gray_trans = 2131100622;
        public static final int purple_200 = 2131100625;
        public static final int purple_500 = 2131100626;
        public static final int purple_700 = 2131100627;
        public static final int rightRight = 2131100630;
        public static final int scale = 2131100636;
        public static final int series_not_end = 2131100643;
        public static final int shadow = 2131100644;
        public static final int sienna = 2131100645;
        public static final int silver = 2131100646;
        public static final int skyblue = 2131100648;
        public static final int slateblue = 2131100649;
        public static final int slategray = 2131100650;
        public static final int slategrey = 2131100651;
        public static final int teal_200 = 2131100664;
        public static final int teal_700 = 2131100665;
        public static final int textColor = 2131100666;
        public static final int white = 2131100767;
        public static final int white_half = 2131100771;
        public static final int white_half_half = 2131100772;
        public static final int white_transport = 2131100773;

        private color() {
        }
    }

    public static final class drawable {
        public static final int bg_back_btn = 2131230898;
        public static final int bg_back_btn_land = 2131230899;
        public static final int bg_black_circle = 2131230900;
        public static final int bg_blue_circle = 2131230901;
        public static final int bg_btn_blue = 2131230903;
        public static final int bg_btn_white = 2131230904;
        public static final int bg_chart_cover = 2131230905;
        public static final int bg_circle_blue = 2131230906;
        public static final int bg_edit_border = 2131230907;
        public static final int bg_hole_protractor = 2131230908;
        public static final int bg_menu_item = 2131230909;
        public static final int bg_power_off = 2131230910;
        public static final int bg_power_on = 2131230911;
        public static final int bg_round_btn_blue = 2131230913;
        public static final int bg_round_green = 2131230914;
        public static final int bg_round_orange = 2131230915;
        public static final int bg_round_white = 2131230916;
        public static final int bg_round_white_two = 2131230917;
        public static final int bg_ruler_hole = 2131230918;
        public static final int bg_seekbar_progress = 2131230919;
        public static final int bg_show_angle = 2131230920;
        public static final int btn_bg_icon = 2131230940;
        public static final int hearing_hole_bg = 2131231061;
        public static final int ic_bullet = 2131231086;
        public static final int ic_close_24 = 2131231100;
        public static final int ic_launcher_background = 2131231156;
        public static final int menu_decibel = 2131231423;
        public static final int menu_flashlight = 2131231425;
        public static final int menu_hearing = 2131231426;
        public static final int menu_protractor = 2131231429;
        public static final int menu_ruler = 2131231430;
        public static final int seek_bar_progress = 2131231547;
        public static final int thumb_disabled = 2131231561;
        public static final int thumb_focused = 2131231562;
        public static final int thumb_normal = 2131231563;
        public static final int thumb_pressed = 2131231564;
        public static final int thumb_seek_bar = 2131231565;
        public static final int thumb_selector = 2131231566;

        private drawable() {
        }
    }

    public static final class id {
        public static final int angle = 2131296379;
        public static final int back_area = 2131296397;
        public static final int battery_level = 2131296405;
        public static final int bt_look = 2131296426;
        public static final int cameraOperate = 2131296489;
        public static final int cameraSetting = 2131296490;
        public static final int complementary_angle = 2131296553;
        public static final int configureInfo = 2131296555;
        public static final int decibel = 2131296584;
        public static final int delay_off = 2131296588;
        public static final int delay_off_area = 2131296589;
        public static final int ear = 2131296633;
        public static final int ear_icon = 2131296634;
        public static final int firstmiddleTitle = 2131296676;
        public static final int flash_lamp = 2131296690;
        public static final int flash_open = 2131296691;
        public static final int flashing_duration = 2131296692;
        public static final int flicker_interval = 2131296693;
        public static final int fragment = 2131296698;
        public static final int frequency = 2131296702;
        public static final int hearTest = 2131296728;
        public static final int heard = 2131296729;
        public static final int hearingBtn = 2131296730;
        public static final int hole_bg = 2131296743;
        public static final int hole_title = 2131296744;
        public static final int inaudibility = 2131296911;
        public static final int infoEnter = 2131296915;
        public static final int inputArea = 2131296935;
        public static final int leftImg = 2131296992;
        public static final int leftText = 2131296993;
        public static final int left_ear = 2131296995;
        public static final int light_one = 2131296999;
        public static final int light_two = 2131297000;
        public static final int lineChart = 2131297004;
        public static final int ll_left_result = 2131297031;
        public static final int ll_right_result = 2131297036;
        public static final int lock = 2131297056;
        public static final int lock_area = 2131297057;
        public static final int mainView = 2131297076;
        public static final int mask_layer = 2131297083;
        public static final int myRuler = 2131297156;
        public static final int notice = 2131297190;
        public static final int notice_test_time = 2131297191;
        public static final int one = 2131297202;
        public static final int otherOnePoint = 2131297220;
        public static final int otherTextOne = 2131297221;
        public static final int otherTextTwo = 2131297222;
        public static final int otherTwoPoint = 2131297223;
        public static final int powerBtn = 2131297287;
        public static final int powerIcon = 2131297288;
        public static final int protractor = 2131297303;
        public static final int real_scene = 2131297327;
        public static final int rightArea = 2131297353;
        public static final int rightImg = 2131297354;
        public static final int rightText = 2131297355;
        public static final int right_ear = 2131297357;
        public static final int rl_text = 2131297396;
        public static final int ruler = 2131297410;
        public static final int screen_lamp = 2131297424;
        public static final int show_result_btn = 2131297493;
        public static final int show_text = 2131297494;
        public static final int start_btn_name = 2131297538;
        public static final int start_or_stop_btn = 2131297540;
        public static final int start_stop_btn = 2131297541;
        public static final int switchEar = 2131297559;
        public static final int temperature = 2131297577;
        public static final int testInfo = 2131297578;
        public static final int testSurface = 2131297579;
        public static final int textArea = 2131297582;
        public static final int three = 2131297605;
        public static final int timeIcon = 2131297607;
        public static final int timeInfo = 2131297608;
        public static final int title_hole_bg = 2131297626;
        public static final int toEntertaining = 2131297636;
        public static final int toFlashLight = 2131297638;
        public static final int two = 2131297817;
        public static final int warning_function = 2131297870;
        public static final int zero = 2131297890;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_decibel_meter = 2131492917;
        public static final int activity_enteraining_diversions = 2131492919;
        public static final int activity_flash_functions = 2131492921;
        public static final int activity_flash_light = 2131492922;
        public static final int activity_flash_light_loop = 2131492923;
        public static final int activity_flash_notice = 2131492924;
        public static final int activity_flash_public_title = 2131492925;
        public static final int activity_flash_warning = 2131492926;
        public static final int activity_general_black_title = 2131492927;
        public static final int activity_general_title = 2131492928;
        public static final int activity_hear_test_result = 2131492931;
        public static final int activity_hearing_launch = 2131492932;
        public static final int activity_hearing_test = 2131492933;
        public static final int activity_multi_main = 2131492941;
        public static final int activity_protractor = 2131492943;
        public static final int activity_ruler = 2131492947;
        public static final int activity_test = 2131492954;
        public static final int fragment_main_tools = 2131493016;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int back = 2131689474;
        public static final int back_black = 2131689475;
        public static final int back_icon = 2131689476;
        public static final int camera_not_switch = 2131689484;
        public static final int camera_switching = 2131689485;
        public static final int day_icon = 2131689486;
        public static final int flash_bottom_btn = 2131689487;
        public static final int flash_btn_bg = 2131689488;
        public static final int flash_lamp_icon = 2131689489;
        public static final int flash_main_bg = 2131689490;
        public static final int flash_screen_icon = 2131689491;
        public static final int flashlight_icon = 2131689492;
        public static final int genneral_btn_bg_design = 2131689493;
        public static final int hearing_icon = 2131689498;
        public static final int hearing_test_bg = 2131689499;
        public static final int left_ear = 2131689507;
        public static final int lock = 2131689510;
        public static final int night_icon = 2131689511;
        public static final int no_icon = 2131689512;
        public static final int notice_off = 2131689513;
        public static final int notice_on = 2131689514;
        public static final int pause_play_btn = 2131689515;
        public static final int played_notice_icon = 2131689516;
        public static final int poweroff = 2131689517;
        public static final int poweron = 2131689518;
        public static final int retry_icon = 2131689519;
        public static final int right_ear = 2131689520;
        public static final int ruler_unit_bg = 2131689521;
        public static final int setting_icon = 2131689522;
        public static final int shine_point = 2131689523;
        public static final int shine_point_two = 2131689524;
        public static final int test_page_bg = 2131689525;
        public static final int twinkle_icon = 2131689527;
        public static final int unlock = 2131689528;
        public static final int white_play_btn = 2131689529;
        public static final int yes_icon = 2131689530;

        private mipmap() {
        }
    }

    public static final class string {
        public static final int app_name = 2131951692;

        private string() {
        }
    }

    public static final class style {
        public static final int CustomSeekbarStyle = 2132017462;

        private style() {
        }
    }

    public static final class styleable {
        public static final int DashboardView_android_text = 1;
        public static final int DashboardView_android_textSize = 0;
        public static final int DashboardView_backgroundColor = 2;
        public static final int DashboardView_centerCircleColor = 3;
        public static final int DashboardView_endProgressColor = 4;
        public static final int DashboardView_maxNumber = 5;
        public static final int DashboardView_normalTextColor = 6;
        public static final int DashboardView_padding = 7;
        public static final int DashboardView_progressColor = 8;
        public static final int DashboardView_progressStrokeWidth = 9;
        public static final int DashboardView_startNumber = 10;
        public static final int DashboardView_startProgressColor = 11;
        public static final int DashboardView_tikeStrArray = 12;
        public static final int DashboardView_tikeStrColor = 13;
        public static final int DashboardView_tikeStrSize = 14;
        public static final int DashboardView_unit = 15;
        public static final int[] DashboardView = {16842901, 16843087, 2130968666, 2130968777, 2130969070, 2130969473, 2130969564, 2130969584, 2130969647, 2130969649, 2130969789, 2130969790, 2130969977, 2130969978, 2130969979, 2130970043};
        public static final int ProtractorView_angle = 0;
        public static final int ProtractorView_angleTextSize = 1;
        public static final int ProtractorView_arcColor = 2;
        public static final int ProtractorView_arcProgressColor = 3;
        public static final int ProtractorView_arcWidth = 4;
        public static final int ProtractorView_enabled = 5;
        public static final int ProtractorView_progressWidth = 6;
        public static final int ProtractorView_roundEdges = 7;
        public static final int ProtractorView_textColor = 8;
        public static final int ProtractorView_textProgressColor = 9;
        public static final int ProtractorView_thumb = 10;
        public static final int ProtractorView_tickColor = 11;
        public static final int ProtractorView_tickIntervals = 12;
        public static final int ProtractorView_tickLength = 13;
        public static final int ProtractorView_tickOffset = 14;
        public static final int ProtractorView_tickProgressColor = 15;
        public static final int ProtractorView_ticksBetweenLabel = 16;
        public static final int ProtractorView_touchInside = 17;
        public static final int[] ProtractorView = {2130968635, 2130968636, 2130968645, 2130968647, 2130968648, 2130969061, 2130969650, 2130969690, 2130969919, 2130969937, 2130969947, 2130969963, 2130969966, 2130969967, 2130969971, 2130969972, 2130969976, 2130970011};
        public static final int ProtractorViewTheme_protractorViewStyle = 0;
        public static final int[] ProtractorViewTheme = {2130969651};

        private styleable() {
        }
    }
}
