/*
 * greenDAO entity for one apport line of a bon, stored in ECODEC_APPORT by ApportDao and looked up
 * through its clefBon and articleId links.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * One article brought in a bon, with its quantity. The field names are the JSON sent to the server.
 */
public class Apport {

    private Long id;
    /**
     * Local key of the owning bon; ApportDao._queryBon_Apports selects apports by this value, and
     * the primitive type maps to a NOT NULL column.
     */
    private long clefBon;
    /**
     * Local id of the article row, matched by ApportDao._queryArticle_Apports; also NOT NULL.
     */
    private long articleId;
    /**
     * Article key held as an Integer so it can stay null; GetMontantApport puts it in each pricing
     * URL.
     */
    private Integer clefArticle;
    private String libelleArticle;
    /**
     * Nullable quantity, stored as REAL; GetMontantApport sends it as it is in the pricing URL.
     */
    private Double quantiteApport;
    private String libelleUnite;

    public Apport() {
    }

    public Apport(Long id) {
        this.id = id;
    }

    public Apport(Long id, long clefBon, long articleId, Integer clefArticle, String libelleArticle, Double quantiteApport, String libelleUnite) {
        this.id = id;
        this.clefBon = clefBon;
        this.articleId = articleId;
        this.clefArticle = clefArticle;
        this.libelleArticle = libelleArticle;
        this.quantiteApport = quantiteApport;
        this.libelleUnite = libelleUnite;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getClefBon() {
        return clefBon;
    }

    public void setClefBon(long clefBon) {
        this.clefBon = clefBon;
    }

    public long getArticleId() {
        return articleId;
    }

    public void setArticleId(long articleId) {
        this.articleId = articleId;
    }

    public Integer getClefArticle() {
        return clefArticle;
    }

    public void setClefArticle(Integer clefArticle) {
        this.clefArticle = clefArticle;
    }

    public String getLibelleArticle() {
        return libelleArticle;
    }

    public void setLibelleArticle(String libelleArticle) {
        this.libelleArticle = libelleArticle;
    }

    public Double getQuantiteApport() {
        return quantiteApport;
    }

    public void setQuantiteApport(Double quantiteApport) {
        this.quantiteApport = quantiteApport;
    }

    public String getLibelleUnite() {
        return libelleUnite;
    }

    public void setLibelleUnite(String libelleUnite) {
        this.libelleUnite = libelleUnite;
    }
}
