/*
 * Holds one preset quantity for a container type, a nullable Long id, two integer keys, a label
 * and a numeric quantity, that QuantiteTypeContenantDao reads and writes.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Preset quantity offered for a container type.
 */
public class QuantiteTypeContenant {

    private Long id;
    private int clefQuantiteTypeContenant;
    /**
     * A primitive int, so it cannot be null; QuantiteTypeContenantDao declares its column NOT NULL
     * and binds it every time.
     */
    private int clefTypeContenant;
    private String libelle;
    private double qte;

    public QuantiteTypeContenant() {
    }

    public QuantiteTypeContenant(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches the order QuantiteTypeContenantDao.readEntity passes cursor values
     * in.
     */
    public QuantiteTypeContenant(Long id, int clefQuantiteTypeContenant, int clefTypeContenant, String libelle, double qte) {
        this.id = id;
        this.clefQuantiteTypeContenant = clefQuantiteTypeContenant;
        this.clefTypeContenant = clefTypeContenant;
        this.libelle = libelle;
        this.qte = qte;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefQuantiteTypeContenant() {
        return clefQuantiteTypeContenant;
    }

    public void setClefQuantiteTypeContenant(int clefQuantiteTypeContenant) {
        this.clefQuantiteTypeContenant = clefQuantiteTypeContenant;
    }

    public int getClefTypeContenant() {
        return clefTypeContenant;
    }

    public void setClefTypeContenant(int clefTypeContenant) {
        this.clefTypeContenant = clefTypeContenant;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public double getQte() {
        return qte;
    }

    public void setQte(double qte) {
        this.qte = qte;
    }

    /**
     * Returns the label unchanged, which is null if libelle was never set.
     */
    @Override
    public String toString() {
        return libelle;
    }
}
