/*
 * Room DAO for user_details rows looked up by device id; the reads return null or false when no
 * row carries that id.
 */
package com.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import com.database.entity.UserDetail;

@Dao
public interface UserDetailDao {
    @Insert
    long addUserDetail(UserDetail userDetails);

    @Delete
    void deleteUserDetails(UserDetail userDetails);

    /**
     * Sets the flag on every row with that device id and returns how many rows changed.
     */
    @Query("Update user_details SET is_premium = :is_premium where device_id =:device_id")
    int updateUserDetails(String device_id, boolean is_premium);

    @Query("SELECT * FROM user_details where device_id=:device_id")
    UserDetail getUserByDeviceId(String device_id);

    @Query("SELECT EXISTS(SELECT * FROM user_details WHERE device_id=:device_id)")
    boolean isUserExists(String device_id);

    @Query("SELECT COUNT(*) FROM user_details")
    long count();
}
