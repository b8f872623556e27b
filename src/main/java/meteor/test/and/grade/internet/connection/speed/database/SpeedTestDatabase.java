/*
 * Keeps one process-wide SQLiteOpenHelper for the speed_test.db file and creates its results table
 * when the file is first opened. Each ResultDao it hands out writes through this helper.
 */
package meteor.test.and.grade.internet.connection.speed.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's database of speed test results. */
public class SpeedTestDatabase extends SQLiteOpenHelper {
    private static SpeedTestDatabase instance;

    private SpeedTestDatabase(Context context) {
        super(context, "speed_test.db", null, 1);
    }

    /**
     * Synchronized so that concurrent first calls build just one helper. It stores the application
     * context rather than the caller's, so the static field holds no shorter-lived context.
     */
    public static synchronized SpeedTestDatabase getInstance(Context context) {
        if (instance == null) {
            instance = new SpeedTestDatabase(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE results (id INTEGER PRIMARY KEY AUTOINCREMENT, time INTEGER, ping INTEGER,"
                + " download REAL, upload REAL, network_type INTEGER, connection_type INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ResultDao resultDao() {
        return new ResultDao(this);
    }
}
