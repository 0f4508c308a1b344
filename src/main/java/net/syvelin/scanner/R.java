package net.syvelin.scanner;

public final class R {
    private R() {
    }
}
