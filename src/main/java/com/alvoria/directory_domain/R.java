package com.alvoria.directory_domain;

public final class R {
  private R() {}
}
