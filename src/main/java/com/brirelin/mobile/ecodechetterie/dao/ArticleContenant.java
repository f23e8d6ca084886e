/*
 * greenDAO-style entity for an article a container accepts. It holds a nullable row id, an integer
 * key and label, and an optional pictogram described by a key, a label and a file name.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Article a container can hold, with its pictogram.
 */
public class ArticleContenant {

    /**
     * Null until the entity has a row; the id-only constructor sets it alone and leaves the other
     * fields at their defaults.
     */
    private Long id;
    private int clefArticleContenant;
    private String libelle;
    /**
     * The three icon fields are wrapper or String types, so an article may have no pictogram at
     * all.
     */
    private Integer clefIconDecheterie;
    private String libelleIconDecheterie;
    /**
     * Holds the icon's file name, not the image itself.
     */
    private String nomFichierIconDecheterie;

    public ArticleContenant() {
    }

    public ArticleContenant(Long id) {
        this.id = id;
    }

    public ArticleContenant(Long id, int clefArticleContenant, String libelle, Integer clefIconDecheterie, String libelleIconDecheterie, String nomFichierIconDecheterie) {
        this.id = id;
        this.clefArticleContenant = clefArticleContenant;
        this.libelle = libelle;
        this.clefIconDecheterie = clefIconDecheterie;
        this.libelleIconDecheterie = libelleIconDecheterie;
        this.nomFichierIconDecheterie = nomFichierIconDecheterie;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefArticleContenant() {
        return clefArticleContenant;
    }

    public void setClefArticleContenant(int clefArticleContenant) {
        this.clefArticleContenant = clefArticleContenant;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public Integer getClefIconDecheterie() {
        return clefIconDecheterie;
    }

    public void setClefIconDecheterie(Integer clefIconDecheterie) {
        this.clefIconDecheterie = clefIconDecheterie;
    }

    public String getLibelleIconDecheterie() {
        return libelleIconDecheterie;
    }

    public void setLibelleIconDecheterie(String libelleIconDecheterie) {
        this.libelleIconDecheterie = libelleIconDecheterie;
    }

    public String getNomFichierIconDecheterie() {
        return nomFichierIconDecheterie;
    }

    public void setNomFichierIconDecheterie(String nomFichierIconDecheterie) {
        this.nomFichierIconDecheterie = nomFichierIconDecheterie;
    }

    /**
     * Returns the label alone, so text-rendering widgets show the article name; a null label gives
     * null.
     */
    @Override
    public String toString() {
        return libelle;
    }
}
