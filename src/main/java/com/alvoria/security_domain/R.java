package com.alvoria.security_domain;

public final class R {
  private R() {
  }

  public static final class string {
    public static int biometric_alert_message = 2131886170;

    public static int biometric_alert_title = 2131886171;

    public static int use_passcode_to_login = 2131887221;

    private string() {
    }
  }
}
