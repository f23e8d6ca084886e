/*
 * Holds one row of the ECODEC_COMPOSTE table: a nullable id plus a container-type key, a bon key
 * and a quantity, which ComposteDao builds through the four-argument constructor and writes back
 * from the getters.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class Composte {

    /**
     * Stays null until an insert assigns it, which is how ComposteDao's hasKey tells new objects
     * from stored ones.
     */
    private Long id;
    private int clefTypeContenant;
    private long clefBon;
    private double quantiteComposte;

    public Composte() {
    }

    public Composte(Long id) {
        this.id = id;
    }

    public Composte(Long id, int clefTypeContenant, long clefBon, double quantiteComposte) {
        this.id = id;
        this.clefTypeContenant = clefTypeContenant;
        this.clefBon = clefBon;
        this.quantiteComposte = quantiteComposte;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefTypeContenant() {
        return clefTypeContenant;
    }

    public void setClefTypeContenant(int clefTypeContenant) {
        this.clefTypeContenant = clefTypeContenant;
    }

    public long getClefBon() {
        return clefBon;
    }

    public void setClefBon(long clefBon) {
        this.clefBon = clefBon;
    }

    public double getQuantiteComposte() {
        return quantiteComposte;
    }

    public void setQuantiteComposte(double quantiteComposte) {
        this.quantiteComposte = quantiteComposte;
    }

}
