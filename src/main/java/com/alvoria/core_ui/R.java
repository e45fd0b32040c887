package com.alvoria.core_ui;

public final class R {
  private R() {}

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 0x7f030001;

    public static int com_google_android_gms_fonts_certs_dev = 0x7f030002;

    public static int com_google_android_gms_fonts_certs_prod = 0x7f030003;

    public static int preloaded_fonts = 0x7f030009;

    private array() {}
  }

  public static final class drawable {
    public static int alvoria_logo = 0x7f08007c;

    public static int alert_triangle = 0x7f080084;

    public static int app_icon = 0x7f080087;

    public static int arrow_left = 0x7f08008a;

    public static int chevron_down = 0x7f0800bb;

    public static int chevron_down_small = 0x7f08027d;

    public static int chevron_left = 0x7f0800bc;

    public static int chevron_right = 0x7f0800bd;

    public static int close = 0x7f0800c1;

    public static int cog = 0x7f0800c6;

    public static int double_arrows = 0x7f0800ed;

    public static int ic_directory = 0x7f08013b;

    public static int info = 0x7f08015b;

    public static int info_filled = 0x7f08015c;

    public static int magnets_plain = 0x7f08018e;

    public static int menu = 0x7f08019d;

    public static int notification_permission_prompt = 0x7f0801ee;

    public static int open_window = 0x7f0801f8;

    public static int organisation = 0x7f0801f9;

    public static int plus_icon = 0x7f080205;

    public static int question_mark = 0x7f080211;

    public static int threes_dots_vertical = 0x7f08025b;

    public static int tick = 0x7f08025c;

    private drawable() {}
  }

  public static final class font {
    public static int roboto = 0x7f09000a;

    public static int roboto_black = 0x7f09000b;

    public static int roboto_black_italic = 0x7f09000c;

    public static int roboto_bold = 0x7f09000d;

    public static int roboto_bold_italic = 0x7f09000e;

    public static int roboto_italic = 0x7f09000f;

    public static int roboto_light = 0x7f090010;

    public static int roboto_light_italic = 0x7f090011;

    public static int roboto_medium = 0x7f090012;

    public static int roboto_medium_italic = 0x7f090013;

    public static int roboto_semibold = 0x7f090014;

    public static int roboto_thin = 0x7f090015;

    public static int roboto_thin_italic = 0x7f090016;

    private font() {}
  }

  public static final class string {
    public static int app_name = 0x7f120050;

    public static int back = 0x7f120059;

    public static int cancel = 0x7f120074;

    public static int continue_btn = 0x7f1200c7;

    public static int directory_for = 0x7f120112;

    public static int finish = 0x7f12019f;

    public static int go = 0x7f1201ae;

    public static int hide = 0x7f1201b9;

    public static int next = 0x7f1202d6;

    public static int no_workspace_selected = 0x7f1202e8;

    public static int notification_permission_prompt_action_enable = 0x7f1202ef;

    public static int notification_permission_prompt_action_skip = 0x7f1202f0;

    public static int notification_permission_prompt_message = 0x7f1202f1;

    public static int notification_permission_prompt_title = 0x7f1202f2;

    public static int ok = 0x7f1202fe;

    public static int previous = 0x7f12034d;

    public static int select_a_directory = 0x7f1203d3;

    public static int show = 0x7f120400;

    public static int skip = 0x7f12040c;

    public static int workspaces_for = 0x7f1204a5;

    private string() {}
  }
}
