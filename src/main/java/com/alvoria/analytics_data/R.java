package com.alvoria.analytics_data;

public final class R {
  private R() {
  }
}
