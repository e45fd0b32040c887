package com.alvoria.clinician_messaging_domain;

public final class R {
  private R() {
  }
}
