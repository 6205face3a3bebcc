/* Stand-in for the Baidu OCR SDK (com.baidu.ocr), which is not served: the OCR service cannot be reached here. */
package com.baidu.ocr.sdk.model;

import java.io.File;

public class IDCardParams {
    private File imageFile;
    private String idCardSide;
    private boolean detectDirection;
    private int imageQuality;

    public void setImageFile(File f) { imageFile = f; }

    public File getImageFile() { return imageFile; }

    public void setIdCardSide(String side) { idCardSide = side; }

    public void setDetectDirection(boolean d) { detectDirection = d; }

    public void setImageQuality(int q) { imageQuality = q; }

    public int getImageQuality() { return imageQuality; }
}
