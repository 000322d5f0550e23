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

    public static String getConsumeRecords() {
        return serverUrl + "record/consume";
    }

    public static String getHelpCenter() {
        return serverUrl + "help/center";
    }

    public static String sendFeedback() {
        return serverUrl + "help/feedback";
    }
}
