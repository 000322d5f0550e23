/*
 * Builds the OkHttp calls for the free and wash pages without starting them; callers enqueue them.
 */
package com.ixneren.free.mvp.contract.model;

import com.iwanvi.common.base.BaseModel;

import okhttp3.Call;

public interface FreeModel extends BaseModel {
    Call getWashBook();

    Call getFreeBookList();

    Call getWashBookList(int period);

    Call wishBook(String bookId, int period);
}
