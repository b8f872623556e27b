/*
 * Writes one speed test result as a new row of the results table, through a statement compiled on
 * the shared helper's writable database.
 */
package meteor.test.and.grade.internet.connection.speed.database;

import android.database.sqlite.SQLiteStatement;

import app.data.SpeedTestResult;

/** Stores speed test results. */
public class ResultDao {
    private final SpeedTestDatabase database;

    /**
     * Package-private, so callers get instances from SpeedTestDatabase.resultDao().
     */
    ResultDao(SpeedTestDatabase database) {
        this.database = database;
    }

    /** Stores the result and gives its row id. */
    public long insert(SpeedTestResult result) {
        // The column order here fixes the bind indexes below, which count from 1.
        SQLiteStatement insert = database.getWritableDatabase().compileStatement("INSERT INTO results"
                + " (time, ping, download, upload, network_type, connection_type) VALUES (?, ?, ?, ?, ?, ?)");
        insert.bindLong(1, result.time);
        insert.bindLong(2, result.ping);
        insert.bindDouble(3, result.downloadSpeed);
        insert.bindDouble(4, result.uploadSpeed);
        insert.bindLong(5, result.networkType);
        insert.bindLong(6, result.connectionType);
        return insert.executeInsert();
    }
}
