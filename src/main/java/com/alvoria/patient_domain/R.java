package com.alvoria.patient_domain;

public final class R {

    public static final class string {
        public static int practice_with_ods_code = 0x7f12034b;

        private string() {
        }
    }

    private R() {
    }
}
