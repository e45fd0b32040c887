package com.alvoria.settings_presentation;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int tutorial_scribe_micophone = 0x7f080267;
        private drawable() {
        }
    }

    public static final class string {
        public static int about_body = 0x7f12001b;
        public static int account_deleted = 0x7f120027;
        public static int account_details = 0x7f120028;
        public static int app_introduction = 0x7f12004f;
        public static int cancel = 0x7f120074;
        public static int change_email_info = 0x7f120079;
        public static int change_email_nhs_validation_error = 0x7f12007a;
        public static int change_email_prompt_message = 0x7f12007b;
        public static int change_email_prompt_title = 0x7f12007c;
        public static int change_email_title = 0x7f12007d;
        public static int change_your_email_error_invalid = 0x7f120080;
        public static int changes_saved = 0x7f120081;
        public static int confirm_password = 0x7f1200b0;
        public static int confirm_password_description_email = 0x7f1200b1;
        public static int current_password = 0x7f1200eb;
        public static int delete = 0x7f1200f3;
        public static int delete_account_failed_alert_title = 0x7f1200f4;
        public static int delete_account_info = 0x7f1200f5;
        public static int delete_account_password_failed_message = 0x7f1200f6;
        public static int delete_account_password_failed_title = 0x7f1200f7;
        public static int delete_account_password_title = 0x7f1200f8;
        public static int delete_account_reason_subtitle = 0x7f1200fd;
        public static int delete_account_reason_title = 0x7f1200ff;
        public static int delete_my_account = 0x7f120105;
        public static int delete_now = 0x7f120106;
        public static int email = 0x7f12012e;
        public static int empty_grade = 0x7f120139;
        public static int enable_biometrics = 0x7f12013e;
        public static int enable_enhanced_security = 0x7f120140;
        public static int error_please_enter_new_email_address = 0x7f120152;
        public static int failed_to_change_email_title = 0x7f120174;
        public static int failed_to_delete_account = 0x7f120178;
        public static int first_name = 0x7f1201a1;
        public static int forgot_password = 0x7f1201a2;
        public static int grade = 0x7f1201b7;
        public static int last_name = 0x7f1201f1;
        public static int last_name_too_short = 0x7f1201f2;
        public static int logout_confirm_message = 0x7f120217;
        public static int logout_confirm_title = 0x7f120218;
        public static int name_too_short = 0x7f1202cf;
        public static int new_password = 0x7f1202d5;
        public static int password = 0x7f12031e;
        public static int passwords_must_match = 0x7f120327;
        public static int personal_details = 0x7f120332;
        public static int profession = 0x7f120351;
        public static int professional_details = 0x7f120352;
        public static int reset_pin_title = 0x7f120386;
        public static int save = 0x7f120392;
        public static int save_user_failed = 0x7f120399;
        public static int schedule_delete = 0x7f12039b;
        public static int scribe_tutorial = 0x7f1203b5;
        public static int security = 0x7f1203c4;
        public static int security_settings = 0x7f1203d0;
        public static int security_settings_biometrics_info = 0x7f1203d1;
        public static int security_settings_biometrics_toggle = 0x7f1203d2;
        public static int settings = 0x7f1203f8;
        public static int sign_out = 0x7f120403;
        public static int specify = 0x7f120410;
        public static int tutorials = 0x7f12044a;
        public static int unlock_app_with_pin = 0x7f120468;
        public static int update_password_failed = 0x7f12046b;
        public static int update_password_failed_message = 0x7f12046c;
        public static int use_biometrics = 0x7f120470;
        public static int yes = 0x7f1204a6;
        private string() {
        }
    }
}
