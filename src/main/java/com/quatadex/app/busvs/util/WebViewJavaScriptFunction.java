/*
 * Single-method callback that receives one string tag per call.
 */
package com.quatadex.app.busvs.util;

public interface WebViewJavaScriptFunction {
    void onJsFunctionCalled(String tag);
}
