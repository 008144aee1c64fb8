package eu.valdario.graziano.gpslogger;

public final class R {
    private R() {
    }

    public static final class anim {
        private anim() {
        }

        public static final int record_pulse = 0x7f01005f;
    }

    public static final class array {
        private array() {
        }

        public static final int ColorTheme = 0x7f030000;
        public static final int ColorThemeValues = 0x7f030001;
        public static final int GPSupdatefrequency = 0x7f030002;
        public static final int GPSupdatefrequencyValues = 0x7f030003;
        public static final int GPXVersion = 0x7f030004;
        public static final int GPXVersionValues = 0x7f030005;
        public static final int KMLAltitudeMode = 0x7f030006;
        public static final int KMLAltitudeModeValues = 0x7f030007;
        public static final int ShowDirections = 0x7f030008;
        public static final int ShowDirectionsValues = 0x7f030009;
        public static final int TrackStats = 0x7f03000a;
        public static final int TrackStatsValues = 0x7f03000b;
        public static final int UM = 0x7f03000c;
        public static final int UMOfSpeed = 0x7f03000d;
        public static final int UMOfSpeedValues = 0x7f03000e;
        public static final int UMValues = 0x7f03000f;
    }

    public static final class bool {
        private bool() {
        }

        public static final int config_materialPreferenceIconSpaceReserved = 0x7f050002;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f06005c;
        public static final int colorBackground = 0x7f06005d;
        public static final int colorCardBackground = 0x7f06005e;
        public static final int colorCardBackground_Data = 0x7f06005f;
        public static final int colorCardBackground_Line = 0x7f060060;
        public static final int colorCardBackground_Selected = 0x7f060061;
        public static final int colorCardBackground_Title = 0x7f060062;
        public static final int colorIconDisabledOnDialog = 0x7f060063;
        public static final int colorPrimary = 0x7f060064;
        public static final int colorPrimaryDark = 0x7f060065;
        public static final int colorPrimaryLight = 0x7f060066;
        public static final int colorRecControlBackground = 0x7f060067;
        public static final int colorRoundedCornerBorder = 0x7f060068;
        public static final int colorRoundedCornerBottom = 0x7f060069;
        public static final int colorRoundedCornerTop = 0x7f06006a;
        public static final int colorThumbnailLineColor = 0x7f06006b;
        public static final int preference_accent = 0x7f0603c1;
        public static final int preference_fallback_accent_color = 0x7f0603c2;
        public static final int textColorCardTitle = 0x7f0603fb;
        public static final int textColorPrimary = 0x7f0603fc;
        public static final int textColorRecControlDisabled = 0x7f0603fd;
        public static final int textColorRecControlPrimary = 0x7f0603fe;
        public static final int textColorRecControlPrimary_Active = 0x7f0603ff;
        public static final int textColorRecControlSecondary = 0x7f060400;
        public static final int textColorRecControlSecondary_Active = 0x7f060401;
        public static final int textColorSecondary = 0x7f060402;
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int TextAppearanceLargeNumbersSize = 0x7f070000;
        public static final int TextAppearanceSmallTextSize = 0x7f070001;
        public static final int TextAppearanceTextUMSize = 0x7f070002;
        public static final int activity_horizontal_margin = 0x7f070055;
        public static final int activity_vertical_margin = 0x7f070056;
        public static final int custom_tab_layout_height = 0x7f070073;
        public static final int preference_category_padding_start = 0x7f07036d;
        public static final int tab_label = 0x7f070383;
        public static final int tab_max_width = 0x7f070384;
        public static final int tab_padding_bottom = 0x7f070385;
        public static final int text_margin = 0x7f070386;
        public static final int thumbLineWidth = 0x7f07038a;
        public static final int thumbSize = 0x7f07038b;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int card_foreground = 0x7f080103;
        public static final int ic_add_location_24dp = 0x7f080158;
        public static final int ic_delete_24dp = 0x7f080186;
        public static final int ic_edit_24 = 0x7f08018a;
        public static final int ic_lock_24 = 0x7f0801ba;
        public static final int ic_pause_24 = 0x7f0801e9;
        public static final int ic_publish_24dp = 0x7f0801fd;
        public static final int ic_record_24 = 0x7f080204;
        public static final int ic_share_24dp = 0x7f080217;
        public static final int ic_stop_24 = 0x7f08021c;
        public static final int ic_tracktype_bike_24dp = 0x7f080230;
        public static final int ic_tracktype_car_24dp = 0x7f080231;
        public static final int ic_tracktype_flight_24dp = 0x7f080232;
        public static final int ic_tracktype_mountain_24dp = 0x7f080233;
        public static final int ic_tracktype_place_24dp = 0x7f080234;
        public static final int ic_tracktype_run_24dp = 0x7f080235;
        public static final int ic_tracktype_walk_24dp = 0x7f080236;
        public static final int ic_unlock_24 = 0x7f08023f;
        public static final int ic_visibility_24dp = 0x7f080242;
        public static final int ic_warning_24dp = 0x7f080247;
        public static final int launch_screen = 0x7f080291;
        public static final int progress = 0x7f080320;
        public static final int rounded_corner = 0x7f08032b;
        public static final int shadow = 0x7f080340;
    }

    public static final class id {
        private id() {
        }

        public static final int action_about = 0x7f090044;
        public static final int action_online_help = 0x7f09005d;
        public static final int action_settings = 0x7f090061;
        public static final int action_stop = 0x7f090063;
        public static final int card_view = 0x7f0900f0;
        public static final int card_view_warning_background_restricted = 0x7f0900f1;
        public static final int card_view_warning_battery_optimised = 0x7f0900f2;
        public static final int card_view_warning_enable_location_service = 0x7f0900f3;
        public static final int card_view_warning_location_denied = 0x7f0900f4;
        public static final int cardmenu_delete = 0x7f0900f5;
        public static final int cardmenu_edit = 0x7f0900f6;
        public static final int cardmenu_export = 0x7f0900f7;
        public static final int cardmenu_share = 0x7f0900f8;
        public static final int cardmenu_view = 0x7f0900f9;
        public static final int fragment_FragmentJobProgress = 0x7f0901bb;
        public static final int fragment_FragmentRecordingControls = 0x7f0901bc;
        public static final int id_TableLayout_Accuracy = 0x7f090208;
        public static final int id_TableLayout_Altitude = 0x7f090209;
        public static final int id_TableLayout_Annotations = 0x7f09020a;
        public static final int id_TableLayout_Bearing = 0x7f09020b;
        public static final int id_TableLayout_Coordinates = 0x7f09020c;
        public static final int id_TableLayout_Latitude = 0x7f09020d;
        public static final int id_TableLayout_Longitude = 0x7f09020e;
        public static final int id_TableLayout_Satellites = 0x7f09020f;
        public static final int id_TableLayout_Speed = 0x7f090210;
        public static final int id_TableLayout_Time = 0x7f090211;
        public static final int id_TableLayout_Trackpoints = 0x7f090212;
        public static final int id_about_imageView_icon = 0x7f090213;
        public static final int id_about_scrollView = 0x7f090214;
        public static final int id_about_textView_AppName = 0x7f090215;
        public static final int id_about_textView_Version = 0x7f090216;
        public static final int id_about_textView_description = 0x7f090217;
        public static final int id_annotate = 0x7f090218;
        public static final int id_appbarlayout = 0x7f090219;
        public static final int id_appbarlayout2 = 0x7f09021a;
        public static final int id_appdialog_list = 0x7f09021b;
        public static final int id_appdialog_row_imageView_icon = 0x7f09021c;
        public static final int id_appdialog_row_textView_description = 0x7f09021d;
        public static final int id_appdialog_row_textView_format = 0x7f09021e;
        public static final int id_bottomsheet = 0x7f09021f;
        public static final int id_cardDataTitle = 0x7f090220;
        public static final int id_card_separator = 0x7f090221;
        public static final int id_coordinatorlayout = 0x7f090222;
        public static final int id_fragmentgpsfix = 0x7f090223;
        public static final int id_fragmentgpsfixFrameLayout = 0x7f090224;
        public static final int id_fragmentrecordingcontrols = 0x7f090225;
        public static final int id_fragmenttrack = 0x7f090226;
        public static final int id_fragmenttrack2 = 0x7f090227;
        public static final int id_fragmenttrackFrameLayout = 0x7f090228;
        public static final int id_imageView_card_minimap = 0x7f090229;
        public static final int id_imageView_card_pulse = 0x7f09022a;
        public static final int id_imageView_card_tracktype = 0x7f09022b;
        public static final int id_jobProgressBar = 0x7f09022c;
        public static final int id_linearLayout_Annotation_Trackpoints = 0x7f09022d;
        public static final int id_linearLayout_Time_Satellites = 0x7f09022e;
        public static final int id_lock = 0x7f09022f;
        public static final int id_main_menu = 0x7f090230;
        public static final int id_preferences = 0x7f090231;
        public static final int id_record = 0x7f090232;
        public static final int id_stop = 0x7f090233;
        public static final int id_tablayout = 0x7f090234;
        public static final int id_tableLayout_AltitudeGap = 0x7f090235;
        public static final int id_tableLayout_Distance = 0x7f090236;
        public static final int id_tableLayout_Duration = 0x7f090237;
        public static final int id_tableLayout_OverallDirection = 0x7f090238;
        public static final int id_tableLayout_SpeedAvg = 0x7f090239;
        public static final int id_tableLayout_SpeedMax = 0x7f09023a;
        public static final int id_tableLayout_TrackName = 0x7f09023b;
        public static final int id_textView_Accuracy = 0x7f09023c;
        public static final int id_textView_AccuracyLabel = 0x7f09023d;
        public static final int id_textView_AccuracyUM = 0x7f09023e;
        public static final int id_textView_Altitude = 0x7f09023f;
        public static final int id_textView_AltitudeGap = 0x7f090240;
        public static final int id_textView_AltitudeGapLabel = 0x7f090241;
        public static final int id_textView_AltitudeGapUM = 0x7f090242;
        public static final int id_textView_AltitudeLabel = 0x7f090243;
        public static final int id_textView_AltitudeUM = 0x7f090244;
        public static final int id_textView_Annotations = 0x7f090245;
        public static final int id_textView_AnnotationsLabel = 0x7f090246;
        public static final int id_textView_Bearing = 0x7f090247;
        public static final int id_textView_BearingLabel = 0x7f090248;
        public static final int id_textView_BearingUM = 0x7f090249;
        public static final int id_textView_Distance = 0x7f09024a;
        public static final int id_textView_DistanceLabel = 0x7f09024b;
        public static final int id_textView_DistanceUM = 0x7f09024c;
        public static final int id_textView_Duration = 0x7f09024d;
        public static final int id_textView_DurationLabel = 0x7f09024e;
        public static final int id_textView_GPSFixStatus = 0x7f09024f;
        public static final int id_textView_GeoPoints = 0x7f090250;
        public static final int id_textView_Latitude = 0x7f090251;
        public static final int id_textView_LatitudeLabel = 0x7f090252;
        public static final int id_textView_LatitudeUM = 0x7f090253;
        public static final int id_textView_Longitude = 0x7f090254;
        public static final int id_textView_LongitudeLabel = 0x7f090255;
        public static final int id_textView_LongitudeUM = 0x7f090256;
        public static final int id_textView_OverallDirection = 0x7f090257;
        public static final int id_textView_OverallDirectionLabel = 0x7f090258;
        public static final int id_textView_OverallDirectionUM = 0x7f090259;
        public static final int id_textView_Placemarks = 0x7f09025a;
        public static final int id_textView_Satellites = 0x7f09025b;
        public static final int id_textView_SatellitesLabel = 0x7f09025c;
        public static final int id_textView_Speed = 0x7f09025d;
        public static final int id_textView_SpeedAvg = 0x7f09025e;
        public static final int id_textView_SpeedAvgLabel = 0x7f09025f;
        public static final int id_textView_SpeedAvgUM = 0x7f090260;
        public static final int id_textView_SpeedLabel = 0x7f090261;
        public static final int id_textView_SpeedMax = 0x7f090262;
        public static final int id_textView_SpeedMaxLabel = 0x7f090263;
        public static final int id_textView_SpeedMaxUM = 0x7f090264;
        public static final int id_textView_SpeedUM = 0x7f090265;
        public static final int id_textView_Time = 0x7f090266;
        public static final int id_textView_TimeLabel = 0x7f090267;
        public static final int id_textView_TrackIDLabel = 0x7f090268;
        public static final int id_textView_TrackName = 0x7f090269;
        public static final int id_textView_TrackStatus = 0x7f09026a;
        public static final int id_textView_TracklistEmpty = 0x7f09026b;
        public static final int id_textView_Trackpoints = 0x7f09026c;
        public static final int id_textView_TrackpointsLabel = 0x7f09026d;
        public static final int id_textView_card_TrackDesc = 0x7f09026e;
        public static final int id_textView_card_TrackName = 0x7f09026f;
        public static final int id_textView_card_altitudegap = 0x7f090270;
        public static final int id_textView_card_altitudegapLabel = 0x7f090271;
        public static final int id_textView_card_averagespeed = 0x7f090272;
        public static final int id_textView_card_averagespeedLabel = 0x7f090273;
        public static final int id_textView_card_duration = 0x7f090274;
        public static final int id_textView_card_durationLabel = 0x7f090275;
        public static final int id_textView_card_geopoints = 0x7f090276;
        public static final int id_textView_card_geopointsLabel = 0x7f090277;
        public static final int id_textView_card_length = 0x7f090278;
        public static final int id_textView_card_lengthLabel = 0x7f090279;
        public static final int id_textView_card_maxspeed = 0x7f09027a;
        public static final int id_textView_card_maxspeedLabel = 0x7f09027b;
        public static final int id_textView_card_placemarks = 0x7f09027c;
        public static final int id_textView_card_placemarksLabel = 0x7f09027d;
        public static final int id_toolbar = 0x7f09027e;
        public static final int id_toolbar2 = 0x7f09027f;
        public static final int id_viewpager = 0x7f090280;
        public static final int id_warning_background_restricted = 0x7f090281;
        public static final int id_warning_battery_optimised = 0x7f090282;
        public static final int id_warning_battery_optimised_close = 0x7f090283;
        public static final int id_warning_enable_location_service = 0x7f090284;
        public static final int id_warning_location_denied = 0x7f090285;
        public static final int id_warnings = 0x7f090286;
        public static final int my_recycler_view = 0x7f090385;
        public static final int placemark_description = 0x7f0903fa;
        public static final int textView4 = 0x7f090535;
        public static final int textView7 = 0x7f090536;
        public static final int track_description = 0x7f09057a;
        public static final int tracktype_0 = 0x7f09057b;
        public static final int tracktype_1 = 0x7f09057c;
        public static final int tracktype_2 = 0x7f09057d;
        public static final int tracktype_3 = 0x7f09057e;
        public static final int tracktype_4 = 0x7f09057f;
        public static final int tracktype_5 = 0x7f090580;
        public static final int tracktype_6 = 0x7f090581;
    }

    public static final class layout {
        private layout() {
        }

        public static final int activity_gps = 0x7f0c0041;
        public static final int activity_settings = 0x7f0c0059;
        public static final int appdialog_list = 0x7f0c0064;
        public static final int appdialog_list_row = 0x7f0c0065;
        public static final int card_trackinfo = 0x7f0c0069;
        public static final int fragment_about_dialog = 0x7f0c008b;
        public static final int fragment_gpsfix = 0x7f0c0092;
        public static final int fragment_job_progress = 0x7f0c0096;
        public static final int fragment_placemark_dialog = 0x7f0c009e;
        public static final int fragment_recording_controls = 0x7f0c009f;
        public static final int fragment_track = 0x7f0c00a1;
        public static final int fragment_track_properties_dialog = 0x7f0c00a2;
        public static final int fragment_tracklist = 0x7f0c00a3;
        public static final int include_warnings_gpsfix = 0x7f0c00ab;
    }

    public static final class menu {
        private menu() {
        }

        public static final int card_menu = 0x7f0e0004;
        public static final int main_menu = 0x7f0e0007;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int gps_logger = 0x7f0f0016;
        public static final int gps_logger_bg = 0x7f0f0017;
        public static final int gps_logger_big = 0x7f0f0018;
        public static final int gps_logger_fg = 0x7f0f0019;
        public static final int ic_notify_24dp = 0x7f0f001e;
        public static final int ic_notify_recording_24dp = 0x7f0f001f;
        public static final int ic_paused_white_48dp = 0x7f0f0020;
        public static final int ic_recording_48dp = 0x7f0f0021;
    }

    public static final class string {
        private string() {
        }

        public static final int UM_fps = 0x7f130000;
        public static final int UM_ft = 0x7f130001;
        public static final int UM_km = 0x7f130002;
        public static final int UM_km_h = 0x7f130003;
        public static final int UM_kn = 0x7f130004;
        public static final int UM_m = 0x7f130005;
        public static final int UM_m_s = 0x7f130006;
        public static final int UM_mi = 0x7f130007;
        public static final int UM_mph = 0x7f130008;
        public static final int UM_nm = 0x7f130009;
        public static final int UM_s = 0x7f13000a;
        public static final int about_description = 0x7f130027;
        public static final int about_description_googleplaystore = 0x7f130028;
        public static final int about_ok = 0x7f130029;
        public static final int about_rate_this_app = 0x7f13002a;
        public static final int about_unable_to_rate = 0x7f13002b;
        public static final int about_version = 0x7f13002c;
        public static final int accuracy = 0x7f130031;
        public static final int altitude = 0x7f13003e;
        public static final int altitude_gap = 0x7f13003f;
        public static final int annotate = 0x7f13004a;
        public static final int annotations = 0x7f13004b;
        public static final int average_speed = 0x7f130050;
        public static final int cancel = 0x7f130075;
        public static final int card_menu_delete = 0x7f130076;
        public static final int card_menu_edit = 0x7f130077;
        public static final int card_menu_export = 0x7f130078;
        public static final int card_menu_share = 0x7f130079;
        public static final int card_menu_view = 0x7f13007a;
        public static final int card_menu_view_selector = 0x7f13007b;
        public static final int card_message_delete_confirmation = 0x7f13007c;
        public static final int card_trackinfo_altitude_gap = 0x7f13007d;
        public static final int card_trackinfo_annotations = 0x7f13007e;
        public static final int card_trackinfo_average_speed = 0x7f13007f;
        public static final int card_trackinfo_duration = 0x7f130080;
        public static final int card_trackinfo_geopoints = 0x7f130081;
        public static final int card_trackinfo_length = 0x7f130082;
        public static final int card_trackinfo_max_speed = 0x7f130083;
        public static final int direction = 0x7f1300a3;
        public static final int distance = 0x7f1300a4;
        public static final int dlg_add_annotation = 0x7f1300a7;
        public static final int dlg_app_killed = 0x7f1300a8;
        public static final int dlg_app_killed_description = 0x7f1300a9;
        public static final int dlg_button_add = 0x7f1300aa;
        public static final int dlg_enter_the_description = 0x7f1300ab;
        public static final int duration = 0x7f1300ae;
        public static final int east = 0x7f1300af;
        public static final int east_northeast = 0x7f1300b0;
        public static final int east_southeast = 0x7f1300b1;
        public static final int export_unable_to_write_file = 0x7f1300bf;
        public static final int finalize_track = 0x7f1300c3;
        public static final int gps_disabled = 0x7f1300c7;
        public static final int gps_not_accessible = 0x7f1300c8;
        public static final int gps_out_of_service = 0x7f1300c9;
        public static final int gps_searching = 0x7f1300ca;
        public static final int gps_stabilizing = 0x7f1300cb;
        public static final int latitude = 0x7f1300e6;
        public static final int lock = 0x7f1300ea;
        public static final int longitude = 0x7f1300ed;
        public static final int max_speed = 0x7f13011d;
        public static final int menu_about = 0x7f13011f;
        public static final int menu_online_help = 0x7f130125;
        public static final int menu_settings = 0x7f130127;
        public static final int menu_shutdown = 0x7f130128;
        public static final int message_exit_finalizing = 0x7f13012a;
        public static final int no = 0x7f130176;
        public static final int north = 0x7f13017a;
        public static final int north_northeast = 0x7f13017b;
        public static final int north_northwest = 0x7f13017c;
        public static final int northeast = 0x7f13017d;
        public static final int northwest = 0x7f13017e;
        public static final int notification_contenttext = 0x7f130182;
        public static final int ok = 0x7f130188;
        public static final int open_android_app_settings = 0x7f130189;
        public static final int overall_direction = 0x7f13018b;
        public static final int pause = 0x7f130191;
        public static final int pref_AltitudeCorrection = 0x7f13019a;
        public static final int pref_AltitudeCorrection_summary_not_defined = 0x7f13019b;
        public static final int pref_EGM96AltitudeCorrection = 0x7f13019c;
        public static final int pref_EGM96AltitudeCorrection_download_progress = 0x7f13019d;
        public static final int pref_EGM96AltitudeCorrection_summary = 0x7f13019e;
        public static final int pref_GPS_distance_filter = 0x7f13019f;
        public static final int pref_GPS_filter_disabled = 0x7f1301a0;
        public static final int pref_GPS_interval_filter = 0x7f1301a1;
        public static final int pref_GPS_update_frequency = 0x7f1301a2;
        public static final int pref_GPS_update_frequency_1s = 0x7f1301a3;
        public static final int pref_GPS_update_frequency_2s = 0x7f1301a4;
        public static final int pref_GPS_update_frequency_3s = 0x7f1301a5;
        public static final int pref_GPS_update_frequency_max = 0x7f1301a6;
        public static final int pref_GPX_version = 0x7f1301a7;
        public static final int pref_GPX_version_1_0 = 0x7f1301a8;
        public static final int pref_GPX_version_1_1 = 0x7f1301a9;
        public static final int pref_KML_altitude_mode = 0x7f1301aa;
        public static final int pref_KML_altitude_mode_absolute = 0x7f1301ab;
        public static final int pref_KML_altitude_mode_projected = 0x7f1301ac;
        public static final int pref_category_altitude_corrections = 0x7f1301ad;
        public static final int pref_category_exporting = 0x7f1301ae;
        public static final int pref_category_interface = 0x7f1301af;
        public static final int pref_category_tracking = 0x7f1301b0;
        public static final int pref_color_theme = 0x7f1301b1;
        public static final int pref_color_theme_dark = 0x7f1301b2;
        public static final int pref_color_theme_light = 0x7f1301b3;
        public static final int pref_export_GPX = 0x7f1301b4;
        public static final int pref_export_GPX_summary = 0x7f1301b5;
        public static final int pref_export_KML = 0x7f1301b6;
        public static final int pref_export_KML_summary = 0x7f1301b7;
        public static final int pref_export_TXT = 0x7f1301b8;
        public static final int pref_export_TXT_summary = 0x7f1301b9;
        public static final int pref_exportation_folder = 0x7f1301ba;
        public static final int pref_keep_screen_on = 0x7f1301bb;
        public static final int pref_keep_screen_on_summary = 0x7f1301bc;
        public static final int pref_not_set = 0x7f1301bd;
        public static final int pref_show_decimal_coordinates = 0x7f1301be;
        public static final int pref_show_decimal_coordinates_summary = 0x7f1301bf;
        public static final int pref_show_directions = 0x7f1301c0;
        public static final int pref_show_directions_angle = 0x7f1301c1;
        public static final int pref_show_directions_cardinal = 0x7f1301c2;
        public static final int pref_show_gps_time_local = 0x7f1301c3;
        public static final int pref_show_gps_time_local_summary = 0x7f1301c4;
        public static final int pref_track_stats = 0x7f1301c5;
        public static final int pref_track_stats_movingtime = 0x7f1301c6;
        public static final int pref_track_stats_totaltime = 0x7f1301c7;
        public static final int pref_track_viewer = 0x7f1301c8;
        public static final int pref_track_viewer_not_installed = 0x7f1301c9;
        public static final int pref_track_viewer_select_every_time = 0x7f1301ca;
        public static final int pref_unit_of_measurement = 0x7f1301cb;
        public static final int pref_unit_of_measurement_aerial_nautical = 0x7f1301cc;
        public static final int pref_unit_of_measurement_imperial = 0x7f1301cd;
        public static final int pref_unit_of_measurement_metric = 0x7f1301ce;
        public static final int pref_unit_of_measurement_speed = 0x7f1301cf;
        public static final int record = 0x7f1301e3;
        public static final int satellites = 0x7f1301ef;
        public static final int south = 0x7f13020d;
        public static final int south_southeast = 0x7f13020e;
        public static final int south_southwest = 0x7f13020f;
        public static final int southeast = 0x7f130210;
        public static final int southwest = 0x7f130211;
        public static final int speed = 0x7f130212;
        public static final int stop = 0x7f13021a;
        public static final int tab_gpsfix = 0x7f13022a;
        public static final int tab_track = 0x7f13022b;
        public static final int tab_tracklist = 0x7f13022c;
        public static final int time = 0x7f130237;
        public static final int toast_active_track_not_empty = 0x7f13024a;
        public static final int toast_annotate_when_gps_found = 0x7f13024b;
        public static final int toast_bottom_bar_locked = 0x7f13024c;
        public static final int toast_download_completed = 0x7f13024d;
        public static final int toast_download_error = 0x7f13024e;
        public static final int toast_download_failed = 0x7f13024f;
        public static final int toast_no_browser_installed = 0x7f130250;
        public static final int toast_nothing_to_save = 0x7f130251;
        public static final int toast_recording_when_gps_found = 0x7f130252;
        public static final int toast_track_exported = 0x7f130253;
        public static final int toast_track_saved_into_tracklist = 0x7f130254;
        public static final int track_empty = 0x7f130255;
        public static final int track_id = 0x7f130256;
        public static final int track_start_with_button_below = 0x7f130257;
        public static final int tracklist_empty = 0x7f130258;
        public static final int trackpoints = 0x7f130259;
        public static final int unlock = 0x7f130309;
        public static final int warning_background_restricted = 0x7f130316;
        public static final int warning_enable_location_service = 0x7f130317;
        public static final int warning_location_denied = 0x7f130318;
        public static final int west = 0x7f130320;
        public static final int west_northwest = 0x7f130321;
        public static final int west_southwest = 0x7f130322;
        public static final int yes = 0x7f130330;
    }

    public static final class style {
        private style() {
        }

        public static final int AppBarLayout = 0x7f14000d;
        public static final int LaunchScreenTheme = 0x7f140147;
        public static final int ListSeparatorTextView = 0x7f14014c;
        public static final int MyAboutAnimation_Window = 0x7f140162;
        public static final int MyCrossfadeAnimation_Window = 0x7f140167;
        public static final int MyEditText = 0x7f140168;
        public static final int MyMaterialTheme = 0x7f140169;
        public static final int MyMaterialThemeAbout = 0x7f14016b;
        public static final int MyMaterialTheme_Base = 0x7f14016a;
        public static final int MyPreferenceDialog = 0x7f14016c;
        public static final int MyPreferenceThemeOverlay = 0x7f14016d;
        public static final int MySettingsTheme = 0x7f14016e;
        public static final int ProgressBar = 0x7f1401a1;
        public static final int TextAppearanceCardSmall = 0x7f140279;
        public static final int TextAppearanceLargeNumbers = 0x7f14027a;
        public static final int TextAppearanceLargeUM = 0x7f14027b;
        public static final int ToolbarTitle = 0x7f14035b;
    }

    public static final class xml {
        private xml() {
        }

        public static final int app_preferences = 0x7f160001;
        public static final int filepaths = 0x7f160004;
        public static final int my_backup_rules = 0x7f160007;
    }
}
