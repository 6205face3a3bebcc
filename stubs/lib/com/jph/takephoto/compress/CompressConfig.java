/* Stand-in for TakePhoto 4.x (com.jph.takephoto), which the registry does not serve. */
package com.jph.takephoto.compress;

public class CompressConfig {
    private CompressConfig() {
    }

    public static class Builder {
        public CompressConfig create() {
            return new CompressConfig();
        }
    }
}
