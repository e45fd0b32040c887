package com.alvoria.password_validation_data;

public final class R {
  private R() {}
}
