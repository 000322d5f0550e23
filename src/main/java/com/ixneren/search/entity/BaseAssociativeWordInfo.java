/*
 * A response whose result is the list of associative words for the typed text.
 */
package com.ixneren.search.entity;

import com.iwanvi.common.net.BaseResponse;

import java.util.List;

public class BaseAssociativeWordInfo extends BaseResponse<List<AssociativeWordInfo>> {
}
