/*
 * Plain data holder for one ECODEC_SITEUSER row, read and written by SiteUserDao through its
 * getters, setters and the full constructor. All ten fields are wrapper types, so each can be
 * null, which SiteUserDao stores as SQL NULL. toString returns the Site value unchanged, so the
 * text form of an instance is that value.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Entity mapped to table "ECODEC_SITEUSER".
 */
public class SiteUser {

    /**
     * Null until the row is inserted, when SiteUserDao.updateKeyAfterInsert sets it to the
     * assigned row id.
     */
    private Long id;
    private Integer clefSite;
    private String numSite;
    /**
     * Spelled with a capital S; SiteUserDao's property name "Site" uses this same spelling.
     */
    private String Site;
    private String ville;
    /**
     * Boolean wrappers keep three states: null, false and true, stored by SiteUserDao as NULL, 0
     * and 1.
     */
    private Boolean accesDechetterieLimite;
    private Boolean barriereLocal;
    private Boolean choixDateBasQuai;
    private Boolean choixHoraireBasQuai;
    private Integer clefUser;

    /**
     * Leaves every field null, including id.
     */
    public SiteUser() {
    }

    public SiteUser(Long id) {
        this.id = id;
    }

    /**
     * Parameter order matches SiteUserDao.readEntity's argument order; numSite, Site and ville are
     * all String, so reordering them would still compile while swapping values.
     */
    public SiteUser(Long id, Integer clefSite, String numSite, String Site, String ville, Boolean accesDechetterieLimite, Boolean barriereLocal, Boolean choixDateBasQuai, Boolean choixHoraireBasQuai, Integer clefUser) {
        this.id = id;
        this.clefSite = clefSite;
        this.numSite = numSite;
        this.Site = Site;
        this.ville = ville;
        this.accesDechetterieLimite = accesDechetterieLimite;
        this.barriereLocal = barriereLocal;
        this.choixDateBasQuai = choixDateBasQuai;
        this.choixHoraireBasQuai = choixHoraireBasQuai;
        this.clefUser = clefUser;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefSite() {
        return clefSite;
    }

    public void setClefSite(Integer clefSite) {
        this.clefSite = clefSite;
    }

    public String getNumSite() {
        return numSite;
    }

    public void setNumSite(String numSite) {
        this.numSite = numSite;
    }

    public String getSite() {
        return Site;
    }

    public void setSite(String Site) {
        this.Site = Site;
    }

    public String getVille() {
        return ville;
    }

    public void setVille(String ville) {
        this.ville = ville;
    }

    public Boolean getAccesDechetterieLimite() {
        return accesDechetterieLimite;
    }

    public void setAccesDechetterieLimite(Boolean accesDechetterieLimite) {
        this.accesDechetterieLimite = accesDechetterieLimite;
    }

    public Boolean getBarriereLocal() {
        return barriereLocal;
    }

    public void setBarriereLocal(Boolean barriereLocal) {
        this.barriereLocal = barriereLocal;
    }

    public Boolean getChoixDateBasQuai() {
        return choixDateBasQuai;
    }

    public void setChoixDateBasQuai(Boolean choixDateBasQuai) {
        this.choixDateBasQuai = choixDateBasQuai;
    }

    public Boolean getChoixHoraireBasQuai() {
        return choixHoraireBasQuai;
    }

    public void setChoixHoraireBasQuai(Boolean choixHoraireBasQuai) {
        this.choixHoraireBasQuai = choixHoraireBasQuai;
    }

    public Integer getClefUser() {
        return clefUser;
    }

    public void setClefUser(Integer clefUser) {
        this.clefUser = clefUser;
    }

    /**
     * Returns Site as is, so an instance whose Site is unset has a null toString().
     */
    @Override
    public String toString(){
        return Site;
    }
}
