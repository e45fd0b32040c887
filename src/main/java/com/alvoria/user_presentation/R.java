package com.alvoria.user_presentation;

public final class R {
    private R() {
    }
}
