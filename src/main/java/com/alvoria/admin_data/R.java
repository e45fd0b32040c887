package com.alvoria.admin_data;

public final class R {
    private R() {
    }
}
