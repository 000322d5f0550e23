/*
 * Like BaseChapterInfo, except that the result is a list of Chapter.
 */
package com.ixneren.readerapi.entity;

import com.iwanvi.common.net.BaseResponse;

import java.util.List;

public class BaseChapterListInfo extends BaseResponse<List<Chapter>> {
}
