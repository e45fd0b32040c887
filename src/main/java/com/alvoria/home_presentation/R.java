package com.alvoria.home_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int home_contact_gp = 2131231002;

    public static int home_directory = 2131231003;

    public static int home_directory_filled = 2131231004;

    public static int home_emails = 2131231005;

    public static int home_favourites = 2131231006;

    public static int home_inbox = 2131231007;

    public static int home_inbox_filled = 2131231008;

    public static int home_message_gp = 2131231009;

    public static int home_message_patient = 2131231010;

    public static int home_quick_dial = 2131231011;

    public static int home_scribe = 2131231012;

    public static int home_scribe_filled = 2131231013;

    public static int home_swap_arrows = 2131231014;

    public static int recent_item_bleep = 2131231251;

    public static int recent_item_extension = 2131231252;

    public static int recent_item_gp = 2131231253;

    public static int scribe_interest = 2131231263;

    private drawable() {
    }
  }

  public static final class string {
    public static int alvoria_workspace_context_message = 2131886126;

    public static int alvoria_workspace_context_title = 2131886127;

    public static int admin_moved_message = 2131886153;

    public static int admin_moved_title = 2131886154;

    public static int change = 2131886200;

    public static int contact_gp_tooltip_message = 2131886276;

    public static int contact_gp_tooltip_title = 2131886277;

    public static int debug = 2131886318;

    public static int directory_tooltip_message = 2131886357;

    public static int directory_tooltip_title = 2131886358;

    public static int emails = 2131886388;

    public static int favourites = 2131886468;

    public static int gp_directory = 2131886517;

    public static int home = 2131886523;

    public static int hospital_context_message_1 = 2131886525;

    public static int hospital_context_title_1 = 2131886527;

    public static int hospital_directory = 2131886529;

    public static int inbox = 2131886538;

    public static int inbox_tooltip_message = 2131886542;

    public static int inbox_tooltip_title = 2131886543;

    public static int inbox_tooltip_title_gps = 2131886544;

    public static int message_gp = 2131886717;

    public static int message_patient = 2131886726;

    public static int new_label = 2131886803;

    public static int not_now = 2131886829;

    public static int number_options_title = 2131886843;

    public static int quick_dial = 2131886942;

    public static int recent = 2131886953;

    public static int recent_calls = 2131886954;

    public static int recent_emails = 2131886956;

    public static int recent_gp = 2131886957;

    public static int scribe = 2131887005;

    public static int scribe_home_walkthrough_message = 2131887021;

    public static int scribe_home_walkthrough_title = 2131887022;

    public static int scribe_interest_message = 2131887023;

    public static int scribe_interest_title = 2131887024;

    public static int settings = 2131887096;

    public static int shortcuts = 2131887103;

    public static int support = 2131887134;

    public static int walkthrough_button_title = 2131887246;

    public static int walkthrough_message = 2131887247;

    public static int walkthrough_title = 2131887248;

    public static int walkthrough_title_new_user = 2131887249;

    private string() {
    }
  }
}
