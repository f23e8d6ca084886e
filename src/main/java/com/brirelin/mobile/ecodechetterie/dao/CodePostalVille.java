/*
 * Plain entity pairing a postcode string and a town with two int keys, clefCodePostalVille and
 * clefSite. The no-argument and id-only constructors leave the ints at 0 and the strings null,
 * while the full constructor sets every field.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Postcode and town served by a site.
 */
public class CodePostalVille {

    /**
     * Boxed so an unsaved object can have no key. The int keys cannot express absence and read 0
     * until set.
     */
    private Long id;
    private int clefCodePostalVille;
    private int clefSite;
    /**
     * Held as a String, so leading zeros in a postcode are kept.
     */
    private String codePostal;
    private String ville;

    public CodePostalVille() {
    }

    public CodePostalVille(Long id) {
        this.id = id;
    }

    public CodePostalVille(Long id, int clefCodePostalVille, int clefSite, String codePostal, String ville) {
        this.id = id;
        this.clefCodePostalVille = clefCodePostalVille;
        this.clefSite = clefSite;
        this.codePostal = codePostal;
        this.ville = ville;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefCodePostalVille() {
        return clefCodePostalVille;
    }

    public void setClefCodePostalVille(int clefCodePostalVille) {
        this.clefCodePostalVille = clefCodePostalVille;
    }

    public int getClefSite() {
        return clefSite;
    }

    public void setClefSite(int clefSite) {
        this.clefSite = clefSite;
    }

    public String getCodePostal() {
        return codePostal;
    }

    public void setCodePostal(String codePostal) {
        this.codePostal = codePostal;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }
}
