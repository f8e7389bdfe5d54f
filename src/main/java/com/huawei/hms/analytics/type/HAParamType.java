/*
 * Holds predefined parameter keys as String constants, each value being the constant's name with a
 * leading "$", so HA_PRICE is "$HA_PRICE". As interface fields they are implicitly public static
 * final and inlined at compile time, so callers must be recompiled to see a changed value. Nothing
 * here checks or converts the values stored under these keys.
 */
package com.huawei.hms.analytics.type;

public interface HAParamType {
    /**
     * Each value mirrors its own constant name, and those names are unique, so no two keys are
     * equal and two of them put in one Bundle never overwrite each other.
     */
    String HA_CHARACTER = "$HA_CHARACTER";
    String HA_METHOD = "$HA_METHOD";
    String HA_NUMBER_OF_NIGHTS = "$HA_NUMBER_OF_NIGHTS";
    String HA_NUMBER_OF_PASSENGERS = "$HA_NUMBER_OF_PASSENGERS";
    String HA_NUMBER_OF_ROOMS = "$HA_NUMBER_OF_ROOMS";
    String HA_ORIGIN = "$HA_ORIGIN";
    String HA_PRICE = "$HA_PRICE";
    String HA_QUANTITY = "$HA_QUANTITY";
    String HA_SCORE = "$HA_SCORE";
    String HA_SEARCH_TERM = "$HA_SEARCH_TERM";
    String HA_SHIPPING = "$HA_SHIPPING";
    String HA_SOURCE = "$HA_SOURCE";
    String HA_START_DATE = "$HA_START_DATE";
    String HA_SUCCESS = "$HA_SUCCESS";
    String HA_TAX = "$HA_TAX";
    String HA_TERM = "$HA_TERM";
    String HA_TRANSACTION_ID = "$HA_TRANSACTION_ID";
    String HA_TRAVEL_CLASS = "$HA_TRAVEL_CLASS";
    String HA_VALUE = "$HA_VALUE";
    String HA_VIRTUAL_CURRENCY_NAME = "$HA_VIRTUAL_CURRENCY_NAME";
    String HA_ACHIEVEMENT_ID = "$HA_ACHIEVEMENT_ID";
    String HA_ACLID = "$HA_ACLID";
    String HA_AFFILIATION = "$HA_AFFILIATION";
    String HA_CAMPAIGN = "$HA_CAMPAIGN";
    String HA_CHECKOUT_OPTION = "$HA_CHECKOUT_OPTION";
    String HA_CHECKOUT_STEP = "$HA_CHECKOUT_STEP";
    String HA_CONTENT = "$HA_CONTENT";
    String HA_CONTENT_TYPE = "$HA_CONTENT_TYPE";
    String HA_COUPON = "$HA_COUPON";
    String HA_CP1 = "$HA_CP1";
    String HA_CREATIVE_NAME = "$HA_CREATIVE_NAME";
    String HA_CREATIVE_SLOT = "$HA_CREATIVE_SLOT";
    String HA_CURRENCY = "$HA_CURRENCY";
    String HA_DESTINATION = "$HA_DESTINATION";
    String HA_END_DATE = "$HA_END_DATE";
    String HA_FLIGHT_NUMBER = "$HA_FLIGHT_NUMBER";
    String HA_GROUP_ID = "$HA_GROUP_ID";
    String HA_INDEX = "$HA_INDEX";
    String HA_ITEM_BRAND = "$HA_ITEM_BRAND";
    String HA_ITEM_CATEGORY = "$HA_ITEM_CATEGORY";
    String HA_ITEM_ID = "$HA_ITEM_ID";
    String HA_ITEM_LIST = "$HA_ITEM_LIST";
    String HA_ITEM_NAME = "$HA_ITEM_NAME";
    String HA_ITEM_VARIANT = "$HA_ITEM_VARIANT";
    String HA_LEVEL = "$HA_LEVEL";
    String HA_ITEM_LOCATION_ID = "$HA_ITEM_LOCATION_ID";
    String HA_LEVEL_NAME = "$HA_LEVEL_NAME";
    String HA_LOCATION = "$HA_LOCATION";
    String HA_MEDIUM = "$HA_MEDIUM";
    String HA_RATING_VALUE = "$HA_RATING_VALUE";
    /**
     * HA_RATING_VALUE and HA_MAX_RATING_VALUE are independent keys; nothing here ties one value to
     * the other.
     */
    String HA_MAX_RATING_VALUE = "$HA_MAX_RATING_VALUE";
}
