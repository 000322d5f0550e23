package com.iwanvi.common.base;

/**
 * Holds the view a presenter reports to and the model it asks for data.
 */
public abstract class BasePresenter<V, M> {
    protected V view;
    protected M model;
}
