/*
 * Holds connection and command settings for one output contact: ip, oid, port, the two command
 * strings and the impulsion and carteIPX800 flags, each initialised at declaration to an empty
 * string, 0 or false. The one-argument constructor sets only clefContactSortie, and the
 * no-argument one leaves it at 0.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class ContactSortie {

    private String ip = "";
    private boolean impulsion = false;
    private String oid = "";
    private boolean carteIPX800 = false;
    /**
     * cmdActivation and cmdDesactivation start as empty strings, so an unconfigured contact
     * returns "" rather than null from their getters.
     */
    private String cmdActivation = "";
    private int port = 0;
    private String cmdDesactivation = "";
    /**
     * The only field without an initializer, it stays 0 unless set by the constructor or the
     * setter.
     */
    private int clefContactSortie;

    public ContactSortie() {
    }

    public ContactSortie(int clefContactSortie) {
        this.clefContactSortie = clefContactSortie;
    }

    public int getClefContactSortie() {
        return clefContactSortie;
    }

    public void setClefContactSortie(int clefContactSortie) {
        this.clefContactSortie = clefContactSortie;
    }

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public boolean isImpulsion() {
        return impulsion;
    }

    public void setImpulsion(boolean impulsion) {
        this.impulsion = impulsion;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public boolean isCarteIPX800() {
        return carteIPX800;
    }

    public void setCarteIPX800(boolean carteIPX800) {
        this.carteIPX800 = carteIPX800;
    }

    public String getCmdActivation() {
        return cmdActivation;
    }

    public void setCmdActivation(String cmdActivation) {
        this.cmdActivation = cmdActivation;
    }

    public int getPort() {
        return port;
    }

    public void setPort(int port) {
        this.port = port;
    }

    public String getCmdDesactivation() {
        return cmdDesactivation;
    }

    public void setCmdDesactivation(String cmdDesactivation) {
        this.cmdDesactivation = cmdDesactivation;
    }
}
