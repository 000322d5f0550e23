/*
 * Query parameters that keep insertion order, so they appear in the URL in the order added.
 */
package com.iwanvi.common.net;

import java.util.LinkedHashMap;

public class RequestParams extends LinkedHashMap<String, String> {
}
