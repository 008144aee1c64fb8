package com.brinorix.compass.loginandpay;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int black=0x7f060041;
        public static final int purple_200=0x7f0603d1;
        public static final int purple_500=0x7f0603d2;
        public static final int purple_700=0x7f0603d3;
        public static final int teal_200=0x7f0603f8;
        public static final int teal_700=0x7f0603f9;
        public static final int white=0x7f06045f;
    }

    public static final class drawable {
        private drawable() {}

        public static final int background_propercash=0x7f08009b;
        public static final int background_watchad=0x7f08009f;
        public static final int background_withdraw_cash=0x7f0800a6;
        public static final int background_withdraw_cash_black=0x7f0800a7;
        public static final int bar_bng=0x7f0800af;
        public static final int btn_paying=0x7f0800ec;
        public static final int combo_pic=0x7f080109;
        public static final int ic_alipay=0x7f08015b;
        public static final int ic_baseline_apps_24=0x7f080164;
        public static final int ic_baseline_chevron_right_24=0x7f080169;
        public static final int ic_baseline_chevron_right_24_black=0x7f08016a;
        public static final int ic_baseline_feedback_24=0x7f08016b;
        public static final int ic_changecolor_vector=0x7f080176;
        public static final int ic_check_vector=0x7f080177;
        public static final int ic_compass_vector=0x7f08017f;
        public static final int ic_convert_vector=0x7f080181;
        public static final int ic_debug_vector=0x7f080185;
        public static final int ic_fullfunction=0x7f080199;
        public static final int ic_help_vector=0x7f08019b;
        public static final int ic_info_vector=0x7f0801a5;
        public static final int ic_launcher_background=0x7f0801b4;
        public static final int ic_launcher_foreground=0x7f0801b5;
        public static final int ic_mysetting_vector=0x7f0801dc;
        public static final int ic_noad=0x7f0801e0;
        public static final int ic_nointerrupt=0x7f0801e1;
        public static final int ic_north_vector=0x7f0801e4;
        public static final int ic_notinterrupt=0x7f0801e7;
        public static final int ic_portait_girl=0x7f0801f1;
        public static final int ic_portrait=0x7f0801f2;
        public static final int ic_portrait_notlogin=0x7f0801f3;
        public static final int ic_rating_vector=0x7f080200;
        public static final int ic_runcheck_vector=0x7f08020d;
        public static final int ic_share_vector=0x7f080218;
        public static final int ic_skin_new=0x7f080219;
        public static final int ic_slideleft=0x7f08021a;
        public static final int ic_slideright=0x7f08021b;
        public static final int ic_text_fields_black_24dp=0x7f08021d;
        public static final int ic_thunder=0x7f080224;
        public static final int ic_title_bng=0x7f080225;
        public static final int ic_track_location=0x7f08022f;
        public static final int ic_vip=0x7f080240;
        public static final int ic_vip_top=0x7f080241;
        public static final int ic_volume_off_black_24dp=0x7f080243;
        public static final int ic_volume_up_black_24dp=0x7f080244;
        public static final int ic_weather=0x7f080248;
        public static final int ic_wx=0x7f08024a;
        public static final int ll_info_bng=0x7f08029c;
        public static final int tv_noad_bng=0x7f0803e6;
        public static final int vip_pic=0x7f0803e9;
    }

    public static final class anim {
        private anim() {}

        public static final int slide_in_from_bottom=0x7f010062;
        public static final int slide_out_to_bottom=0x7f010067;
    }

    public static final class id {
        private id() {}

        public static final int accountChange=0x7f090037;
        public static final int accountStatus=0x7f090038;
        public static final int back=0x7f09008c;
        public static final int btn_accountdetails=0x7f0900ac;
        public static final int btn_ali=0x7f0900af;
        public static final int btn_alipay=0x7f0900b0;
        public static final int btn_cancel=0x7f0900b1;
        public static final int btn_getConfigs=0x7f0900b4;
        public static final int btn_getValidConfigs=0x7f0900b5;
        public static final int btn_insertSingle=0x7f0900b7;
        public static final int btn_left=0x7f0900bb;
        public static final int btn_pay=0x7f0900bd;
        public static final int btn_right=0x7f0900c1;
        public static final int btn_rule=0x7f0900c2;
        public static final int btn_withdraw=0x7f0900cb;
        public static final int btn_wx=0x7f0900cc;
        public static final int btn_wxpay=0x7f0900cd;
        public static final int cardName=0x7f0900ee;
        public static final int cardNick=0x7f0900ef;
        public static final int cash_text=0x7f0900fb;
        public static final int cash_unit_name=0x7f0900fc;
        public static final int checkprivacy=0x7f09010b;
        public static final int checkprivacytext=0x7f09010c;
        public static final int close=0x7f09011d;
        public static final int ffcp=0x7f09019c;
        public static final int ib_alertinfo=0x7f0901f3;
        public static final int ib_close=0x7f0901f7;
        public static final int ib_info=0x7f0901fa;
        public static final int iv_avartar=0x7f0902b3;
        public static final int item=0x7f0902ad;
        public static final int layout=0x7f0902d9;
        public static final int layout_intermediate_reward=0x7f0902db;
        public static final int ll_ali=0x7f0902f6;
        public static final int ll_bng=0x7f0902f9;
        public static final int ll_title=0x7f090314;
        public static final int ll_wx=0x7f090315;
        public static final int menu_ali=0x7f090357;
        public static final int menu_wx=0x7f09035a;
        public static final int myRefreshLayout=0x7f090383;
        public static final int recylerview=0x7f090435;
        public static final int score_propercash=0x7f09048b;
        public static final int score_text=0x7f09048c;
        public static final int score_unit_name=0x7f09048e;
        public static final int title=0x7f09054a;
        public static final int tv_days=0x7f0905c9;
        public static final int tv_description=0x7f0905cb;
        public static final int tv_expired=0x7f0905d0;
        public static final int tv_info=0x7f0905d7;
        public static final int tv_nickname=0x7f0905ed;
        public static final int tv_price=0x7f0905fc;
        public static final int tv_title=0x7f090611;
        public static final int tv_tt=0x7f090612;
        public static final int user_top_background=0x7f090632;
        public static final int withdraw_amount=0x7f090655;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_account_details=0x7f0c002e;
        public static final int activity_buycombo=0x7f0c0031;
        public static final int activity_earn_cents_main=0x7f0c0036;
        public static final int activity_login=0x7f0c004a;
        public static final int activity_reward_intermediate=0x7f0c0051;
        public static final int item_account=0x7f0c00ac;
        public static final int item_combo=0x7f0c00b3;
        public static final int item_comboblack=0x7f0c00b4;
        public static final int item_withdraw_combo=0x7f0c00b6;
        public static final int pay_dialog_layout=0x7f0c0114;
    }

    public static final class menu {
        private menu() {}

        public static final int paymenus=0x7f0e0009;
    }

    public static final class string {
        private string() {}

        public static final int app_name=0x7f13004c;
        public static final int errcode_cancel=0x7f1300b4;
        public static final int errcode_deny=0x7f1300b5;
        public static final int errcode_success=0x7f1300b6;
        public static final int errcode_unknown=0x7f1300b7;
        public static final int errcode_unsupported=0x7f1300b8;
    }

    public static final class style {
        private style() {}

        public static final int BottomDialog=0x7f14012e;
        public static final int BottomDialog_AnimationStyle=0x7f14012f;
        public static final int Theme_Comlyracsssupercompass_as=0x7f140292;
    }
}
