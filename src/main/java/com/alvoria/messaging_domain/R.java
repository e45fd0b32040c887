package com.alvoria.messaging_domain;

public final class R {
  private R() {
  }
}
