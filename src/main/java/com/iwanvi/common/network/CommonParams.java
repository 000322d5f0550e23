/*
 * Process-wide feature switches plus the current account's uid and sign, which request building
 * reads. The setters turn null into empty, so the getters never return null.
 */
package com.iwanvi.common.network;

public class CommonParams {

    /** Top up through the web page instead of the top-up screen. */
    public static boolean webTopUpEnabled = false;
    public static boolean shareEnabled = true;
    public static boolean thirdLoginEnabled = true;

    private static String uid = "";
    private static String uidSign = "";

    public static String getUid() {
        return uid;
    }

    public static void setUid(String uid) {
        CommonParams.uid = uid == null ? "" : uid;
    }

    public static String getUidSign() {
        return uidSign;
    }

    public static void setUidSign(String uidSign) {
        CommonParams.uidSign = uidSign == null ? "" : uidSign;
    }
}
