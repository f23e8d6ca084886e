/*
 * Holds one recorded answer, a nullable Long id, a date and a text choice, set through
 * constructors or setters that apply no checks.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Answer given to the opening-sheet question.
 */
public class QuestionFicheOuverture {

    private Long id;
    /**
     * The getter returns and the setter stores this same Date instance, so mutating a returned
     * Date changes this object too.
     */
    private java.util.Date date;
    private String choix;

    public QuestionFicheOuverture() {
    }

    public QuestionFicheOuverture(Long id) {
        this.id = id;
    }

    public QuestionFicheOuverture(Long id, java.util.Date date, String choix) {
        this.id = id;
        this.date = date;
        this.choix = choix;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public java.util.Date getDate() {
        return date;
    }

    public void setDate(java.util.Date date) {
        this.date = date;
    }

    public String getChoix() {
        return choix;
    }

    public void setChoix(String choix) {
        this.choix = choix;
    }
}
