/*
 * Plain greenDAO entity for a holder activity, made of a nullable local id, an integer key and a
 * label; ActiviteDetenteurDao reads and writes it.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Activity of a holder.
 */
public class ActiviteDetenteur {

    /**
     * Row id; null until the entity is inserted, when the DAO sets it from the new row.
     */
    private Long id;
    private int clefActiviteDetenteur;
    private String libelleActiviteDetenteur;

    public ActiviteDetenteur() {
    }

    public ActiviteDetenteur(Long id) {
        this.id = id;
    }

    public ActiviteDetenteur(Long id, int clefActiviteDetenteur, String libelleActiviteDetenteur) {
        this.id = id;
        this.clefActiviteDetenteur = clefActiviteDetenteur;
        this.libelleActiviteDetenteur = libelleActiviteDetenteur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefActiviteDetenteur() {
        return clefActiviteDetenteur;
    }

    public void setClefActiviteDetenteur(int clefActiviteDetenteur) {
        this.clefActiviteDetenteur = clefActiviteDetenteur;
    }

    public String getLibelleActiviteDetenteur() {
        return libelleActiviteDetenteur;
    }

    public void setLibelleActiviteDetenteur(String libelleActiviteDetenteur) {
        this.libelleActiviteDetenteur = libelleActiviteDetenteur;
    }

    /**
     * Returns only the label, so any view that renders the object as text shows it, or null when
     * no label is set.
     */
    @Override
    public String toString() {
        return libelleActiviteDetenteur;
    }
}
