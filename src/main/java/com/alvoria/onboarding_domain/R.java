package com.alvoria.onboarding_domain;

public final class R {
  private R() {
  }
}
