/*
 * Mutable holder for one row of ECODEC_INCIDENT. IncidentDao builds it from cursor rows, binds its
 * fields on insert and writes the new row id into id. Every field is a wrapper or reference type,
 * matching columns that all accept NULL, so a partly filled incident can be stored and read back
 * with its gaps as null.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Incident reported by a warden, sent to the server once.
 */
public class Incident {

    private Long id;
    private Integer clefTypeIncident;
    private Integer clefUser;
    private Integer clefSite;
    /**
     * IncidentDao stores this as the milliseconds from Date.getTime and rebuilds a new Date from
     * them on read.
     */
    private java.util.Date date;
    private String libelleComm;
    private String heure;
    /**
     * IncidentDao writes true as 1 and false as 0, and reads any non-zero value back as true.
     */
    private Boolean isTransfertServeur;

    public Incident() {
    }

    public Incident(Long id) {
        this.id = id;
    }

    /**
     * Stores each of the eight values as given; IncidentDao calls it with them in column order.
     */
    public Incident(Long id, Integer clefTypeIncident, Integer clefUser, Integer clefSite, java.util.Date date, String libelleComm, String heure, Boolean isTransfertServeur) {
        this.id = id;
        this.clefTypeIncident = clefTypeIncident;
        this.clefUser = clefUser;
        this.clefSite = clefSite;
        this.date = date;
        this.libelleComm = libelleComm;
        this.heure = heure;
        this.isTransfertServeur = isTransfertServeur;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefTypeIncident() {
        return clefTypeIncident;
    }

    public void setClefTypeIncident(Integer clefTypeIncident) {
        this.clefTypeIncident = clefTypeIncident;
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

    public void setDate(java.util.Date date) {
        this.date = date;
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
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }
}
