/*
 * Base presenter with fields for a view of type V and a model of type M.
 */
package com.iwanvi.common.base;

public abstract class BasePresenter<V, M> {
    protected V view;
    protected M model;
}
