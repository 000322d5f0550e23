/*
 * Response envelope whose result is a single BookDownloadInfo.
 */
package com.ixneren.bookdetail.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseBookDownloadInfo extends BaseResponse<BookDownloadInfo> {
}
