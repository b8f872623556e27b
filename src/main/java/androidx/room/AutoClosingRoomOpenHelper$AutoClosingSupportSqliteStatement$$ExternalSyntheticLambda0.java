package androidx.room;

/**
 * The callback of one scheduled transport event: a(null) is success, otherwise the exception that
 * stopped it. It keeps the outcome for its sender.
 */
public final class AutoClosingRoomOpenHelper$AutoClosingSupportSqliteStatement$$ExternalSyntheticLambda0 {
    public volatile boolean done;
    public volatile Exception error;

    public void a(Exception e) {
        error = e;
        done = true;
    }
}
