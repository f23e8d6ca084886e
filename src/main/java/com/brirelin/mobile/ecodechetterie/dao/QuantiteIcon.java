/*
 * Holds one preset quantity row, a nullable Long id, an integer key, an optional article key, a
 * label and a numeric quantity, that QuantiteIconDao reads and writes.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Preset quantity offered for an article.
 */
public class QuantiteIcon {

    private Long id;
    private int clefQuantiteIcon;
    private Integer clefArticle;
    private String libelle;
    /**
     * A primitive double, matching the REAL NOT NULL column in QuantiteIconDao, so an unset value
     * is 0.0 rather than null.
     */
    private double quantiteIcon;

    public QuantiteIcon() {
    }

    public QuantiteIcon(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the column order in which QuantiteIconDao.readEntity passes cursor
     * values, so both must change together.
     */
    public QuantiteIcon(Long id, int clefQuantiteIcon, Integer clefArticle, String libelle, double quantiteIcon) {
        this.id = id;
        this.clefQuantiteIcon = clefQuantiteIcon;
        this.clefArticle = clefArticle;
        this.libelle = libelle;
        this.quantiteIcon = quantiteIcon;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefQuantiteIcon() {
        return clefQuantiteIcon;
    }

    public void setClefQuantiteIcon(int clefQuantiteIcon) {
        this.clefQuantiteIcon = clefQuantiteIcon;
    }

    public Integer getClefArticle() {
        return clefArticle;
    }

    public void setClefArticle(Integer clefArticle) {
        this.clefArticle = clefArticle;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public double getQuantiteIcon() {
        return quantiteIcon;
    }

    public void setQuantiteIcon(double quantiteIcon) {
        this.quantiteIcon = quantiteIcon;
    }

    /**
     * Returns the label as-is, so the result is null when libelle was never set.
     */
    @Override
    public String toString() {
        return libelle;
    }
}
