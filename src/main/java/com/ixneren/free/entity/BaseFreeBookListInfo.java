/*
 * Response envelope whose result is the list of free book sections.
 */
package com.ixneren.free.entity;

import com.iwanvi.common.net.BaseResponse;

import java.util.List;

public class BaseFreeBookListInfo extends BaseResponse<List<FreeBookListInfo>> {
}
