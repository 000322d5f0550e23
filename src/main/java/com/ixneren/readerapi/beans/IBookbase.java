/*
 * Marks book beans; BookType holds one kind, Type_IxneRen.
 */
package com.ixneren.readerapi.beans;

public interface IBookbase {

    enum BookType {
        Type_IxneRen
    }
}
