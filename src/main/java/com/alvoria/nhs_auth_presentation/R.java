package com.alvoria.nhs_auth_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int account_confirmed = 2131886118;

    public static int nhs_login_failed = 2131886809;

    private string() {
    }
  }
}
