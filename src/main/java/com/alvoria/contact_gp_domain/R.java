package com.alvoria.contact_gp_domain;

public final class R {
  private R() {
  }

  public static final class string {
    public static int practice_availability_unavailable = 2131886913;

    public static int practice_member_online_count_last_days = 2131886914;

    public static int practice_member_online_count_today = 2131886915;

    public static int practice_member_online_count_yesterday = 2131886916;

    public static int practice_members_online_count_last_days = 2131886917;

    public static int practice_members_online_count_today = 2131886918;

    public static int practice_members_online_count_yesterday = 2131886919;

    private string() {
    }
  }
}
