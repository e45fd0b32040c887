package com.alvoria.clinician_messaging_data;

public final class R {
  private R() {
  }
}
