/*
 * A plain mutable record for one image row: its key, the record key and kind it belongs to, the
 * image path and a transfer flag; InfosImagesDao reads and writes every field, and all of them are
 * boxed, so each may be null.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Photo or signature taken for a local record (clefImage) of a kind (clefType).
 */
public class InfosImages {

    /**
     * Null until the row is inserted; InfosImagesDao then sets it from the SQLite row id.
     */
    private Long id;
    private Long clefImage;
    private Integer clefType;
    private String libellePathImage;
    /**
     * Null, true or false, stored by InfosImagesDao as NULL, 1 or 0.
     */
    private Boolean isTransfertServeur;

    public InfosImages() {
    }

    public InfosImages(Long id) {
        this.id = id;
    }

    public InfosImages(Long id, Long clefImage, Integer clefType, String libellePathImage, Boolean isTransfertServeur) {
        this.id = id;
        this.clefImage = clefImage;
        this.clefType = clefType;
        this.libellePathImage = libellePathImage;
        this.isTransfertServeur = isTransfertServeur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClefImage() {
        return clefImage;
    }

    public void setClefImage(Long clefImage) {
        this.clefImage = clefImage;
    }

    public Integer getClefType() {
        return clefType;
    }

    public void setClefType(Integer clefType) {
        this.clefType = clefType;
    }

    public String getLibellePathImage() {
        return libellePathImage;
    }

    public void setLibellePathImage(String libellePathImage) {
        this.libellePathImage = libellePathImage;
    }

    public Boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }
}
