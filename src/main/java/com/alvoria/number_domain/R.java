package com.alvoria.number_domain;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int bleep_circle = 2131230881;

    public static int extension_circle = 2131230968;

    public static int mobile_circle = 2131231146;

    private drawable() {
    }
  }

  public static final class string {
    public static int accept_change = 2131886109;

    public static int add_number_name_bleep_placeholder = 2131886140;

    public static int add_number_name_ext_placeholder = 2131886141;

    public static int add_number_name_mobile_placeholder = 2131886142;

    public static int add_number_value_bleep_placeholder = 2131886143;

    public static int add_number_value_ext_placeholder = 2131886144;

    public static int add_number_value_mobile_placeholder = 2131886145;

    public static int bleep = 2131886179;

    public static int edit = 2131886370;

    public static int extension = 2131886432;

    public static int phone_number = 2131886899;

    public static int restore_deleted_entry = 2131886983;

    public static int revert_change = 2131886988;

    public static int unknown_number = 2131887204;

    public static int view_details = 2131887236;

    private string() {
    }
  }
}
