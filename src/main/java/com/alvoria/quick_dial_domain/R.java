package com.alvoria.quick_dial_domain;

public final class R {
    private R() {
    }
}
