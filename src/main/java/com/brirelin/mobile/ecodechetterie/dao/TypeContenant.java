package com.brirelin.mobile.ecodechetterie.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity holding a to-many list of BasDeQuai that is loaded on first access through the
 * DaoSession.
 */
public class TypeContenant {

    private Long id;

    private Integer clefTypeContenant;

    private String libelleTypeBenne;

    private String libelleCubageBenne;

    private String libelleUnite;

    /**
     * Boxed fields may hold null, unlike the primitive fields of TauxRemplissage.
     */
    private Double cubageBenne;

    private Boolean isComposte;

    private List<BasDeQuai> listeBasDeQuai;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TypeContenantDao myDao;

    public TypeContenant() {
    }

    public TypeContenant(Long id) {
        this.id = id;
    }

    public TypeContenant(Long id, Integer clefTypeContenant, String libelleTypeBenne, String libelleCubageBenne,
            String libelleUnite, Double cubageBenne, Boolean isComposte) {
        this.id = id;
        this.clefTypeContenant = clefTypeContenant;
        this.libelleTypeBenne = libelleTypeBenne;
        this.libelleCubageBenne = libelleCubageBenne;
        this.libelleUnite = libelleUnite;
        this.cubageBenne = cubageBenne;
        this.isComposte = isComposte;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefTypeContenant() {
        return clefTypeContenant;
    }

    public void setClefTypeContenant(Integer clefTypeContenant) {
        this.clefTypeContenant = clefTypeContenant;
    }

    public String getLibelleTypeBenne() {
        return libelleTypeBenne;
    }

    public void setLibelleTypeBenne(String libelleTypeBenne) {
        this.libelleTypeBenne = libelleTypeBenne;
    }

    public String getLibelleCubageBenne() {
        return libelleCubageBenne;
    }

    public void setLibelleCubageBenne(String libelleCubageBenne) {
        this.libelleCubageBenne = libelleCubageBenne;
    }

    public String getLibelleUnite() {
        return libelleUnite;
    }

    public void setLibelleUnite(String libelleUnite) {
        this.libelleUnite = libelleUnite;
    }

    public Double getCubageBenne() {
        return cubageBenne;
    }

    public void setCubageBenne(Double cubageBenne) {
        this.cubageBenne = cubageBenne;
    }

    public Boolean getIsComposte() {
        return isComposte;
    }

    public void setIsComposte(Boolean isComposte) {
        this.isComposte = isComposte;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BasDeQuai> getListeBasDeQuai() {
        // The query runs outside the lock, so two threads may both query. The synchronized
        // re-check keeps only the first result, and every later call returns that same list
        // instance.
        if (listeBasDeQuai == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDeQuaiDao targetDao = daoSession.getBasDeQuaiDao();
            // This entity's id is the value matched against the BasDeQuai rows. Edits to the
            // returned list are not written to the database.
            List<BasDeQuai> listeBasDeQuaiNew = targetDao._queryTypeContenant_ListeBasDeQuai(id);
            synchronized (this) {
                if (listeBasDeQuai == null) {
                    listeBasDeQuai = listeBasDeQuaiNew;
                }
            }
        }
        return listeBasDeQuai;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetListeBasDeQuai() {
        // Synchronized so that it pairs with the guarded assignment in getListeBasDeQuai.
        listeBasDeQuai = null;
    }

    /**
     * Convenient call for {@link AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
     * Convenient call for {@link AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // Passing null detaches the entity: delete, update, refresh and a first getListeBasDeQuai
        // then throw DaoException.
        myDao = daoSession != null ? daoSession.getTypeContenantDao() : null;
    }

    @Override
    public String toString() {
        // libelleUnite must be non-null here. Every "cube" in it becomes "3", so type "Benne",
        // cubage "10" and unit "m cube" give "Benne 10 m 3". A null type or cubage label prints as
        // "null".
        String unite = libelleUnite.replace("cube", "3");
        String txtReduit = libelleTypeBenne + " " + libelleCubageBenne + " " + unite;
        return txtReduit;
    }
}
