package com.alvoria.config_data;

public final class R {
  private R() {
  }

  public static final class xml {
    public static int remote_config_defaults = 2132082693;

    private xml() {
    }
  }
}
