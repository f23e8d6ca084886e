package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Photo of an opening-sheet element ready to send: its file name and its Base64 content.
 */
public class ImageToSend {

    private final String nomImage;
    private final String base64;

    public ImageToSend(String nomImage, String base64) {
        this.nomImage = nomImage;
        this.base64 = base64;
    }

    public String getNomImage() {
        return nomImage;
    }

    public String getBase64() {
        return base64;
    }
}
