package com.alvoria.onboarding_data;

public final class R {
  private R() {
  }
}
