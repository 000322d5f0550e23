/*
 * A response whose result is one Chapter. The subclass fixes the type argument, which a bare Class
 * object of a generic type cannot carry.
 */
package com.ixneren.readerapi.entity;

import com.iwanvi.common.net.BaseResponse;

public class BaseChapterInfo extends BaseResponse<Chapter> {
}
