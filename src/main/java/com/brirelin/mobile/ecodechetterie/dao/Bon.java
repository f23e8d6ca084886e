/*
 * Holds one bon record as a greenDAO entity: scalar columns, two to-one links (Gardien, Client)
 * keyed by clefGardien and clefClient, and two to-many lists (Apport, BasDeQuai) looked up by this
 * entity's id. Related objects load lazily through the DaoSession given to __setDaoSession. Once a
 * load is needed, a lazy getter, delete, update or refresh throws DaoException through
 * __throwIfDetached if no session is attached. To-one getters cache the loaded object along with
 * the key used and reload when the key field changes. To-many getters cache their list until the
 * matching reset method clears it.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.util.Date;
import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Scalar fields map to columns. The transient fields and the relation fields are runtime state for
 * lazy loading only.
 */
public class Bon {

    /**
     * Primary key. getApports and getListeBasDeQuai pass this value to the target DAOs as the
     * filter for their queries.
     */
    private Long id;
    private Integer clefSite; // Clé de l'entité Site
    private Integer clefChantier; // Clé de l'entité Chantier

    private Integer clefTypeVehicule; // Clé de l'entité TypeVehicule
    private Integer clefCommentaireApportDecheterie; // Clé de l'entité CommentaireApport

    private Date dateCreationBon;    // Date de création de bon

    private Long timestampsCreationBon;  // Timestamps de création de bon

    private String heure; // Heure lors de la création d'un bon
    private Double creditInitiale;
    private Double creditPrevisionnelle;
    /**
     * Primitive, so a Bon built with the no-arg constructor starts with false rather than null
     * here and in isToSend.
     */
    private boolean isRefuse;
    private boolean isToSend;
    private String immatriculationDecheterie;
    private int typeBon;
    private String libelleClient;
    private String libelleChantier;
    private String numBadgeDecheterieBon;
    private String moisAnnee;
    private String numBonApport;

    private int clefActiviteDetenteurBon;
    private String signerPar;
    private Boolean isReductionSolde;

    /**
     * Primitive long, so it cannot be null. On a fresh Bon it is 0, and getGardien would then load
     * the Gardien with key 0.
     */
    private  long clefGardien;
    /**
     * Cached target of clefGardien. It is valid only while gardien__resolvedKey equals
     * clefGardien.
     */
    private Gardien gardien;

    private  long clefClient;
    private Client client;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient BonDao myDao;

    /**
     * Key with which gardien was last loaded or set. Null means the relation has never been
     * resolved.
     */
    private transient Long gardien__resolvedKey;

    private transient Long client__resolvedKey;

    /**
     * Lazily queried list. Null means not yet loaded or reset, and the next getApports call runs
     * the query.
     */
    private List<Apport> apports;

    private List<BasDeQuai> listeBasDeQuai;

    /**
     * Leaves every object field null and the primitive fields at 0 or false, with no session
     * attached.
     */
    public Bon() {
    }

    public Bon(Long id) {
        this.id = id;
    }

    /**
     * Takes only column values. Relation objects and lists stay unresolved until their getters run
     * after a session is attached.
     */
    public Bon(
        Long id,
        Integer clefSite,
        Integer clefChantier,
        Integer clefTypeVehicule,
        Integer clefCommentaireApportDecheterie,
        Date dateCreationBon,
        Long timestampsCreationBon,
        String heure,
        Double creditInitiale,
        Double creditPrevisionnelle,
        boolean isRefuse,
        boolean isToSend,
        String immatriculationDecheterie,
        int typeBon,
        String libelleClient,
        String libelleChantier,
        String numBadgeDecheterieBon,
        String moisAnnee,
        String numBonApport,
        int clefActiviteDetenteurBon,
        String signerPar,
        Boolean isReductionSolde,
        long clefGardien,
        long clefClient
    ) {
        this.id = id;
        this.clefSite = clefSite;
        this.clefChantier = clefChantier;
        this.clefTypeVehicule = clefTypeVehicule;
        this.clefCommentaireApportDecheterie = clefCommentaireApportDecheterie;
        this.dateCreationBon = dateCreationBon;
        this.timestampsCreationBon = timestampsCreationBon;
        this.heure = heure;
        this.creditInitiale = creditInitiale;
        this.creditPrevisionnelle = creditPrevisionnelle;
        this.isRefuse = isRefuse;
        this.isToSend = isToSend;
        this.immatriculationDecheterie = immatriculationDecheterie;
        this.typeBon = typeBon;
        this.libelleClient = libelleClient;
        this.libelleChantier = libelleChantier;
        this.numBadgeDecheterieBon = numBadgeDecheterieBon;
        this.moisAnnee = moisAnnee;
        this.numBonApport = numBonApport;
        this.clefActiviteDetenteurBon = clefActiviteDetenteurBon;
        this.signerPar = signerPar;
        this.isReductionSolde = isReductionSolde;
        this.clefGardien = clefGardien;
        this.clefClient = clefClient;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        // The DAO is taken from the session. Passing null detaches the entity, so later active
        // operations and uncached relation loads throw.
        myDao = daoSession != null ? daoSession.getBonDao() : null;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getClefSite() {
        return this.clefSite;
    }

    public void setClefSite(Integer clefSite) {
        this.clefSite = clefSite;
    }

    public Integer getClefChantier() {
        return this.clefChantier;
    }

    public void setClefChantier(Integer clefChantier) {
        this.clefChantier = clefChantier;
    }

    public Integer getClefTypeVehicule() {
        return this.clefTypeVehicule;
    }

    public void setClefTypeVehicule(Integer clefTypeVehicule) {
        this.clefTypeVehicule = clefTypeVehicule;
    }

    public Date getDateCreationBon() {
        return this.dateCreationBon;
    }

    public void setDateCreationBon(Date dateCreationBon) {
        this.dateCreationBon = dateCreationBon;
    }

    public Long getTimestampsCreationBon() {
        return this.timestampsCreationBon;
    }

    public void setTimestampsCreationBon(Long timestampsCreationBon) {
        this.timestampsCreationBon = timestampsCreationBon;
    }

    public String getHeure() {
        return heure;
    }

    public void setHeure(String heure) {
        this.heure = heure;
    }

    public Double getCreditInitiale() {
        return creditInitiale;
    }

    public void setCreditInitiale(Double creditInitiale) {
        this.creditInitiale = creditInitiale;
    }

    public Double getCreditPrevisionnelle() {
        return creditPrevisionnelle;
    }

    public void setCreditPrevisionnelle(Double creditPrevisionnelle) {
        this.creditPrevisionnelle = creditPrevisionnelle;
    }

    public boolean getIsRefuse() {
        return this.isRefuse;
    }

    public void setIsRefuse(boolean isRefuse) {
        this.isRefuse = isRefuse;
    }

    public boolean getIsToSend() {
        return this.isToSend;
    }

    public void setIsToSend(boolean isToSend) {
        this.isToSend = isToSend;
    }

    public String getImmatriculationDecheterie() {
        return immatriculationDecheterie;
    }

    public void setImmatriculationDecheterie(String immatriculationDecheterie) {
        this.immatriculationDecheterie = immatriculationDecheterie;
    }

    public int getTypeBon() {
        return typeBon;
    }

    public void setTypeBon(int typeBon) {
        this.typeBon = typeBon;
    }

    public String getLibelleClient() {
        return libelleClient;
    }

    public void setLibelleClient(String libelleClient) {
        this.libelleClient = libelleClient;
    }

    public String getLibelleChantier() {
        return libelleChantier;
    }

    public void setLibelleChantier(String libelleChantier) {
        this.libelleChantier = libelleChantier;
    }

    public String getNumBadgeDecheterieBon() {
        return this.numBadgeDecheterieBon;
    }

    public void setNumBadgeDecheterieBon(String numBadgeDecheterieBon) {
        this.numBadgeDecheterieBon = numBadgeDecheterieBon;
    }

    public String getMoisAnnee() {
        return this.moisAnnee;
    }

    public void setMoisAnnee(String moisAnnee) {
        this.moisAnnee = moisAnnee;
    }

    public String getNumBonApport() {
        return numBonApport;
    }

    public void setNumBonApport(String numBonApport) {
        this.numBonApport = numBonApport;
    }

    public Integer getClefCommentaireApportDecheterie() {
        return this.clefCommentaireApportDecheterie;
    }

    public void setClefCommentaireApportDecheterie(Integer clefCommentaireApportDecheterie) {
        this.clefCommentaireApportDecheterie = clefCommentaireApportDecheterie;
    }

    public int getClefActiviteDetenteurBon() {
        return this.clefActiviteDetenteurBon;
    }

    public void setClefActiviteDetenteurBon(int clefActiviteDetenteurBon) {
        this.clefActiviteDetenteurBon = clefActiviteDetenteurBon;
    }

    public String getSignerPar() {
        return this.signerPar;
    }

    public void setSignerPar(String signerPar) {
        this.signerPar = signerPar;
    }

    public Boolean getIsReductionSolde() {
        return this.isReductionSolde;
    }

    public void setIsReductionSolde(Boolean isReductionSolde) {
        this.isReductionSolde = isReductionSolde;
    }

    public long getClefGardien() {
        return this.clefGardien;
    }

    /**
     * Changes only the key, not the cached gardien. Example: resolved key 5, then
     * setClefGardien(7), and the next getGardien sees 5 != 7 and loads Gardien 7.
     */
    public void setClefGardien(long clefGardien) {
        this.clefGardien = clefGardien;
    }

    public long getClefClient() {
        return this.clefClient;
    }

    public void setClefClient(long clefClient) {
        this.clefClient = clefClient;
    }

    /** To-one relationship, resolved on first access. */
    public Gardien getGardien() {
        long __key = this.clefGardien;
        // A reload happens when nothing was resolved yet or the key field changed since the last
        // resolve.
        if (gardien__resolvedKey == null
                || !gardien__resolvedKey.equals(__key)) {
            // Checked only when a load is needed, so a cached gardien is still returned after the
            // entity is detached.
            __throwIfDetached();
            GardienDao targetDao = daoSession.getGardienDao();
            // greenDAO's load returns null for a missing row. The null is then cached with this
            // key and not re-queried until the key changes.
            Gardien gardienNew = targetDao.load(__key);
            // The lookup runs outside the lock. The object and its key are written together so
            // readers never pair one key with another key's object.
            synchronized (this) {
                gardien = gardienNew;
                gardien__resolvedKey = __key;
            }
        }
        return gardien;
    }

    /** To-one relationship, returned entity is not changed as it increases performance. */
    public void setGardien(Gardien gardien) {
        // Null is refused because clefGardien is a primitive long and has no null value to store.
        if (gardien == null) {
            throw new DaoException(
                    "To-one property 'clefGardien' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.gardien = gardien;
            // Copies the target's id into the foreign key so the link is what gets persisted.
            // Setting the resolved key as well keeps getGardien from reloading.
            clefGardien = gardien.getId();
            gardien__resolvedKey = clefGardien;
        }
    }

    /** To-one relationship, resolved on first access. */
    public Client getClient() {
        // Same lazy scheme as getGardien, driven by clefClient and client__resolvedKey.
        long __key = this.clefClient;
        if (client__resolvedKey == null
                || !client__resolvedKey.equals(__key)) {
            __throwIfDetached();
            ClientDao targetDao = daoSession.getClientDao();
            Client clientNew = targetDao.load(__key);
            synchronized (this) {
                client = clientNew;
                client__resolvedKey = __key;
            }
        }
        return client;
    }

    /** To-one relationship, returned entity is not changed as it increases performance. */
    public void setClient(Client client) {
        // Rejected for the same reason as in setGardien: clefClient is a primitive long.
        if (client == null) {
            throw new DaoException(
                    "To-one property 'clefClient' has not-null constraint; cannot set to-one to null");
        }
        synchronized (this) {
            this.client = client;
            clefClient = client.getId();
            client__resolvedKey = clefClient;
        }
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<Apport> getApports() {
        // The query runs without holding the lock. The second null check inside the lock keeps
        // whichever list was stored first if two threads race.
        if (apports == null) {
            __throwIfDetached();
            ApportDao targetDao = daoSession.getApportDao();
            // Fetches the Apport rows tied to this bon's id. The result reflects the database at
            // this moment, and later inserts are not seen until resetApports.
            List<Apport> apportsNew = targetDao._queryBon_Apports(id);
            synchronized (this) {
                if (apports == null) {
                    apports = apportsNew;
                }
            }
        }
        return apports;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetApports() {
        // Synchronized so it cannot interleave with the guarded assignment in getApports.
        apports = null;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<BasDeQuai> getListeBasDeQuai() {
        // Same double-checked lazy load as getApports, using the BasDeQuai DAO.
        if (listeBasDeQuai == null) {
            __throwIfDetached();
            BasDeQuaiDao targetDao = daoSession.getBasDeQuaiDao();
            List<BasDeQuai> listeBasDeQuaiNew = targetDao._queryBon_ListeBasDeQuai(id);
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
        // The next getListeBasDeQuai call will query the database again.
        listeBasDeQuai = null;
    }

    /** Convenient call for {@link BonDao#delete(Object)}. Entity must attached to an entity context. */
    public void delete() {
        __throwIfDetached();
        // Removes this row through the DAO bound at attach time. Cached relation fields on this
        // object are left as they are.
        myDao.delete(this);
    }

    /** Convenient call for {@link BonDao#update(Object)}. Entity must attached to an entity context. */
    public void update() {
        __throwIfDetached();
        // Writes the current column values, including clefGardien and clefClient, back to this
        // bon's row.
        myDao.update(this);
    }

    /** Convenient call for {@link BonDao#refresh(Object)}. Entity must attached to an entity context. */
    public void refresh() {
        __throwIfDetached();
        // Overwrites the column fields from the database. The cached relation objects and lists
        // are not cleared here.
        myDao.refresh(this);
    }

    /** called by internal mechanisms, do not call yourself. */
    private void __throwIfDetached() {
        // myDao is null until __setDaoSession is called with a non-null session, or after it is
        // called with null.
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

}
