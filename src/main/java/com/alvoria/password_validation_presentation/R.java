package com.alvoria.password_validation_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    private drawable() {
    }

    public static int pw_requirement_cross = 2131231244;

    public static int pw_requirement_line = 2131231245;

    public static int pw_requirement_tick = 2131231246;
  }

  public static final class string {
    private string() {
    }

    public static int ok = 2131886846;

    public static int strength = 2131887127;

    public static int strong = 2131887128;

    public static int weak = 2131887250;
  }
}
