/*
 * Receives ThirdLoginHelper's results: login or bind parameters after a granted sign-in, or a
 * failure.
 */
package com.ixneren.thirdlogin;

public interface ThirdLoginCallback {

    interface ThirdLoginListener {
        void onThirdLoginParams(String openId, String accessToken, String nickName, String faceUrl, String gender);

        /**
         * ThirdLoginHelper passes the same account nickname as both nickName and nickname, and
         * takes phone and verifyCode from the screen's bind extras.
         */
        void onThirdBindParams(String openId, String accessToken, String nickName, String faceUrl, String gender, String phone, String verifyCode, String nickname);

        void onClientNotInstalled();

        void onAuthFailed();
    }
}
