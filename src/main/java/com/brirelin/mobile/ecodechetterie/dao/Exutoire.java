/*
 * Mutable holder for one row of ECODEC_EXUTOIRE, read and written by ExutoireDao.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Outlet a container leaves for.
 */
public class Exutoire {

    private Long id;
    /**
     * Primitive int stored in a NOT NULL column; it is 0 unless set.
     */
    private int clefExutoire;
    private String nomExutoire;

    public Exutoire() {
    }

    public Exutoire(Long id) {
        this.id = id;
    }

    public Exutoire(Long id, int clefExutoire, String nomExutoire) {
        this.id = id;
        this.clefExutoire = clefExutoire;
        this.nomExutoire = nomExutoire;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefExutoire() {
        return clefExutoire;
    }

    public void setClefExutoire(int clefExutoire) {
        this.clefExutoire = clefExutoire;
    }

    public String getNomExutoire() {
        return nomExutoire;
    }

    public void setNomExutoire(String nomExutoire) {
        this.nomExutoire = nomExutoire;
    }

    @Override
    public String toString() {
        // Only nomExutoire is returned, so text built from this object shows just that name; the
        // result is null when nomExutoire is unset.
        return nomExutoire;
    }
}
