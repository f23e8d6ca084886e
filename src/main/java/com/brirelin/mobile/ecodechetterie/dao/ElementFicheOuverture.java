/*
 * Mutable holder for one row of ECODEC_ELEMENT_FICHE_OUVERTURE; ElementFicheOuvertureDao fills it
 * from a cursor and gives it its id after an insert.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Element to check on the opening sheet.
 */
public class ElementFicheOuverture {

    /**
     * Null until the row is inserted; ElementFicheOuvertureDao then leaves _id unbound, so SQLite
     * picks the value.
     */
    private Long id;
    /**
     * Primitive, so it is 0 unless set, which matches a NOT NULL column.
     */
    private int clefElementFicheOuverture;
    private String libelle;

    public ElementFicheOuverture() {
    }

    public ElementFicheOuverture(Long id) {
        this.id = id;
    }

    public ElementFicheOuverture(Long id, int clefElementFicheOuverture, String libelle) {
        this.id = id;
        this.clefElementFicheOuverture = clefElementFicheOuverture;
        this.libelle = libelle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefElementFicheOuverture() {
        return clefElementFicheOuverture;
    }

    public void setClefElementFicheOuverture(int clefElementFicheOuverture) {
        this.clefElementFicheOuverture = clefElementFicheOuverture;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }
}
