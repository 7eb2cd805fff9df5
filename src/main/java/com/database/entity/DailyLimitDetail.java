/*
 * Room entity for the daily_limit_detail table. Each public field maps to the column named in its
 * annotation, and dates and times are kept as plain strings.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

@Entity(tableName = "daily_limit_detail")
public class DailyLimitDetail {

    /**
     * Boxed Long so that a null id on insert lets the database assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "order_id")
    public String order_id;

    @ColumnInfo(name = "created_date")
    public String created_date;

    @ColumnInfo(name = "updated_date")
    public String updated_date;

    @ColumnInfo(name = "created_time")
    public String created_time;

    @ColumnInfo(name = "updated_time")
    public String updated_time;

    @ColumnInfo(name = "is_daily_limit_used")
    public boolean is_daily_limit_used;

    @ColumnInfo(name = "daily_count_limit")
    public int daily_count_limit;

}
