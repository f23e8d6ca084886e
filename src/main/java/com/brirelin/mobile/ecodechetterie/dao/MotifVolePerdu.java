/*
 * Plain value object for a reason record: a local auto-increment id, a key defined in the
 * database, a label and a flag, persisted by MotifVolePerduDao. It implements Serializable so
 * instances can be written with Java serialization, and its toString returns only the label.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.io.Serializable;

/*Motif vol ou perte*/

public class MotifVolePerdu implements Serializable {

    /**
     * Cle appli autoincrement
     */
    private Long id;

    /**
     * Clé motif défini en base (BK)
     */
    private int clefMotifVolePerdu;

    /**
     * le libelle du motif
     */
    private String libelle;

    /**
     * si vol ou perte
     */
    private boolean isVolePerdu;

    public MotifVolePerdu() {
    }

    public MotifVolePerdu(Long id) {
        this.id = id;
    }

    public MotifVolePerdu(Long id, int clefMotifVolePerdu, String libelle, boolean isVolePerdu) {
        this.id = id;
        this.clefMotifVolePerdu = clefMotifVolePerdu;
        this.libelle = libelle;
        this.isVolePerdu = isVolePerdu;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefMotifVolePerdu() {
        return clefMotifVolePerdu;
    }

    public void setClefMotifVolePerdu(int clefMotifVolePerdu) {
        this.clefMotifVolePerdu = clefMotifVolePerdu;
    }

    public String getLibelle() {
        return libelle;
    }

    public void setLibelle(String libelle) {
        this.libelle = libelle;
    }

    public boolean getIsVolePerdu() {
        return isVolePerdu;
    }

    public void setIsVolePerdu(boolean isVolePerdu) {
        this.isVolePerdu = isVolePerdu;
    }

    @Override
    public String toString() {
        // Returns the label alone, which is null until set, so anything that shows the object as
        // text shows just its label.
        return this.libelle;
    }
}
