/*
 * The two third-party sign-ins. ThirdLoginHelper sends WX_LOGIN to SignIn.WECHAT and any other
 * value to SignIn.QQ.
 */
package com.ixneren.thirdlogin;

public enum LoginType {
    WX_LOGIN,
    QQ_LOGIN
}
