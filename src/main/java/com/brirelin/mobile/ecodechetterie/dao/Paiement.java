/*
 * A plain mutable payment record holding a nullable Long key, the key of its bon, an amount and a
 * payment mode.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Payment recorded with a bon. The field names are the JSON sent to the server.
 */
public class Paiement {

    private Long id;
    /**
     * Primitive, so it is never null and stays 0 until set; PaiementDao maps it to a NOT NULL
     * column.
     */
    private long clefBon;
    /**
     * Boxed Double, so null stands for a missing amount.
     */
    private Double montant;
    private String modePaiement;

    public Paiement() {
    }

    public Paiement(Long id) {
        this.id = id;
    }

    public Paiement(Long id, long clefBon, Double montant, String modePaiement) {
        this.id = id;
        this.clefBon = clefBon;
        this.montant = montant;
        this.modePaiement = modePaiement;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getClefBon() {
        return clefBon;
    }

    public void setClefBon(long clefBon) {
        this.clefBon = clefBon;
    }

    public Double getMontant() {
        return montant;
    }

    public void setMontant(Double montant) {
        this.montant = montant;
    }

    public String getModePaiement() {
        return modePaiement;
    }

    public void setModePaiement(String modePaiement) {
        this.modePaiement = modePaiement;
    }
}
