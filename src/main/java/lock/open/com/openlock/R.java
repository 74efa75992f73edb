package lock.open.com.openlock;

public final class R {
    private R() {}
}
