/*
 * Response envelope whose result is a single WashBookInfo.
 */
package com.ixneren.free.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseWashBookInfo extends BaseResponse<WashBookInfo> {
}
