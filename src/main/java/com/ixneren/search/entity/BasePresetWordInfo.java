/*
 * A response whose result is a single PresetWordInfo, not a list.
 */
package com.ixneren.search.entity;

import com.iwanvi.common.net.BaseResponse;

public class BasePresetWordInfo extends BaseResponse<PresetWordInfo> {
}
