/*
 * Response envelope whose result is a list of SubCashInfo vouchers.
 */
package com.ixneren.bookdetail.entity;

import com.iwanvi.common.net.BaseResponse;

import java.util.List;

public class BaseSubCashInfo extends BaseResponse<List<SubCashInfo>> {
}
