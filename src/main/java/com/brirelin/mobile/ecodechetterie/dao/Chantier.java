/*
 * Holds one Chantier record as a mutable bean of 49 private fields, each read and written through
 * a plain getter and setter that store and return the value with no validation or derived result.
 * An instance is built empty, with only its id, or through the positional constructor that fills
 * every field in declaration order. Primitive int, double and boolean fields default to 0 or false
 * and can never be null, while the boxed Double, Boolean and Integer fields and all Strings stay
 * null until set. The only logic is toString, which picks a display identifier from numChantier,
 * siret or numIdFiscal and appends prenomDetenteur. There is no equals or hashCode override, so
 * two instances compare by identity even when every field matches.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class Chantier {

    /**
     * Boxed Long so it can be null; Chantier(Long) sets only this field and leaves every other
     * field at its Java default.
     */
    private Long id;

    /**
     * Keys are primitive ints, so an unset key reads as 0 and cannot be told apart from a real key
     * whose value is 0.
     */
    private int clefChantier;
    private int clefDemandeEcoGED;
    private String numChantier;
    private String numBadgeChantier;
    private String numChantier2;
    private String responsableChantier;
    private int clefClientChantier;
    private String nomClientChantier;
    private String numBadgeClientChantier;
    /**
     * Boxed Double, unlike the primitive double volume fields below, so it can be null; unboxing a
     * null result into a double throws NullPointerException.
     */
    private Double volumeApportJourClientChantier;
    private String immatriculationClientChantier;
    private String immatriculationChantier;
    /**
     * Primitive double: it is 0.0 after the empty constructor and can never be null, unlike
     * volumeApportJourClientChantier above.
     */
    private double volumeApportAnClientChantier;
    private double seuilComposteClientChantier;
    private String activiteDetenteurLibelle;
    /**
     * Primitive boolean exposed through getIsComposteIllimite and setIsComposteIllimite rather
     * than an isX accessor; it defaults to false.
     */
    private boolean isComposteIllimite;
    /**
     * The four blocagePassage values are boxed Doubles set independently of each other; nothing in
     * this class links them to the isBloquePassage flags.
     */
    private Double blocagePassageJourClientChantier;
    private Double blocagePassageSemaineClientChantier;
    private Double blocagePassageMoisClientChantier;
    private Double blocagePassageAnneeClientChantier;
    private String villeChantier;
    private double volumeApportSemaineClientChantier;
    private String adresse1Chantier;
    private String adresse2Chantier;
    private String adresse3Chantier;
    private int clefBAK;
    private String cpChantier;
    /**
     * The flags from here to isCompte are boxed Booleans with three states: true, false, or null
     * when never set, and testing a null one directly in a condition throws NullPointerException.
     */
    private Boolean isBloquePassageJour;
    private Boolean isBloquePassageSemaine;
    private Boolean isBloquePassageMois;
    private Boolean isBloquePassageAnnee;
    private Boolean isVolumeApportJour;
    private Boolean isVolumeApportSemaine;
    private Boolean isVolumeApportAnnee;
    private Boolean isRetardPaiement;
    /**
     * Boxed Integer, so it is null rather than 0 until set.
     */
    private Integer nombreApportAnnee;
    private Boolean isQuotaBloquant;
    private String nomDetenteur;
    private String prenomDetenteur;
    private String siret;
    private String numIdFiscal;
    /**
     * Kept as a raw String; this class neither parses nor checks its format.
     */
    private String dateCreation;
    private Boolean isCompte;

    private String numBadgeCacl;
    private Double soldeClientChantier;

    /**
     * These three boxed Double volumes are separate fields from the volumeApport ClientChantier
     * values above; no code here copies between them or compares them.
     */
    private Double volumeApportAnnee;
    private Double volumeApportHebdo;
    private Double volumeApportJournalier;

    /**
     * Leaves every String and boxed field null, so numChantier must be set before toString is
     * called.
     */
    public Chantier() {
    }

    public Chantier(Long id) {
        this.id = id;
    }

    /**
     * Takes one argument per field, 49 in total, in field declaration order; since many
     * neighbouring parameters share a type, such as the runs of Boolean and Double, swapping two
     * arguments still compiles and silently fills the wrong fields.
     */
    public Chantier(Long id, int clefChantier, int clefDemandeEcoGED, String numChantier, String numBadgeChantier,
                    String numChantier2, String responsableChantier, int clefClientChantier, String nomClientChantier, String numBadgeClientChantier,
                    Double volumeApportJourClientChantier, String immatriculationClientChantier, String immatriculationChantier, double volumeApportAnClientChantier,
                    double seuilComposteClientChantier, String activiteDetenteurLibelle, boolean isComposteIllimite, Double blocagePassageJourClientChantier,
                    Double blocagePassageSemaineClientChantier, Double blocagePassageMoisClientChantier, Double blocagePassageAnneeClientChantier, String villeChantier,
                    double volumeApportSemaineClientChantier, String adresse1Chantier, String adresse2Chantier, String adresse3Chantier, int clefBAK,
                    String cpChantier, Boolean isBloquePassageJour, Boolean isBloquePassageSemaine, Boolean isBloquePassageMois, Boolean isBloquePassageAnnee,
                    Boolean isVolumeApportJour, Boolean isVolumeApportSemaine, Boolean isVolumeApportAnnee, Boolean isRetardPaiement, Integer nombreApportAnnee,
                    Boolean isQuotaBloquant, String nomDetenteur, String prenomDetenteur, String siret, String numIdFiscal, String dateCreation, Boolean isCompte,
                    String numBadgeCacl, Double soldeClientChantier, Double volumeApportAnnee, Double volumeApportHebdo, Double volumeApportJournalier) {
        // Each argument is assigned as given, with no copying, trimming or null check.
        this.id = id;
        this.clefChantier = clefChantier;
        this.clefDemandeEcoGED = clefDemandeEcoGED;
        this.numChantier = numChantier;
        this.numBadgeChantier = numBadgeChantier;
        this.numChantier2 = numChantier2;
        this.responsableChantier = responsableChantier;
        this.clefClientChantier = clefClientChantier;
        this.nomClientChantier = nomClientChantier;
        this.numBadgeClientChantier = numBadgeClientChantier;
        this.volumeApportJourClientChantier = volumeApportJourClientChantier;
        this.immatriculationClientChantier = immatriculationClientChantier;
        this.immatriculationChantier = immatriculationChantier;
        this.volumeApportAnClientChantier = volumeApportAnClientChantier;
        this.seuilComposteClientChantier = seuilComposteClientChantier;
        this.activiteDetenteurLibelle = activiteDetenteurLibelle;
        this.isComposteIllimite = isComposteIllimite;
        this.blocagePassageJourClientChantier = blocagePassageJourClientChantier;
        this.blocagePassageSemaineClientChantier = blocagePassageSemaineClientChantier;
        this.blocagePassageMoisClientChantier = blocagePassageMoisClientChantier;
        this.blocagePassageAnneeClientChantier = blocagePassageAnneeClientChantier;
        this.villeChantier = villeChantier;
        this.volumeApportSemaineClientChantier = volumeApportSemaineClientChantier;
        this.adresse1Chantier = adresse1Chantier;
        this.adresse2Chantier = adresse2Chantier;
        this.adresse3Chantier = adresse3Chantier;
        this.clefBAK = clefBAK;
        this.cpChantier = cpChantier;
        this.isBloquePassageJour = isBloquePassageJour;
        this.isBloquePassageSemaine = isBloquePassageSemaine;
        this.isBloquePassageMois = isBloquePassageMois;
        this.isBloquePassageAnnee = isBloquePassageAnnee;
        this.isVolumeApportJour = isVolumeApportJour;
        this.isVolumeApportSemaine = isVolumeApportSemaine;
        this.isVolumeApportAnnee = isVolumeApportAnnee;
        this.isRetardPaiement = isRetardPaiement;
        this.nombreApportAnnee = nombreApportAnnee;
        this.isQuotaBloquant = isQuotaBloquant;
        this.nomDetenteur = nomDetenteur;
        this.prenomDetenteur = prenomDetenteur;
        this.siret = siret;
        this.numIdFiscal = numIdFiscal;
        this.dateCreation = dateCreation;
        this.isCompte = isCompte;
        this.numBadgeCacl = numBadgeCacl;
        this.soldeClientChantier = soldeClientChantier;
        this.volumeApportAnnee = volumeApportAnnee;
        this.volumeApportHebdo = volumeApportHebdo;
        this.volumeApportJournalier = volumeApportJournalier;
    }

    /**
     * Returns null when no id was given.
     */
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefChantier() {
        return this.clefChantier;
    }

    public void setClefChantier(int clefChantier) {
        this.clefChantier = clefChantier;
    }

    public int getClefDemandeEcoGED() {
        return this.clefDemandeEcoGED;
    }

    public void setClefDemandeEcoGED(int clefDemandeEcoGED) {
        this.clefDemandeEcoGED = clefDemandeEcoGED;
    }

    public String getNumChantier() {
        return this.numChantier;
    }

    public void setNumChantier(String numChantier) {
        this.numChantier = numChantier;
    }

    public String getNumBadgeChantier() {
        return this.numBadgeChantier;
    }

    public void setNumBadgeChantier(String numBadgeChantier) {
        this.numBadgeChantier = numBadgeChantier;
    }

    public String getNumChantier2() {
        return this.numChantier2;
    }

    public void setNumChantier2(String numChantier2) {
        this.numChantier2 = numChantier2;
    }

    public String getResponsableChantier() {
        return this.responsableChantier;
    }

    public void setResponsableChantier(String responsableChantier) {
        this.responsableChantier = responsableChantier;
    }

    public int getClefClientChantier() {
        return this.clefClientChantier;
    }

    public void setClefClientChantier(int clefClientChantier) {
        this.clefClientChantier = clefClientChantier;
    }

    public String getNomClientChantier() {
        return this.nomClientChantier;
    }

    public void setNomClientChantier(String nomClientChantier) {
        this.nomClientChantier = nomClientChantier;
    }

    public String getNumBadgeClientChantier() {
        return this.numBadgeClientChantier;
    }

    public void setNumBadgeClientChantier(String numBadgeClientChantier) {
        this.numBadgeClientChantier = numBadgeClientChantier;
    }

    /**
     * May return null; callers that need a number must check before unboxing.
     */
    public Double getVolumeApportJourClientChantier() {
        return this.volumeApportJourClientChantier;
    }

    public void setVolumeApportJourClientChantier(Double volumeApportJourClientChantier) {
        this.volumeApportJourClientChantier = volumeApportJourClientChantier;
    }

    public String getImmatriculationClientChantier() {
        return this.immatriculationClientChantier;
    }

    public void setImmatriculationClientChantier(String immatriculationClientChantier) {
        this.immatriculationClientChantier = immatriculationClientChantier;
    }

    public String getImmatriculationChantier() {
        return this.immatriculationChantier;
    }

    public void setImmatriculationChantier(String immatriculationChantier) {
        this.immatriculationChantier = immatriculationChantier;
    }

    /**
     * Never null; it is 0.0 when no value was set.
     */
    public double getVolumeApportAnClientChantier() {
        return this.volumeApportAnClientChantier;
    }

    public void setVolumeApportAnClientChantier(double volumeApportAnClientChantier) {
        this.volumeApportAnClientChantier = volumeApportAnClientChantier;
    }

    public double getSeuilComposteClientChantier() {
        return this.seuilComposteClientChantier;
    }

    public void setSeuilComposteClientChantier(double seuilComposteClientChantier) {
        this.seuilComposteClientChantier = seuilComposteClientChantier;
    }

    public String getActiviteDetenteurLibelle() {
        return this.activiteDetenteurLibelle;
    }

    public void setActiviteDetenteurLibelle(String activiteDetenteurLibelle) {
        this.activiteDetenteurLibelle = activiteDetenteurLibelle;
    }

    /**
     * A primitive getter, so the result is always true or false, never null.
     */
    public boolean getIsComposteIllimite() {
        return this.isComposteIllimite;
    }

    public void setIsComposteIllimite(boolean isComposteIllimite) {
        this.isComposteIllimite = isComposteIllimite;
    }

    public Double getBlocagePassageJourClientChantier() {
        return this.blocagePassageJourClientChantier;
    }

    public void setBlocagePassageJourClientChantier(Double blocagePassageJourClientChantier) {
        this.blocagePassageJourClientChantier = blocagePassageJourClientChantier;
    }

    public Double getBlocagePassageSemaineClientChantier() {
        return this.blocagePassageSemaineClientChantier;
    }

    public void setBlocagePassageSemaineClientChantier(Double blocagePassageSemaineClientChantier) {
        this.blocagePassageSemaineClientChantier = blocagePassageSemaineClientChantier;
    }

    public Double getBlocagePassageMoisClientChantier() {
        return this.blocagePassageMoisClientChantier;
    }

    public void setBlocagePassageMoisClientChantier(Double blocagePassageMoisClientChantier) {
        this.blocagePassageMoisClientChantier = blocagePassageMoisClientChantier;
    }

    public Double getBlocagePassageAnneeClientChantier() {
        return this.blocagePassageAnneeClientChantier;
    }

    public void setBlocagePassageAnneeClientChantier(Double blocagePassageAnneeClientChantier) {
        this.blocagePassageAnneeClientChantier = blocagePassageAnneeClientChantier;
    }

    public String getVilleChantier() {
        return this.villeChantier;
    }

    public void setVilleChantier(String villeChantier) {
        this.villeChantier = villeChantier;
    }

    public double getVolumeApportSemaineClientChantier() {
        return this.volumeApportSemaineClientChantier;
    }

    public void setVolumeApportSemaineClientChantier(double volumeApportSemaineClientChantier) {
        this.volumeApportSemaineClientChantier = volumeApportSemaineClientChantier;
    }

    public String getAdresse1Chantier() {
        return this.adresse1Chantier;
    }

    public void setAdresse1Chantier(String adresse1Chantier) {
        this.adresse1Chantier = adresse1Chantier;
    }

    public String getAdresse2Chantier() {
        return this.adresse2Chantier;
    }

    public void setAdresse2Chantier(String adresse2Chantier) {
        this.adresse2Chantier = adresse2Chantier;
    }

    public String getAdresse3Chantier() {
        return this.adresse3Chantier;
    }

    public void setAdresse3Chantier(String adresse3Chantier) {
        this.adresse3Chantier = adresse3Chantier;
    }

    public int getClefBAK() {
        return this.clefBAK;
    }

    public void setClefBAK(int clefBAK) {
        this.clefBAK = clefBAK;
    }

    public String getCpChantier() {
        return this.cpChantier;
    }

    public void setCpChantier(String cpChantier) {
        this.cpChantier = cpChantier;
    }

    /**
     * May return null when the flag was never set, so Boolean.TRUE.equals(...) is a null-tolerant
     * way to test it.
     */
    public Boolean getIsBloquePassageJour() {
        return this.isBloquePassageJour;
    }

    public void setIsBloquePassageJour(Boolean isBloquePassageJour) {
        this.isBloquePassageJour = isBloquePassageJour;
    }

    public Boolean getIsBloquePassageSemaine() {
        return this.isBloquePassageSemaine;
    }

    public void setIsBloquePassageSemaine(Boolean isBloquePassageSemaine) {
        this.isBloquePassageSemaine = isBloquePassageSemaine;
    }

    public Boolean getIsBloquePassageMois() {
        return this.isBloquePassageMois;
    }

    public void setIsBloquePassageMois(Boolean isBloquePassageMois) {
        this.isBloquePassageMois = isBloquePassageMois;
    }

    public Boolean getIsBloquePassageAnnee() {
        return this.isBloquePassageAnnee;
    }

    public void setIsBloquePassageAnnee(Boolean isBloquePassageAnnee) {
        this.isBloquePassageAnnee = isBloquePassageAnnee;
    }

    public Boolean getIsVolumeApportJour() {
        return this.isVolumeApportJour;
    }

    public void setIsVolumeApportJour(Boolean isVolumeApportJour) {
        this.isVolumeApportJour = isVolumeApportJour;
    }

    public Boolean getIsVolumeApportSemaine() {
        return this.isVolumeApportSemaine;
    }

    public void setIsVolumeApportSemaine(Boolean isVolumeApportSemaine) {
        this.isVolumeApportSemaine = isVolumeApportSemaine;
    }

    public Boolean getIsVolumeApportAnnee() {
        return this.isVolumeApportAnnee;
    }

    public void setIsVolumeApportAnnee(Boolean isVolumeApportAnnee) {
        this.isVolumeApportAnnee = isVolumeApportAnnee;
    }

    public Boolean getIsRetardPaiement() {
        return this.isRetardPaiement;
    }

    public void setIsRetardPaiement(Boolean isRetardPaiement) {
        this.isRetardPaiement = isRetardPaiement;
    }

    /**
     * May return null, unlike the primitive int keys.
     */
    public Integer getNombreApportAnnee() {
        return this.nombreApportAnnee;
    }

    public void setNombreApportAnnee(Integer nombreApportAnnee) {
        this.nombreApportAnnee = nombreApportAnnee;
    }

    public Boolean getIsQuotaBloquant() {
        return this.isQuotaBloquant;
    }

    public void setIsQuotaBloquant(Boolean isQuotaBloquant) {
        this.isQuotaBloquant = isQuotaBloquant;
    }

    public String getNomDetenteur() {
        return this.nomDetenteur;
    }

    public void setNomDetenteur(String nomDetenteur) {
        this.nomDetenteur = nomDetenteur;
    }

    public String getPrenomDetenteur() {
        return this.prenomDetenteur;
    }

    public void setPrenomDetenteur(String prenomDetenteur) {
        this.prenomDetenteur = prenomDetenteur;
    }

    public String getSiret() {
        return this.siret;
    }

    public void setSiret(String siret) {
        this.siret = siret;
    }

    public String getNumIdFiscal() {
        return this.numIdFiscal;
    }

    public void setNumIdFiscal(String numIdFiscal) {
        this.numIdFiscal = numIdFiscal;
    }

    /**
     * Returns the stored text unchanged; any date format is up to whoever set it.
     */
    public String getDateCreation() {
        return this.dateCreation;
    }

    public void setDateCreation(String dateCreation) {
        this.dateCreation = dateCreation;
    }

    /**
     * Three-state like the other boxed flags: true, false or null.
     */
    public Boolean getIsCompte() {
        return this.isCompte;
    }

    public void setIsCompte(Boolean isCompte) {
        this.isCompte = isCompte;
    }


    public String getNumBadgeCacl() {
        return this.numBadgeCacl;
    }

    public void setNumBadgeCacl(String numBadgeCacl) {
        this.numBadgeCacl = numBadgeCacl;
    }

    /**
     * May return null when no balance was set.
     */
    public Double getSoldeClientChantier() {
        return this.soldeClientChantier;
    }

    public void setSoldeClientChantier(Double soldeClientChantier) {
        this.soldeClientChantier = soldeClientChantier;
    }

    public Double getVolumeApportAnnee() {
        return volumeApportAnnee;
    }

    /**
     * As with every setter here, null is accepted and stored as is.
     */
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

    /**
     * Used wherever the object is turned into text, so it must cope with whichever identifier
     * fields are filled.
     */
    @Override
    public String toString() {
        // Picks numChantier unless it equals "", then siret unless it equals "", else numIdFiscal,
        // and appends a space and prenomDetenteur; for example numChantier "C12" and
        // prenomDetenteur "P" give "C12 P", while numChantier "" with siret "S1" gives "S1 P".
        // numChantier must be non-null, and siret too when numChantier is "", because equals is
        // called on them; a null numIdFiscal or prenomDetenteur prints as the text "null".
        return (!numChantier.equals("") ? numChantier : (!siret.equals("") ? siret : numIdFiscal)) + " " + prenomDetenteur;
    }
}
