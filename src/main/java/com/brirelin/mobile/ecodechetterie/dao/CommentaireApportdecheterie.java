/*
 * Holds one row of comment labels: a nullable Long id, an int key and a label string, with getters
 * and setters for each. It has no session or DAO link, so it is a plain value holder. toString
 * returns only the label, so a list that prints these objects shows the label text, or null when
 * it is unset.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class CommentaireApportdecheterie {
    /**
     * Null until a key is assigned.
     */
    private Long id;

    /**
     * Primitive int, so it is 0 when built with either short constructor.
     */
    private int clefCommentaireApportDecheterie;

    private String libelleCommentaireApportDecheterie;

    public CommentaireApportdecheterie() {
    }

    public CommentaireApportdecheterie(Long id) {
        this.id = id;
    }

    public CommentaireApportdecheterie(Long id, int clefCommentaireApportDecheterie, String libelleCommentaireApportDecheterie) {
        this.id = id;
        this.clefCommentaireApportDecheterie = clefCommentaireApportDecheterie;
        this.libelleCommentaireApportDecheterie = libelleCommentaireApportDecheterie;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public int getClefCommentaireApportDecheterie() {
        return clefCommentaireApportDecheterie;
    }

    public void setClefCommentaireApportDecheterie(int clefCommentaireApportDecheterie) {
        this.clefCommentaireApportDecheterie = clefCommentaireApportDecheterie;
    }

    public String getLibelleCommentaireApportDecheterie() {
        return libelleCommentaireApportDecheterie;
    }

    public void setLibelleCommentaireApportDecheterie(String libelleCommentaireApportDecheterie) {
        this.libelleCommentaireApportDecheterie = libelleCommentaireApportDecheterie;
    }

    @Override
    public String toString() {
        // Returns the label as is, so an unset label gives null rather than an empty string.
        return libelleCommentaireApportDecheterie;
    }
}
