package com.alvoria.patient_data;

public final class R {
  private R() {}
}
