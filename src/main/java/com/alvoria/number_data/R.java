package com.alvoria.number_data;

public final class R {
  private R() {
  }
}
