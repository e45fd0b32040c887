package com.alvoria.core_domain;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int ic_notification = 2131231055;
    }

    public static final class string {
        private string() {
        }

        public static int ssl_cert_error_message = 2131887121;
        public static int ssl_cert_error_title = 2131887122;
    }
}
