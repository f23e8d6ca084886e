/*
 * Holds one carrier's nullable Long id, integer key and name; __setDaoSession links the instance
 * to a DaoSession and caches that session's TransporteurDao, and toString shows the name.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Carrier taking containers away.
 */
public class Transporteur {

    private Long id;
    private int clefTransporteur;
    private String nomTransporteur;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TransporteurDao myDao;

    public Transporteur() {
    }

    public Transporteur(Long id) {
        this.id = id;
    }

    public Transporteur(Long id, int clefTransporteur, String nomTransporteur) {
        this.id = id;
        this.clefTransporteur = clefTransporteur;
        this.nomTransporteur = nomTransporteur;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // A null session clears both links; otherwise myDao is taken from the session so the
        // entity and its DAO share one session.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTransporteurDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefTransporteur() {
        return clefTransporteur;
    }

    public void setClefTransporteur(int clefTransporteur) {
        this.clefTransporteur = clefTransporteur;
    }

    public String getNomTransporteur() {
        return nomTransporteur;
    }

    public void setNomTransporteur(String nomTransporteur) {
        this.nomTransporteur = nomTransporteur;
    }

    /**
     * Returns the name unchanged, which is null when nomTransporteur was never set.
     */
    @Override
    public String toString() {
        return nomTransporteur;
    }
}
