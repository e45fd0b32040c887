package com.alvoria.alvoria_web_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int messag_gp_info_gps = 2131231134;

    public static int messag_gp_info_search = 2131231135;

    public static int messag_gp_info_send_message = 2131231136;

    private drawable() {
    }
  }

  public static final class string {
    public static int account = 2131886117;

    public static int choose_files = 2131886219;

    public static int conversation = 2131886285;

    public static int conversations = 2131886286;

    public static int find_out_more_about_scribe = 2131886481;

    public static int go_to_settings = 2131886512;

    public static int inbox = 2131886538;

    public static int inbox_disabled_button_title = 2131886539;

    public static int inbox_disabled_message = 2131886540;

    public static int inbox_disabled_title = 2131886541;

    public static int message_gp = 2131886717;

    public static int message_gp_walkthrough_info_gp = 2131886722;

    public static int message_gp_walkthrough_info_message = 2131886723;

    public static int message_gp_walkthrough_info_search = 2131886724;

    public static int message_gp_walkthrough_title = 2131886725;

    public static int message_patient = 2131886726;

    public static int message_patient_walkthrough_info_message = 2131886727;

    public static int message_patient_walkthrough_info_patient = 2131886728;

    public static int message_patient_walkthrough_info_search = 2131886729;

    public static int message_patient_walkthrough_title = 2131886730;

    public static int microphone_disabled_message = 2131886731;

    public static int microphone_disabled_title = 2131886732;

    public static int no_camera_permission_message = 2131886819;

    public static int no_camera_permission_title = 2131886820;

    public static int not_now = 2131886829;

    public static int photo_library = 2131886900;

    public static int retry = 2131886984;

    public static int scribe = 2131887005;

    public static int scribe_dpa_accept = 2131887006;

    public static int scribe_dpa_content_1_bullet1 = 2131887007;

    public static int scribe_dpa_content_1_bullet2 = 2131887008;

    public static int scribe_dpa_content_2_bullet1 = 2131887009;

    public static int scribe_dpa_content_2_bullet2 = 2131887010;

    public static int scribe_dpa_content_2_bullet3 = 2131887011;

    public static int scribe_dpa_end_title = 2131887012;

    public static int scribe_dpa_end_title_bullet1 = 2131887013;

    public static int scribe_dpa_end_title_bullet2 = 2131887014;

    public static int scribe_dpa_end_title_bullet3 = 2131887015;

    public static int scribe_dpa_end_title_bullet4 = 2131887016;

    public static int scribe_dpa_message = 2131887017;

    public static int scribe_dpa_title = 2131887018;

    public static int scribe_dpa_title_1 = 2131887019;

    public static int scribe_dpa_title_2 = 2131887020;

    public static int scribe_load_failed_message = 2131887025;

    public static int scribe_load_failed_title = 2131887026;

    public static int scribe_walkthrough_snack_message = 2131887030;

    public static int search_for_patient = 2131887038;

    public static int take_photo = 2131887170;

    public static int view_full_terms_conditions = 2131887237;

    private string() {
    }
  }
}
