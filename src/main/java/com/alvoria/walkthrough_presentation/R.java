package com.alvoria.walkthrough_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int get_started = 2131886509;

    public static int next = 2131886806;

    public static int previous = 2131886925;

    private string() {
    }
  }
}
