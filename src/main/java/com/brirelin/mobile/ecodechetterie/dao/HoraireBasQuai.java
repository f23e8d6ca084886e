/*
 * Mutable holder for one row of ECODEC_HORAIRE_BAS_QUAI, read and written by HoraireBasQuaiDao.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Time slot a container can leave in.
 */
public class HoraireBasQuai {

    /**
     * Stays null until HoraireBasQuaiDao inserts the row and copies SQLite's row id into it.
     */
    private Long id;
    private int clefHoraireBasQuai;
    private String libelleHoraireBasQuai;

    public HoraireBasQuai() {
    }

    public HoraireBasQuai(Long id) {
        this.id = id;
    }

    /**
     * Used by HoraireBasQuaiDao to build an instance from one cursor row.
     */
    public HoraireBasQuai(Long id, int clefHoraireBasQuai, String libelleHoraireBasQuai) {
        this.id = id;
        this.clefHoraireBasQuai = clefHoraireBasQuai;
        this.libelleHoraireBasQuai = libelleHoraireBasQuai;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefHoraireBasQuai() {
        return clefHoraireBasQuai;
    }

    public void setClefHoraireBasQuai(int clefHoraireBasQuai) {
        this.clefHoraireBasQuai = clefHoraireBasQuai;
    }

    public String getLibelleHoraireBasQuai() {
        return libelleHoraireBasQuai;
    }

    public void setLibelleHoraireBasQuai(String libelleHoraireBasQuai) {
        this.libelleHoraireBasQuai = libelleHoraireBasQuai;
    }

    @Override
    public String toString() {
        // Returns only libelleHoraireBasQuai, so text made from this object shows that label
        // alone, or null when it is unset.
        return libelleHoraireBasQuai;
    }
}
