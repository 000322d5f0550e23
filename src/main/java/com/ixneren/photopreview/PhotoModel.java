/*
 * Holds one photo's original path in a Serializable bean, so a List of them can be passed as an
 * Intent extra.
 */
package com.ixneren.photopreview;

import java.io.Serializable;

public class PhotoModel implements Serializable {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
