/*
 * Holds predefined event names as String constants, each value being the constant's name with a
 * leading "$". As interface fields they are implicitly public static final and inlined at compile
 * time, so a changed value reaches callers only once those callers are recompiled.
 */
package com.huawei.hms.analytics.type;

public interface HAEventType {
    String HA_RATE = "$HA_RATE";
    String HA_INVITE = "$HA_INVITE";
    String HA_ADD_PAYMENT_INFO = "$HA_ADD_PAYMENT_INFO";
    String HA_ADD_TO_CART = "$HA_ADD_TO_CART";
    String HA_ADD_TO_WISHLIST = "$HA_ADD_TO_WISHLIST";
    /**
     * $HA_APP_OPEN is a separate name from $HA_FIRST_OPEN and $HA_APP_UPDATE, which
     * AnalyticsManager sends itself at startup and which are not listed here.
     */
    String HA_APP_OPEN = "$HA_APP_OPEN";
    String HA_BEGIN_CHECKOUT = "$HA_BEGIN_CHECKOUT";
    String HA_CAMPAIGN_DETAILS = "$HA_CAMPAIGN_DETAILS";
    String HA_CHECKOUT_PROGRESS = "$HA_CHECKOUT_PROGRESS";
    String HA_EARN_VIRTUAL_CURRENCY = "$HA_EARN_VIRTUAL_CURRENCY";
    String HA_ECOMMERCE_PURCHASE = "$HA_ECOMMERCE_PURCHASE";
    String HA_GENERATE_LEAD = "$HA_GENERATE_LEAD";
    String HA_JOIN_GROUP = "$HA_JOIN_GROUP";
    String HA_LEVEL_END = "$HA_LEVEL_END";
    String HA_LEVEL_START = "$HA_LEVEL_START";
    String HA_LEVEL_UP = "$HA_LEVEL_UP";
    String HA_LOGIN = "$HA_LOGIN";
    String HA_POST_SCORE = "$HA_POST_SCORE";
    String HA_PRESENT_OFFER = "$HA_PRESENT_OFFER";
    String HA_PURCHASE_REFUND = "$HA_PURCHASE_REFUND";
    String HA_REMOVE_FROM_CART = "$HA_REMOVE_FROM_CART";
    String HA_SEARCH = "$HA_SEARCH";
    String HA_SELECT_CONTENT = "$HA_SELECT_CONTENT";
    String HA_SET_CHECKOUT_OPTION = "$HA_SET_CHECKOUT_OPTION";
    String HA_SHARE = "$HA_SHARE";
    String HA_SIGN_UP = "$HA_SIGN_UP";
    String HA_SPEND_VIRTUAL_CURRENCY = "$HA_SPEND_VIRTUAL_CURRENCY";
    String HA_TUTORIAL_BEGIN = "$HA_TUTORIAL_BEGIN";
    String HA_TUTORIAL_COMPLETE = "$HA_TUTORIAL_COMPLETE";
    String HA_UNLOCK_ACHIEVEMENT = "$HA_UNLOCK_ACHIEVEMENT";
    String HA_VIEW_ITEM = "$HA_VIEW_ITEM";
    String HA_VIEW_ITEM_LIST = "$HA_VIEW_ITEM_LIST";
    String HA_VIEW_SEARCH_RESULTS = "$HA_VIEW_SEARCH_RESULTS";
}
