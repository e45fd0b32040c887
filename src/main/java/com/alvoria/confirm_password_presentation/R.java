package com.alvoria.confirm_password_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int confirm_password_failed = 2131886259;

    public static int confirm_password_failed_message = 2131886260;

    public static int confirm_password_forgot_prompt_message = 2131886261;

    public static int confirm_password_forgot_prompt_title = 2131886262;

    public static int confirm_your_password = 2131886272;

    public static int forgot_password = 2131886498;

    public static int password = 2131886878;

    private string() {
    }
  }
}
