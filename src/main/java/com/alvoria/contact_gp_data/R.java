package com.alvoria.contact_gp_data;

public final class R {
  private R() {
  }
}
