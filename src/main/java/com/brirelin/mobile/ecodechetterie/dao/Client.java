/*
 * Holds one client row as a greenDAO entity: id and clefClient as keys, name, badge, address and
 * contact strings, then nullable Double, Boolean and Integer values for the apport, blocage and
 * solde fields. The object is detached until __setDaoSession receives a session; that call also
 * fetches ClientDao into myDao. delete, update, refresh and the first getBons call all need that
 * attachment and throw DaoException otherwise. getBons asks BonDao for the Bon rows of this
 * client's id once and caches the list until resetBons clears it.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;

public class Client {
    /**
     * Null until the row is inserted and the key is written back; getBons passes this value to
     * BonDao to find the related Bon rows.
     */
    private Long id;

    /**
     * Primitive int, so it is 0 rather than null when an instance comes from the no-argument
     * constructor.
     */
    private int clefClient;

    private String nomClient;

    private String numBadgeClient;

    private String adresse1Client;

    private String adresse2Client;

    private String adresse3Client;

    private String codeClient;

    private String cpClient;

    private String faxClient;

    private String mailClient;

    private String paysClient;

    private String telClient;

    private String villeClient;

    /**
     * The numeric fields from here on are boxed, so null (no value) stays distinct from 0.0.
     */
    private Double volumeApportJour;

    private Double volumeApportAn;

    private String immatriculation;

    private Double seuilComposte;

    private Double blocagePassageJour;

    private Double blocagePassageSemaine;

    private Double blocagePassageMois;

    private Double blocagePassageAnnee;

    private Double volumeApportSemaine;

    /**
     * Boxed Boolean flags hold three states, null, true and false; code that unboxes a getter
     * result straight into a condition throws NullPointerException when the value is null.
     */
    private Boolean isBloquePassageJour;

    private Boolean isBloquePassageSemaine;

    private Boolean isBloquePassageMois;

    private Boolean isBloquePassageAnnee;

    private Boolean isVolumeApportJour;

    private Boolean isVolumeApportSemaine;

    private Boolean isVolumeApportAnnee;

    private Boolean isRetardPaiement;

    private Integer nombreApportAnnee;

    private String prenomClient;

    private Double soldeClient;

    private Double volumeApportAnnee;

    private Double volumeApportHebdo;

    private Double volumeApportJournalier;

    /**
     * Cache for the to-many relation: null means not yet loaded or cleared by resetBons, and any
     * non-null value is returned as is by getBons.
     */
    private List<Bon> bons;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient ClientDao myDao;

    /**
     * Leaves every object field null, clefClient 0 and the entity detached, so delete, update,
     * refresh and getBons throw until __setDaoSession is called.
     */
    public Client() {
    }

    public Client(Long id) {
        this.id = id;
    }

    /**
     * Sets every column-backed field; bons stays null and daoSession and myDao stay unset, so an
     * object built here is also detached.
     */
    public Client(Long id, int clefClient, String nomClient, String numBadgeClient, String adresse1Client, String adresse2Client, String adresse3Client, String codeClient, String cpClient, String faxClient, String mailClient, String paysClient, String telClient, String villeClient, Double volumeApportJour, Double volumeApportAn, String immatriculation, Double seuilComposte, Double blocagePassageJour, Double blocagePassageSemaine, Double blocagePassageMois, Double blocagePassageAnnee, Double volumeApportSemaine, Boolean isBloquePassageJour, Boolean isBloquePassageSemaine, Boolean isBloquePassageMois, Boolean isBloquePassageAnnee, Boolean isVolumeApportJour, Boolean isVolumeApportSemaine, Boolean isVolumeApportAnnee, Boolean isRetardPaiement, Integer nombreApportAnnee, String prenomClient, Double soldeClient, Double volumeApportAnnee, Double volumeApportHebdo, Double volumeApportJournalier) {
        this.id = id;
        this.clefClient = clefClient;
        this.nomClient = nomClient;
        this.numBadgeClient = numBadgeClient;
        this.adresse1Client = adresse1Client;
        this.adresse2Client = adresse2Client;
        this.adresse3Client = adresse3Client;
        this.codeClient = codeClient;
        this.cpClient = cpClient;
        this.faxClient = faxClient;
        this.mailClient = mailClient;
        this.paysClient = paysClient;
        this.telClient = telClient;
        this.villeClient = villeClient;
        this.volumeApportJour = volumeApportJour;
        this.volumeApportAn = volumeApportAn;
        this.immatriculation = immatriculation;
        this.seuilComposte = seuilComposte;
        this.blocagePassageJour = blocagePassageJour;
        this.blocagePassageSemaine = blocagePassageSemaine;
        this.blocagePassageMois = blocagePassageMois;
        this.blocagePassageAnnee = blocagePassageAnnee;
        this.volumeApportSemaine = volumeApportSemaine;
        this.isBloquePassageJour = isBloquePassageJour;
        this.isBloquePassageSemaine = isBloquePassageSemaine;
        this.isBloquePassageMois = isBloquePassageMois;
        this.isBloquePassageAnnee = isBloquePassageAnnee;
        this.isVolumeApportJour = isVolumeApportJour;
        this.isVolumeApportSemaine = isVolumeApportSemaine;
        this.isVolumeApportAnnee = isVolumeApportAnnee;
        this.isRetardPaiement = isRetardPaiement;
        this.nombreApportAnnee = nombreApportAnnee;
        this.prenomClient = prenomClient;
        this.soldeClient = soldeClient;
        this.volumeApportAnnee = volumeApportAnnee;
        this.volumeApportHebdo = volumeApportHebdo;
        this.volumeApportJournalier = volumeApportJournalier;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        // Passing null detaches the entity: myDao becomes null, so later delete, update, refresh
        // and a first getBons call throw DaoException.
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getClientDao() : null;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefClient() {
        return clefClient;
    }

    public void setClefClient(int clefClient) {
        this.clefClient = clefClient;
    }

    public String getNomClient() {
        return nomClient;
    }

    public void setNomClient(String nomClient) {
        this.nomClient = nomClient;
    }

    public String getNumBadgeClient() {
        return numBadgeClient;
    }

    public void setNumBadgeClient(String numBadgeClient) {
        this.numBadgeClient = numBadgeClient;
    }

    public String getAdresse1Client() {
        return adresse1Client;
    }

    public void setAdresse1Client(String adresse1Client) {
        this.adresse1Client = adresse1Client;
    }

    public String getAdresse2Client() {
        return adresse2Client;
    }

    public void setAdresse2Client(String adresse2Client) {
        this.adresse2Client = adresse2Client;
    }

    public String getAdresse3Client() {
        return adresse3Client;
    }

    public void setAdresse3Client(String adresse3Client) {
        this.adresse3Client = adresse3Client;
    }

    public String getCodeClient() {
        return codeClient;
    }

    public void setCodeClient(String codeClient) {
        this.codeClient = codeClient;
    }

    public String getCpClient() {
        return cpClient;
    }

    public void setCpClient(String cpClient) {
        this.cpClient = cpClient;
    }

    public String getFaxClient() {
        return faxClient;
    }

    public void setFaxClient(String faxClient) {
        this.faxClient = faxClient;
    }

    public String getMailClient() {
        return mailClient;
    }

    public void setMailClient(String mailClient) {
        this.mailClient = mailClient;
    }

    public String getPaysClient() {
        return paysClient;
    }

    public void setPaysClient(String paysClient) {
        this.paysClient = paysClient;
    }

    public String getTelClient() {
        return telClient;
    }

    public void setTelClient(String telClient) {
        this.telClient = telClient;
    }

    public String getVilleClient() {
        return villeClient;
    }

    public void setVilleClient(String villeClient) {
        this.villeClient = villeClient;
    }

    public Double getVolumeApportJour() {
        return volumeApportJour;
    }

    public void setVolumeApportJour(Double volumeApportJour) {
        this.volumeApportJour = volumeApportJour;
    }

    public Double getVolumeApportAn() {
        return volumeApportAn;
    }

    public void setVolumeApportAn(Double volumeApportAn) {
        this.volumeApportAn = volumeApportAn;
    }

    public String getImmatriculation() {
        return immatriculation;
    }

    public void setImmatriculation(String immatriculation) {
        this.immatriculation = immatriculation;
    }

    public Double getSeuilComposte() {
        return seuilComposte;
    }

    public void setSeuilComposte(Double seuilComposte) {
        this.seuilComposte = seuilComposte;
    }

    public Double getBlocagePassageJour() {
        return blocagePassageJour;
    }

    public void setBlocagePassageJour(Double blocagePassageJour) {
        this.blocagePassageJour = blocagePassageJour;
    }

    public Double getBlocagePassageSemaine() {
        return blocagePassageSemaine;
    }

    public void setBlocagePassageSemaine(Double blocagePassageSemaine) {
        this.blocagePassageSemaine = blocagePassageSemaine;
    }

    public Double getBlocagePassageMois() {
        return blocagePassageMois;
    }

    public void setBlocagePassageMois(Double blocagePassageMois) {
        this.blocagePassageMois = blocagePassageMois;
    }

    public Double getBlocagePassageAnnee() {
        return blocagePassageAnnee;
    }

    public void setBlocagePassageAnnee(Double blocagePassageAnnee) {
        this.blocagePassageAnnee = blocagePassageAnnee;
    }

    public Double getVolumeApportSemaine() {
        return volumeApportSemaine;
    }

    public void setVolumeApportSemaine(Double volumeApportSemaine) {
        this.volumeApportSemaine = volumeApportSemaine;
    }

    public Boolean getIsBloquePassageJour() {
        return isBloquePassageJour;
    }

    public void setIsBloquePassageJour(Boolean isBloquePassageJour) {
        this.isBloquePassageJour = isBloquePassageJour;
    }

    public Boolean getIsBloquePassageSemaine() {
        return isBloquePassageSemaine;
    }

    public void setIsBloquePassageSemaine(Boolean isBloquePassageSemaine) {
        this.isBloquePassageSemaine = isBloquePassageSemaine;
    }

    public Boolean getIsBloquePassageMois() {
        return isBloquePassageMois;
    }

    public void setIsBloquePassageMois(Boolean isBloquePassageMois) {
        this.isBloquePassageMois = isBloquePassageMois;
    }

    public Boolean getIsBloquePassageAnnee() {
        return isBloquePassageAnnee;
    }

    public void setIsBloquePassageAnnee(Boolean isBloquePassageAnnee) {
        this.isBloquePassageAnnee = isBloquePassageAnnee;
    }

    public Boolean getIsVolumeApportJour() {
        return isVolumeApportJour;
    }

    public void setIsVolumeApportJour(Boolean isVolumeApportJour) {
        this.isVolumeApportJour = isVolumeApportJour;
    }

    public Boolean getIsVolumeApportSemaine() {
        return isVolumeApportSemaine;
    }

    public void setIsVolumeApportSemaine(Boolean isVolumeApportSemaine) {
        this.isVolumeApportSemaine = isVolumeApportSemaine;
    }

    public Boolean getIsVolumeApportAnnee() {
        return isVolumeApportAnnee;
    }

    /**
     * Assigns isVolumeApportAnnee even though the parameter name starts with a capital letter.
     */
    public void setIsVolumeApportAnnee(Boolean IsVolumeApportAnnee) {
        this.isVolumeApportAnnee = IsVolumeApportAnnee;
    }

    public Boolean getIsRetardPaiement() {
        return isRetardPaiement;
    }

    public void setIsRetardPaiement(Boolean isRetardPaiement) {
        this.isRetardPaiement = isRetardPaiement;
    }

    public Integer getNombreApportAnnee() {
        return nombreApportAnnee;
    }

    public void setNombreApportAnnee(Integer nombreApportAnnee) {
        this.nombreApportAnnee = nombreApportAnnee;
    }

    public String getPrenomClient() {
        return prenomClient;
    }

    public void setPrenomClient(String prenomClient) {
        this.prenomClient = prenomClient;
    }

    public Double getSoldeClient() {
        return soldeClient;
    }

    public void setSoldeClient(Double soldeClient) {
        this.soldeClient = soldeClient;
    }

    public Double getVolumeApportAnnee() {
        return volumeApportAnnee;
    }

    public void setVolumeApportAnnee(Double volumeApportAnnee) {
        this.volumeApportAnnee = volumeApportAnnee;
    }

    public Double getVolumeApportHebdo() {
        return volumeApportHebdo;
    }

    public void setVolumeApportHebdo(Double volumeApportHebdo) {
        this.volumeApportHebdo = volumeApportHebdo;
    }

    public Double getVolumeApportJournalier() {
        return volumeApportJournalier;
    }

    public void setVolumeApportJournalier(Double volumeApportJournalier) {
        this.volumeApportJournalier = volumeApportJournalier;
    }

    /** To-many relationship, resolved on first access (and after reset). Changes to to-many relations are not persisted, make changes to the target entity. */
    public List<Bon> getBons() {
        // The first check skips the lock and the query once the list is loaded.
        if (bons == null) {
            // Fails with DaoException before daoSession is dereferenced; both fields are set
            // together in __setDaoSession, so checking myDao covers daoSession.
            __throwIfDetached();
            BonDao targetDao = daoSession.getBonDao();
            // The query runs outside the lock so a slow read does not block other callers of this
            // object's synchronized methods.
            List<Bon> bonsNew = targetDao._queryClient_Bons(id);
            // Second check under the lock: if two threads both queried, only the first result is
            // kept and both return that same list.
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
        // Synchronized on the same monitor as the assignment in getBons, so a reset cannot
        // interleave with it; the next getBons call queries again.
        bons = null;
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
     * Entity must attached to an entity context.
     */
    public void delete() {
        // Checks attachment first so a detached entity gets DaoException instead of a
        // NullPointerException on myDao.
        __throwIfDetached();
        myDao.delete(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
     * Entity must attached to an entity context.
     */
    public void update() {
        // Writes the current field values to this entity's row through the attached ClientDao.
        __throwIfDetached();
        myDao.update(this);
    }

    /**
     * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
     * Entity must attached to an entity context.
     */
    public void refresh() {
        // Reloads the fields from the database row through the attached ClientDao.
        __throwIfDetached();
        myDao.refresh(this);
    }

    private void __throwIfDetached() {
        // myDao is the only attachment test; it is null for new instances and after
        // __setDaoSession(null).
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
    }

    @Override
    public String toString() {
      // Null parts print as "null": nomClient "A" with prenomClient null gives "A null".
      return nomClient+" "+prenomClient;
    }
}
