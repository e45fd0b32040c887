package com.alvoria.alvoria_user_domain;

public final class R {
  private R() {
  }

  public static final class string {
    public static int onboarding_section_title_about = 2131886847;

    public static int onboarding_section_title_account_security = 2131886848;

    public static int onboarding_section_title_app_security = 2131886849;

    public static int onboarding_section_title_create_account = 2131886850;

    public static int onboarding_section_title_notifications = 2131886851;

    public static int onboarding_section_title_organisation = 2131886852;

    public static int onboarding_section_title_workspace = 2131886853;

    private string() {
    }
  }
}
