package com.alvoria.admin_presentation;

public final class R {
    private R() {
    }

    public static final class drawable {
        private drawable() {
        }

        public static int invite_email = 2131231069;

        public static int invite_link = 2131231070;
    }

    public static final class string {
        private string() {
        }

        public static int accept_request = 2131886110;

        public static int accept_request_failed = 2131886111;

        public static int access_request_multiple = 2131886114;

        public static int access_request_single = 2131886115;

        public static int access_requests = 2131886116;

        public static int active_users_multiple = 2131886129;

        public static int active_users_single = 2131886130;

        public static int add_number = 2131886139;

        public static int admin = 2131886152;

        public static int admins = 2131886155;

        public static int delete = 2131886323;

        public static int delete_invite = 2131886340;

        public static int directory_exclusion_list = 2131886353;

        public static int directory_monitoring_subtitle = 2131886355;

        public static int edit = 2131886370;

        public static int edit_number = 2131886373;

        public static int email_address = 2131886383;

        public static int enter_valid_email = 2131886406;

        public static int exclude = 2131886424;

        public static int exclude_number = 2131886425;

        public static int exclude_number_edit_name_info = 2131886426;

        public static int exclude_number_edit_number_info = 2131886427;

        public static int exclusion_list = 2131886428;

        public static int exclusion_list_admin_subtitle = 2131886429;

        public static int exclusion_list_empty_title = 2131886430;

        public static int failed_to_create_excluded_number = 2131886454;

        public static int failed_to_delete_excluded_number = 2131886457;

        public static int failed_to_edit_excluded_number = 2131886459;

        public static int fetch_access_requests_failed = 2131886470;

        public static int fetch_invites_failed = 2131886476;

        public static int fetch_users_failed = 2131886480;

        public static int get_in_touch = 2131886508;

        public static int hospital = 2131886524;

        public static int invite_a_colleague_detail = 2131886551;

        public static int invite_a_colleague_title = 2131886552;

        public static int invite_colleague = 2131886553;

        public static int invite_colleague_by_email_info = 2131886554;

        public static int invite_to_hospital = 2131886555;

        public static int invite_to_team = 2131886556;

        public static int invite_to_team_message = 2131886557;

        public static int invite_via_email = 2131886558;

        public static int invites = 2131886559;

        public static int invites_multiple = 2131886560;

        public static int invites_single = 2131886561;

        public static int name = 2131886798;

        public static int no_access_requests_message = 2131886817;

        public static int no_access_requests_title = 2131886818;

        public static int no_search_results = 2131886822;

        public static int non_admin_detail = 2131886825;

        public static int non_admin_empty_users_message = 2131886826;

        public static int number = 2131886839;

        public static int number_cant_be_blank = 2131886840;

        public static int number_must_be_ten_digits = 2131886842;

        public static int optional = 2131886856;

        public static int promote_admin_failed = 2131886932;

        public static int promote_to_admin = 2131886933;

        public static int recent_directory_changes = 2131886955;

        public static int reject_request = 2131886959;

        public static int reject_request_failed = 2131886960;

        public static int remove_access = 2131886963;

        public static int required = 2131886973;

        public static int revoke_access_failed = 2131886989;

        public static int save_changes = 2131886996;

        public static int saved = 2131887002;

        public static int search = 2131887031;

        public static int search_exclusion_list_hint = 2131887032;

        public static int send_invite_failed = 2131887073;

        public static int share_link = 2131887102;

        public static int success = 2131887132;

        public static int users = 2131887223;
    }
}
