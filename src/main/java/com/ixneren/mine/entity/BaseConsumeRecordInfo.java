/*
 * Response envelope whose result is a ResConsumeRecordInfo.
 */
package com.ixneren.mine.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseConsumeRecordInfo extends BaseResponse<ResConsumeRecordInfo> {
}
