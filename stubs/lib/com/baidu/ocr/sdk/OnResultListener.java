/* Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not served: the OCR service cannot be reached here. */
package com.baidu.ocr.sdk;

import com.baidu.ocr.sdk.exception.OCRError;

public interface OnResultListener<T> {
    void onResult(T result);

    void onError(OCRError error);
}
