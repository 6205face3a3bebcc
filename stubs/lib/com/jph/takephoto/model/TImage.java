/* Stand-in for TakePhoto 4.x (com.jph.takephoto), which the registry does not serve. */
package com.jph.takephoto.model;

import java.io.Serializable;

public class TImage implements Serializable {
    private final String path;

    public TImage(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }
}
