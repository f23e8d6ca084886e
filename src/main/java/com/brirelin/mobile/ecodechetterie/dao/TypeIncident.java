/*
 * Holds one incident kind as a nullable Long id, an integer key and a label, with toString
 * returning the label.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Kind of incident the warden can report.
 */
public class TypeIncident {

    private Long id;
    private int clefTypeIncident;
    private String libelle;

    public TypeIncident() {
    }

    public TypeIncident(Long id) {
        this.id = id;
    }

    /**
     * Stores the arguments as given with no validation; libelle may be null.
     */
    public TypeIncident(Long id, int clefTypeIncident, String libelle) {
        this.id = id;
        this.clefTypeIncident = clefTypeIncident;
        this.libelle = libelle;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefTypeIncident() {
        return clefTypeIncident;
    }

    public void setClefTypeIncident(int clefTypeIncident) {
        this.clefTypeIncident = clefTypeIncident;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    @Override
    public String toString() {
        // Returns the label unchanged, so null when libelle is unset.
        return libelle;
    }
}
