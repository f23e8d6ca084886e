/*
 * A plain holder for one visitor-count row, read and written through VisiteurDao. Its id stays
 * null until the DAO's insert sets it. isTransfertServeur is a nullable Boolean:
 * Utils.getListVisiteur(true) treats null as not yet sent, while Utils.effacerAncienAndSendData
 * deletes only rows where it is true.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Visitor count entered by a warden. The field names are the JSON sent to the server.
 */
public class Visiteur {

    private Long id;
    private int nombreVisiteur;
    /**
     * Date and time are free text stored as-is; nothing here checks their format.
     */
    private String dateVisiteur;
    private String heureVisiteur;
    private int clefSite;
    private int clefGardien;
    /**
     * Three states: true means sent, while false and null both count as unsent when the unsent
     * rows are listed.
     */
    private Boolean isTransfertServeur;

    public Visiteur() {
    }

    public Visiteur(Long id) {
        this.id = id;
    }

    /**
     * VisiteurDao.readEntity passes its values in the table's column order, so the parameter order
     * must follow the columns.
     */
    public Visiteur(Long id, int nombreVisiteur, String dateVisiteur, String heureVisiteur, int clefSite, int clefGardien, Boolean isTransfertServeur) {
        this.id = id;
        this.nombreVisiteur = nombreVisiteur;
        this.dateVisiteur = dateVisiteur;
        this.heureVisiteur = heureVisiteur;
        this.clefSite = clefSite;
        this.clefGardien = clefGardien;
        this.isTransfertServeur = isTransfertServeur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getNombreVisiteur() {
        return nombreVisiteur;
    }

    public void setNombreVisiteur(int nombreVisiteur) {
        this.nombreVisiteur = nombreVisiteur;
    }

    public String getDateVisiteur() {
        return dateVisiteur;
    }

    public void setDateVisiteur(String dateVisiteur) {
        this.dateVisiteur = dateVisiteur;
    }

    public String getHeureVisiteur() {
        return heureVisiteur;
    }

    public void setHeureVisiteur(String heureVisiteur) {
        this.heureVisiteur = heureVisiteur;
    }

    public int getClefSite() {
        return clefSite;
    }

    public void setClefSite(int clefSite) {
        this.clefSite = clefSite;
    }

    public int getClefGardien() {
        return clefGardien;
    }

    public void setClefGardien(int clefGardien) {
        this.clefGardien = clefGardien;
    }

    public Boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }
}
