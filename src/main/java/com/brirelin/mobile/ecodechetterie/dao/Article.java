package com.brirelin.mobile.ecodechetterie.dao;

import java.util.List;

import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;
import org.greenrobot.greendao.annotation.NotNull;
import org.greenrobot.greendao.annotation.ToMany;
import org.greenrobot.greendao.annotation.ToOne;

@Entity
public class Article {

    @Id
    private Long id;
    private Integer clefArticle;
    private String libelleArticle;
    private Double tarifArticle;
    private String codeArticle;
    private Double tva;
    private String commentaireFact;
    private Double qteOffSetFact;
    private Boolean offSetFact;
    private Boolean prixFranco;
    private Boolean qteSupp;
    private Boolean tarifQte;
    private Boolean isFluxMajoritaire;
    private String libelleUnite;
    private Integer positionFluxMajoritaire;
    private Integer clefIconDecheterie;
    private String libelleIconDecheterie;

    private long clefUnite;
    @ToOne(joinProperty = "clefUnite")
    private Unite unite;
    @ToMany(referencedJoinProperty = "articleId")
    private List<Apport> apports;
    @ToMany(referencedJoinProperty = "articleId")
    private List<BasDeQuai> listeBasDeQuai;

    public Article(Long id, Integer clefArticle, String libelleArticle, Double tarifArticle, String codeArticle, Double tva, String commentaireFact, Double qteOffSetFact, Boolean offSetFact,
                   Boolean prixFranco, Boolean qteSupp, Boolean tarifQte, Boolean isFluxMajoritaire,
                   String libelleUnite, Integer positionFluxMajoritaire, Integer clefIconDecheterie,
                   String libelleIconDecheterie, long clefUnite) {
        this.id = id;
        this.clefArticle = clefArticle;
        this.libelleArticle = libelleArticle;
        this.tarifArticle = tarifArticle;
        this.codeArticle = codeArticle;
        this.tva = tva;
        this.commentaireFact = commentaireFact;
        this.qteOffSetFact = qteOffSetFact;
        this.offSetFact = offSetFact;
        this.prixFranco = prixFranco;
        this.qteSupp = qteSupp;
        this.tarifQte = tarifQte;
        this.isFluxMajoritaire = isFluxMajoritaire;
        this.libelleUnite = libelleUnite;
        this.positionFluxMajoritaire = positionFluxMajoritaire;
        this.clefIconDecheterie = clefIconDecheterie;
        this.libelleIconDecheterie = libelleIconDecheterie;
        this.clefUnite = clefUnite;
    }

    @Generated(hash = 1436967033)
    public Article(Long id) {
        this.id = id;
    }

    @Generated(hash = 1098017622)
    public Article() {
    }

    /** Used to resolve relations */
    @Generated(hash = 2040040024)
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    @Generated(hash = 1068065162)
    private transient ArticleDao myDao;

    /** Used to resolve relations */
	@Generated(hash = 63044131)
	public void __setDaoSession(DaoSession daoSession) {
		this.daoSession = daoSession;
		myDao = daoSession != null ? daoSession.getArticleDao() : null;
	}

    public Long getId() {
        return this.id;
    }
    public void setId(Long id) {
        this.id = id;
    }
    public Integer getClefArticle() {
        return this.clefArticle;
    }
    public void setClefArticle(Integer clefArticle) {
        this.clefArticle = clefArticle;
    }
    public String getLibelleArticle() {
        return this.libelleArticle;
    }
    public void setLibelleArticle(String libelleArticle) {
        this.libelleArticle = libelleArticle;
    }
    public Double getTarifArticle() {
        return this.tarifArticle;
    }
    public void setTarifArticle(Double tarifArticle) {
        this.tarifArticle = tarifArticle;
    }
    public String getCodeArticle() {
        return this.codeArticle;
    }
    public void setCodeArticle(String codeArticle) {
        this.codeArticle = codeArticle;
    }
    public Double getTva() {
        return this.tva;
    }
    public void setTva(Double tva) {
        this.tva = tva;
    }
    public String getCommentaireFact() {
        return this.commentaireFact;
    }
    public void setCommentaireFact(String commentaireFact) {
        this.commentaireFact = commentaireFact;
    }
    public Double getQteOffSetFact() {
        return this.qteOffSetFact;
    }
    public void setQteOffSetFact(Double qteOffSetFact) {
        this.qteOffSetFact = qteOffSetFact;
    }
    public Boolean getOffSetFact() {
        return this.offSetFact;
    }
    public void setOffSetFact(Boolean offSetFact) {
        this.offSetFact = offSetFact;
    }
    public Boolean getPrixFranco() {
        return this.prixFranco;
    }
    public void setPrixFranco(Boolean prixFranco) {
        this.prixFranco = prixFranco;
    }
    public Boolean getQteSupp() {
        return this.qteSupp;
    }
    public void setQteSupp(Boolean qteSupp) {
        this.qteSupp = qteSupp;
    }
    public Boolean getTarifQte() {
        return this.tarifQte;
    }
    public void setTarifQte(Boolean tarifQte) {
        this.tarifQte = tarifQte;
    }
    public Boolean getIsFluxMajoritaire() {
        return this.isFluxMajoritaire;
    }
    public void setIsFluxMajoritaire(Boolean isFluxMajoritaire) {
        this.isFluxMajoritaire = isFluxMajoritaire;
    }
    public String getLibelleUnite() {
        return this.libelleUnite;
    }
    public void setLibelleUnite(String libelleUnite) {
        this.libelleUnite = libelleUnite;
    }
    public Integer getPositionFluxMajoritaire() {
        return this.positionFluxMajoritaire;
    }
    public void setPositionFluxMajoritaire(Integer positionFluxMajoritaire) {
        this.positionFluxMajoritaire = positionFluxMajoritaire;
    }
    public Integer getClefIconDecheterie() {
        return this.clefIconDecheterie;
    }
    public void setClefIconDecheterie(Integer clefIconDecheterie) {
        this.clefIconDecheterie = clefIconDecheterie;
    }
    public String getLibelleIconDecheterie() {
        return this.libelleIconDecheterie;
    }
    public void setLibelleIconDecheterie(String libelleIconDecheterie) {
        this.libelleIconDecheterie = libelleIconDecheterie;
    }
    public long getClefUnite() {
        return this.clefUnite;
    }
    public void setClefUnite(long clefUnite) {
        this.clefUnite = clefUnite;
    }
    @Generated(hash = 1854669126)
	private transient Long unite__resolvedKey;

    /** To-one relationship, resolved on first access. */
    @Generated(hash = 453892004)
	public Unite getUnite() {
		long __key = this.clefUnite;
		if (unite__resolvedKey == null || !unite__resolvedKey.equals(__key)) {
			final DaoSession daoSession = this.daoSession;
			if (daoSession == null) {
				throw new DaoException(
						"Entity is detached from DAO context");
			}
			UniteDao targetDao = daoSession.getUniteDao();
			Unite uniteNew = targetDao.load(__key);
			synchronized (this) {
				unite = uniteNew;
				unite__resolvedKey = __key;
			}
		}
		return unite;
	}

    /** called by internal mechanisms, do not call yourself. */
    @Generated(hash = 255266801)
	public void setUnite(@NotNull Unite unite) {
		if (unite == null) {
			throw new DaoException(
					"To-one property 'clefUnite' has not-null constraint; cannot set to-one to null");
		}
		synchronized (this) {
			this.unite = unite;
			clefUnite = unite.getId();
			unite__resolvedKey = clefUnite;
		}
	}

    /**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
    @Generated(hash = 1099224633)
    public List<Apport> getApports() {
        if (apports == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            ApportDao targetDao = daoSession.getApportDao();
            List<Apport> apportsNew = targetDao._queryArticle_Apports(id);
            synchronized (this) {
                if (apports == null) {
                    apports = apportsNew;
                }
            }
        }
        return apports;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 354440598)
    public synchronized void resetApports() {
        apports = null;
    }

    /**
	 * To-many relationship, resolved on first access (and after reset).
	 * Changes to to-many relations are not persisted, make changes to the target entity.
	 */
    @Generated(hash = 1458771835)
    public List<BasDeQuai> getListeBasDeQuai() {
        if (listeBasDeQuai == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            BasDeQuaiDao targetDao = daoSession.getBasDeQuaiDao();
            List<BasDeQuai> listeBasDeQuaiNew = targetDao
                    ._queryArticle_ListeBasDeQuai(id);
            synchronized (this) {
                if (listeBasDeQuai == null) {
                    listeBasDeQuai = listeBasDeQuaiNew;
                }
            }
        }
        return listeBasDeQuai;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    @Generated(hash = 262045547)
    public synchronized void resetListeBasDeQuai() {
        listeBasDeQuai = null;
    }

    /**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#delete(Object)}.
	 * Entity must attached to an entity context.
	 */
    @Generated(hash = 128553479)
    public void delete() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.delete(this);
    }

    /**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#update(Object)}.
	 * Entity must attached to an entity context.
	 */
    @Generated(hash = 713229351)
    public void update() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.update(this);
    }

    /**
	 * Convenient call for {@link org.greenrobot.greendao.AbstractDao#refresh(Object)}.
	 * Entity must attached to an entity context.
	 */
    @Generated(hash = 1942392019)
    public void refresh() {
        if (myDao == null) {
            throw new DaoException("Entity is detached from DAO context");
        }
        myDao.refresh(this);
    }

    @Override
    public String toString() {
        if (getQteOffSetFact() == null || getQteOffSetFact() == 0.0) return libelleArticle;
        else return libelleArticle + " :  " + getQteOffSetFact() + " " + (getLibelleUnite() == null ? "" : getLibelleUnite().replace("cube", "3"));
    }
}
