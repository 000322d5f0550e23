/*
 * Response envelope whose result is a VipFlagInfo.
 */
package com.ixneren.mine.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseVipFlagInfo extends BaseResponse<VipFlagInfo> {
}
