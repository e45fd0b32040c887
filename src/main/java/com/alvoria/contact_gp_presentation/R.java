package com.alvoria.contact_gp_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_pdf = 2131231056;

    private drawable() {
    }
  }

  public static final class string {
    public static int alvoria_support = 2131886125;

    public static int address = 2131886150;

    public static int attachment_download_failed_title = 2131886163;

    public static int back = 2131886169;

    public static int call_gp = 2131886187;

    public static int chat_header_organisation_prefix = 2131886213;

    public static int chat_header_prefix = 2131886214;

    public static int chat_header_suffix = 2131886215;

    public static int contact_gp = 2131886275;

    public static int contact_using_patient_details = 2131886278;

    public static int date_at_time = 2131886316;

    public static int delete = 2131886323;

    public static int delete_all_failed_messages = 2131886336;

    public static int delivered = 2131886348;

    public static int delivered_at = 2131886349;

    public static int delivered_on = 2131886350;

    public static int doc_attachment_failed_message = 2131886361;

    public static int doc_attachment_failed_title = 2131886362;

    public static int error_sending_message = 2131886422;

    public static int failed_call_message_prompt_message = 2131886437;

    public static int failed_call_message_prompt_title = 2131886438;

    public static int failed_message_options_title = 2131886442;

    public static int failed_message_row_subtitle = 2131886443;

    public static int failed_message_row_subtitle_1_attachment = 2131886444;

    public static int failed_messages_subtitle = 2131886445;

    public static int failed_messages_subtitle_1 = 2131886446;

    public static int failed_messages_title = 2131886447;

    public static int fetch_gp_details_failed_message = 2131886474;

    public static int fetch_gp_details_failed_title = 2131886475;

    public static int find_patient = 2131886482;

    public static int find_patient_info = 2131886483;

    public static int find_patients_gp = 2131886484;

    public static int gp_online_status = 2131886518;

    public static int max_attachment_size_error_message = 2131886712;

    public static int max_attachment_size_error_title = 2131886713;

    public static int message_gp = 2131886717;

    public static int message_gp_unavailable = 2131886718;

    public static int message_gp_unavailable_message_prefix = 2131886719;

    public static int message_gp_unavailable_message_suffix = 2131886720;

    public static int message_gp_unavailable_title = 2131886721;

    public static int non_public = 2131886827;

    public static int non_public_number = 2131886828;

    public static int ods_code = 2131886845;

    public static int practice_unavailable = 2131886920;

    public static int practice_unavailable_message = 2131886921;

    public static int practice_unavailable_title = 2131886922;

    public static int public_number = 2131886935;

    public static int public_txt = 2131886936;

    public static int read_at = 2131886947;

    public static int read_on = 2131886948;

    public static int retry = 2131886984;

    public static int retry_failed_message_failed_message = 2131886985;

    public static int retry_failed_message_failed_title = 2131886986;

    public static int search = 2131887031;

    public static int sending = 2131887075;

    public static int sent = 2131887076;

    public static int sent_at = 2131887077;

    public static int sent_on = 2131887078;

    public static int unknown_practice = 2131887205;

    public static int website = 2131887251;

    private string() {
    }
  }
}
