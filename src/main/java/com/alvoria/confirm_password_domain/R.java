package com.alvoria.confirm_password_domain;

public final class R {
  private R() {
  }
}
