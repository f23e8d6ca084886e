/*
 * A plain mutable parameter record holding a nullable Long key, an int parameter key, the
 * parameter text, an on/off flag and an optional site key.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Server parameter switching a function of the app on or off.
 */
public class ParamEcodechetterie {

    private Long id;
    /**
     * Primitive int, so it is 0, never null, until set.
     */
    private int clefParamEcodechetterie;
    private String param;
    /**
     * Primitive, so a new object reads as off (false) until set.
     */
    private boolean actif;
    /**
     * Boxed, so null is kept apart from site 0.
     */
    private Integer clefSite;

    public ParamEcodechetterie() {
    }

    public ParamEcodechetterie(Long id) {
        this.id = id;
    }

    /**
     * Sets all five fields at once; only id and clefSite may be null, and param may also be null
     * as a plain String.
     */
    public ParamEcodechetterie(Long id, int clefParamEcodechetterie, String param, boolean actif, Integer clefSite) {
        this.id = id;
        this.clefParamEcodechetterie = clefParamEcodechetterie;
        this.param = param;
        this.actif = actif;
        this.clefSite = clefSite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefParamEcodechetterie() {
        return clefParamEcodechetterie;
    }

    public void setClefParamEcodechetterie(int clefParamEcodechetterie) {
        this.clefParamEcodechetterie = clefParamEcodechetterie;
    }

    public String getParam() {
        return param;
    }

    public void setParam(String param) {
        this.param = param;
    }

    public boolean getActif() {
        return actif;
    }

    public void setActif(boolean actif) {
        this.actif = actif;
    }

    public Integer getClefSite() {
        return clefSite;
    }

    public void setClefSite(Integer clefSite) {
        this.clefSite = clefSite;
    }
}
