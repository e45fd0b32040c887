package com.alvoria.privacy_domain;

public final class R {
    private R() {
    }
}
