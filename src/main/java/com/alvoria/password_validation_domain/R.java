package com.alvoria.password_validation_domain;

public final class R {
  private R() {
  }

  public static final class string {
    private string() {
    }

    public static int pw_validation_common = 2131886937;

    public static int pw_validation_length = 2131886938;

    public static int pw_validation_lowercase = 2131886939;

    public static int pw_validation_number = 2131886940;

    public static int pw_validation_upperrcase = 2131886941;
  }
}
