package com.ixneren.readerapi.beans;

/**
 * A book the reader can open, with the source it comes from.
 */
public interface IBookbase {

    enum BookType {
        Type_IxneRen
    }
}
