/*
 * Mutable data object with sixteen fields: the Long id, three int keys (clefActiviteDetenteur,
 * clefCivilite, clefBak), the doubles x and y, the Boolean isTransfertServeur and nine Strings.
 * Its clefBak, cp, ville, label and coordinate fields have the same names as the fields of Bak.
 * DecheterieDao builds it through the full constructor, passing cursor columns in declaration
 * order, and writes it back through the getters. The parameter order must therefore match the
 * column ordinals in that DAO.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Holder created on the tablet. The field names are the JSON sent to the server.
 */
public class Decheterie {

    /**
     * Null until the row is inserted. DecheterieDao then sets it to the SQLite rowid.
     */
    private Long id;
    private int clefActiviteDetenteur;
    /**
     * Stored in a NOT NULL column and bound without a null check, so it must be set before the
     * object is inserted or updated.
     */
    private String libelleActiviteDetenteur;
    private int clefCivilite;
    /**
     * This and the other String fields except libelleActiviteDetenteur are optional in the table:
     * null is saved as NULL and read back as null.
     */
    private String nom;
    private String prenom;
    private String numFiscal;
    private int clefBak;
    private String cp;
    private String ville;
    private String label;
    /**
     * x and y are primitives, so an unset value is 0.0 and is saved as such. The table cannot tell
     * it from a real 0.0.
     */
    private double x;
    private double y;
    private String numTel;
    private String numCarte;
    /**
     * Boxed, so it has three states: null, true and false. DecheterieDao stores them as NULL, 1
     * and 0.
     */
    private Boolean isTransfertServeur;

    public Decheterie() {
    }

    public Decheterie(Long id) {
        this.id = id;
    }

    /**
     * Parameter order is the column order read by DecheterieDao.readEntity. Swapping two
     * parameters of the same type, such as nom and prenom, would still compile but exchange their
     * values.
     */
    public Decheterie(Long id, int clefActiviteDetenteur, String libelleActiviteDetenteur, int clefCivilite, String nom, String prenom, String numFiscal, int clefBak, String cp, String ville, String label, double x, double y, String numTel, String numCarte, Boolean isTransfertServeur) {
        this.id = id;
        this.clefActiviteDetenteur = clefActiviteDetenteur;
        this.libelleActiviteDetenteur = libelleActiviteDetenteur;
        this.clefCivilite = clefCivilite;
        this.nom = nom;
        this.prenom = prenom;
        this.numFiscal = numFiscal;
        this.clefBak = clefBak;
        this.cp = cp;
        this.ville = ville;
        this.label = label;
        this.x = x;
        this.y = y;
        this.numTel = numTel;
        this.numCarte = numCarte;
        this.isTransfertServeur = isTransfertServeur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefActiviteDetenteur() {
        return clefActiviteDetenteur;
    }

    public void setClefActiviteDetenteur(int clefActiviteDetenteur) {
        this.clefActiviteDetenteur = clefActiviteDetenteur;
    }

    public String getLibelleActiviteDetenteur() {
        return libelleActiviteDetenteur;
    }

    public void setLibelleActiviteDetenteur(String libelleActiviteDetenteur) {
        this.libelleActiviteDetenteur = libelleActiviteDetenteur;
    }

    public int getClefCivilite() {
        return clefCivilite;
    }

    public void setClefCivilite(int clefCivilite) {
        this.clefCivilite = clefCivilite;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getNumFiscal() {
        return numFiscal;
    }

    public void setNumFiscal(String numFiscal) {
        this.numFiscal = numFiscal;
    }

    public int getClefBak() {
        return clefBak;
    }

    public void setClefBak(int clefBak) {
        this.clefBak = clefBak;
    }

    public String getCp() {
        return cp;
    }

    public void setCp(String cp) {
        this.cp = cp;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getNumTel() {
        return numTel;
    }

    public void setNumTel(String numTel) {
        this.numTel = numTel;
    }

    public String getNumCarte() {
        return numCarte;
    }

    public void setNumCarte(String numCarte) {
        this.numCarte = numCarte;
    }

    /**
     * Returns the boxed value, so unboxing it in a condition throws NullPointerException while it
     * is null.
     */
    public Boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }
}
