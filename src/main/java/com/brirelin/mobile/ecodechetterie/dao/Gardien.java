package com.brirelin.mobile.ecodechetterie.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "ECODEC_GARDIEN".
 */
public class Gardien {

    /**
     * Stays null until the entity is inserted, when GardienDao.updateKeyAfterInsert sets it from
     * the rowid.
     */
    private Long id;
    /** Not-null value. */
    private int clefGardien;
    /** Not-null value. */
    private String loginGardien;
    /** Not-null value. */
    private String passwordGardien;
    /** Not-null value. */
    private String nomGardien;
    /** Not-null value. */
    private int clefSite;
    /** Not-null value. */
    private String codeEcodecheterie;
    /**
     * A primitive, so it can never be null and reads as 0 until set.
     */
    private int nbrBonApportEcoDecheterie;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient GardienDao myDao;

    /**
     * Null means not loaded yet. getBons queries on first access, and resetBons forces a new
     * query.
     */
    private List<Bon> bons;

    /**
     * The String fields stay null after this constructor. They must be set before insert, since
     * bindValues binds them without a null check into NOT NULL columns.
     */
    public Gardien() {
    }

    public Gardien(Long id) {
        this.id = id;
    }

    public Gardien(Long id, int clefGardien, String loginGardien, String passwordGardien, String nomGardien, int clefSite, String codeEcodecheterie, int nbrBonApportEcoDecheterie) {
        this.id = id;
        this.clefGardien = clefGardien;
        this.loginGardien = loginGardien;
        this.passwordGardien = passwordGardien;
        this.nomGardien = nomGardien;
        this.clefSite = clefSite;
        this.codeEcodecheterie = codeEcodecheterie;
        this.nbrBonApportEcoDecheterie = nbrBonApportEcoDecheterie;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // A null session leaves myDao null, which makes delete, update, refresh and getBons throw
        // DaoException.
        myDao = daoSession != null ? daoSession.getGardienDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    /** Not-null value. */
    public int getClefGardien() {
        return clefGardien;
    }

    public void setClefGardien(int clefGardien) {
        this.clefGardien = clefGardien;
    }

    /** Not-null value. */
    public String getLoginGardien() {
        return loginGardien;
    }

    public void setLoginGardien(String loginGardien) {
        this.loginGardien = loginGardien;
    }

    /** Not-null value. */
    public String getPasswordGardien() {
        return passwordGardien;
    }

    public void setPasswordGardien(String passwordGardien) {
        this.passwordGardien = passwordGardien;
    }

    /** Not-null value. */
    public String getNomGardien() {
        return nomGardien;
    }

    public void setNomGardien(String nomGardien) {
        this.nomGardien = nomGardien;
    }

    /** Not-null value. */
    public int getClefSite() {
        return clefSite;
    }

    public void setClefSite(int clefSite) {
        this.clefSite = clefSite;
    }

    /** Not-null value. */
    public String getCodeEcodecheterie() {
        return codeEcodecheterie;
    }

    public void setCodeEcodecheterie(String codeEcodecheterie) {
        this.codeEcodecheterie = codeEcodecheterie;
    }

    public int getNbrBonApportEcoDecheterie() {
        return nbrBonApportEcoDecheterie;
    }

    public void setNbrBonApportEcoDecheterie(int nbrBonApportEcoDecheterie) {
        this.nbrBonApportEcoDecheterie = nbrBonApportEcoDecheterie;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Bon> getBons() {
        // The query runs outside the lock. The second null check inside keeps whichever list was
        // stored first if two threads race, and the other result is discarded.
        if (bons == null) {
            // Must come before the query because daoSession is null on a detached entity.
            __throwIfDetached();
            // Uses daoSession rather than myDao. Both are set together in __setDaoSession, so one
            // check covers both.
            List<Bon> bonsNew = daoSession.getBonDao()._queryGardien_Bons(id);
            synchronized (this) {
                if(bons == null) {
                    bons = bonsNew;
                }
            }
        }
        return bons;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetBons() {
        // Synchronized on this, like the assignment in getBons, so a reset cannot interleave with
        // that write.
        bons = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // An entity built with new and never loaded or inserted through a session-backed
        // GardienDao stays detached.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String toString() {
        // Returns the login alone, which is null on an entity from the no-arg constructor.
        return loginGardien;
    }
}
