/*
 * Room entity for plan_detail rows; PlanDetailDao_Impl binds these fields in declaration order as
 * parameters 1 to 8 and reads them back by column name.
 */
package com.database.entity;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A bought plan and its credits, one row per order id.
 */
@Entity(tableName = "plan_detail")
public class PlanDetail {
    @PrimaryKey(autoGenerate = true)
    public Long id;

    @ColumnInfo(name = "user_id")
    public Long user_id;

    @ColumnInfo(name = "order_id")
    public String order_id;

    @ColumnInfo(name = "product_id")
    public String product_id;

    @ColumnInfo(name = "product_type")
    public String product_type;

    @ColumnInfo(name = "total_credit")
    public int total_credit;

    @ColumnInfo(name = "available_credit")
    public int available_credit;

    /**
     * Stored as 1 or 0; any nonzero value reads back as true.
     */
    @ColumnInfo(name = "is_plan_expired")
    public boolean is_plan_expired;
}
