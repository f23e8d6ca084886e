/*
 * Holds one unit row: its id, which stays null until UniteDao's insert sets it, the unit key and
 * its label. UniteDao.readEntity calls the three-argument constructor with values in column order.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Unit of measure of an article.
 */
public class Unite {

    private Long id;
    private int clefUnite;
    private String libelleUnite;

    public Unite() {
    }

    public Unite(Long id) {
        this.id = id;
    }

    public Unite(Long id, int clefUnite, String libelleUnite) {
        this.id = id;
        this.clefUnite = clefUnite;
        this.libelleUnite = libelleUnite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefUnite() {
        return clefUnite;
    }

    public void setClefUnite(int clefUnite) {
        this.clefUnite = clefUnite;
    }

    public String getLibelleUnite() {
        return libelleUnite;
    }

    public void setLibelleUnite(String libelleUnite) {
        this.libelleUnite = libelleUnite;
    }
}
