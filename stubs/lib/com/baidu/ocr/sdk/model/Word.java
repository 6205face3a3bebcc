/* Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not served: the OCR service cannot be reached here. */
package com.baidu.ocr.sdk.model;

public class Word {
    private String words;

    public String getWords() {
        return words;
    }

    @Override
    public String toString() {
        return words;
    }
}
