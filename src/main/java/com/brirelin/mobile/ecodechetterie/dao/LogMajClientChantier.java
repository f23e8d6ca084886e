/*
 * A plain mutable record of one refresh time held three ways: as date text, as time text and as a
 * java.util.Date, with a nullable Long key.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Date and time of the last client and worksite refresh.
 */
public class LogMajClientChantier {

    private Long id;
    /**
     * Nothing here keeps dateS, heureS and datetime in agreement; a caller that sets one must set
     * the others itself.
     */
    private String dateS;
    private String heureS;
    private java.util.Date datetime;

    public LogMajClientChantier() {
    }

    public LogMajClientChantier(Long id) {
        this.id = id;
    }

    public LogMajClientChantier(Long id, String dateS, String heureS, java.util.Date datetime) {
        this.id = id;
        this.dateS = dateS;
        this.heureS = heureS;
        this.datetime = datetime;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDateS() {
        return dateS;
    }

    public void setDateS(String dateS) {
        this.dateS = dateS;
    }

    public String getHeureS() {
        return heureS;
    }

    public void setHeureS(String heureS) {
        this.heureS = heureS;
    }

    public java.util.Date getDatetime() {
        return datetime;
    }

    public void setDatetime(java.util.Date datetime) {
        this.datetime = datetime;
    }
}
