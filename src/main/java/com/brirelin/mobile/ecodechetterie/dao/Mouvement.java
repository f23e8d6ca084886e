/*
 * Holds a record made of an id, a clefSite, a clefGardien and an isTransfertServeur flag, with a
 * no-argument, an id-only and a full constructor plus getters and setters.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class Mouvement {

    /**
     * All fields use boxed types, so each one, including the flag, is null until set.
     */
    private Long id;
    private Integer clefSite;
    private Integer clefGardien;
    private Boolean isTransfertServeur;

    public Mouvement() {
    }

    public Mouvement(Long id) {
        this.id = id;
    }

    public Mouvement(Long id, Integer clefSite, Integer clefGardien, Boolean isTransfertServeur) {
        this.id = id;
        this.clefSite = clefSite;
        this.clefGardien = clefGardien;
        this.isTransfertServeur = isTransfertServeur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefSite() {
        return clefSite;
    }

    public void setClefSite(Integer clefSite) {
        this.clefSite = clefSite;
    }

    public Integer getClefGardien() {
        return clefGardien;
    }

    public void setClefGardien(Integer clefGardien) {
        this.clefGardien = clefGardien;
    }

    public Boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }

}
