/*
 * Holds the data for one food additive as plain fields: identity strings (id, type, nom),
 * descriptive text, dietary strings (halal, casher, vegetarien, vegetalien), risk texts, integer
 * risk levels and an ImageView. Three constructors fill different subsets of these fields. Every
 * field also has a getter and a setter, so whatever a constructor skips stays null or 0 until a
 * setter supplies it. No method checks or converts values; they are stored and returned as given.
 */
package com.lanvetor.foodadditives;

import android.content.Context;
import android.os.Handler;
import android.widget.ImageView;

//Classe qui sert de model pour la creation d'un objet additif qui contient differentes informations.
class AdditifsObj {

    private String id;
    private String type;
    private String nom;
    private String description;
    private String origine;
    private String halal;
    private String casher;
    private String vegetarien;
    private String vegetalien;
    /**
     * The full constructor sets these three strings together with the three int fields below. The
     * class keeps the text and int forms separately and never derives one from the other.
     */
    private String risqueD;
    private String risqueA;
    private String risqueH;
    private int risque;
    private int risqueAlergie;
    private int risqueHyper;
    /**
     * Holds a view object itself, not an image path or resource id, and keeps that reference for
     * as long as the additive lives.
     */
    private ImageView image;
    private String imageHallal;
    private String loi;
    /**
     * Only the Handler/Context constructor assigns this, and nothing in the class reads it back.
     */
    private Context ctx;

    /**
     * The handler argument is ignored and every data field stays null or 0, so callers must fill
     * them through setters.
     */
    public AdditifsObj(Handler handler, Context context){

        ctx = context;

    }

    /**
     * Package-private, and it leaves loi, imageHallal and ctx unset; in the parameter list image
     * comes before the three ints risque, risqueAlergie and risqueHyper.
     */
    AdditifsObj (String id, String type, String nom, String description, String origine, String halal, String casher, String vegetarien, String vegetalien, String risqueD, String risqueA, String risqueH, ImageView image, int risque, int risqueAlergie, int risqueHyper) {

        this.id=id;
        this.type=type;
        this.nom=nom;
        this.description=description;
        this.origine=origine;
        this.halal=halal;
        this.casher=casher;
        this.vegetarien=vegetarien;
        this.vegetalien=vegetalien;
        this.image=image;
        this.risqueD=risqueD;
        this.risqueA=risqueA;
        this.risqueH=risqueH;
        this.risque=risque;
        this.risqueAlergie = risqueAlergie;
        this.risqueHyper = risqueHyper;


    }

    /**
     * Fills only id, type, nom, halal and image; description, origine and the risk strings stay
     * null and the three ints stay 0.
     */
    public AdditifsObj(String id, String type,String nom, String halal, ImageView image){

    this.id=id;
    this.nom=nom;
    this.type=type;
    this.image=image;
    this.halal=halal;

    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * No constructor sets loi, so it is null until setLoi is called.
     */
    public String getLoi() {
        return loi;
    }

    public void setLoi(String loi) { this.loi = loi; }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getOrigine() {
        return origine;
    }

    public void setOrigine(String origine) {
        this.origine = origine;
    }

    public String getCasher() {
        return casher;
    }

    public void setCasher(String casher) {
        this.casher = casher;
    }

    /**
     * Like getHalal, getRisqueAlergie and getRisqueHyper, this getter is package-private while its
     * setter is public.
     */
    String getVegetarien() {
        return vegetarien;
    }

    public void setVegetarien(String vegetarien) {
        this.vegetarien = vegetarien;
    }

    String getVegetalien() {
        return vegetalien;
    }

    public void setVegetalien(String vegetalien) {
        this.vegetalien = vegetalien;
    }

    public int getRisque() {
        return risque;
    }

    public void setRisque(int risque) {
        this.risque = risque;
    }

    String getHalal() {
        return halal;
    }

    public void setHalal(String halal) {
        this.halal = halal;
    }

    public ImageView getImage() {
        return image;
    }

    public void setImage(ImageView image) {
        this.image = image;
    }

    /**
     * A String kept apart from the image field above and filled only through setImageHallal.
     */
    public String getImageHallal() {
        return imageHallal;
    }

    public void setImageHallal(String imageHallal) {
        this.imageHallal = imageHallal;
    }

    public String getRisqueD() {
        return risqueD;
    }

    public void setRisqueD(String risqueD) {
        this.risqueD = risqueD;
    }

    public String getRisqueA() {
        return risqueA;
    }

    public void setRisqueA(String risqueA) {
        this.risqueA = risqueA;
    }

    public String getRisqueH() {
        return risqueH;
    }

    public void setRisqueH(String risqueH) {
        this.risqueH = risqueH;
    }

    int getRisqueAlergie() {
        return risqueAlergie;
    }

    public void setRisqueAlergie(int risqueAlergie) {
        this.risqueAlergie = risqueAlergie;
    }

    int getRisqueHyper() {
        return risqueHyper;
    }

    public void setRisqueHyper(int risqueHyper) {
        this.risqueHyper = risqueHyper;
    }
}
