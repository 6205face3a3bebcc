/* Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not served: the OCR service cannot be reached here. */
package com.baidu.ocr.sdk.model;

public class IDCardResult {
    private Word name;
    private Word idNumber;

    public Word getName() {
        return name;
    }

    public Word getIdNumber() {
        return idNumber;
    }
}
