package com.alvoria.alvoria_web_domain;

public final class R {
  private R() {
  }
}
