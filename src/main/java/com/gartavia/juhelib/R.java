package com.gartavia.juhelib;

public final class R {

    public static final class drawable {
        public static final int juhe_bg = 2130838069;
        public static final int juhe_close = 2130838070;
        public static final int juhe_update_submit = 2130838071;
        public static final int juhe_webtitle = 2130838072;

        public drawable() {
        }
    }

    public static final class layout {
        public static final int juhe_shownotice = 2130903280;
        public static final int juhe_splash = 2130903281;
        public static final int juhe_update = 2130903282;
        public static final int juhe_webview = 2130903283;

        public layout() {
        }
    }

    public static final class id {
        public static final int juhe_notice_close = 2131297079;
        public static final int juhe_notice_content = 2131297083;
        public static final int juhe_notice_title = 2131297078;
        public static final int juhe_splash_imageview = 2131297084;
        public static final int juhe_update_content = 2131297088;
        public static final int juhe_update_submit_bt = 2131297089;
        public static final int juhe_update_title = 2131297085;
        public static final int juhe_webview = 2131297092;
        public static final int juhe_webview_bt_close = 2131297091;
        public static final int juhe_webview_title = 2131297090;
        public static final int notice_tv1 = 2131297080;
        public static final int notice_tv2 = 2131297081;
        public static final int scroll = 2131297082;
        public static final int update_tv1 = 2131297086;
        public static final int update_tv2 = 2131297087;

        public id() {
        }
    }

    public static final class string {
        public static final int juhe_bt_update = 2131165184;
        public static final int juhe_recharge_name = 2131165185;

        public string() {
        }
    }

    public static final class style {
        public static final int AppBaseTheme = 2131230720;
        public static final int AppTheme = 2131230721;

        public style() {
        }
    }
}
