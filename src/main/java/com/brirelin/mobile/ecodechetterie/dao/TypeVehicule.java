/*
 * A plain holder for one row of ECODEC_TYPE_VEHICULE, read and written field by field by
 * TypeVehiculeDao. The id stays null until the DAO's insert writes the new row id into it. The int
 * fields default to 0 when the empty or id-only constructor is used.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Vehicle type a visitor may come with, with its pictogram.
 */
public class TypeVehicule {

    /**
     * Null until TypeVehiculeDao.updateKeyAfterInsert stores the row id after the first insert.
     */
    private Long id;
    private int clefTypeVehicule;
    private String libelleTypeVehicule;
    private int clefIconTypeVehicule;
    /**
     * Must be non-null before the entity is saved, because TypeVehiculeDao binds it
     * unconditionally into a NOT NULL column.
     */
    private String libelleIconTypeVehicule;

    public TypeVehicule() {
    }

    public TypeVehicule(Long id) {
        this.id = id;
    }

    /**
     * TypeVehiculeDao.readEntity calls this constructor with its arguments in the table's column
     * order, so reordering the parameters changes which column lands in which field.
     */
    public TypeVehicule(Long id, int clefTypeVehicule, String libelleTypeVehicule, int clefIconTypeVehicule, String libelleIconTypeVehicule) {
        this.id = id;
        this.clefTypeVehicule = clefTypeVehicule;
        this.libelleTypeVehicule = libelleTypeVehicule;
        this.clefIconTypeVehicule = clefIconTypeVehicule;
        this.libelleIconTypeVehicule = libelleIconTypeVehicule;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefTypeVehicule() {
        return clefTypeVehicule;
    }

    public void setClefTypeVehicule(int clefTypeVehicule) {
        this.clefTypeVehicule = clefTypeVehicule;
    }

    public String getLibelleTypeVehicule() {
        return libelleTypeVehicule;
    }

    public void setLibelleTypeVehicule(String libelleTypeVehicule) {
        this.libelleTypeVehicule = libelleTypeVehicule;
    }

    public int getClefIconTypeVehicule() {
        return clefIconTypeVehicule;
    }

    public void setClefIconTypeVehicule(int clefIconTypeVehicule) {
        this.clefIconTypeVehicule = clefIconTypeVehicule;
    }

    public String getLibelleIconTypeVehicule() {
        return libelleIconTypeVehicule;
    }

    public void setLibelleIconTypeVehicule(String libelleIconTypeVehicule) {
        this.libelleIconTypeVehicule = libelleIconTypeVehicule;
    }
}
