/*
 * Room DAO for plan_detail rows, carried out by PlanDetailDao_Impl with bound parameters; the
 * single-row reads return null when nothing matches.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.database.entity.PlanDetail;

@Dao
public interface PlanDetailDao {
    @Insert
    long addPlan(PlanDetail planDetail);

    /**
     * Picks the row with the highest id for that user, e.g. ids 3 and 9 give 9.
     */
    @Query("SELECT * FROM plan_detail WHERE user_id=:user_id ORDER BY id DESC LIMIT 1")
    PlanDetail getLatestPlan(long user_id);

    /**
     * Single-row result: when several rows match, only the first one read is returned.
     */
    @Query("SELECT * FROM plan_detail WHERE order_id=:order_id")
    PlanDetail getPlanByOrderId(String order_id);

    @Query("SELECT * FROM plan_detail WHERE id=:id")
    PlanDetail getPlanById(long id);

    @Query("SELECT * FROM plan_detail WHERE user_id=:user_id AND product_type=:product_type ORDER BY id DESC LIMIT 1")
    PlanDetail getLatestPlanByType(long user_id, String product_type);

    @Update
    int updatePlanDetails(PlanDetail planDetail);

    /**
     * Changes every row of that user and type, not only the latest; the returned int counts them.
     */
    @Query("UPDATE plan_detail SET is_plan_expired=:is_plan_expired, available_credit=:available_credit WHERE user_id=:user_id AND product_type=:product_type")
    int updatePlanExpires(boolean is_plan_expired, int available_credit, long user_id, String product_type);

    @Query("UPDATE plan_detail SET is_plan_expired=:is_plan_expired, available_credit=:available_credit WHERE id=:id")
    int updatePlanExpiresById(boolean is_plan_expired, int available_credit, long id);
}
