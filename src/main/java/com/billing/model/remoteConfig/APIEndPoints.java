/*
 * Config model that holds one string field, lets_use.
 */
package com.billing.model.remoteConfig;

public class APIEndPoints {
    public String lets_use;
}
