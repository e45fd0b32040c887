package com.alvoria.nhs_auth_domain;

public final class R {
  private R() {
  }
}
