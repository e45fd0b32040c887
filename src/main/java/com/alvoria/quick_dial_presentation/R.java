package com.alvoria.quick_dial_presentation;

/** Class representing resources used in UI */
public final class R {

  /** Nested class for string resources */
  public static final class string {
    // Preventing instantiation
    private string() {}

    /** Quick Dial title */
    public static int quick_dial = 2131886942;

    /** Quick Dial error message shown when the entered number is too short */
    public static int quick_dial_error_message_too_short = 2131886943;

    /** Quick Dial error title shown when the entered number is too short */
    public static int quick_dial_error_title_too_short = 2131886944;

    /** Message informing that the prefix has been added */
    public static int prefix_added = 2131886924;
  }

  /** Nested class for drawable resources */
  public static final class drawable {

    // Preventing instantiation
    private drawable() {}

    /** Button drawable */
    public static int dialler_button = 2131230953;

    /** Backspace icon */
    public static int ic_backspace = 2131231022;
  }

  // Preventing instantiation
  private R() {}
}
