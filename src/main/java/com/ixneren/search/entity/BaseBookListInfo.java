/*
 * A response whose result is a list of BookInfo, used for search results and ranks.
 */
package com.ixneren.search.entity;

import com.iwanvi.common.net.BaseResponse;

import java.util.List;

public class BaseBookListInfo extends BaseResponse<List<BookInfo>> {
}
