package com.iwanvi.common.net;

import java.util.LinkedHashMap;

/**
 * Query parameters of one request, in the order they are put.
 */
public class RequestParams extends LinkedHashMap<String, String> {
}
