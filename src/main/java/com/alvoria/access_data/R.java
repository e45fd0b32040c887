package com.alvoria.access_data;

public final class R {
    private R() {}
}
