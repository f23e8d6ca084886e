/*
 * Holds one row's values plus five to-one links (Transporteur, TypeContenant, Article, Exutoire,
 * Bon), each addressed by a primitive long key and loaded lazily through the attached DaoSession.
 * Each link caches the loaded object together with the key it was loaded for, and a getter reloads
 * only when the key field no longer equals that cached key. __setDaoSession must run before any
 * load that is needed and before delete, update or refresh, all of which throw DaoException while
 * the entity is detached. Relation setters change object, key and cached key in one synchronized
 * step.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import org.greenrobot.greendao.DaoException;

public class BasDeQuai {

    private Long id;
    private String immatriculationBasQuai;
    private Double qteBasQuai;
    private Boolean isTransfertServeur;
    private Integer clefSite;
    /**
     * These five keys are primitive longs that cannot be null and default to 0, which is why the
     * relation setters refuse a null object.
     */
    private long clefTransporteur;
    private long clefTypeContenant;
    private long clefTypeDechet;
    private long clefExutoire;
    private long clefBon;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BasDeQuaiDao myDao;

    /**
     * Each relation pairs a cached object with a transient resolved key; a null resolved key means
     * nothing has been loaded yet.
     */
    private Transporteur transporteur;
    private transient Long transporteur__resolvedKey;

    private TypeContenant typeContenant;
    private transient Long typeContenant__resolvedKey;

    /**
     * article is resolved from clefTypeDechet, not from a key named after it.
     */
    private Article article;
    private transient Long article__resolvedKey;

    private Exutoire exutoire;
    private transient Long exutoire__resolvedKey;

    private Bon bon;
    private transient Long bon__resolvedKey;


    /**
     * The no-argument and id-only constructors leave every key at 0, so a relation getter on such
     * an instance looks up id 0.
     */
    public BasDeQuai() {
    }

    public BasDeQuai(Long id) {
        this.id = id;
    }

    /**
     * Attaches no session, so relation getters that need a load throw until __setDaoSession is
     * called. Once attached, the first access to each relation loads it from the database.
     */
    public BasDeQuai(Long id, String immatriculationBasQuai, Double qteBasQuai, Boolean isTransfertServeur, Integer clefSite, long clefTransporteur, long clefTypeContenant, long clefTypeDechet, long clefExutoire, long clefBon) {
        this.id = id;
        this.immatriculationBasQuai = immatriculationBasQuai;
        this.qteBasQuai = qteBasQuai;
        this.isTransfertServeur = isTransfertServeur;
        this.clefSite = clefSite;
        this.clefTransporteur = clefTransporteur;
        this.clefTypeContenant = clefTypeContenant;
        this.clefTypeDechet = clefTypeDechet;
        this.clefExutoire = clefExutoire;
        this.clefBon = clefBon;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so delete, update and refresh
        // throw afterwards.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getBasDeQuaiDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImmatriculationBasQuai() {
        return immatriculationBasQuai;
    }

    public void setImmatriculationBasQuai(String immatriculationBasQuai) {
        this.immatriculationBasQuai = immatriculationBasQuai;
    }

    public Double getQteBasQuai() {
        return qteBasQuai;
    }

    public void setQteBasQuai(Double qteBasQuai) {
        this.qteBasQuai = qteBasQuai;
    }

    public Boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(Boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }

    public Integer getClefSite() {
        return clefSite;
    }

    public void setClefSite(Integer clefSite) {
        this.clefSite = clefSite;
    }

    public long getClefTransporteur() {
        return clefTransporteur;
    }

    public void setClefTransporteur(long clefTransporteur) {
        this.clefTransporteur = clefTransporteur;
    }

    public long getClefTypeContenant() {
        return clefTypeContenant;
    }

    public void setClefTypeContenant(long clefTypeContenant) {
        this.clefTypeContenant = clefTypeContenant;
    }

    public long getClefTypeDechet() {
        return clefTypeDechet;
    }

    public void setClefTypeDechet(long clefTypeDechet) {
        this.clefTypeDechet = clefTypeDechet;
    }

    public long getClefExutoire() {
        return clefExutoire;
    }

    public void setClefExutoire(long clefExutoire) {
        this.clefExutoire = clefExutoire;
    }

    public long getClefBon() {
        return clefBon;
    }

    public void setClefBon(long clefBon) {
        this.clefBon = clefBon;
    }

    /** To-one relationship, resolved on first access. */
    public Transporteur getTransporteur() {
        // The key is read once into a local so the comparison and the load use the same value.
        // Example: after resolving with clefTransporteur 5, setClefTransporteur(7) leaves the
        // cache at 5, so the next call sees 5 ≠ 7 and loads row 7.
        long __key = this.clefTransporteur;
        if (transporteur__resolvedKey == null || !transporteur__resolvedKey.equals(__key)) {
            // The detached check runs only when a load is needed, so a relation already resolved
            // for the current key is still returned after the session is gone.
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            // The load runs outside the lock; only the object and its key are published together.
            // If no row exists, the cache holds null with the key set, so later calls return null
            // without querying again.
            Transporteur transporteurNew = daoSession.getTransporteurDao().load(__key);
            synchronized (this) {
                transporteur = transporteurNew;
            	transporteur__resolvedKey = __key;
            }
        }
        return transporteur;
    }

    public void setTransporteur(Transporteur transporteur) {
        // Null is rejected because clefTransporteur is a primitive long and cannot record an
        // absent link.
        if (transporteur == null) {
            throw new DaoException("To-one property 'clefTransporteur' has not-null constraint; cannot set to-one to null");
        }
        // Object, key and resolved key change together under the entity's lock, with the key
        // copied from the related object's id. The next getter therefore finds them matching and
        // skips the database.
        synchronized (this) {
            this.transporteur = transporteur;
            clefTransporteur = transporteur.getId();
            transporteur__resolvedKey = clefTransporteur;
        }
    }

    /** To-one relationship, resolved on first access. */
    public TypeContenant getTypeContenant() {
        // Same lazy pattern as getTransporteur, keyed on clefTypeContenant.
        long __key = this.clefTypeContenant;
        if (typeContenant__resolvedKey == null || !typeContenant__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TypeContenant typeContenantNew = daoSession.getTypeContenantDao().load(__key);
            synchronized (this) {
                typeContenant = typeContenantNew;
            	typeContenant__resolvedKey = __key;
            }
        }
        return typeContenant;
    }

    public void setTypeContenant(TypeContenant typeContenant) {
        if (typeContenant == null) {
            throw new DaoException("To-one property 'clefTypeContenant' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.typeContenant = typeContenant;
            clefTypeContenant = typeContenant.getId();
            typeContenant__resolvedKey = clefTypeContenant;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Article getArticle() {
        // Uses clefTypeDechet as the Article key and loads through the session's Article DAO.
        long __key = this.clefTypeDechet;
        if (article__resolvedKey == null || !article__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Article articleNew = daoSession.getArticleDao().load(__key);
            synchronized (this) {
                article = articleNew;
            	article__resolvedKey = __key;
            }
        }
        return article;
    }

    public void setArticle(Article article) {
        if (article == null) {
            throw new DaoException("To-one property 'clefTypeDechet' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.article = article;
            // The Article's id is what ends up in clefTypeDechet.
            clefTypeDechet = article.getId();
            article__resolvedKey = clefTypeDechet;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Exutoire getExutoire() {
        // Same lazy pattern, keyed on clefExutoire.
        long __key = this.clefExutoire;
        if (exutoire__resolvedKey == null || !exutoire__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Exutoire exutoireNew = daoSession.getExutoireDao().load(__key);
            synchronized (this) {
                exutoire = exutoireNew;
            	exutoire__resolvedKey = __key;
            }
        }
        return exutoire;
    }

    public void setExutoire(Exutoire exutoire) {
        if (exutoire == null) {
            throw new DaoException("To-one property 'clefExutoire' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.exutoire = exutoire;
            clefExutoire = exutoire.getId();
            exutoire__resolvedKey = clefExutoire;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Bon getBon() {
        // Same lazy pattern, keyed on clefBon.
        long __key = this.clefBon;
        if (bon__resolvedKey == null || !bon__resolvedKey.equals(__key)) {
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            Bon bonNew = daoSession.getBonDao().load(__key);
            synchronized (this) {
                bon = bonNew;
            	bon__resolvedKey = __key;
            }
        }
        return bon;
    }

    public void setBon(Bon bon) {
        if (bon == null) {
            throw new DaoException("To-one property 'clefBon' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.bon = bon;
            clefBon = bon.getId();
            bon__resolvedKey = clefBon;
        }
    }

    /** Convenient call for {@link AbstractDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        // myDao stays null until __setDaoSession receives a non-null session.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /** Convenient call for {@link AbstractDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /** Convenient call for {@link AbstractDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        // If the reread changes a key field, that key no longer matches its cached resolved key,
        // so the relation reloads on its next access.
        myDao.refresh(this);
    }

}
