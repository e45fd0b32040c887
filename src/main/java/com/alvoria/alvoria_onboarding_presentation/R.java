package com.alvoria.alvoria_onboarding_presentation;

public final class R {
  private R() {}

  public static final class string {

    public static int ax_register_failed_title = 0x7f120058;

    public static int cancel = 0x7f120074;

    public static int full_name = 0x7f1201a6;

    public static int name = 0x7f1202ce;

    public static int nhs_email_entered_splash_title = 0x7f1202d8;

    public static int nhs_login_failed = 0x7f1202d9;

    public static int notification_prompt_onboarding_enable_button = 0x7f1202f3;

    public static int notification_prompt_onboarding_message = 0x7f1202f4;

    public static int notification_prompt_onboarding_skip_button = 0x7f1202f5;

    public static int notification_prompt_onboarding_title = 0x7f1202f6;

    public static int organisation = 0x7f12030c;

    public static int password = 0x7f12031e;

    public static int sign_out_alert_title = 0x7f120405;

    public static int sign_up = 0x7f120407;

    public static int unknown_account_status_splash_body_part_two = 0x7f12045f;

    public static int your_alvoria_organisations = 0x7f1204ab;

    public static int account_confirmed = 0x7f120026;

    public static int account_security = 0x7f120029;

    public static int alvoria_login_splash_message = 0x7f12002b;

    public static int alvoria_login_splash_title = 0x7f12002c;

    public static int admin = 0x7f120048;

    public static int all_organisations = 0x7f12004d;

    public static int cant_find_email_contact_support = 0x7f120075;

    public static int cant_find_email_message = 0x7f120076;

    public static int cant_find_email_title = 0x7f120077;

    public static int change_organisation = 0x7f12007e;

    public static int change_workspace = 0x7f12007f;

    public static int check_confirm_failed_message = 0x7f120088;

    public static int check_confirm_failed_title = 0x7f120089;

    public static int check_your_inbox = 0x7f12008a;

    public static int confirm = 0x7f1200a5;

    public static int confirm_account_nhs_title = 0x7f1200a6;

    public static int confirm_email_info_bold = 0x7f1200aa;

    public static int confirm_email_info_prefix = 0x7f1200ab;

    public static int confirm_email_info_suffix = 0x7f1200ac;

    public static int confirm_organisation = 0x7f1200af;

    public static int confirm_verification_code = 0x7f1200bb;

    public static int confirm_verification_info_email = 0x7f1200bc;

    public static int confirm_verification_info_mobile = 0x7f1200bd;

    public static int confirm_your_account = 0x7f1200be;

    public static int confirm_your_email = 0x7f1200bf;

    public static int confirm_your_workspace = 0x7f1200c1;

    public static int confirm_your_workspace_message = 0x7f1200c2;

    public static int continue_txt = 0x7f1200c8;

    public static int continue_with_alvoria = 0x7f1200c9;

    public static int continue_with_nhs_mail = 0x7f1200cb;

    public static int continue_with_nhs_switch_expired_message = 0x7f1200cc;

    public static int create = 0x7f1200d4;

    public static int create_account_info = 0x7f1200d5;

    public static int create_account_nhs_message_prefix = 0x7f1200d6;

    public static int create_account_nhs_message_suffix = 0x7f1200d7;

    public static int create_account_password_info_prefix = 0x7f1200d8;

    public static int create_account_password_info_suffix = 0x7f1200d9;

    public static int create_account_verify_email_message = 0x7f1200da;

    public static int create_account_verify_email_title = 0x7f1200db;

    public static int create_alvoria_account_splash_body_part_one_message_gp = 0x7f1200dc;

    public static int create_alvoria_account_splash_body_part_one_patient_search = 0x7f1200dd;

    public static int create_alvoria_account_splash_body_part_two_message_gp = 0x7f1200de;

    public static int create_alvoria_account_splash_title_message_gp = 0x7f1200df;

    public static int create_alvoria_account_splash_title_patient_search = 0x7f1200e0;

    public static int create_new_workspace = 0x7f1200e1;

    public static int create_org_banner_message = 0x7f1200e2;

    public static int create_org_banner_title = 0x7f1200e3;

    public static int create_workspace = 0x7f1200e4;

    public static int create_workspace_failed = 0x7f1200e5;

    public static int create_your_account = 0x7f1200e6;

    public static int create_your_alvoria_account = 0x7f1200e7;

    public static int create_your_alvoria_password = 0x7f1200e8;

    public static int current = 0x7f1200ea;

    public static int description = 0x7f12010f;

    public static int dont_know_alvoria_password = 0x7f12011c;

    public static int email_address = 0x7f12012f;

    public static int email_sent = 0x7f120133;

    public static int empty_org_search_message = 0x7f12013a;

    public static int empty_password = 0x7f12013b;

    public static int empty_search_results = 0x7f12013c;

    public static int empty_workspaces = 0x7f12013d;

    public static int enter_accredited_email_error = 0x7f120141;

    public static int enter_totp_code_title = 0x7f120145;

    public static int enter_valid_email = 0x7f120146;

    public static int enter_valid_phone_number = 0x7f120147;

    public static int enter_your_alvoria_password = 0x7f120149;

    public static int enter_your_email_error_empty = 0x7f12014a;

    public static int enter_your_email_error_invalid = 0x7f12014b;

    public static int enter_your_password = 0x7f12014e;

    public static int error_please_enter_your_name = 0x7f120153;

    public static int error_please_enter_your_password = 0x7f120154;

    public static int error_please_valid_password = 0x7f120155;

    public static int failed_load_orgs = 0x7f120169;

    public static int failed_to_agree_terms_title = 0x7f120173;

    public static int failed_workspace_switch_title = 0x7f120181;

    public static int fetch_switch_user_sign_up_failed_message = 0x7f12018e;

    public static int fetch_switch_user_sign_up_failed_title = 0x7f12018f;

    public static int forgot_password = 0x7f1201a2;

    public static int here = 0x7f1201b8;

    public static int i_have_verified = 0x7f1201c6;

    public static int invalid_email_splash_message_prefix = 0x7f1201d4;

    public static int invalid_email_splash_message_suffix = 0x7f1201d5;

    public static int invalid_email_splash_title = 0x7f1201d6;

    public static int join = 0x7f1201e3;

    public static int join_new_workspace = 0x7f1201e4;

    public static int join_org_failed = 0x7f1201e5;

    public static int join_workspace = 0x7f1201e6;

    public static int join_workspace_failed = 0x7f1201e7;

    public static int join_workspace_no_org_title = 0x7f1201e8;

    public static int join_workspace_splash_message = 0x7f1201e9;

    public static int join_workspace_splash_title = 0x7f1201ea;

    public static int join_workspace_support_link_title = 0x7f1201eb;

    public static int link_your_account = 0x7f1201fc;

    public static int load_workspaces_failed = 0x7f1201fd;

    public static int login = 0x7f120200;

    public static int login_complete_default_message = 0x7f120201;

    public static int login_complete_message_messagegp_a = 0x7f120202;

    public static int login_complete_message_messagegp_b = 0x7f120203;

    public static int login_complete_message_messagegp_c = 0x7f120204;

    public static int login_complete_message_messagegp_d = 0x7f120205;

    public static int login_complete_message_patient_search = 0x7f120206;

    public static int login_complete_message_patient_search_a = 0x7f120207;

    public static int login_complete_title_message_gp = 0x7f120208;

    public static int login_complete_title_patient_search = 0x7f120209;

    public static int login_confirm_password_message_gp_message_a = 0x7f12020a;

    public static int login_confirm_password_message_gp_message_b = 0x7f12020b;

    public static int login_confirm_password_patient_search_message_a = 0x7f12020c;

    public static int login_confirm_password_title_message_gp = 0x7f12020d;

    public static int login_confirm_password_title_patient_search = 0x7f12020e;

    public static int login_failed_message = 0x7f120211;

    public static int login_failed_title = 0x7f120212;

    public static int login_to_your_alvoria_account = 0x7f120213;

    public static int login_with_alvoria_message = 0x7f120214;

    public static int login_with_alvoria_title = 0x7f120215;

    public static int login_with_nhs_message = 0x7f120216;

    public static int mobile_phone = 0x7f12028d;

    public static int nhs_email_entered_splash_message = 0x7f1202d7;

    public static int nhs_login_reauth_message_message_gp = 0x7f1202da;

    public static int nhs_login_reauth_message_patient_search = 0x7f1202db;

    public static int nhs_login_splash_message_message_gp_prefix = 0x7f1202dc;

    public static int nhs_login_splash_message_patient_search_prefix = 0x7f1202dd;

    public static int nhs_login_splash_message_patient_search_suffix = 0x7f1202de;

    public static int nhs_login_splash_message_suffix = 0x7f1202df;

    public static int nhs_login_splash_title_patient_search = 0x7f1202e0;

    public static int not_now = 0x7f1202ed;

    public static int ok = 0x7f1202fe;

    public static int org_select_splash_link_title = 0x7f120309;

    public static int org_select_splash_message = 0x7f12030a;

    public static int org_select_splash_title = 0x7f12030b;

    public static int organisation_confirm_prompt_message = 0x7f12030d;

    public static int organisation_name = 0x7f12030e;

    public static int organisation_name_placeholder = 0x7f12030f;

    public static int organisation_postcode = 0x7f120310;

    public static int organisation_postcode_placeholder = 0x7f120311;

    public static int organisation_requested_message = 0x7f120312;

    public static int organisation_requested_title = 0x7f120313;

    public static int organisation_select_complete_message_patient_search = 0x7f120314;

    public static int organisation_select_complete_title_message_gp = 0x7f120315;

    public static int organisation_select_complete_title_message_gp_prefix = 0x7f120316;

    public static int organisation_select_complete_title_message_gp_suffix = 0x7f120317;

    public static int organisation_select_complete_title_patient_search = 0x7f120318;

    public static int organisation_select_info = 0x7f120319;

    public static int organisation_select_title = 0x7f12031a;

    public static int organisation_type = 0x7f12031b;

    public static int organisation_type_placeholder = 0x7f12031c;

    public static int other = 0x7f12031d;

    public static int password_login_reauth_message_message_gp = 0x7f12031f;

    public static int password_login_reauth_message_patient_search = 0x7f120320;

    public static int password_reset = 0x7f120321;

    public static int password_reset_failed_title = 0x7f120322;

    public static int password_reset_info = 0x7f120323;

    public static int password_reset_sent = 0x7f120324;

    public static int password_reset_sent_message = 0x7f120325;

    public static int pending = 0x7f120331;

    public static int pin_setup_splash_message = 0x7f120337;

    public static int pin_setup_splash_nav_title = 0x7f120338;

    public static int pin_setup_splash_title = 0x7f120339;

    public static int please_enter_organisation_name = 0x7f12033b;

    public static int please_enter_organisation_postcode = 0x7f12033c;

    public static int please_enter_organisation_type = 0x7f12033d;

    public static int please_enter_reason = 0x7f12033e;

    public static int please_select = 0x7f12033f;

    public static int please_try_again = 0x7f120340;

    public static int ready_to_message = 0x7f120365;

    public static int reason_for_access = 0x7f120366;

    public static int reason_for_access_placeholder = 0x7f120367;

    public static int reauth_login_title = 0x7f120368;

    public static int register_two_fa_failed_title = 0x7f12036e;

    public static int remember_me_30_days = 0x7f120371;

    public static int request_organisation = 0x7f120379;

    public static int request_organisation_failed = 0x7f12037a;

    public static int resend_email = 0x7f12037e;

    public static int resend_email_failed_message = 0x7f12037f;

    public static int resend_email_failed_title = 0x7f120380;

    public static int reset = 0x7f120381;

    public static int role_select_info_message = 0x7f12038e;

    public static int role_select_info_title = 0x7f12038f;

    public static int role_select_save_failed_message = 0x7f120390;

    public static int role_select_save_failed_title = 0x7f120391;

    public static int search = 0x7f1203b7;

    public static int search_for_another_organisation = 0x7f1203b9;

    public static int search_for_organisation_empty_message_address = 0x7f1203ba;

    public static int search_for_organisation_empty_message_link = 0x7f1203bb;

    public static int search_for_organisation_empty_message_prefix = 0x7f1203bc;

    public static int search_for_organisation_empty_title = 0x7f1203bd;

    public static int search_results = 0x7f1203c0;

    public static int select_speciality = 0x7f1203d8;

    public static int select_your_organisation_message = 0x7f1203d9;

    public static int select_your_organisation_title = 0x7f1203da;

    public static int select_your_role = 0x7f1203db;

    public static int send_code = 0x7f1203de;

    public static int send_two_fa_code_failed_title = 0x7f1203e2;

    public static int setup_account_security = 0x7f1203f9;

    public static int setup_two_fa_info = 0x7f1203fd;

    public static int sign_out = 0x7f120403;

    public static int sign_out_alert_message = 0x7f120404;

    public static int sign_out_of_alvoria_switch = 0x7f120406;

    public static int sign_up_password_hint = 0x7f12040a;

    public static int sign_up_with_alvoria_switch_expired_message = 0x7f12040b;

    public static int specialities_load_failed = 0x7f12040e;

    public static int speciality = 0x7f12040f;

    public static int submit = 0x7f12041b;

    public static int success = 0x7f12041c;

    public static int suggested_organisations = 0x7f12041d;

    public static int terms_conditions = 0x7f120444;

    public static int terms_info = 0x7f120445;

    public static int to_continue = 0x7f120446;

    public static int two_fa_register_duplicate_message = 0x7f12044b;

    public static int two_fa_register_email_duplicate_title = 0x7f12044c;

    public static int two_fa_register_mobile_duplicate_title = 0x7f12044d;

    public static int two_fa_setup_email_placeholder = 0x7f12044e;

    public static int two_fa_setup_mobile_placeholder = 0x7f12044f;

    public static int two_fa_setup_success_message_email_prefix = 0x7f120450;

    public static int two_fa_setup_success_message_mobile_prefix = 0x7f120451;

    public static int two_fa_setup_success_message_suffix = 0x7f120452;

    public static int two_fa_setup_success_title = 0x7f120453;

    public static int unknown_account_status_splash_body_part_one_message_gp = 0x7f12045d;

    public static int unknown_account_status_splash_body_part_one_patient_search = 0x7f12045e;

    public static int verify_code_failed_message = 0x7f120478;

    public static int verify_code_failed_title = 0x7f120479;

    public static int verify_email = 0x7f12047a;

    public static int verify_email_failed_message = 0x7f12047b;

    public static int verify_email_failed_title = 0x7f12047c;

    public static int verify_identity_info_email = 0x7f12047d;

    public static int verify_identity_info_mobile = 0x7f12047e;

    public static int verify_identity_info_totp = 0x7f12047f;

    public static int verify_mobile = 0x7f120480;

    public static int verify_your_email = 0x7f120481;

    public static int verify_your_identity = 0x7f120482;

    public static int workspace = 0x7f120496;

    public static int workspace_description_contains_abuse = 0x7f120497;

    public static int workspace_description_info = 0x7f120498;

    public static int workspace_description_placeholder = 0x7f120499;

    public static int workspace_description_too_long = 0x7f12049a;

    public static int workspace_description_too_short = 0x7f12049b;

    public static int workspace_name_contains_abuse = 0x7f12049d;

    public static int workspace_name_info = 0x7f12049e;

    public static int workspace_name_placeholder = 0x7f12049f;

    public static int workspace_name_too_long = 0x7f1204a0;

    public static int workspace_name_too_short = 0x7f1204a1;

    public static int workspace_select_title = 0x7f1204a2;

    public static int workspace_speciality_info = 0x7f1204a3;

    public static int workspaces = 0x7f1204a4;

    public static int your_account_is_confirmed = 0x7f1204a7;

    public static int your_account_is_confirmed_message_no_org = 0x7f1204a8;

    public static int your_account_is_created = 0x7f1204a9;

    public static int your_account_is_created_info = 0x7f1204aa;

    private string() {}
  }

  public static final class drawable {

    public static int arrow_left = 0x7f08008a;

    public static int ax_confirm_email_tick = 0x7f080094;

    public static int notification_perm_prompt = 0x7f0801ed;

    public static int organisation_building = 0x7f0801fa;

    public static int password_reset_sent = 0x7f0801fe;

    public static int workspace_people = 0x7f08027c;

    private drawable() {}
  }
}
