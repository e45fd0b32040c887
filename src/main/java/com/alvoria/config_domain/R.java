package com.alvoria.config_domain;

public final class R {
  private R() {
  }
}
