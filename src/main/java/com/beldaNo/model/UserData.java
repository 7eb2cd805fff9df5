package com.beldaNo.model;

/**
 * The signed-in account as stored in user_details/{uid}.
 */
public class UserData {
    public String uid;
    public String name;
    public String email;
}
