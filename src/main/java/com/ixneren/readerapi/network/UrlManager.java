/*
 * Builds each server call's address by appending a fixed path to serverUrl at call time, so a
 * later change of serverUrl shows in every address built after it. Nothing is inserted between the
 * two parts, so serverUrl must end with a slash. While serverUrl is still null, each address
 * starts with the text null.
 */
package com.ixneren.readerapi.network;

/**
 * Addresses of the server's calls. serverUrl is set from the string resource server_url when the
 * app starts.
 */
public class UrlManager {

    /**
     * Public and non-final. It is read on every call and never cached here.
     */
    public static String serverUrl;

    /**
     * The only path at the server root; every other path sits under a section such as book/,
     * account/ or search/.
     */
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

    /**
     * The only address that carries a query string. For example, type 1 and rechargeType 2 give
     * serverUrl + "pay/web?type=1&rechargeType=2".
     */
    public static String webTopUp(int type, int rechargeType) {
        return serverUrl + "pay/web?type=" + type + "&rechargeType=" + rechargeType;
    }

    public static String getChapters() {
        return serverUrl + "book/chapters";
    }

    public static String getChapter() {
        return serverUrl + "book/chapter";
    }

    public static String login() {
        return serverUrl + "account/login";
    }

    public static String thirdLogin() {
        return serverUrl + "account/thirdLogin";
    }

    public static String thirdRegister() {
        return serverUrl + "account/thirdRegister";
    }

    public static String bindThird() {
        return serverUrl + "account/bindThird";
    }

    public static String sendVerifyCode() {
        return serverUrl + "code/send";
    }

    public static String checkVerifyCode() {
        return serverUrl + "code/check";
    }

    public static String bindPhone() {
        return serverUrl + "account/bindPhone";
    }

    public static String setPwd() {
        return serverUrl + "account/setPwd";
    }

    public static String getWashBook() {
        return serverUrl + "free/wash";
    }

    public static String getFreeBookList() {
        return serverUrl + "free/lists";
    }

    public static String getWashBookList() {
        return serverUrl + "wash/list";
    }

    public static String wishBook() {
        return serverUrl + "wash/wish";
    }

    public static String getOtherBooks() {
        return serverUrl + "book/other";
    }

    public static String getReadBooks() {
        return serverUrl + "book/read";
    }

    public static String getVipFlag() {
        return serverUrl + "user/vipFlag";
    }

    public static String getAccountAmount() {
        return serverUrl + "user/amount";
    }

    public static String getDownloadInfo() {
        return serverUrl + "book/download";
    }

    public static String buyBook() {
        return serverUrl + "book/buy";
    }

    public static String getVouchers() {
        return serverUrl + "user/vouchers";
    }

    public static String getVipPackages() {
        return serverUrl + "vip/packages";
    }

    public static String buyVip() {
        return serverUrl + "vip/buy";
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

    /**
     * SearchModelImpl requests these six search paths. Associate and result take a word parameter
     * there, author takes name, and category takes categoryId.
     */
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
