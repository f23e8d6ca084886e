/*
 * Holds connection and trigger settings for one input contact, with every field but the key given
 * a starting value at declaration: empty strings, port and tempoVerif 0, carteIPX800 false,
 * valeurSeuil 30 and activationTensionInferieur true. Neither constructor touches those defaults,
 * and the one-argument form sets only clefContactEntree. No persistence code appears in this
 * class.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class ContactEntree {

    private int tempoVerif = 0;
    private boolean carteIPX800 = false;
    /**
     * Starts empty rather than null, as do oid and cmdGet, so callers can read these before any
     * setter runs without a null check.
     */
    private String ip = "";
    private int port = 0;
    private String oid = "";
    private String cmdGet = "";
    private int valeurSeuil = 30;
    private boolean activationTensionInferieur = true;
    /**
     * Has no initializer, so the no-argument constructor leaves it at 0.
     */
    private int clefContactEntree;

    public ContactEntree() {
    }

    public ContactEntree(int clefContactEntree) {
        this.clefContactEntree = clefContactEntree;
    }

    public int getClefContactEntree() {
        return clefContactEntree;
    }

    public void setClefContactEntree(int clefContactEntree) {
        this.clefContactEntree = clefContactEntree;
    }

    public int getTempoVerif() {
        return tempoVerif;
    }

    public void setTempoVerif(int tempoVerif) {
        this.tempoVerif = tempoVerif;
    }

    public boolean isCarteIPX800() {
        return carteIPX800;
    }

    public void setCarteIPX800(boolean carteIPX800) {
        this.carteIPX800 = carteIPX800;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public String getCmdGet() {
        return cmdGet;
    }

    public void setCmdGet(String cmdGet) {
        this.cmdGet = cmdGet;
    }

    public int getValeurSeuil() {
        return valeurSeuil;
    }

    public void setValeurSeuil(int valeurSeuil) {
        this.valeurSeuil = valeurSeuil;
    }

    public boolean isActivationTensionInferieur() {
        return activationTensionInferieur;
    }

    public void setActivationTensionInferieur(boolean activationTensionInferieur) {
        this.activationTensionInferieur = activationTensionInferieur;
    }
}
