/*
 * A plain mutable record pairing a count with its date text under a nullable Long key;
 * NombreBonComposteDao maps all three fields.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Number of compost bons recorded on one day (dd/MM/yyyy).
 */
public class NombreBonComposte {

    private Long id;
    /**
     * Boxed, so a missing count stays null instead of 0.
     */
    private Integer nombre;
    /**
     * Stored and returned as given; nothing here checks its format.
     */
    private String dateBonComposte;

    public NombreBonComposte() {
    }

    public NombreBonComposte(Long id) {
        this.id = id;
    }

    public NombreBonComposte(Long id, Integer nombre, String dateBonComposte) {
        this.id = id;
        this.nombre = nombre;
        this.dateBonComposte = dateBonComposte;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Integer getNombre() {
        return nombre;
    }

    public void setNombre(Integer nombre) {
        this.nombre = nombre;
    }

    public String getDateBonComposte() {
        return dateBonComposte;
    }

    public void setDateBonComposte(String dateBonComposte) {
        this.dateBonComposte = dateBonComposte;
    }
}
