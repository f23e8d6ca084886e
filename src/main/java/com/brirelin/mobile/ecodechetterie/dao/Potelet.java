/*
 * Holds one bollard's integer key together with an output contact and an input contact, exposed
 * through plain getters and setters that neither check nor copy their arguments.
 */
package com.brirelin.mobile.ecodechetterie.dao;

/**
 * Bollard of the site entrance with its barrier output and loop input, read from paramEcobadge.
 */
public class Potelet {

    private int clefPotelet;
    /**
     * Null until its setter is called, since no constructor or default fills it; the same holds
     * for the input contact below.
     */
    private ContactSortie contactSortieBarriereEntree;
    private ContactEntree contactEntreeBoucleCourantEntree;

    public int getClefPotelet() {
        return clefPotelet;
    }

    public void setClefPotelet(int clefPotelet) {
        this.clefPotelet = clefPotelet;
    }

    public ContactSortie getContactSortieBarriereEntree() {
        return contactSortieBarriereEntree;
    }

    public void setContactSortieBarriereEntree(ContactSortie contactSortieBarriereEntree) {
        this.contactSortieBarriereEntree = contactSortieBarriereEntree;
    }

    public ContactEntree getContactEntreeBoucleCourantEntree() {
        return contactEntreeBoucleCourantEntree;
    }

    public void setContactEntreeBoucleCourantEntree(ContactEntree contactEntreeBoucleCourantEntree) {
        this.contactEntreeBoucleCourantEntree = contactEntreeBoucleCourantEntree;
    }
}
