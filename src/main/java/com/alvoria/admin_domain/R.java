package com.alvoria.admin_domain;

public final class R {
    private R() {
    }
}
