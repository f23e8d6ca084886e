package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Waste kind, a table of the schema that holds no column of its own yet.
 */
public class Dechet {

    private Long id;

    public Dechet() {
    }

    public Dechet(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
