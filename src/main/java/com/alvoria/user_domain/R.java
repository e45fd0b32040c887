package com.alvoria.user_domain;

public final class R {
    private R() {
    }
}
