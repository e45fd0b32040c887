package com.alvoria.directory_presentation;

public final class R {
    private R() {
    }

    public static final class drawable {

        public static int hospital_icon = 2131231015;

        private drawable() {
        }
    }

    public static final class string {

        public static int add_entry_code_warning_message = 2131886131;

        public static int add_entry_personal_number_warning_confirmation = 2131886132;

        public static int add_entry_personal_number_warning_message = 2131886133;

        public static int add_entry_personal_number_warning_title = 2131886134;

        public static int add_to_favourites = 2131886146;

        public static int address_copied = 2131886151;

        public static int call = 2131886186;

        public static int cancel = 2131886196;

        public static int close = 2131886221;

        public static int continue_btn = 2131886279;

        public static int copy_address = 2131886288;

        public static int created_date = 2131886313;

        public static int delete = 2131886323;

        public static int delete_and_exclude = 2131886337;

        public static int delete_email_failed = 2131886338;

        public static int delete_exclude_failed = 2131886339;

        public static int delete_number_alert_message = 2131886343;

        public static int delete_number_failed = 2131886344;

        public static int directory = 2131886352;


        public static int directory_no_hospital = 2131886356;

        public static int disabled_directory = 2131886359;

        public static int disabled_favourites = 2131886360;

        public static int duplicate_directory_entry_alert_message = 2131886366;

        public static int duplicate_directory_entry_alert_title = 2131886367;

        public static int duplicate_email_entry_alert_message = 2131886368;

        public static int duplicate_email_entry_alert_title = 2131886369;

        public static int edit = 2131886370;

        public static int edit_email = 2131886371;

        public static int edit_form = 2131886372;

        public static int edit_number_empty_bleep = 2131886374;

        public static int edit_number_empty_ext = 2131886375;

        public static int edit_number_empty_mobile = 2131886376;

        public static int edit_number_empty_name = 2131886377;

        public static int edit_number_empty_type = 2131886378;

        public static int email_address = 2131886383;

        public static int emails = 2131886388;

        public static int empty_directory_subtitle = 2131886389;

        public static int empty_directory_title = 2131886390;

        public static int empty_favourites_subtitle = 2131886391;

        public static int empty_favourites_title = 2131886392;

        public static int exact_duplicate_directory_entry_alert_message = 2131886423;

        public static int failed_to_create_email = 2131886453;

        public static int failed_to_create_number = 2131886455;

        public static int failed_to_edit_email = 2131886458;

        public static int failed_to_edit_number = 2131886460;

        public static int favourite_failed = 2131886466;

        public static int favourites = 2131886468;

        public static int fetch_emails_failed = 2131886471;

        public static int fetch_favourites_failed = 2131886473;

        public static int fetch_numbers_failed = 2131886477;

        public static int form_email_name_placeholder = 2131886500;

        public static int form_email_value_placeholder = 2131886501;

        public static int hospital_context_message_2 = 2131886526;

        public static int hospital_context_title_2 = 2131886528;

        public static int invalid_email = 2131886547;

        public static int last_edited_date = 2131886576;

        public static int lock = 2131886590;

        public static int lock_number_failed = 2131886591;

        public static int name = 2131886798;

        public static int number_locked = 2131886841;

        public static int number_options_title = 2131886843;

        public static int number_unlocked = 2131886844;

        public static int please_confirm = 2131886906;

        public static int remove_from_favourites = 2131886964;

        public static int save = 2131886994;

        public static int save_anyway = 2131886995;

        public static int save_changes = 2131886996;

        public static int save_email = 2131886997;

        public static int save_email_entry_disclaimer = 2131886998;

        public static int save_entry_disclaimer = 2131886999;

        public static int save_form = 2131887000;

        public static int saved = 2131887002;

        public static int search = 2131887031;

        public static int select_directory_splash_message = 2131887062;

        public static int select_directory_splash_title = 2131887063;

        public static int send_email = 2131887071;

        public static int success = 2131887132;

        public static int type = 2131887188;

        public static int unfavourite_failed = 2131887196;

        public static int unlock = 2131887206;

        public static int unlock_number_failed = 2131887209;

        public static int yes = 2131887270;

        private string() {
        }
    }
}
