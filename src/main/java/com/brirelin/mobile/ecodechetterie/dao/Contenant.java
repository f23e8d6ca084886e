/*
 * Carries the fields describing one container: numeric keys, display labels, container flags and a
 * quantity, and implements Serializable so an instance can go through Java serialization. Fields
 * are set either by the 22-argument constructor or by the setters. Three text methods combine the
 * labels for display: toString gives family, cubage, unit and article on one line,
 * toStringContenant drops the article, and toLabel adds the container number and spreads the text
 * over three lines. All three assume libelleCubage and libelleUnite are set, and toLabel also
 * needs libelleArticle and numBenne.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.io.Serializable;

public class Contenant implements Serializable {

    private Long id;
    /**
     * Integer rather than int, as are the other nullable keys, so null can mark an absent value,
     * and unboxing a null one throws.
     */
    private Integer clefBenneChantiers;
    private Integer clefTypeContenant;
    private Integer clefArticle;
    private String libelleCubage;
    private String libelleFamille;
    private String libelleUnite;
    private String libelleArticle;
    private Integer clefBenne;
    private String numBenne;
    private int clefTypeReleve;
    /**
     * A primitive boolean that defaults to false; its getter is getIsCompactable rather than
     * isCompactable.
     */
    private boolean isCompactable;

    private int clefCubage;
    private int clefTypeBenne;
    /**
     * A Boolean wrapper, like isDIS and isDEEE, so it has three states: true, false, and null when
     * never set.
     */
    private Boolean isGestionUnitaire;
    private Integer clefIconDecheterie;
    private String libelleIconDecheterie;
    private String nomFichierIconDecheterie;
    private Boolean isDIS;
    private String codeEcoDDS;
    private Boolean isDEEE;
    /**
     * A plain int, so it is 0 when not given.
     */
    private int qteContenant;


    /**
     * Leaves every reference field null, so toString, toLabel and toStringContenant throw until
     * the labels they call replace or split on are set.
     */
    public Contenant() {
    }

    public Contenant(Long id) {
        this.id = id;
    }

    /**
     * Arguments are assigned in declaration order, and several neighbouring parameters share a
     * type (Integer keys, String labels), so swapped arguments still compile.
     */
    public Contenant(Long id, Integer clefBenneChantiers, Integer clefTypeContenant, Integer clefArticle, String libelleCubage, String libelleFamille, String libelleUnite, String libelleArticle, Integer clefBenne, String numBenne,
                     int clefTypeReleve, boolean isCompactable, int clefCubage, int clefTypeBenne, Boolean isGestionUnitaire, Integer clefIconDecheterie, String libelleIconDecheterie, String nomFichierIconDecheterie, Boolean isDIS, String codeEcoDDS, Boolean isDEEE, int qteContenant) {
        this.id = id;
        this.clefBenneChantiers = clefBenneChantiers;
        this.clefTypeContenant = clefTypeContenant;
        this.clefArticle = clefArticle;
        this.libelleCubage = libelleCubage;
        this.libelleFamille = libelleFamille;
        this.libelleUnite = libelleUnite;
        this.libelleArticle = libelleArticle;
        this.clefBenne = clefBenne;
        this.numBenne = numBenne;
        this.clefTypeReleve = clefTypeReleve;
        this.isCompactable = isCompactable;
        this.clefCubage = clefCubage;
        this.clefTypeBenne = clefTypeBenne;
        this.isGestionUnitaire = isGestionUnitaire;
        this.clefIconDecheterie = clefIconDecheterie;
        this.libelleIconDecheterie = libelleIconDecheterie;
        this.nomFichierIconDecheterie = nomFichierIconDecheterie;
        this.isDIS = isDIS;
        this.codeEcoDDS = codeEcoDDS;
        this.isDEEE = isDEEE;
        this.qteContenant = qteContenant;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefBenneChantiers() {
        return this.clefBenneChantiers;
    }

    public void setClefBenneChantiers(Integer clefBenneChantiers) {
        this.clefBenneChantiers = clefBenneChantiers;
    }

    public Integer getClefTypeContenant() {
        return this.clefTypeContenant;
    }

    public void setClefTypeContenant(Integer clefTypeContenant) {
        this.clefTypeContenant = clefTypeContenant;
    }

    public Integer getClefArticle() {
        return this.clefArticle;
    }

    public void setClefArticle(Integer clefArticle) {
        this.clefArticle = clefArticle;
    }

    public String getLibelleCubage() {
        return this.libelleCubage;
    }

    public void setLibelleCubage(String libelleCubage) {
        this.libelleCubage = libelleCubage;
    }

    public String getLibelleFamille() {
        return this.libelleFamille;
    }

    public void setLibelleFamille(String libelleFamille) {
        this.libelleFamille = libelleFamille;
    }

    public String getLibelleUnite() {
        return this.libelleUnite;
    }

    public void setLibelleUnite(String libelleUnite) {
        this.libelleUnite = libelleUnite;
    }

    public String getLibelleArticle() {
        return this.libelleArticle;
    }

    public void setLibelleArticle(String libelleArticle) {
        this.libelleArticle = libelleArticle;
    }

    public Integer getClefBenne() {
        return this.clefBenne;
    }

    public void setClefBenne(Integer clefBenne) {
        this.clefBenne = clefBenne;
    }

    public String getNumBenne() {
        return this.numBenne;
    }

    public void setNumBenne(String numBenne) {
        this.numBenne = numBenne;
    }

    public int getClefTypeReleve() {
        return this.clefTypeReleve;
    }

    public void setClefTypeReleve(int clefTypeReleve) {
        this.clefTypeReleve = clefTypeReleve;
    }

    public boolean getIsCompactable() {
        return this.isCompactable;
    }

    public void setIsCompactable(boolean isCompactable) {
        this.isCompactable = isCompactable;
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

    public Boolean getIsGestionUnitaire() {
        return isGestionUnitaire;
    }

    public void setIsGestionUnitaire(Boolean gestionUnitaire) {
        isGestionUnitaire = gestionUnitaire;
    }

    public Integer getClefIconDecheterie() {
        return clefIconDecheterie;
    }

    public void setClefIconDecheterie(Integer clefIconDecheterie) {
        this.clefIconDecheterie = clefIconDecheterie;
    }

    public String getLibelleIconDecheterie() {
        return libelleIconDecheterie;
    }

    public void setLibelleIconDecheterie(String libelleIconDecheterie) {
        this.libelleIconDecheterie = libelleIconDecheterie;
    }

    public String getNomFichierIconDecheterie() {
        return nomFichierIconDecheterie;
    }

    public void setNomFichierIconDecheterie(String nomFichierIconDecheterie) {
        this.nomFichierIconDecheterie = nomFichierIconDecheterie;
    }

    public Boolean getIsDIS() {
        return isDIS;
    }

    public void setIsDIS(Boolean DIS) {
        isDIS = DIS;
    }

    public String getCodeEcoDDS() {
        return codeEcoDDS;
    }

    public void setCodeEcoDDS(String codeEcoDDS) {
        this.codeEcoDDS = codeEcoDDS;
    }

    public Boolean getIsDEEE() {
        return isDEEE;
    }

    public void setIsDEEE(Boolean DEEE) {
        isDEEE = DEEE;
    }

    public int getQteContenant() {
        return qteContenant;
    }

    public void setQteContenant(int qteContenant) {
        this.qteContenant = qteContenant;
    }

    @Override
    public String toString(){
        // For example, family "Benne", cubage "10.0", unit "m cube" and article "Gravats" give
        // "Benne 10 m 3 Gravats": the replace calls drop the ".0" and turn "cube" into "3". A null
        // libelleFamille or libelleArticle prints as "null".
        return libelleFamille + " " + libelleCubage.replace(".0","")+ " " + libelleUnite.replace("cube", "3") + " " + libelleArticle;
    }

    public String toLabel(){
        // Splits on every hyphen, but when there is more than one piece only the first two are
        // used below.
        String[] label = libelleArticle.split("-");
        // For example, numBenne "12", family "Benne", cubage "10.0", unit "m cube" and article
        // "Gravats - Inertes" give "12 - Benne \n10 m 3 \nGravats -\nInertes". An empty numBenne
        // drops the prefix, and an article without a hyphen is shown whole.
        return (numBenne.equals("") ? "" : numBenne + " - ") + libelleFamille + " \n" + libelleCubage.replace(".0","")+ " " + libelleUnite.replace("cube", "3") + " \n" + (label.length > 1 ? label[0]+"-\n"+label[1].trim() : libelleArticle);
    }

    public String toStringContenant(){
        // Uses the same cubage and unit formatting as toString but leaves out the article, so
        // "10.0" and "m cube" become "10 m 3".
        return libelleFamille + " " + libelleCubage.replace(".0","")+ " " + libelleUnite.replace("cube", "3");
    }

}
