/*
 * Mutable holder with no logic of its own: constructors and setters fill it, and getters read it
 * back. Every field is a wrapper or reference type, so each can be null, and nothing here checks
 * them. The fields nomImage and base64 pair a name with Base64 text, the same two values
 * ImageToSend carries. The moment is held three ways: as a java.util.Date, as the heure string and
 * as dateString.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Answer to one opening-sheet element. The field names are the JSON sent to the server.
 */
public class FicheOuverture {

    private Long id;
    private Integer clefElementFicheOuverture;
    private String libelleFicheOuverture;
    private Integer clefUser;
    private Integer clefSite;
    private java.util.Date date;
    /**
     * Boolean rather than boolean, so null, true and false are three distinct states.
     */
    private Boolean valeur;
    private String libelleComm;
    private String heure;
    /**
     * Spelled with a capital I, unlike Incident's isTransfertServeur, though both classes expose
     * it as getIsTransfertServeur and setIsTransfertServeur.
     */
    private Boolean IsTransfertServeur;
    private String dateString;
    private String nomImage;
    /**
     * Held whole as a String, so the object grows with the encoded image: Base64 uses four
     * characters for every three bytes, so 3000 bytes become 4000 characters.
     */
    private String base64;

    /**
     * Leaves every field null; callers set what they need through the setters.
     */
    public FicheOuverture() {
    }

    public FicheOuverture(Long id) {
        this.id = id;
    }

    /**
     * Takes the thirteen values in field declaration order and stores each as given, keeping the
     * caller's Date object itself.
     */
    public FicheOuverture(Long id, Integer clefElementFicheOuverture, String libelleFicheOuverture, Integer clefUser, Integer clefSite, java.util.Date date, Boolean valeur, String libelleComm, String heure, Boolean IsTransfertServeur, String dateString, String nomImage, String base64) {
        this.id = id;
        this.clefElementFicheOuverture = clefElementFicheOuverture;
        this.libelleFicheOuverture = libelleFicheOuverture;
        this.clefUser = clefUser;
        this.clefSite = clefSite;
        this.date = date;
        this.valeur = valeur;
        this.libelleComm = libelleComm;
        this.heure = heure;
        this.IsTransfertServeur = IsTransfertServeur;
        this.dateString = dateString;
        this.nomImage = nomImage;
        this.base64 = base64;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefElementFicheOuverture() {
        return clefElementFicheOuverture;
    }

    public void setClefElementFicheOuverture(Integer clefElementFicheOuverture) {
        this.clefElementFicheOuverture = clefElementFicheOuverture;
    }

    public String getLibelleFicheOuverture() {
        return libelleFicheOuverture;
    }

    public void setLibelleFicheOuverture(String libelleFicheOuverture) {
        this.libelleFicheOuverture = libelleFicheOuverture;
    }

    public Integer getClefUser() {
        return clefUser;
    }

    public void setClefUser(Integer clefUser) {
        this.clefUser = clefUser;
    }

    public Integer getClefSite() {
        return clefSite;
    }

    public void setClefSite(Integer clefSite) {
        this.clefSite = clefSite;
    }

    public java.util.Date getDate() {
        return date;
    }

    /**
     * Keeps the caller's Date object itself, so changing that object later also changes this
     * field.
     */
    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public Boolean getValeur() {
        return valeur;
    }

    public void setValeur(Boolean valeur) {
        this.valeur = valeur;
    }

    public String getLibelleComm() {
        return libelleComm;
    }

    public void setLibelleComm(String libelleComm) {
        this.libelleComm = libelleComm;
    }

    public String getHeure() {
        return heure;
    }

    public void setHeure(String heure) {
        this.heure = heure;
    }

    public Boolean getIsTransfertServeur() {
        return IsTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean IsTransfertServeur) {
        this.IsTransfertServeur = IsTransfertServeur;
    }

    public String getDateString() {
        return dateString;
    }

    public void setDateString(String dateString) {
        this.dateString = dateString;
    }

    public String getNomImage() {
        return nomImage;
    }

    public void setNomImage(String nomImage) {
        this.nomImage = nomImage;
    }

    public String getBase64() {
        return base64;
    }

    public void setBase64(String base64) {
        this.base64 = base64;
    }
}
