/*
 * Room entity for the history table; each public field maps to the column named beside it, and
 * HistoryDetailDao reads and writes whole rows of it.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A generated document kept in the history.
 */
@Entity(tableName = "history")
public class HistoryDetails {
    /**
     * Left null on a new object so the insert lets SQLite assign the next key.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "session_id")
    public Long session_id;

    @ColumnInfo(name = "user_id")
    public Long user_id;

    @ColumnInfo(name = "user_cloud_id")
    public String user_cloud_id;

    /**
     * A primitive, so it holds 0 when never set, unlike the nullable Long and String columns.
     */
    @ColumnInfo(name = "template_id")
    public int template_id;

    @ColumnInfo(name = "thread_id")
    public String thread_id;

    @ColumnInfo(name = "msg_id")
    public String msg_id;

    @ColumnInfo(name = "gen_type")
    public String gen_type;

    @ColumnInfo(name = "history_type")
    public String history_type;

    @ColumnInfo(name = "subject")
    public String subject;

    @ColumnInfo(name = "message")
    public String message;

    @ColumnInfo(name = "sender")
    public String sender;

    @ColumnInfo(name = "created_date")
    public String created_date;

    @ColumnInfo(name = "created_time")
    public String created_time;

    @ColumnInfo(name = "timestamp")
    public long timestamp;
}
