/*
 * A plain mutable record of a count and the date text it belongs to, with a nullable Long key that
 * is filled in on insert.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Number of apport bons recorded on one day (dd/MM/yyyy).
 */
public class NombreBonApport {

    private Long id;
    /**
     * Boxed, so null is kept apart from a count of zero.
     */
    private Integer nombre;
    /**
     * Kept as text; nothing here parses or checks it.
     */
    private String dateBonApport;

    public NombreBonApport() {
    }

    public NombreBonApport(Long id) {
        this.id = id;
    }

    public NombreBonApport(Long id, Integer nombre, String dateBonApport) {
        this.id = id;
        this.nombre = nombre;
        this.dateBonApport = dateBonApport;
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

    public String getDateBonApport() {
        return dateBonApport;
    }

    public void setDateBonApport(String dateBonApport) {
        this.dateBonApport = dateBonApport;
    }
}
