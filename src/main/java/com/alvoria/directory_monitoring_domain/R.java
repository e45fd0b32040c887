package com.alvoria.directory_monitoring_domain;

public final class R {
    private R() {
    }
}
