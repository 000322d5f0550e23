package com.ixneren.readerapi.network;

/**
 * Addresses of the server's calls. serverUrl is set from the string resource server_url when the
 * app starts.
 */
public class UrlManager {

    public static String serverUrl;

    public static String report() {
        return serverUrl + "report";
    }

    public static String getHeaderBook() {
        return serverUrl + "book/header";
    }

    public static String getBuyState() {
        return serverUrl + "book/buyState";
    }

    public static String subIsAutomatic() {
        return serverUrl + "book/autoSub";
    }

    public static String getVersionInfo() {
        return serverUrl + "app/version";
    }

    public static String getSelRegisterGift() {
        return serverUrl + "gift/select";
    }

    public static String cashRegisterGift() {
        return serverUrl + "gift/cash";
    }

    public static String getBindRewardInfo() {
        return serverUrl + "gift/bindReward";
    }

    public static String webTopUp(int type, int rechargeType) {
        return serverUrl + "pay/web?type=" + type + "&rechargeType=" + rechargeType;
    }

    public static String getPresetWord() {
        return serverUrl + "search/preset";
    }

    public static String getRankBooks() {
        return serverUrl + "search/rank";
    }

    public static String getAssociativeWords() {
        return serverUrl + "search/associate";
    }

    public static String getSearchResult() {
        return serverUrl + "search/result";
    }

    public static String getAuthorBooks() {
        return serverUrl + "search/author";
    }

    public static String getCategoryBooks() {
        return serverUrl + "search/category";
    }
}
