package com.alvoria.directory_monitoring_presentation;

public final class R {
    private R() {
    }

    public static final class string {
        public static int accept_all_changes = 2131886108;
        public static int added = 2131886147;
        public static int added_on = 2131886148;
        public static int added_on_by = 2131886149;
        public static int deleted = 2131886345;
        public static int deleted_on = 2131886346;
        public static int deleted_on_by = 2131886347;
        public static int edited = 2131886379;
        public static int edited_on = 2131886380;
        public static int edited_on_by = 2131886381;
        public static int failed_fetch_recent_directory_changes = 2131886439;
        public static int failed_to_accept_all_modifications = 2131886449;
        public static int failed_to_accept_modification = 2131886450;
        public static int failed_to_restore_modification = 2131886463;
        public static int failed_to_revert_modification = 2131886464;
        public static int modified_number_history_failed = 2131886734;
        public static int name = 2131886798;
        public static int no_recent_directory_changes = 2131886821;
        public static int recent_directory_changes = 2131886955;
        public static int type = 2131887188;
        public static int what_it_is = 2131887252;
        public static int what_it_was = 2131887253;

        private string() {
        }
    }
}
