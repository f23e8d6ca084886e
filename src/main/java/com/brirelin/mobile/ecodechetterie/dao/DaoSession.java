/*
 * Builds one greenDAO session over the app's database. For every entity type it copies that type's
 * DaoConfig from the map passed in and gives the copy an identity scope of the requested kind. It
 * then builds the matching DAO on that copy and registers the DAO under the entity class. All
 * config and DAO fields are set once in the constructor and never reassigned. Callers reach a
 * table either through its typed getter or through the generic methods inherited from
 * AbstractDaoSession, which find the DAO by the entity's class. The only mutable state shared by
 * these members is the per-table identity scope, which clear() empties for all tables together.
 */
package com.brirelin.mobile.ecodechetterie.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/public class DaoSession extends AbstractDaoSession {

    /**
     * Per-table configurations owned by this session alone. Each is a clone of the map entry, so
     * the identity scope attached to it caches only entities loaded through this session. That is
     * also why clear() can empty these scopes without touching other sessions built from the same
     * map.
     */
    private final DaoConfig uniteDaoConfig;
    private final DaoConfig gardienDaoConfig;
    private final DaoConfig dechetDaoConfig;
    private final DaoConfig clientDaoConfig;
    private final DaoConfig chantierDaoConfig;
    private final DaoConfig badgeChantierSuppDaoConfig;
    private final DaoConfig typeVehiculeDaoConfig;
    private final DaoConfig commentaireApportdecheterieDaoConfig;
    private final DaoConfig apportDaoConfig;
    private final DaoConfig articleDaoConfig;
    private final DaoConfig bonDaoConfig;
    private final DaoConfig nombreBonApportDaoConfig;
    private final DaoConfig siteUserDaoConfig;
    private final DaoConfig elementFicheOuvertureDaoConfig;
    private final DaoConfig ficheOuvertureDaoConfig;
    private final DaoConfig typeIncidentDaoConfig;
    private final DaoConfig incidentDaoConfig;
    private final DaoConfig paramEcodechetterieDaoConfig;
    private final DaoConfig infosImagesDaoConfig;
    private final DaoConfig quantiteIconDaoConfig;
    private final DaoConfig logEcoMobileDaoConfig;
    private final DaoConfig transporteurDaoConfig;
    private final DaoConfig typeContenantDaoConfig;
    private final DaoConfig exutoireDaoConfig;
    private final DaoConfig basDeQuaiDaoConfig;
    private final DaoConfig contenantDaoConfig;
    private final DaoConfig mouvementDaoConfig;
    private final DaoConfig quantiteTypeContenantDaoConfig;
    private final DaoConfig composteDaoConfig;
    private final DaoConfig logMajClientChantierDaoConfig;
    private final DaoConfig nombreBonComposteDaoConfig;
    private final DaoConfig activiteDetenteurDaoConfig;
    private final DaoConfig codePostalVilleDaoConfig;
    private final DaoConfig tauxRemplissageDaoConfig;
    private final DaoConfig articleContenantDaoConfig;
    private final DaoConfig visiteurDaoConfig;
    private final DaoConfig questionFicheOuvertureDaoConfig;
    private final DaoConfig civiliteDaoConfig;
    private final DaoConfig bakDaoConfig;
    private final DaoConfig decheterieDaoConfig;
    private final DaoConfig chantierEnrolementDaoConfig;
    private final DaoConfig motifVolePerduDaoConfig;
    private final DaoConfig paiementDaoConfig;
    private final DaoConfig ligneMouvementDaoConfig;
    private final DaoConfig horaireBasQuaiDaoConfig;

    /**
     * One DAO per entity table, each built on the matching config field above and on this session.
     * The fields are final and assigned once, so every getter returns the same instance for the
     * whole life of the session.
     */
    private final UniteDao uniteDao;
    private final GardienDao gardienDao;
    private final DechetDao dechetDao;
    private final ClientDao clientDao;
    private final ChantierDao chantierDao;
    private final BadgeChantierSuppDao badgeChantierSuppDao;
    private final TypeVehiculeDao typeVehiculeDao;
    private final CommentaireApportdecheterieDao commentaireApportdecheterieDao;
    private final ApportDao apportDao;
    private final ArticleDao articleDao;
    private final BonDao bonDao;
    private final NombreBonApportDao nombreBonApportDao;
    private final SiteUserDao siteUserDao;
    private final ElementFicheOuvertureDao elementFicheOuvertureDao;
    private final FicheOuvertureDao ficheOuvertureDao;
    private final TypeIncidentDao typeIncidentDao;
    private final IncidentDao incidentDao;
    private final ParamEcodechetterieDao paramEcodechetterieDao;
    private final InfosImagesDao infosImagesDao;
    private final QuantiteIconDao quantiteIconDao;
    private final LogEcoMobileDao logEcoMobileDao;
    private final TransporteurDao transporteurDao;
    private final TypeContenantDao typeContenantDao;
    private final ExutoireDao exutoireDao;
    private final BasDeQuaiDao basDeQuaiDao;
    private final ContenantDao contenantDao;
    private final MouvementDao mouvementDao;
    private final QuantiteTypeContenantDao quantiteTypeContenantDao;
    private final ComposteDao composteDao;
    private final LogMajClientChantierDao logMajClientChantierDao;
    private final NombreBonComposteDao nombreBonComposteDao;
    private final ActiviteDetenteurDao activiteDetenteurDao;
    private final CodePostalVilleDao codePostalVilleDao;
    private final TauxRemplissageDao tauxRemplissageDao;
    private final ArticleContenantDao articleContenantDao;
    private final VisiteurDao visiteurDao;
    private final QuestionFicheOuvertureDao questionFicheOuvertureDao;
    private final CiviliteDao civiliteDao;
    private final BakDao bakDao;
    private final DecheterieDao decheterieDao;
    private final ChantierEnrolementDao chantierEnrolementDao;
    private final MotifVolePerduDao motifVolePerduDao;
    private final PaiementDao paiementDao;
    private final LigneMouvementDao ligneMouvementDao;
    private final HoraireBasQuaiDao horaireBasQuaiDao;

    /**
     * Precondition: daoConfigMap must hold an entry for every DAO class read below. A missing key
     * makes get return null, the following clone call throws NullPointerException, and no session
     * is produced. The type argument sets caching for all tables alike: IdentityScopeType.None
     * leaves every table without a cache, while Session gives each table its own map from primary
     * key to loaded entity object.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The superclass keeps the database handle used by its generic insert, update, delete and
        // query methods. It also creates the empty map from entity class to DAO that the
        // registerDao calls at the end of this constructor fill.
        super(db);

        // The clone matters because the same map can be handed to several sessions. Initializing
        // the identity scope on the shared object instead would make separate sessions return one
        // cached object for the same row.
        uniteDaoConfig = daoConfigMap.get(UniteDao.class).clone();
        // This must run before the DAO is constructed, because the DAO reads the identity scope
        // from its config when it is built. Reversing the order would leave that DAO without a
        // cache even when type asks for one. Every later clone-and-init pair repeats these two
        // steps for its own table.
        uniteDaoConfig.initIdentityScope(type);

        gardienDaoConfig = daoConfigMap.get(GardienDao.class).clone();
        gardienDaoConfig.initIdentityScope(type);

        dechetDaoConfig = daoConfigMap.get(DechetDao.class).clone();
        dechetDaoConfig.initIdentityScope(type);

        clientDaoConfig = daoConfigMap.get(ClientDao.class).clone();
        clientDaoConfig.initIdentityScope(type);

        chantierDaoConfig = daoConfigMap.get(ChantierDao.class).clone();
        chantierDaoConfig.initIdentityScope(type);

        badgeChantierSuppDaoConfig = daoConfigMap.get(BadgeChantierSuppDao.class).clone();
        badgeChantierSuppDaoConfig.initIdentityScope(type);

        typeVehiculeDaoConfig = daoConfigMap.get(TypeVehiculeDao.class).clone();
        typeVehiculeDaoConfig.initIdentityScope(type);

        commentaireApportdecheterieDaoConfig = daoConfigMap.get(CommentaireApportdecheterieDao.class).clone();
        commentaireApportdecheterieDaoConfig.initIdentityScope(type);

        apportDaoConfig = daoConfigMap.get(ApportDao.class).clone();
        apportDaoConfig.initIdentityScope(type);

        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        articleDaoConfig.initIdentityScope(type);

        bonDaoConfig = daoConfigMap.get(BonDao.class).clone();
        bonDaoConfig.initIdentityScope(type);

        nombreBonApportDaoConfig = daoConfigMap.get(NombreBonApportDao.class).clone();
        nombreBonApportDaoConfig.initIdentityScope(type);

        siteUserDaoConfig = daoConfigMap.get(SiteUserDao.class).clone();
        siteUserDaoConfig.initIdentityScope(type);

        elementFicheOuvertureDaoConfig = daoConfigMap.get(ElementFicheOuvertureDao.class).clone();
        elementFicheOuvertureDaoConfig.initIdentityScope(type);

        ficheOuvertureDaoConfig = daoConfigMap.get(FicheOuvertureDao.class).clone();
        ficheOuvertureDaoConfig.initIdentityScope(type);

        typeIncidentDaoConfig = daoConfigMap.get(TypeIncidentDao.class).clone();
        typeIncidentDaoConfig.initIdentityScope(type);

        incidentDaoConfig = daoConfigMap.get(IncidentDao.class).clone();
        incidentDaoConfig.initIdentityScope(type);

        paramEcodechetterieDaoConfig = daoConfigMap.get(ParamEcodechetterieDao.class).clone();
        paramEcodechetterieDaoConfig.initIdentityScope(type);

        infosImagesDaoConfig = daoConfigMap.get(InfosImagesDao.class).clone();
        infosImagesDaoConfig.initIdentityScope(type);

        quantiteIconDaoConfig = daoConfigMap.get(QuantiteIconDao.class).clone();
        quantiteIconDaoConfig.initIdentityScope(type);

        logEcoMobileDaoConfig = daoConfigMap.get(LogEcoMobileDao.class).clone();
        logEcoMobileDaoConfig.initIdentityScope(type);

        transporteurDaoConfig = daoConfigMap.get(TransporteurDao.class).clone();
        transporteurDaoConfig.initIdentityScope(type);

        typeContenantDaoConfig = daoConfigMap.get(TypeContenantDao.class).clone();
        typeContenantDaoConfig.initIdentityScope(type);

        exutoireDaoConfig = daoConfigMap.get(ExutoireDao.class).clone();
        exutoireDaoConfig.initIdentityScope(type);

        basDeQuaiDaoConfig = daoConfigMap.get(BasDeQuaiDao.class).clone();
        basDeQuaiDaoConfig.initIdentityScope(type);

        contenantDaoConfig = daoConfigMap.get(ContenantDao.class).clone();
        contenantDaoConfig.initIdentityScope(type);

        mouvementDaoConfig = daoConfigMap.get(MouvementDao.class).clone();
        mouvementDaoConfig.initIdentityScope(type);

        quantiteTypeContenantDaoConfig = daoConfigMap.get(QuantiteTypeContenantDao.class).clone();
        quantiteTypeContenantDaoConfig.initIdentityScope(type);

        composteDaoConfig = daoConfigMap.get(ComposteDao.class).clone();
        composteDaoConfig.initIdentityScope(type);

        logMajClientChantierDaoConfig = daoConfigMap.get(LogMajClientChantierDao.class).clone();
        logMajClientChantierDaoConfig.initIdentityScope(type);

        nombreBonComposteDaoConfig = daoConfigMap.get(NombreBonComposteDao.class).clone();
        nombreBonComposteDaoConfig.initIdentityScope(type);

        activiteDetenteurDaoConfig = daoConfigMap.get(ActiviteDetenteurDao.class).clone();
        activiteDetenteurDaoConfig.initIdentityScope(type);

        codePostalVilleDaoConfig = daoConfigMap.get(CodePostalVilleDao.class).clone();
        codePostalVilleDaoConfig.initIdentityScope(type);

        tauxRemplissageDaoConfig = daoConfigMap.get(TauxRemplissageDao.class).clone();
        tauxRemplissageDaoConfig.initIdentityScope(type);

        articleContenantDaoConfig = daoConfigMap.get(ArticleContenantDao.class).clone();
        articleContenantDaoConfig.initIdentityScope(type);

        visiteurDaoConfig = daoConfigMap.get(VisiteurDao.class).clone();
        visiteurDaoConfig.initIdentityScope(type);

        questionFicheOuvertureDaoConfig = daoConfigMap.get(QuestionFicheOuvertureDao.class).clone();
        questionFicheOuvertureDaoConfig.initIdentityScope(type);

        civiliteDaoConfig = daoConfigMap.get(CiviliteDao.class).clone();
        civiliteDaoConfig.initIdentityScope(type);

        bakDaoConfig = daoConfigMap.get(BakDao.class).clone();
        bakDaoConfig.initIdentityScope(type);

        decheterieDaoConfig = daoConfigMap.get(DecheterieDao.class).clone();
        decheterieDaoConfig.initIdentityScope(type);

        chantierEnrolementDaoConfig = daoConfigMap.get(ChantierEnrolementDao.class).clone();
        chantierEnrolementDaoConfig.initIdentityScope(type);

        motifVolePerduDaoConfig = daoConfigMap.get(MotifVolePerduDao.class).clone();
        motifVolePerduDaoConfig.initIdentityScope(type);

        paiementDaoConfig = daoConfigMap.get(PaiementDao.class).clone();
        paiementDaoConfig.initIdentityScope(type);

        ligneMouvementDaoConfig = daoConfigMap.get(LigneMouvementDao.class).clone();
        ligneMouvementDaoConfig.initIdentityScope(type);

        horaireBasQuaiDaoConfig = daoConfigMap.get(HoraireBasQuaiDao.class).clone();
        // After this pair every config exists and has its scope. With IdentityScopeType.None each
        // initIdentityScope call has left the scope empty, so the clear() calls later have nothing
        // to drop.
        horaireBasQuaiDaoConfig.initIdentityScope(type);

        // DAOs are created only after all configs are prepared, each with its own cloned config
        // and with this session. The DAO keeps the session reference, so a DAO built here stays
        // bound to this session's caches for as long as it is used.
        uniteDao = new UniteDao(uniteDaoConfig, this);
        gardienDao = new GardienDao(gardienDaoConfig, this);
        dechetDao = new DechetDao(dechetDaoConfig, this);
        clientDao = new ClientDao(clientDaoConfig, this);
        chantierDao = new ChantierDao(chantierDaoConfig, this);
        badgeChantierSuppDao = new BadgeChantierSuppDao(badgeChantierSuppDaoConfig, this);
        typeVehiculeDao = new TypeVehiculeDao(typeVehiculeDaoConfig, this);
        commentaireApportdecheterieDao = new CommentaireApportdecheterieDao(commentaireApportdecheterieDaoConfig, this);
        apportDao = new ApportDao(apportDaoConfig, this);
        articleDao = new ArticleDao(articleDaoConfig, this);
        bonDao = new BonDao(bonDaoConfig, this);
        nombreBonApportDao = new NombreBonApportDao(nombreBonApportDaoConfig, this);
        siteUserDao = new SiteUserDao(siteUserDaoConfig, this);
        elementFicheOuvertureDao = new ElementFicheOuvertureDao(elementFicheOuvertureDaoConfig, this);
        ficheOuvertureDao = new FicheOuvertureDao(ficheOuvertureDaoConfig, this);
        typeIncidentDao = new TypeIncidentDao(typeIncidentDaoConfig, this);
        incidentDao = new IncidentDao(incidentDaoConfig, this);
        paramEcodechetterieDao = new ParamEcodechetterieDao(paramEcodechetterieDaoConfig, this);
        infosImagesDao = new InfosImagesDao(infosImagesDaoConfig, this);
        quantiteIconDao = new QuantiteIconDao(quantiteIconDaoConfig, this);
        logEcoMobileDao = new LogEcoMobileDao(logEcoMobileDaoConfig, this);
        transporteurDao = new TransporteurDao(transporteurDaoConfig, this);
        typeContenantDao = new TypeContenantDao(typeContenantDaoConfig, this);
        exutoireDao = new ExutoireDao(exutoireDaoConfig, this);
        basDeQuaiDao = new BasDeQuaiDao(basDeQuaiDaoConfig, this);
        contenantDao = new ContenantDao(contenantDaoConfig, this);
        mouvementDao = new MouvementDao(mouvementDaoConfig, this);
        quantiteTypeContenantDao = new QuantiteTypeContenantDao(quantiteTypeContenantDaoConfig, this);
        composteDao = new ComposteDao(composteDaoConfig, this);
        logMajClientChantierDao = new LogMajClientChantierDao(logMajClientChantierDaoConfig, this);
        nombreBonComposteDao = new NombreBonComposteDao(nombreBonComposteDaoConfig, this);
        activiteDetenteurDao = new ActiviteDetenteurDao(activiteDetenteurDaoConfig, this);
        codePostalVilleDao = new CodePostalVilleDao(codePostalVilleDaoConfig, this);
        tauxRemplissageDao = new TauxRemplissageDao(tauxRemplissageDaoConfig, this);
        articleContenantDao = new ArticleContenantDao(articleContenantDaoConfig, this);
        visiteurDao = new VisiteurDao(visiteurDaoConfig, this);
        questionFicheOuvertureDao = new QuestionFicheOuvertureDao(questionFicheOuvertureDaoConfig, this);
        civiliteDao = new CiviliteDao(civiliteDaoConfig, this);
        bakDao = new BakDao(bakDaoConfig, this);
        decheterieDao = new DecheterieDao(decheterieDaoConfig, this);
        chantierEnrolementDao = new ChantierEnrolementDao(chantierEnrolementDaoConfig, this);
        motifVolePerduDao = new MotifVolePerduDao(motifVolePerduDaoConfig, this);
        paiementDao = new PaiementDao(paiementDaoConfig, this);
        ligneMouvementDao = new LigneMouvementDao(ligneMouvementDaoConfig, this);
        // At this point every DAO field is set, but no entity class can yet be resolved through
        // the inherited generic methods until the registerDao calls below run.
        horaireBasQuaiDao = new HoraireBasQuaiDao(horaireBasQuaiDaoConfig, this);

        // Registration maps each entity class to its DAO so inherited calls such as
        // insert(entity), load(Class, key) or queryBuilder(Class) can choose the DAO from the
        // object's class. An entity class left out here would make those generic calls throw a
        // DaoException, while its typed getter would still work. The map behind registerDao is
        // keyed by class, so registering a class a second time replaces the earlier DAO.
        registerDao(Unite.class, uniteDao);
        registerDao(Gardien.class, gardienDao);
        registerDao(Dechet.class, dechetDao);
        registerDao(Client.class, clientDao);
        registerDao(Chantier.class, chantierDao);
        registerDao(BadgeChantierSupp.class, badgeChantierSuppDao);
        registerDao(TypeVehicule.class, typeVehiculeDao);
        registerDao(CommentaireApportdecheterie.class, commentaireApportdecheterieDao);
        registerDao(Apport.class, apportDao);
        registerDao(Article.class, articleDao);
        registerDao(Bon.class, bonDao);
        registerDao(NombreBonApport.class, nombreBonApportDao);
        registerDao(SiteUser.class, siteUserDao);
        registerDao(ElementFicheOuverture.class, elementFicheOuvertureDao);
        registerDao(FicheOuverture.class, ficheOuvertureDao);
        registerDao(TypeIncident.class, typeIncidentDao);
        registerDao(Incident.class, incidentDao);
        registerDao(ParamEcodechetterie.class, paramEcodechetterieDao);
        registerDao(InfosImages.class, infosImagesDao);
        registerDao(QuantiteIcon.class, quantiteIconDao);
        registerDao(LogEcoMobile.class, logEcoMobileDao);
        registerDao(Transporteur.class, transporteurDao);
        registerDao(TypeContenant.class, typeContenantDao);
        registerDao(Exutoire.class, exutoireDao);
        registerDao(BasDeQuai.class, basDeQuaiDao);
        registerDao(Contenant.class, contenantDao);
        registerDao(Mouvement.class, mouvementDao);
        registerDao(QuantiteTypeContenant.class, quantiteTypeContenantDao);
        registerDao(Composte.class, composteDao);
        registerDao(LogMajClientChantier.class, logMajClientChantierDao);
        registerDao(NombreBonComposte.class, nombreBonComposteDao);
        registerDao(ActiviteDetenteur.class, activiteDetenteurDao);
        registerDao(CodePostalVille.class, codePostalVilleDao);
        registerDao(TauxRemplissage.class, tauxRemplissageDao);
        registerDao(ArticleContenant.class, articleContenantDao);
        registerDao(Visiteur.class, visiteurDao);
        registerDao(QuestionFicheOuverture.class, questionFicheOuvertureDao);
        registerDao(Civilite.class, civiliteDao);
        registerDao(Bak.class, bakDao);
        registerDao(Decheterie.class, decheterieDao);
        registerDao(ChantierEnrolement.class, chantierEnrolementDao);
        registerDao(MotifVolePerdu.class, motifVolePerduDao);
        registerDao(Paiement.class, paiementDao);
        registerDao(LigneMouvement.class, ligneMouvementDao);
        registerDao(HoraireBasQuai.class, horaireBasQuaiDao);
    }
    
    /**
     * Empties the identity scope of every table, so later loads build fresh objects from the
     * database instead of returning cached ones. Objects callers already hold stay usable, but a
     * later load of the same key returns a different object. This is needed after rows change
     * outside these DAOs, for example through raw SQL on the same database, because the caches
     * cannot see such writes. With IdentityScopeType.None each call finds no scope and does
     * nothing.
     */
    public void clear() {
        // Each table's scope is independent, so the order of these calls does not matter. A table
        // added to the session needs its own line here too, or its cache would survive clear() and
        // keep returning stale objects.
        uniteDaoConfig.clearIdentityScope();
        gardienDaoConfig.clearIdentityScope();
        dechetDaoConfig.clearIdentityScope();
        clientDaoConfig.clearIdentityScope();
        chantierDaoConfig.clearIdentityScope();
        badgeChantierSuppDaoConfig.clearIdentityScope();
        typeVehiculeDaoConfig.clearIdentityScope();
        commentaireApportdecheterieDaoConfig.clearIdentityScope();
        apportDaoConfig.clearIdentityScope();
        articleDaoConfig.clearIdentityScope();
        bonDaoConfig.clearIdentityScope();
        nombreBonApportDaoConfig.clearIdentityScope();
        siteUserDaoConfig.clearIdentityScope();
        elementFicheOuvertureDaoConfig.clearIdentityScope();
        ficheOuvertureDaoConfig.clearIdentityScope();
        typeIncidentDaoConfig.clearIdentityScope();
        incidentDaoConfig.clearIdentityScope();
        paramEcodechetterieDaoConfig.clearIdentityScope();
        infosImagesDaoConfig.clearIdentityScope();
        quantiteIconDaoConfig.clearIdentityScope();
        logEcoMobileDaoConfig.clearIdentityScope();
        transporteurDaoConfig.clearIdentityScope();
        typeContenantDaoConfig.clearIdentityScope();
        exutoireDaoConfig.clearIdentityScope();
        basDeQuaiDaoConfig.clearIdentityScope();
        contenantDaoConfig.clearIdentityScope();
        mouvementDaoConfig.clearIdentityScope();
        quantiteTypeContenantDaoConfig.clearIdentityScope();
        composteDaoConfig.clearIdentityScope();
        logMajClientChantierDaoConfig.clearIdentityScope();
        nombreBonComposteDaoConfig.clearIdentityScope();
        activiteDetenteurDaoConfig.clearIdentityScope();
        codePostalVilleDaoConfig.clearIdentityScope();
        tauxRemplissageDaoConfig.clearIdentityScope();
        articleContenantDaoConfig.clearIdentityScope();
        visiteurDaoConfig.clearIdentityScope();
        questionFicheOuvertureDaoConfig.clearIdentityScope();
        civiliteDaoConfig.clearIdentityScope();
        bakDaoConfig.clearIdentityScope();
        decheterieDaoConfig.clearIdentityScope();
        chantierEnrolementDaoConfig.clearIdentityScope();
        motifVolePerduDaoConfig.clearIdentityScope();
        paiementDaoConfig.clearIdentityScope();
        ligneMouvementDaoConfig.clearIdentityScope();
        horaireBasQuaiDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor, which is never null once construction has
     * finished. Loads through it pass through this table's identity scope. With a Session scope,
     * loading key 5 twice returns the same object both times, until clear() runs or the entity is
     * removed through this DAO.
     */
    public UniteDao getUniteDao() {
        return uniteDao;
    }

    public GardienDao getGardienDao() {
        return gardienDao;
    }

    public DechetDao getDechetDao() {
        return dechetDao;
    }

    public ClientDao getClientDao() {
        return clientDao;
    }

    public ChantierDao getChantierDao() {
        return chantierDao;
    }

    public BadgeChantierSuppDao getBadgeChantierSuppDao() {
        return badgeChantierSuppDao;
    }

    public TypeVehiculeDao getTypeVehiculeDao() {
        return typeVehiculeDao;
    }

    public CommentaireApportdecheterieDao getCommentaireApportdecheterieDao() {
        return commentaireApportdecheterieDao;
    }

    /**
     * Writes made through several DAOs are not grouped automatically. Wrapping them in the
     * inherited runInTx makes them commit or roll back together on the session's database.
     */
    public ApportDao getApportDao() {
        return apportDao;
    }

    public ArticleDao getArticleDao() {
        return articleDao;
    }

    /**
     * Getters like this one hold no logic. A DAO of the same class taken from another DaoSession
     * works on the same table but keeps a separate cache. So an entity changed through one DAO is
     * not reflected in objects the other has already cached.
     */
    public BonDao getBonDao() {
        return bonDao;
    }

    public NombreBonApportDao getNombreBonApportDao() {
        return nombreBonApportDao;
    }

    public SiteUserDao getSiteUserDao() {
        return siteUserDao;
    }

    public ElementFicheOuvertureDao getElementFicheOuvertureDao() {
        return elementFicheOuvertureDao;
    }

    public FicheOuvertureDao getFicheOuvertureDao() {
        return ficheOuvertureDao;
    }

    public TypeIncidentDao getTypeIncidentDao() {
        return typeIncidentDao;
    }

    public IncidentDao getIncidentDao() {
        return incidentDao;
    }

    public ParamEcodechetterieDao getParamEcodechetterieDao() {
        return paramEcodechetterieDao;
    }

    public InfosImagesDao getInfosImagesDao() {
        return infosImagesDao;
    }

    public QuantiteIconDao getQuantiteIconDao() {
        return quantiteIconDao;
    }

    public LogEcoMobileDao getLogEcoMobileDao() {
        return logEcoMobileDao;
    }

    public TransporteurDao getTransporteurDao() {
        return transporteurDao;
    }

    public TypeContenantDao getTypeContenantDao() {
        return typeContenantDao;
    }

    public ExutoireDao getExutoireDao() {
        return exutoireDao;
    }

    public BasDeQuaiDao getBasDeQuaiDao() {
        return basDeQuaiDao;
    }

    public ContenantDao getContenantDao() {
        return contenantDao;
    }

    /**
     * Callers may keep the returned reference, since the field is final and never replaced. It
     * stays tied to this session's cache even after another session is opened on the same
     * database.
     */
    public MouvementDao getMouvementDao() {
        return mouvementDao;
    }

    public QuantiteTypeContenantDao getQuantiteTypeContenantDao() {
        return quantiteTypeContenantDao;
    }

    public ComposteDao getComposteDao() {
        return composteDao;
    }

    public LogMajClientChantierDao getLogMajClientChantierDao() {
        return logMajClientChantierDao;
    }

    public NombreBonComposteDao getNombreBonComposteDao() {
        return nombreBonComposteDao;
    }

    public ActiviteDetenteurDao getActiviteDetenteurDao() {
        return activiteDetenteurDao;
    }

    public CodePostalVilleDao getCodePostalVilleDao() {
        return codePostalVilleDao;
    }

    public TauxRemplissageDao getTauxRemplissageDao() {
        return tauxRemplissageDao;
    }

    public ArticleContenantDao getArticleContenantDao() {
        return articleContenantDao;
    }

    public VisiteurDao getVisiteurDao() {
        return visiteurDao;
    }

    public QuestionFicheOuvertureDao getQuestionFicheOuvertureDao() {
        return questionFicheOuvertureDao;
    }

    public CiviliteDao getCiviliteDao() {
        return civiliteDao;
    }

    /**
     * The getter does no check on the database. A DAO obtained after the database was closed fails
     * only on its first read or write, not when it is fetched here.
     */
    public BakDao getBakDao() {
        return bakDao;
    }

    public DecheterieDao getDecheterieDao() {
        return decheterieDao;
    }

    public ChantierEnrolementDao getChantierEnrolementDao() {
        return chantierEnrolementDao;
    }

    public MotifVolePerduDao getMotifVolePerduDao() {
        return motifVolePerduDao;
    }

    public PaiementDao getPaiementDao() {
        return paiementDao;
    }

    public LigneMouvementDao getLigneMouvementDao() {
        return ligneMouvementDao;
    }

    /**
     * Together with the registration in the constructor, each table offers two routes to the same
     * DAO. One is this typed getter. The other is the inherited getDao(HoraireBasQuai.class),
     * which returns this very object because the constructor registered it under that class.
     */
    public HoraireBasQuaiDao getHoraireBasQuaiDao() {
        return horaireBasQuaiDao;
    }

}
