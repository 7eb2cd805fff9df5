/*
 * Mutable record of one purchasable product: identity and text, price and billing terms, and flags
 * for display state such as purchased, selected or on offer.
 */
package com.billing.model;

import billing.ProductDetails;

public class ProductData {
    public int id;
    public String productId;
    public String name;
    public String title;
    public String type;
    public String desc;
    public String freeTrialText = "";
    public String formattedPrice = "";
    /**
     * The numeric price starts at zero and the price strings start empty, so an unfilled product
     * reads as blank rather than null.
     */
    public long priceAmountMicros = 0;
    public String priceCurrencyCode = "";
    public String billingPeriod = "";
    public int recurrenceMode = 0;
    public int billingCycleCount = 0;
    public long creditCount = 0;
    public boolean isPurchased = false;
    public boolean isMostPopular = false;
    public boolean isPlanExpired = false;
    public boolean isPlanSelected = false;
    public ProductDetails productDetails;
    public boolean isFreeTrialAvailable = false;
    public int offer_percentage;

    public boolean isOfferAvailable = false;
    public int ordering;
}
