/*
 * Serializable value object whose fields are set through its constructors or setters and returned
 * by its getters; nothing else happens in it. Unlike SiteUser, only id and numBenne are reference
 * types. All other fields are primitives, so an unset field reads as 0, 0.0 or false and can't be
 * told apart from a real zero or false. No serialVersionUID is declared, so Java computes one from
 * the class structure; adding, removing or retyping fields changes it, and data serialized under
 * the old structure will not deserialize.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.io.Serializable;

public class TauxRemplissage implements Serializable{

    /**
     * The only nullable numeric field, left null by the no-arg constructor.
     */
    private Long id;
    private int clefBenneChantier;
    private int clefBenne;
    private String numBenne;
    /**
     * Stored as a double with no range check here, so any value, including negative ones, is
     * accepted.
     */
    private double tauxRemplissage;
    private int positionTauxRemplissage;
    /**
     * Held as a raw long; this class does no date conversion.
     */
    private long dateValidation;
    /**
     * Its getter is getIsTransfertServeur rather than isTransfertServeur, and the other boolean
     * fields follow the same getIs pattern.
     */
    private boolean isTransfertServeur;
    private int clefTypeReleve;
    private boolean isCompactable;
    private int clefArticle;
    private int clefCubage;
    private int clefTypeBenne;
    private int clefArticleNouveau;
    private boolean isCompactage;

    /**
     * id and numBenne stay null, every int and long is 0, tauxRemplissage is 0.0 and every boolean
     * is false.
     */
    public TauxRemplissage() {
    }

    /**
     * Sets only id; every primitive keeps its default value.
     */
    public TauxRemplissage(Long id) {
        this.id = id;
    }

    /**
     * Fifteen positional parameters, several adjacent ones being int (for example clefArticle,
     * clefCubage, clefTypeBenne and clefArticleNouveau), so swapping two of them compiles but
     * mixes up the values.
     */
    public TauxRemplissage(Long id, int clefBenneChantier, int clefBenne, String numBenne, double tauxRemplissage, int positionTauxRemplissage, long dateValidation, boolean isTransfertServeur, int clefTypeReleve, boolean isCompactable, int clefArticle, int clefCubage, int clefTypeBenne, int clefArticleNouveau, boolean isCompactage) {
        this.id = id;
        this.clefBenneChantier = clefBenneChantier;
        this.clefBenne = clefBenne;
        this.numBenne = numBenne;
        this.tauxRemplissage = tauxRemplissage;
        this.positionTauxRemplissage = positionTauxRemplissage;
        this.dateValidation = dateValidation;
        this.isTransfertServeur = isTransfertServeur;
        this.clefTypeReleve = clefTypeReleve;
        this.isCompactable = isCompactable;
        this.clefArticle = clefArticle;
        this.clefCubage = clefCubage;
        this.clefTypeBenne = clefTypeBenne;
        this.clefArticleNouveau = clefArticleNouveau;
        this.isCompactage = isCompactage;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefBenneChantier() {
        return clefBenneChantier;
    }

    public void setClefBenneChantier(int clefBenneChantier) {
        this.clefBenneChantier = clefBenneChantier;
    }

    public int getClefBenne() {
        return clefBenne;
    }

    public void setClefBenne(int clefBenne) {
        this.clefBenne = clefBenne;
    }

    public String getNumBenne() {
        return numBenne;
    }

    public void setNumBenne(String numBenne) {
        this.numBenne = numBenne;
    }

    public double getTauxRemplissage() {
        return tauxRemplissage;
    }

    public void setTauxRemplissage(double tauxRemplissage) {
        this.tauxRemplissage = tauxRemplissage;
    }

    public int getPositionTauxRemplissage() {
        return positionTauxRemplissage;
    }

    public void setPositionTauxRemplissage(int positionTauxRemplissage) {
        this.positionTauxRemplissage = positionTauxRemplissage;
    }

    public long getDateValidation() {
        return dateValidation;
    }

    public void setDateValidation(long dateValidation) {
        this.dateValidation = dateValidation;
    }

    public boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }

    public int getClefTypeReleve() {
        return clefTypeReleve;
    }

    public void setClefTypeReleve(int clefTypeReleve) {
        this.clefTypeReleve = clefTypeReleve;
    }

    public boolean getIsCompactable() {
        return isCompactable;
    }

    public void setIsCompactable(boolean isCompactable) {
        this.isCompactable = isCompactable;
    }

    public int getClefArticle() {
        return clefArticle;
    }

    public void setClefArticle(int clefArticle) {
        this.clefArticle = clefArticle;
    }

    public int getClefCubage() {
        return clefCubage;
    }

    public void setClefCubage(int clefCubage) {
        this.clefCubage = clefCubage;
    }

    public int getClefTypeBenne() {
        return clefTypeBenne;
    }

    public void setClefTypeBenne(int clefTypeBenne) {
        this.clefTypeBenne = clefTypeBenne;
    }

    public int getClefArticleNouveau() {
        return clefArticleNouveau;
    }

    public void setClefArticleNouveau(int clefArticleNouveau) {
        this.clefArticleNouveau = clefArticleNouveau;
    }

    public boolean getIsCompactage() {
        return isCompactage;
    }

    public void setIsCompactage(boolean isCompactage) {
        this.isCompactage = isCompactage;
    }

}
