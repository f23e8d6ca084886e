package com.brirelin.mobile.ecodechetterie.dao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.Property;

@Entity(nameInDb = "ECODEC_LIGNE_MOUVEMENT")
public class LigneMouvement {

	@Id
	@Property(nameInDb = "_id")
	private Long id;

	@Property(nameInDb = "CLEF_MOUVEMET")
	private Long clefMouvemet;

	@Property(nameInDb = "CLEF_TYPE_CONTENANT")
	private Integer clefTypeContenant;

	@Property(nameInDb = "CLEF_ARTICLE")
	private Integer clefArticle;

	@Property(nameInDb = "POURCENTAGE_REMPLISSAGE")
	private Double pourcentageRemplissage;

	@Property(nameInDb = "NUM_BENNE")
	private String numBenne;

	@Property(nameInDb = "NUM_BON_MANUEL")
	private String numBonManuel;

	@Property(nameInDb = "QTE_CONTENANT_UNITAIRE")
	private Double qteContenantUnitaire;

    @Property(nameInDb = "FILTRE")
    private String filtre;

	@Property(nameInDb = "RET")
	private Integer ret;

	@Property(nameInDb = "DEP")
	private Integer dep;

	@Property(nameInDb = "HEURE")
	private String heure;

	@Property(nameInDb = "DATE")
	private String date;

	@Generated
	public LigneMouvement() {
	}

	public LigneMouvement(Long id) {
		this.id = id;
	}

	@Generated
	public LigneMouvement(Long id, Long clefMouvemet, Integer clefTypeContenant, Integer clefArticle, Double pourcentageRemplissage, String numBenne, String numBonManuel, Double qteContenantUnitaire, String filtre, Integer ret, Integer dep, String heure, String date) {
		this.id = id;
		this.clefMouvemet = clefMouvemet;
		this.clefTypeContenant = clefTypeContenant;
		this.clefArticle = clefArticle;
		this.pourcentageRemplissage = pourcentageRemplissage;
		this.numBenne = numBenne;
		this.numBonManuel = numBonManuel;
		this.qteContenantUnitaire = qteContenantUnitaire;
		this.filtre = filtre;
		this.ret = ret;
		this.dep = dep;
		this.heure = heure;
		this.date = date;
	}

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getClefMouvemet() {
        return clefMouvemet;
    }

    public void setClefMouvemet(Long clefMouvemet) {
        this.clefMouvemet = clefMouvemet;
    }

    public Integer getClefTypeContenant() {
        return clefTypeContenant;
    }

    public void setClefTypeContenant(Integer clefTypeContenant) {
        this.clefTypeContenant = clefTypeContenant;
    }

    public Integer getClefArticle() {
        return clefArticle;
    }

    public void setClefArticle(Integer clefArticle) {
        this.clefArticle = clefArticle;
    }

    public Double getPourcentageRemplissage() {
        return pourcentageRemplissage;
    }

    public void setPourcentageRemplissage(Double pourcentageRemplissage) {
        this.pourcentageRemplissage = pourcentageRemplissage;
    }

    public String getNumBenne() {
        return numBenne;
    }

    public void setNumBenne(String numBenne) {
        this.numBenne = numBenne;
    }

    public String getNumBonManuel() {
        return numBonManuel;
    }

    public void setNumBonManuel(String numBonManuel) {
        this.numBonManuel = numBonManuel;
    }

    public Double getQteContenantUnitaire() {
        return qteContenantUnitaire;
    }

    public void setQteContenantUnitaire(Double qteContenantUnitaire) {
        this.qteContenantUnitaire = qteContenantUnitaire;
    }

    public String getFiltre() {
        return filtre;
    }

    public void setFiltre(String filtre) {
        this.filtre = filtre;
    }

    public Integer getRet() {
        return ret;
    }

    public void setRet(Integer ret) {
        this.ret = ret;
    }

    public Integer getDep() {
        return dep;
    }

    public void setDep(Integer dep) {
        this.dep = dep;
    }

    public String getHeure() {
        return heure;
    }

    public void setHeure(String heure) {
        this.heure = heure;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
