/*
 * Holds one record's fields in a plain mutable object, with a no-argument constructor, an id-only
 * constructor, a full constructor that takes every field in declaration order, and a getter and
 * setter for each field. Nothing here reads or writes storage or checks values; the object only
 * carries data between the code that fills it and the code that reads it.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class BadgeChantierSupp {

    /**
     * The only field that can be null: the id-only and full constructors set it, and the
     * no-argument constructor leaves it null.
     */
    private Long id;
    /**
     * Primitive int and boolean fields cannot hold null, so an object built with the no-argument
     * or id-only constructor holds 0 and false in them until a setter or the full constructor
     * assigns values.
     */
    private int clefBadgeChantierSupp;
    private int clefChantier;
    private String numBadgeChantierSupp;
    private boolean badgeVolePerdu;
    /**
     * Date values are kept as plain strings; this class neither parses them nor checks their
     * format.
     */
    private String dateBadgeVolePerdu;
    private int clefMotifVolePerdu;
    private String motifVolePerdu;
    private String dateCreation;
    private String numBadgeDecheterieNew;
    private String dateCreationBadgeDecheterieNew;
    private boolean isTransfertServeur;
    private String numBadgeSuppCacl;

    public BadgeChantierSupp() {
    }

    public BadgeChantierSupp(Long id) {
        this.id = id;
    }

    /**
     * Arguments are copied to fields one to one in declaration order; neighbouring parameters of
     * the same type, such as the int keys or the String dates, can be swapped by a caller without
     * any compile error, so argument order matters.
     */
    public BadgeChantierSupp(Long id, int clefBadgeChantierSupp, int clefChantier, String numBadgeChantierSupp, boolean badgeVolePerdu, String dateBadgeVolePerdu, int clefMotifVolePerdu, String motifVolePerdu, String dateCreation, String numBadgeDecheterieNew, String dateCreationBadgeDecheterieNew, boolean isTransfertServeur, String numBadgeSuppCacl) {
        this.id = id;
        this.clefBadgeChantierSupp = clefBadgeChantierSupp;
        this.clefChantier = clefChantier;
        this.numBadgeChantierSupp = numBadgeChantierSupp;
        this.badgeVolePerdu = badgeVolePerdu;
        this.dateBadgeVolePerdu = dateBadgeVolePerdu;
        this.clefMotifVolePerdu = clefMotifVolePerdu;
        this.motifVolePerdu = motifVolePerdu;
        this.dateCreation = dateCreation;
        this.numBadgeDecheterieNew = numBadgeDecheterieNew;
        this.dateCreationBadgeDecheterieNew = dateCreationBadgeDecheterieNew;
        this.isTransfertServeur = isTransfertServeur;
        this.numBadgeSuppCacl = numBadgeSuppCacl;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefBadgeChantierSupp() {
        return clefBadgeChantierSupp;
    }

    public void setClefBadgeChantierSupp(int clefBadgeChantierSupp) {
        this.clefBadgeChantierSupp = clefBadgeChantierSupp;
    }

    public int getClefChantier() {
        return clefChantier;
    }

    public void setClefChantier(int clefChantier) {
        this.clefChantier = clefChantier;
    }

    public String getNumBadgeChantierSupp() {
        return numBadgeChantierSupp;
    }

    public void setNumBadgeChantierSupp(String numBadgeChantierSupp) {
        this.numBadgeChantierSupp = numBadgeChantierSupp;
    }

    /**
     * Boolean getters use the get prefix instead of is, e.g. getIsTransfertServeur reads
     * isTransfertServeur.
     */
    public boolean getBadgeVolePerdu() {
        return badgeVolePerdu;
    }

    public void setBadgeVolePerdu(boolean badgeVolePerdu) {
        this.badgeVolePerdu = badgeVolePerdu;
    }

    public String getDateBadgeVolePerdu() {
        return dateBadgeVolePerdu;
    }

    public void setDateBadgeVolePerdu(String dateBadgeVolePerdu) {
        this.dateBadgeVolePerdu = dateBadgeVolePerdu;
    }

    public int getClefMotifVolePerdu() {
        return clefMotifVolePerdu;
    }

    public void setClefMotifVolePerdu(int clefMotifVolePerdu) {
        this.clefMotifVolePerdu = clefMotifVolePerdu;
    }

    public String getMotifVolePerdu() {
        return motifVolePerdu;
    }

    public void setMotifVolePerdu(String motifVolePerdu) {
        this.motifVolePerdu = motifVolePerdu;
    }

    public String getDateCreation() {
        return dateCreation;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    public String getNumBadgeDecheterieNew() {
        return numBadgeDecheterieNew;
    }

    public void setNumBadgeDecheterieNew(String numBadgeDecheterieNew) {
        this.numBadgeDecheterieNew = numBadgeDecheterieNew;
    }

    public String getDateCreationBadgeDecheterieNew() {
        return dateCreationBadgeDecheterieNew;
    }

    public void setDateCreationBadgeDecheterieNew(String dateCreationBadgeDecheterieNew) {
        this.dateCreationBadgeDecheterieNew = dateCreationBadgeDecheterieNew;
    }

    public boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }

    public String getNumBadgeSuppCacl() {
        return numBadgeSuppCacl;
    }

    public void setNumBadgeSuppCacl(String numBadgeSuppCacl) {
        this.numBadgeSuppCacl = numBadgeSuppCacl;
    }
}
