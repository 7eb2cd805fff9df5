/*
 * Room entity for user_details; UserDetailDao finds rows through device_id and rewrites only
 * is_premium in place.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The one local user, keyed by the device id.
 */
@Entity(tableName = "user_details")
public class UserDetail {
    /**
     * Left null on a new object so the insert gets a generated key.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "device_id")
    public String device_id;

    @ColumnInfo(name = "app_version")
    public String app_version;

    @ColumnInfo(name = "is_premium")
    public boolean is_premium;

    @ColumnInfo(name = "date_time")
    public String date_time;

    @ColumnInfo(name = "updated_date_time")
    public String updated_date_time;
}
