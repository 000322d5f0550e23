/*
 * Empty marker interface for view types of the presenter layer.
 */
package com.iwanvi.common.base;

public interface BaseView {
}
