package com.alvoria.number_presentation;

public final class R {
  private R() {
  }
}
