/*
 * Holds values in memory with no table mapping: a Contenant, a fill level, time and date strings,
 * two number strings, a unit quantity, a filter type and two position/value pairs. Each field is
 * reached only through a plain getter and setter, and toString prints all of them.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class HautDeQuaiData {

    /**
     * May stay null; in that case toString prints "contenant null " instead of throwing.
     */
    private Contenant mContenant;
    /**
     * A boxed Double that starts at 0.0; setRemplissage accepts null, which toString then prints
     * as "null".
     */
    private Double remplissage = 0.0;
    private String heure = "";
    private String numBenne ="";
    private String numBonManuel ="";

    private double qteContenantUnitaire = 0;
    /**
     * Unlike the other String fields, this starts null rather than empty, so toString shows
     * typeFiltre='null' until it is set.
     */
    private String typeFiltre ;
    /**
     * Both positions start at -1 while their paired values start at 0, and nothing here keeps a
     * position and its value in step.
     */
    private int positionRet = -1;
    private int valeurRet ;
    private int positionDep = -1;
    private int valeurDep ;
    private String date = "";

    public Contenant getContenant() {
        return mContenant;
    }

    public void setContenant(Contenant contenant) {
        this.mContenant = contenant;
    }

    public Double getRemplissage() {
        return remplissage;
    }

    public void setRemplissage(Double remplissage) {
        this.remplissage = remplissage;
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

    public double getQteContenantUnitaire() {
        return qteContenantUnitaire;
    }

    public void setQteContenantUnitaire(double qteContenantUnitaire) {
        this.qteContenantUnitaire = qteContenantUnitaire;
    }

    public String getTypeFiltre() {
        return typeFiltre;
    }

    public void setTypeFiltre(String typeFiltre) {
        this.typeFiltre = typeFiltre;
    }

    public int getPositionRet() {
        return positionRet;
    }

    public void setPositionRet(int positionRet) {
        this.positionRet = positionRet;
    }

    public int getPositionDep() {
        return positionDep;
    }

    public void setPositionDep(int positionDep) {
        this.positionDep = positionDep;
    }

    public int getValeurRet() {
        return valeurRet;
    }

    public void setValeurRet(int valeurRet) {
        this.valeurRet = valeurRet;
    }

    public int getValeurDep() {
        return valeurDep;
    }

    public void setValeurDep(int valeurDep) {
        this.valeurDep = valeurDep;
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

    @Override
    public String toString() {
        // Includes every field. A null Contenant is handled explicitly, and other nulls are
        // printed as "null" by string concatenation.
        return "HautDeQuaiData{" +
                "mContenant=" + (mContenant != null ? mContenant.toString() : "contenant null "  )+
                ", heure ="+ heure +
                ", date ="+ date +
                ", remplissage=" + remplissage +
                ", numBenne='" + numBenne + '\'' +
                ", numBonManuel='" + numBonManuel + '\'' +
                ", qteContenantUnitaire=" + qteContenantUnitaire +
                ", typeFiltre='" + typeFiltre + '\'' +
                ", positionRet=" + positionRet +
                ", valeurRet=" + valeurRet +
                ", positionDep=" + positionDep +
                ", valeurDep=" + valeurDep +
                '}';
    }
}
