package com.alrelio.fengshuicompasslibrary;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int bg_menu_item = 2131230909;

    public static final int bng_directiontext = 2131230922;

    public static final int dot_normal = 2131231025;

    public static final int dot_selected = 2131231026;

    private drawable() {}

    public static final int fscompass_00001 = 2131231033;

    public static final int fscompass_00002 = 2131231034;

    public static final int fscompass_00005 = 2131231035;

    public static final int fscompass_00006 = 2131231036;

    public static final int fscompass_00007 = 2131231037;

    public static final int fscompass_00011 = 2131231038;

    public static final int fscompass_00012 = 2131231039;

    public static final int fscompass_00013 = 2131231040;

    public static final int fscompass_00015 = 2131231041;

    public static final int fscompass_00032 = 2131231042;

    public static final int fscompass_00037 = 2131231043;

    public static final int fscompass_00039 = 2131231044;

    public static final int godrich = 2131231050;

    public static final int healthy_clock_bg = 2131231059;

    public static final int healthy_clock_text = 2131231060;

    public static final int hour = 2131231062;

    public static final int ic_baseline_folder_open_24 = 2131231084;

    public static final int ic_baseline_wallpaper_24 = 2131231085;

    public static final int ic_clearwallpaper = 2131231098;

    public static final int ic_fengshui_white_big = 2131231124;

    public static final int ic_gps = 2131231130;

    public static final int ic_jingluo = 2131231143;

    public static final int ic_jingluoxunhuan = 2131231144;

    public static final int ic_lock_screen = 2131231163;

    public static final int ic_set_wallpaper = 2131231248;

    public static final int meridian_clock_bg = 2131231434;

    public static final int meridian_clock_text = 2131231435;

    public static final int minute = 2131231436;

    public static final int second = 2131231546;
  }

  public static final class id {
    public static final int acupuncture_advice = 2131296361;

    public static final int ad_vg = 2131296362;

    public static final int btn_cancel = 2131296433;

    public static final int btn_confirm = 2131296434;

    public static final int clearWallPaper = 2131296533;

    public static final int clock_bg = 2131296538;

    public static final int clock_face = 2131296539;

    public static final int container = 2131296559;

    public static final int current_meridian = 2131296572;

    public static final int fengshui_compass = 2131296667;

    public static final int fl_banner = 2131296683;

    public static final int fragment = 2131296698;

    public static final int gregorian_calendar = 2131296716;

    public static final int gvp_dialog = 2131296723;

    public static final int health_advice = 2131296726;

    public static final int health_reminder = 2131296727;

    public static final int hour_hand = 2131296751;

    public static final int ib_close = 2131296759;

    public static final int imageView = 2131296907;

    public static final int iv_compass = 2131296949;

    public static final int iv_fscompass = 2131296953;

    public static final int iv_fscompasspointer = 2131296954;

    public static final int iv_god_rich = 2131296955;

    public static final int iv_god_rich_switch = 2131296956;

    public static final int iv_listitem_express = 2131296961;

    public static final int iv_map = 2131296962;

    public static final int iv_select = 2131296968;

    public static final int iv_wallpaper = 2131296972;

    public static final int ll_btns = 2131297018;

    public static final int ll_dot = 2131297026;

    public static final int lunar_calendar = 2131297063;

    public static final int map = 2131297077;

    public static final int meridian = 2131297115;

    public static final int minute_hand = 2131297121;

    public static final int openFile = 2131297204;

    public static final int rl_clock = 2131297374;

    public static final int rl_dire = 2131297380;

    public static final int rl_health = 2131297383;

    public static final int rl_layout = 2131297387;

    public static final int scroll_down = 2131297429;

    public static final int scroll_left = 2131297430;

    public static final int scroll_right = 2131297431;

    public static final int scroll_up = 2131297432;

    public static final int second_hand = 2131297445;

    public static final int setLockWallPaper = 2131297468;

    public static final int setWallPaper = 2131297474;

    public static final int textView = 2131297588;

    public static final int title = 2131297610;

    public static final int toFengshuiCompass = 2131297637;

    public static final int toGPSLogger = 2131297639;

    public static final int toHealthClock = 2131297640;

    public static final int toLevel = 2131297641;

    public static final int toMeridianClock = 2131297642;

    public static final int toRealCompass = 2131297643;

    public static final int toWallpaper = 2131297644;

    public static final int toolbar = 2131297649;

    public static final int tv_back = 2131297726;

    public static final int tv_degree = 2131297738;

    public static final int tv_direction = 2131297740;

    public static final int tv_lunar_info = 2131297765;

    public static final int tv_mapid = 2131297771;

    public static final int v_dot = 2131297844;

    public static final int vd_wallpaper = 2131297845;

    public static final int viewpager = 2131297860;

    public static final int zoomContainer = 2131297893;

    public static final int zoom_layout = 2131297894;

    public static final int zoominBtn = 2131297895;

    public static final int zoomoutBtn = 2131297896;

    private id() {}
  }

  public static final class layout {
    public static final int activity_fengshui_main = 2131492920;

    public static final int activity_health = 2131492930;

    public static final int activity_meridian = 2131492939;

    public static final int activity_select_compass = 2131492949;

    public static final int activity_selecting_fs_compass = 2131492950;

    public static final int activity_set_wallpaper = 2131492952;

    public static final int dot = 2131492997;

    public static final int fengshui_compass_fragment = 2131493000;

    public static final int fengshui_main_activity = 2131493001;

    public static final int fragment_fengshui_main = 2131493009;

    public static final int fragment_meridian = 2131493018;

    public static final int fs_listitem_ad_native_express = 2131493029;

    public static final int gridview = 2131493030;

    public static final int item_gridview = 2131493045;

    public static final int view = 2131493183;

    private layout() {}
  }

  public static final class string {
    private string() {}

    public static final int fsindex = 2131951814;

    public static final int set = 2131952120;
  }

  public static final class xml {
    private xml() {}

    public static final int videowallpaper = 2132148234;
  }
}
