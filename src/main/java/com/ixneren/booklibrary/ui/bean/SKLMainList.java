/*
 * Serializable holder for an index, an attachTo value and an index name. It has setters only, so
 * nothing here reads the values back.
 */
package com.ixneren.booklibrary.ui.bean;

import java.io.Serializable;

public class SKLMainList implements Serializable {
    private int index;
    private int attachTo;
    private String indexName;

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAttachTo(int attachTo) {
        this.attachTo = attachTo;
    }

    public void setIndexName(String indexName) {
        this.indexName = indexName;
    }
}
