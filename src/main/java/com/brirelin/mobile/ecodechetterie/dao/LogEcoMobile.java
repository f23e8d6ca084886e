/*
 * Holds one log record as plain mutable fields, each with a getter and a setter, and has no
 * persistence or validation code of its own. Unlike LigneMouvement it carries no ORM annotations.
 * Most numeric fields are primitives that default to 0, 0.0 or false. id, vitesse, precision and
 * the String fields are references and may be null.
 */
package com.brirelin.mobile.ecodechetterie.dao;

public class LogEcoMobile {

	/**
	 * Boxed, so a record that has not been stored yet can have no id, as the no-argument
	 * constructor leaves it.
	 */
	private Long id;

	private String dateLogString;

	private String heureLog;

	/**
	 * Primitive, so an unset latitude reads as 0.0 and cannot be told apart from a real coordinate
	 * of 0.0; the same holds for coordGPSLong.
	 */
	private double coordGPSLat;

    private double coordGPSLong;

	private int clefTypeOperation;

	private String deviceID;

	private int clefBon;

	/**
	 * Boxed, so unlike the coordinates it can be null when no value was given; precision works the
	 * same way.
	 */
	private Double vitesse;

	private Double precision;

	private int typeLog;

	/**
	 * A long, wider than the int keys clefBon, clesUser and clesSite.
	 */
	private long idObjet;

	private String version;

	private int clesUser;

	private int clesSite;

	private String versionAndroid;

	/**
	 * False until set; its getter is named getIsTransfertServeur rather than taking the isX form.
	 */
	private boolean isTransfertServeur;

	/**
	 * Leaves every field at its Java default: null for id and the String and Double fields, 0 or
	 * 0.0 for the numbers, and false for isTransfertServeur.
	 */
	public LogEcoMobile() {
	}

	public LogEcoMobile(Long id) {
		this.id = id;
	}

	/**
	 * Arguments are assigned in declaration order. Several adjacent parameters share a type (the
	 * two doubles, the two Doubles, clesUser and clesSite), so arguments swapped between them
	 * still compile without error.
	 */
	public LogEcoMobile(Long id, String dateLogString, String heureLog, double coordGPSLat, double coordGPSLong, int clefTypeOperation, String deviceID, int clefBon, Double vitesse, Double precision, int typeLog, long idObjet, String version, int clesUser, int clesSite, String versionAndroid, boolean isTransfertServeur) {
		this.id = id;
		this.dateLogString = dateLogString;
		this.heureLog = heureLog;
		this.coordGPSLat = coordGPSLat;
		this.coordGPSLong = coordGPSLong;
		this.clefTypeOperation = clefTypeOperation;
		this.deviceID = deviceID;
		this.clefBon = clefBon;
		this.vitesse = vitesse;
		this.precision = precision;
		this.typeLog = typeLog;
		this.idObjet = idObjet;
		this.version = version;
		this.clesUser = clesUser;
		this.clesSite = clesSite;
		this.versionAndroid = versionAndroid;
		this.isTransfertServeur = isTransfertServeur;
	}

	public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getDateLogString() {
        return dateLogString;
    }

    public void setDateLogString(String dateLogString) {
        this.dateLogString = dateLogString;
    }

    public String getHeureLog() {
        return heureLog;
    }

    public void setHeureLog(String heureLog) {
        this.heureLog = heureLog;
    }

    public double getCoordGPSLat() {
        return coordGPSLat;
    }

    public void setCoordGPSLat(double coordGPSLat) {
        this.coordGPSLat = coordGPSLat;
    }

    public double getCoordGPSLong() {
        return coordGPSLong;
    }

    public void setCoordGPSLong(double coordGPSLong) {
        this.coordGPSLong = coordGPSLong;
    }

    public int getClefTypeOperation() {
        return clefTypeOperation;
    }

    public void setClefTypeOperation(int clefTypeOperation) {
        this.clefTypeOperation = clefTypeOperation;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public int getClefBon() {
        return clefBon;
    }

    public void setClefBon(int clefBon) {
        this.clefBon = clefBon;
    }

    public Double getVitesse() {
        return vitesse;
    }

    public void setVitesse(Double vitesse) {
        this.vitesse = vitesse;
    }

    public Double getPrecision() {
        return precision;
    }

    public void setPrecision(Double precision) {
        this.precision = precision;
    }

    public int getTypeLog() {
        return typeLog;
    }

    public void setTypeLog(int typeLog) {
        this.typeLog = typeLog;
    }

    public long getIdObjet() {
        return idObjet;
    }

    public void setIdObjet(long idObjet) {
        this.idObjet = idObjet;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public int getClesUser() {
        return clesUser;
    }

    public void setClesUser(int clesUser) {
        this.clesUser = clesUser;
    }

    public int getClesSite() {
        return clesSite;
    }

    public void setClesSite(int clesSite) {
        this.clesSite = clesSite;
    }

    public String getVersionAndroid() {
        return versionAndroid;
    }

    public void setVersionAndroid(String versionAndroid) {
        this.versionAndroid = versionAndroid;
    }

    public boolean getIsTransfertServeur() {
        return isTransfertServeur;
    }

    public void setIsTransfertServeur(boolean isTransfertServeur) {
        this.isTransfertServeur = isTransfertServeur;
    }
}
