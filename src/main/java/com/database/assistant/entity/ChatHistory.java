/*
 * Room entity for one chat_history row. The boxed and String fields may be NULL in the table,
 * while template_id and timestamp always hold a number.
 */
package com.database.assistant.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One message of an assistant chat.
 */
@Entity(tableName = "chat_history")
public class ChatHistory {
    /**
     * Left null on a new message, so the insert gets the next row id from SQLite.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "session_id")
    public Long session_id;

    @ColumnInfo(name = "user_cloud_id")
    public String user_cloud_id;

    @ColumnInfo(name = "template_id")
    public int template_id;

    @ColumnInfo(name = "msg_id")
    public String msg_id;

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
