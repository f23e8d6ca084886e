/*
 * Holds one Civilite row as a mutable bean with an id, an int key and a label, and uses the label
 * as its string form.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class Civilite {
    /**
     * Boxed so it can be null; Civilite(Long) sets only this field.
     */
    private Long id;

    private int clefCivilite;
    private String libelleCivilite;

    public Civilite() {
    }

    public Civilite(Long id) {
        this.id = id;
    }

    public Civilite(Long id, int clefCivilite, String libelleCivilite) {
        this.id = id;
        this.clefCivilite = clefCivilite;
        this.libelleCivilite = libelleCivilite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefCivilite() {
        return clefCivilite;
    }

    public void setClefCivilite(int clefCivilite) {
        this.clefCivilite = clefCivilite;
    }

    public String getLibelleCivilite() {
        return libelleCivilite;
    }

    public void setLibelleCivilite(String libelleCivilite) {
        this.libelleCivilite = libelleCivilite;
    }

    @Override
    public String toString() {
        // Returns the label unchanged, so an instance built without one gives null rather than
        // text.
        return libelleCivilite;
    }
}
