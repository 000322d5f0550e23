/*
 * A server response whose result is a single Integer.
 */
package com.ixneren.readbusiness.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseBuyStateInfo extends BaseResponse<Integer> {
}
