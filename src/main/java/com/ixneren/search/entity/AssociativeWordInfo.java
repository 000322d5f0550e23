/*
 * A suggestion with a type, a name and an id. It is read-only, so only reflection, such as JSON
 * parsing, fills its fields.
 */
package com.ixneren.search.entity;

public class AssociativeWordInfo {
    private int type;
    private String name;
    private String id;

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
