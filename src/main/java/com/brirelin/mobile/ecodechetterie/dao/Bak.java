/*
 * Plain entity holding an id, the int clefBak, a label, two double coordinates X and Y, a town and
 * the cp field. Apart from the id, each field is a primitive or a String with a getter and a
 * setter. toString returns only the label, so any list or adapter that prints the object shows
 * that text.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Address found by the address search.
 */
public class Bak {

    /**
     * Boxed so it can be null. The other numeric fields are primitives, so they read 0 or 0.0 when
     * the no-argument or id-only constructor is used.
     */
    private Long id;
    private int clefBak;
    private String label;
    private double X;
    private double Y;
    private String ville;
    private String cp;

    public Bak() {
    }

    public Bak(Long id) {
        this.id = id;
    }

    public Bak(Long id, int clefBak, String label, double X, double Y, String ville, String cp) {
        this.id = id;
        this.clefBak = clefBak;
        this.label = label;
        this.X = X;
        this.Y = Y;
        this.ville = ville;
        this.cp = cp;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefBak() {
        return clefBak;
    }

    public void setClefBak(int clefBak) {
        this.clefBak = clefBak;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getX() {
        return X;
    }

    public void setX(double X) {
        this.X = X;
    }

    public double getY() {
        return Y;
    }

    public void setY(double Y) {
        this.Y = Y;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    @Override
    public String toString() {
        // Returns null when no label has been set, since the field is returned as it is.
        return label;
    }
}
