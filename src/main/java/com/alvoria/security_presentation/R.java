package com.alvoria.security_presentation;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static int biometrics_setup = 0x7F08009E;

        public static int hourglass_arrow = 0x7F080129;

        public static int padlock = 0x7F0801FC;

        public static int security_fingerprint_icon = 0x7F080222;

        public static int security_shield = 0x7F080223;

        private drawable() {
        }
    }

    public static final class string {
        public static int biometric_alert_message = 0x7F12005A;

        public static int biometric_alert_title = 0x7F12005B;

        public static int biometric_authentication = 0x7F12005C;

        public static int biometrics_setup_content = 0x7F12005F;

        public static int biometrics_setup_info = 0x7F120060;

        public static int biometrics_setup_title = 0x7F120061;

        public static int confirm = 0x7F1200A5;

        public static int confirm_password_description_pin = 0x7F1200B2;

        public static int confirm_pin_1_attempt_left = 0x7F1200B7;

        public static int confirm_pin_attempts_left = 0x7F1200B8;

        public static int confirm_pin_message = 0x7F1200B9;

        public static int confirm_pin_title = 0x7F1200BA;

        public static int enable_biometrics = 0x7F12013E;

        public static int enable_biometrics_btn = 0x7F12013F;

        public static int enter_security_pin = 0x7F120142;

        public static int enter_security_pin_settings = 0x7F120143;

        public static int enter_security_pin_title = 0x7F120144;

        public static int finish = 0x7F12019F;

        public static int forgotten_pin = 0x7F1201A3;

        public static int insecure_pin_error = 0x7F1201D2;

        public static int not_now = 0x7F1202ED;

        public static int pin_incorrect = 0x7F120335;

        public static int pin_no_match = 0x7F120336;

        public static int reset_pin = 0x7F120382;

        public static int reset_pin_confirm_password_message = 0x7F120383;

        public static int reset_pin_enter_confirm_title = 0x7F120384;

        public static int reset_pin_enter_title = 0x7F120385;

        public static int security_complete_info = 0x7F1203C5;

        public static int security_complete_message_biometrics = 0x7F1203C6;

        public static int security_complete_message_pin = 0x7F1203C7;

        public static int security_complete_title_biometrics = 0x7F1203C8;

        public static int security_complete_title_pin = 0x7F1203C9;

        public static int security_pin = 0x7F1203CA;

        public static int set_pin_info = 0x7F1203E7;

        public static int set_pin_message = 0x7F1203E8;

        public static int set_pin_title = 0x7F1203E9;

        public static int submit = 0x7F12041B;

        public static int unlock_alvoria = 0x7F120467;

        public static int use_passcode_to_login = 0x7F120475;

        private string() {
        }
    }
}
