package com.alvoria.messaging_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int add_attachment = 2131230846;

    public static int close_attachments = 2131230914;

    public static int ic_camera = 2131231029;

    public static int ic_documents = 2131231036;

    public static int ic_gallery = 2131231041;

    public static int message_send_icon = 2131231137;

    private drawable() {
    }
  }

  public static final class string {
    public static int camera = 2131886195;

    public static int document = 2131886363;

    public static int gallery = 2131886503;

    public static int new_message_placeholder = 2131886804;

    public static int view = 2131887235;

    private string() {
    }
  }
}
