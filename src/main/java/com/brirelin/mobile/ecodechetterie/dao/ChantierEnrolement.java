/*
 * Holds one ChantierEnrolement row as a mutable bean with an id, an int key, a badge number string
 * and a transfer flag, each read and written through a plain getter and setter.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class ChantierEnrolement {

    /**
     * Boxed so it can be null; ChantierEnrolementDao binds it only when non-null and writes the
     * row id into it after insert.
     */
    private Long id;
    private int clefChantierEnrolement;
    private String numBadgeEnrolement;
    /**
     * Primitive, so false by default; the DAO stores it as 1 or 0.
     */
    private boolean isTransfertServeur;

    public ChantierEnrolement() {
    }

    public ChantierEnrolement(Long id) {
        this.id = id;
    }

    public ChantierEnrolement(Long id, int clefChantierEnrolement,
            String numBadgeEnrolement, boolean isTransfertServeur) {
        this.id = id;
        this.clefChantierEnrolement = clefChantierEnrolement;
        this.numBadgeEnrolement = numBadgeEnrolement;
        this.isTransfertServeur = isTransfertServeur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefChantierEnrolement() {
        return this.clefChantierEnrolement;
    }

    public void setClefChantierEnrolement(int clefChantierEnrolement) {
        this.clefChantierEnrolement = clefChantierEnrolement;
    }

    public String getNumBadgeEnrolement() {
        return this.numBadgeEnrolement;
    }

    public void setNumBadgeEnrolement(String numBadgeEnrolement) {
        this.numBadgeEnrolement = numBadgeEnrolement;
    }

    public boolean getIsTransfertServeur() {
        return this.isTransfertServeur;
    }

    public void setIsTransfertServeur(boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }


}
