package com.database;

import android.content.Context;

import androidx.room.Room;

/**
 * Holds the app's one database. A new application context (a new process, or a new test) gets a
 * new database object.
 */
public class DatabaseClient {
    private static DatabaseClient instance;
    private final Context context;
    private final AppDatabase appDatabase;

    private DatabaseClient(Context context) {
        this.context = context;
        appDatabase = Room.databaseBuilder(context, AppDatabase.class, "ai_legal_doc.db")
                .fallbackToDestructiveMigration()
                .build();
    }

    public static synchronized DatabaseClient getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseClient(app);
        }
        return instance;
    }

    public AppDatabase getDatabase() {
        return appDatabase;
    }
}
