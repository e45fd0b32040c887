package com.alvoria.privacy_presentation;

public final class R {

    public static final class string {
        public static int cookie_policy = 0x7f1200cf;
        public static int pecr_agree = 0x7f12032c;
        public static int pecr_decline = 0x7f12032d;
        public static int pecr_info_prefix = 0x7f12032e;
        public static int pecr_info_suffix = 0x7f12032f;
        public static int pecr_title = 0x7f120330;
        public static int privacy_settings_analytics = 0x7f12034e;
        public static int privacy_settings_data_title = 0x7f12034f;
        public static int setting_privacy = 0x7f1203f2;

        private string() {
        }
    }

    private R() {
    }
}
