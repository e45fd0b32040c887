package com.alvoria.walkthrough_domain;

public final class R {
    private R() {
    }
}
