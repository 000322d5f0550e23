/*
 * Response envelope whose result is a WashBookListInfo, shared by list loads and wishes.
 */
package com.ixneren.free.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseWashListInfo extends BaseResponse<WashBookListInfo> {
}
