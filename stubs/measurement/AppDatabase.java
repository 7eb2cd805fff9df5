// Stand-in for a measurement library's local database: an in-memory SQLite database with the trigger URI table.
package measurement;

import android.database.sqlite.SQLiteDatabase;

public class AppDatabase {
    public final AppLogger logger;
    private SQLiteDatabase database;

    public AppDatabase(AppLogger logger) {
        this.logger = logger;
    }

    public void ensureReady() {
        MeasurementService.checkComponent(logger);
    }

    public synchronized void ensureInitialized() {
        if (database == null) {
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE trigger_uris (app_id TEXT NOT NULL, trigger_uri TEXT NOT NULL,"
                    + " timestamp_millis INTEGER NOT NULL, source INTEGER NOT NULL)");
        }
    }

    public SQLiteDatabase getDatabase() {
        ensureInitialized();
        return database;
    }

    public AppLogger getLogger() {
        return logger;
    }
}
