package com.alvoria.analytics_domain;

public final class R {
  private R() {
  }
}
