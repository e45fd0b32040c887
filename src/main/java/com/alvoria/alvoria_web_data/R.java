package com.alvoria.alvoria_web_data;

public final class R {
  private R() {
  }
}
