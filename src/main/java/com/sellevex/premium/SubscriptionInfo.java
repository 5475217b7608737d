/*
 * Immutable pair of a subscription product ID and a reminder lead in days; LoadingHelperGms looks
 * an entry up by product ID to place the expiration reminder.
 */
package com.sellevex.premium;

/**
 * A subscription product and how many days before its expiration the user is reminded.
 */
public class SubscriptionInfo {

    private final String productId;
    private final int daysPreExpiration;

    public SubscriptionInfo(String productId, int daysPreExpiration) {
        this.productId = productId;
        this.daysPreExpiration = daysPreExpiration;
    }

    public String getProductId() {
        return productId;
    }

    public int getDaysPreExpiration() {
        return daysPreExpiration;
    }
}
