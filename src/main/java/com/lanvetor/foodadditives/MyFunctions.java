/*
 * Supplies helpers for a food-additive list screen: a view animation shortcut, accent stripping
 * for single strings and string lists, header texts for a results table, checked-state readers,
 * and filters that prune a list of AdditifsObj. The constructor captures the screen width and
 * height once. Each header method compares them to pick landscape or portrait, then reads the
 * screen size class from the stored Context to pick a spacing. The filters remove items in place
 * and return the same list, so they can be chained on one list, while inverser builds a new
 * reversed list.
 */
package com.lanvetor.foodadditives;

import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no state beyond the Context and the pixel dimensions read at construction, so the header
 * methods only see a rotated or resized screen through a new instance.
 */
class MyFunctions {
    /**
     * Kept so the header methods can read the current Configuration on every call; the screen size
     * class is therefore read live, while the dimensions below are fixed.
     */
    private Context context;
    /**
     * Width and height in pixels, set once in the constructor. Comparing them decides landscape
     * (width greater), portrait (height greater) or neither (equal).
     */
    private int largeurEcran;
    private int hauteurEcran;


    MyFunctions(Context context){
        // Both values come from the display metrics of the given Context, so they describe the
        // display as it stood when this object was created.
        largeurEcran =  context.getResources().getDisplayMetrics().widthPixels;
        hauteurEcran =  context.getResources().getDisplayMetrics().heightPixels;
        this.context = context;
    }

    //ANIMATION FAIRE BOUGER MON OBJET
    void  anime(View vue, Techniques technique, int temps, int repetition){
        // Builds and starts a YoYo animation on the given view: temps becomes the duration in
        // milliseconds, repetition the repeat count, and playOn starts it at once.
        YoYo.with(technique)
                .duration(temps)
                .repeat(repetition)
                .playOn(vue);
    }



    //fonction enleve accents sur les lettres
    String enleveLesAccents(String lettre){
        // Each replaceAll swaps one lower-case accented letter for its plain letter; the patterns
        // hold no regex metacharacters, so they match literally. Only é, è, ê, à and ï are handled
        // and upper-case forms pass through, so "Élément" becomes "Élement". A null argument
        // throws NullPointerException at the first call.
        lettre = lettre.replaceAll("é", "e");
        lettre = lettre.replaceAll("è", "e");
        lettre = lettre.replaceAll("ê", "e");
        lettre = lettre.replaceAll("à", "a");
        lettre = lettre.replaceAll("ï", "i");

        return lettre;
    }

    //fonction qui enleve les accents d'une liste det mot
    List<String> enleveAccentList(List<String> listMot){
        // Applies the same five replacements as enleveLesAccents, one letter per pass, alternating
        // listMot and listTemp as source and destination. Each pass copies every string with one
        // letter replaced, then clears its source so it can receive the next pass.
        List<String> listTemp = new ArrayList<>();

        for(int i =0;i<listMot.size();i++){
            listTemp.add(listMot.get(i).replaceAll("é","e"));
        }
        // Clearing the caller's list here modifies the argument. After the loops it holds the
        // strings with é, è, ê and à replaced, while the strings with ï also replaced go only into
        // listTemp.
        listMot.clear();

        for(int i =0;i<listTemp.size();i++){
            listMot.add(listTemp.get(i).replaceAll("è","e"));
        }
        listTemp.clear();

        for(int i =0;i<listMot.size();i++){
            listTemp.add(listMot.get(i).replaceAll("ê","e"));
        }
        listMot.clear();

        for(int i =0;i<listTemp.size();i++){
            listMot.add(listTemp.get(i).replaceAll("à","a"));
        }
        listTemp.clear();

        for(int i = 0;i<listMot.size();i++){
            listTemp.add(listMot.get(i).replaceAll("ï","i"));
        }

        // Returns a new list with the same order and size as the input. For example ["café",
        // "maïs"] gives ["cafe", "mais"], while the argument ends as ["cafe", "maïs"]. An empty
        // input returns an empty list.
        return listTemp;
    }


    //fonction reorganise l'affichage du nom:
    //n°: xxx                nom: xxxxxxxxxxxx                Type : xxxxxxxxxx
    String reorganizNum(){
        // Stays empty when width equals height, or when the size class matches none of the four
        // tested (for example an undefined one), so callers can receive an empty header.
        String essai = "";

        // Landscape branch: large, normal and extra-large screens add an Origine column after
        // Type.
        if(largeurEcran>hauteurEcran){

            // The size class is taken from the SCREENLAYOUT_SIZE bits of screenLayout, masked out
            // before comparing, because screenLayout also packs other layout flags into the same
            // int.
            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                // Logs a debug line for the large landscape case only; the returned header does
                // not depend on it.
                Log.d("mode ","7p land    ");
                essai = "N°:                      Nom :                                                    Type :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                // Normal screens in landscape split at 500 pixels of width. A phone at 480 x 320
                // takes the narrower spacing, one at 854 x 480 the wider.
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                    Type :                         Origine :";
                }
                else{
                    // Logs the pixel dimensions under a debug tag when the wider landscape phone
                    // layout is chosen; the returned text does not depend on it.
                    Log.d("telephone land","largeur : "+largeurEcran+" hauteur : "+hauteurEcran);
                    essai = "N°:                      Nom :                         Type :                                Origine :";
                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                                 Type :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                // Small screens get no Origine column, in this orientation and in portrait.
                essai = "N°:                      Nom :                                                       Type :";
            }

        }else if (largeurEcran<hauteurEcran){
            //POSITION PORTRAIT
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
                // Normal screens in portrait step on width: up to 240 pixels, up to 480, then
                // above. A 320 x 480 screen fails the first test and lands in the middle case.
                // None of the three adds Origine.
                if(largeurEcran<=240){
                    essai = "N°:                Nom :                  Type :";
                }
                else{
                    if (largeurEcran<=480){
                        essai = "N°:                   Nom :                      Type :";
                    }else {
                        essai = "N°:                      Nom :                        Type :";
                    }

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:              Nom :                      Type :                     Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                     Nom :                             Type :                              Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                 Nom :                           Type :";
            }

        }

        // Only the padding between labels changes between branches; every non-empty result starts
        // with N°, Nom and Type, and adds Origine where the branch allows it.
        return essai;
    }


    //fonction reorganise l'affichage du nom:
    //n°: xxx                nom: xxxxxxxxxxxx                Type : xxxxxxxxxx
    String reorganizNom(){
        // Follows the same branch order and width thresholds as reorganizNum and returns the same
        // labels; some branches differ only in the number of spaces between them.
        String essai = "";

        if(largeurEcran>hauteurEcran){

            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:                      Nom :                                                     Type :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                    Type :                         Origine :";

                }
                else{
                    essai = "N°:                      Nom :                         Type :                                Origine :";
                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                                 Type :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                         Nom :                                                  Type :";
            }

        }else if (largeurEcran<hauteurEcran){
            //POSITION PORTRAIT
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
                if(largeurEcran<=240){
                    essai = "N°:                Nom :                     Type :";
                }
                else{
                    if (largeurEcran<=480){
                        essai = "N°:                   Nom :                      Type :";
                    }else {
                        essai = "N°:                      Nom :                        Type :";
                    }

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:              Nom :                      Type :                     Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                     Nom :                             Type :                              Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                 Nom :                            Type :";
            }

        }

        return essai;
    }



    //fonction reorganise l'affichage du risk
    String reorganizRisk(){
        // Same orientation and size selection as the header methods above, with a Risque column in
        // place of Type. Equal width and height, or an unmatched size class, again yields an empty
        // string.
        String essai ="";

        if(largeurEcran>hauteurEcran){

            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:                      Nom :                                                 Risque :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                      Risque :                         Origine :";

                }
                else{
                    essai = "N°:                      Nom :                           Risque :                                Origine :";

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                                 Risque :                                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                        Nom :                                                            Risque :";
            }

        }else if(largeurEcran<hauteurEcran){
            //case pour position portrait
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
                if(largeurEcran<=240){
                    essai = "N°:                Nom :                Risque :";
                }
                else{
                    if (largeurEcran<=480){
                        essai = "N°:                   Nom :                      Risque :";
                    }else {
                        essai = "N°:                      Nom :                        Risque :";
                    }

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:              Nom :                      Risque :                     Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                     Nom :                             Risque :                              Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                 Nom :                          Risque :";
            }
        }

        return essai;
    }


    //fonction reorganise l'affichage du Halal
    String reorganizHalal(){
        // Same selection as reorganizRisk with a Halal column; only the padding between labels
        // changes per branch.
        String essai ="";

        if(largeurEcran>hauteurEcran){

            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:                      Nom :                                                 Halal :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                        Halal :                         Origine :";

                }
                else{
                    essai = "N°:                      Nom :                              Halal :                               Origine :";

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                                 Halal :                                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                       Nom :                                                                Halal :";
            }

        }else if(largeurEcran<hauteurEcran){
            //case pour position portrait
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
                if(largeurEcran<=240){
                    essai = "N°:                Nom :                  Halal :";
                }
                else{
                    if (largeurEcran<=480){
                        essai = "N°:                   Nom :                       Halal :";
                    }else {
                        essai = "N°:                      Nom :                           Halal :";
                    }

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:              Nom :                        Halal :                     Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                     Nom :                             Halal :                              Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:               Nom :                              Halal :";
            }
        }

        return essai;
    }
    //fonction reorganise l'affichage du casher
    String reorganizCasher(){
        // Same selection with a Casher column; the small-screen variants end after Casher, with no
        // Origine column.
        String essai ="";

        if(largeurEcran>hauteurEcran){

            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:                      Nom :                                                Casher :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                        Casher :                         Origine :";

                }
                else{
                    essai = "N°:                      Nom :                            Casher :                                Origine :";

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                                 Casher :                                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                      Nom :                                                      Casher :";
            }

        }else if(largeurEcran<hauteurEcran){
            //case pour position portrait
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                if (largeurEcran <= 240) {
                    essai = "N°:                Nom :                  Casher :";
                } else {
                    if (largeurEcran <= 480) {
                        essai = "N°:                   Nom :                       Casher :";
                    } else {
                        essai = "N°:                      Nom :                           Casher :";
                    }

                }
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                essai = "N°:              Nom :                      Casher :                   Origine :";
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
                essai = "N°:                     Nom :                            Casher :                           Origine :";
            } else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                essai = "N°:               Nom :                           Casher :";
            }
        }

        return essai;
    }
    //fonction reorganise l'affichage du vegetarien
    String reorganizVegetarien(){
        // Same selection with a Végétarien column. Because this label is longer, several branches
        // put fewer spaces before it, for example the normal portrait case up to 240 pixels.
        String essai ="";

        if(largeurEcran>hauteurEcran){

            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:                      Nom :                                            Végétarien :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                    Végétarien :                         Origine :";

                }
                else{
                    essai = "N°:                      Nom :                         Végétarien :                                Origine :";

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                          Végétarien :                                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                        Nom :                                              Végétarien :";
            }

        }else if(largeurEcran<hauteurEcran){
            //case pour position portrait
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
                if(largeurEcran<=240){
                    essai = "N°:                Nom :           Végétarien :";
                }
                else{
                    if (largeurEcran<=480){
                        essai = "N°:                   Nom :                   Végétarien :";
                    }else {
                        essai = "N°:                      Nom :                        Végétarien :";
                    }

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:              Nom :                    Végétarien :                Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                     Nom :                       Végétarien :                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:             Nom :                      Végétarien :";
            }
        }

        return essai;
    }
    //fonction reorganise l'affichage du vegetalien
    String reorganizvegetalien() {
        // Same selection with a Végétalien column, padded like reorganizVegetarien in every
        // portrait branch except the small-screen one.
        String essai ="";

        if(largeurEcran>hauteurEcran){

            if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:                      Nom :                                            Végétalien :                                           Origine :";
            }
            else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                if(largeurEcran<=500){
                    essai = "N°:                 Nom :                    Végétalien :                         Origine :";

                }
                else{
                    essai = "N°:                      Nom :                         Végétalien :                                Origine :";

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                            Nom :                                                          Végétalien :                                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                      Nom :                                                     Végétalien :";
            }

        }else if(largeurEcran<hauteurEcran){
            //case pour position portrait
            if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL ){
                if(largeurEcran<=240){
                    essai = "N°:                Nom :           Végétalien :";
                }
                else{
                    if (largeurEcran<=480){
                        essai = "N°:                   Nom :                   Végétalien :";
                    }else {
                        essai = "N°:                      Nom :                        Végétalien :";
                    }

                }
            }
            else if((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
                essai = "N°:              Nom :                    Végétalien :                Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
                essai = "N°:                     Nom :                       Végétalien :                           Origine :";
            }else if ((context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
                essai = "N°:                 Nom :                        Végétalien :";
            }
        }

        return essai;
    }


    //fonction qui verifie si une case est coché
    boolean checkCheckBox(CheckBox cBox){
        // Returns the box's current checked state; a null box throws NullPointerException.
        return cBox.isChecked();

    }

    //focntion qui verifie si un radiobouton est clické
    boolean checkRadioButton(RadioButton rButton){

        // Returns the button's current checked state; a null button throws NullPointerException.
        return rButton.isChecked();

    }

    //fonction qui enleve les produit non halal
    List<AdditifsObj> enleveHalal(List<AdditifsObj> cBList, String Stat){

        // Removes in place every item whose first 21 characters of getHalal() equal Stat, so only
        // a Stat of exactly 21 characters can match. Kept items stay in their original order.
        for(int a =0;a<cBList.size();a++){
            // substring(0,21) throws StringIndexOutOfBoundsException when the halal text is
            // shorter than 21 characters, so every item's text must be at least that long.
            if(cBList.get(a).getHalal().substring(0,21).equals(Stat)){
                cBList.remove(a);
                // After a removal the next item shifts into index a, and stepping back one keeps
                // it from being skipped. For [x, y] with both matching, removing x at 0 moves y to
                // 0, and the decrement lets the loop test it.
                a--;
            }

        }
        // Returns the same list object that was passed in, now shorter, so the caller's own
        // reference also sees the removals.
        return cBList;
    }



    //fonction qui enelve les produit qui ne sont pas casher
    List<AdditifsObj> enleveCasher(List<AdditifsObj> cBList, String Stat){

        // Same in-place removal as enleveHalal, testing the first 21 characters of getCasher()
        // against Stat, with the same length precondition and the same index step-back.
        for(int a =0;a<cBList.size();a++){
            if(cBList.get(a).getCasher().substring(0,21).equals(Stat)){
                cBList.remove(a);
                a--;
            }

        }
        return cBList;
    }

    //Fonction qui enelve les produit qui ne sont pas vegetarien
    List<AdditifsObj> enlevevegetarien(List<AdditifsObj> cBList, String Stat){

        // Same pattern on getVegetarien(), but compared over 23 characters. Stat must be 23
        // characters long to match, and every item's text must be at least 23 characters to avoid
        // an exception.
        for(int a =0;a<cBList.size();a++){
            if(cBList.get(a).getVegetarien().substring(0,23).equals(Stat)){
                cBList.remove(a);
                a--;
            }

        }
        return cBList;
    }

    //Fonction qui enelve les produit qui ne sont pas vegetalien
    List<AdditifsObj> enlevevegetalien(List<AdditifsObj> cBList, String Stat){

        // Same pattern on getVegetalien(), also compared over 23 characters.
        for(int a =0;a<cBList.size();a++){
            if(cBList.get(a).getVegetalien().substring(0,23).equals(Stat)){
                cBList.remove(a);
                a--;
            }

        }
        return cBList;
    }


    //fonction qui enleve les produits sont pas adapte aux risques tel que definie par l'utilisateur
    List<AdditifsObj> enleveRisk(List<AdditifsObj> cBList, int statRisk){

        //si le risque selection est 3
        if(statRisk==3){
            // Level 3 removes items whose risque is 3, plus risque-0 items whose allergy risk is 3
            // whatever their hyper value. With & on booleans both getters are called, and the
            // truth value is the same as with &&.
            for(int i = 0;i<cBList.size();i++){
                if(cBList.get(i).getRisque()== 3 || (cBList.get(i).getRisque()== 0
                        & cBList.get(i).getRisqueAlergie()==3 ))
                {
                    cBList.remove(i);
                    // Same step-back as in the other filters, so the item that shifts into slot i
                    // is tested on the next pass.
                    i--;
                }

            }
        }
        else if (statRisk==0){    //si le risque selection est zero on enleve pas ceux qui on trois
            // Level 0 removes risque-0 items unless they have allergy 3 and hyper 1 together. For
            // example, an item with risque 0, allergy 3 and hyper 1 survives this filter but is
            // removed at level 3; one with risque 0, allergy 3 and hyper 0 is removed by both.
            for(int i = 0;i<cBList.size();i++){
                if(((cBList.get(i).getRisque()== 0)
                        & ( !(cBList.get(i).getRisqueAlergie()==3 & cBList.get(i).getRisqueHyper() == 1)))){
                    cBList.remove(i);
                    i--;
                }

            }


        }
        else if(statRisk==1){    //si le risque selection est 1
            // Risque-0 items with allergy 0 but hyper other than 1 stay in the list, and so does
            // any risque-0 item with allergy 3.
            for(int i = 0;i<cBList.size();i++){

                // A risque-0 item with allergy 0 and hyper 1 counts as level 1, as its colour strip
                // shows, so it goes with the risque-1 items.
                if(cBList.get(i).getRisque()== 1 || (( cBList.get(i).getRisque()== 0)
                        & (cBList.get(i).getRisqueAlergie()==0) &(cBList.get(i).getRisqueHyper() == 1))){
                    cBList.remove(i);
                    i--;
                }
            }

        }
        else{
            // Any other level, such as 2, removes only items whose risque equals it and ignores
            // the allergy and hyper values; an unknown level removes items with that exact risque,
            // if there are any.
            for(int i = 0;i<cBList.size();i++) {
                if (cBList.get(i).getRisque() == statRisk) {

                    cBList.remove(i);
                    i--;
                }
            }
        }
        // As in the other filters, removal is done in place and the returned list is the argument
        // itself.
        return cBList;
    }

    //fonction invreser la liste
    //retourne la liste invereser
    List<AdditifsObj> inverser(List<AdditifsObj> maListe){
        // Builds a new list holding the same element references in reverse order. The input list
        // is left unchanged, and an empty input gives an empty list.
        List<AdditifsObj> myListe = new ArrayList<>();

        // Starts at size - 1 and walks down to 0, so [a, b, c] is copied as c, b, a.
        for(int i =maListe.size()-1;i>=0;i--){
            myListe.add(maListe.get(i));
        }
        return myListe;
    }



}
