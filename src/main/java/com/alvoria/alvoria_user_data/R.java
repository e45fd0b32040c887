package com.alvoria.alvoria_user_data;

public final class R {
  private R() {
  }
}
