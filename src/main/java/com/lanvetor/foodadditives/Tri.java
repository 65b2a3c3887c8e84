/*
 * Settings screen that restores, edits and saves the choice stored under key "tri" and the flags
 * "risk0" to "risk5", "riskNoir" and "inverser" in the private "PREFS" file. onCreate reads the
 * stored values into the radio buttons and checkboxes, then wires listeners. Radio clicks only
 * switch which layout groups are shown and which legend images load. Nothing is saved until the OK
 * button writes every value and opens MainActivity. The reset button writes the same defaults that
 * onCreate assumes for missing keys, then relaunches this screen.
 */
package com.lanvetor.foodadditives;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

public class Tri extends AppCompatActivity {

    // Fichiers préférences ...
    private static final String PREFS = "PREFS";
    /**
     * Used only for reading; all writes go through the editor, which holds changes until apply or
     * commit.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor editor;
    private MyFunctions myFunctions;

    /**
     * t1 to t3 are shown together and t4 alone; visible() and invisible() always switch the two
     * sets in opposite directions.
     */
    private LinearLayout t1, t2, t3, t4;
    /**
     * Four legend views whose backgrounds are swapped by the chargeImage methods to match the
     * selected radio button.
     */
    private TextView iVert, iOrange, iRouge, iNoir;
    /**
     * Each radio button maps to one string stored under "tri": num, nom, risk, halal, casher,
     * vegetarien or vegetalien.
     */
    private RadioButton num, nom, halal, casher, risk,vegetarien,vegetalien;
    private CheckBox checkRisk0, checkRisk1, checkRisk2, checkRisk3, checkRisk4, checkRisk5, checkNoir, inverser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tri);

        // Init du fichier SharedPreferences
        prefs = getSharedPreferences(PREFS, MODE_PRIVATE);
        // Opens an editor on the same "PREFS" file that prefs reads from.
        editor = getSharedPreferences(PREFS, MODE_PRIVATE).edit();

        // Used by the OK handler to read the checked state of each radio button and checkbox.
        myFunctions = new MyFunctions(this);

        checkRisk0 = findViewById(R.id.check_risk0);
        checkRisk1 = findViewById(R.id.check_risk1);
        checkRisk2 = findViewById(R.id.check_risk2);
        checkRisk3 = findViewById(R.id.check_risk3);
        checkRisk4 = findViewById(R.id.check_risk4);
        checkRisk5 = findViewById(R.id.check_risk5);
        checkNoir = findViewById(R.id.check_noir);
        inverser = findViewById(R.id.inverser_tri);

        num = findViewById(R.id.radio_numero);
        nom = findViewById(R.id.radio_nom);
        halal = findViewById(R.id.radio_halal);
        casher = findViewById(R.id.radio_casher);
        risk = findViewById(R.id.radio_risk);
        vegetarien = findViewById(R.id.radio_vegetarien);
        vegetalien = findViewById(R.id.radio_vegetalien);

        t1 = findViewById(R.id.hide_linear1);
        t2 = findViewById(R.id.hide_linear2);
        t3 = findViewById(R.id.hide_linear3);
        t4 = findViewById(R.id.hide_linear4);

        iVert = findViewById(R.id.image_0);
        iOrange = findViewById(R.id.image_4);
        iRouge = findViewById(R.id.image_5);
        iNoir = findViewById(R.id.image_noir);

        //Init des bouttons radio
        if (prefs.getString("tri", "num").equals("num")){
            num.setChecked(true);
            visible();
            chargeImageAutre();
        }
        if (prefs.getString("tri", "num").equals("nom")){
            nom.setChecked(true);
            visible();
            chargeImageAutre();
        }
        if (prefs.getString("tri", "num").equals("risk")){
            risk.setChecked(true);
            visible();
            chargeImageAutre();
        }
        if (prefs.getString("tri", "num").equals("halal")){
            halal.setChecked(true);
            invisible();
            chargeImageHalal();
        }
        if (prefs.getString("tri", "num").equals("casher")){
            casher.setChecked(true);
            invisible();
            chargeImageCasher();
        }
        if (prefs.getString("tri", "num").equals("vegetarien")){
            vegetarien.setChecked(true);
            invisible();
            chargeImageVegetarien();
        }
        if (prefs.getString("tri", "num").equals("vegetalien")){
            vegetalien.setChecked(true);
            invisible();
            chargeImageVegetalien();
        }

        //Init des checkbox de Risques, Inverser et Noir

        //Si initialise a faux cela veut dire que c'est déjà des préférence personaliser
        if (!prefs.getBoolean("risk0", true)){ checkRisk0.setChecked(false);}
        if (!prefs.getBoolean("risk1", true)){ checkRisk1.setChecked(false);}
        if (!prefs.getBoolean("risk2", true)){ checkRisk2.setChecked(false);}
        if (!prefs.getBoolean("risk3", true)){ checkRisk3.setChecked(false);}
        if (!prefs.getBoolean("risk4", true)){ checkRisk4.setChecked(false);}
        if (!prefs.getBoolean("risk5", true)){ checkRisk5.setChecked(false);}
        if (!prefs.getBoolean("riskNoir", true)){ checkNoir.setChecked(false);}
        // "inverser" defaults to false, so this checkbox is only ever set, never cleared, here.
        if (prefs.getBoolean("inverser", false)){ inverser.setChecked(true);}

        // The radio listeners preview the choice only; the "tri" value is written solely in the OK
        // handler.
        num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visible();
                chargeImageAutre();
            }
        });

        nom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visible();
                chargeImageAutre();
            }
        });

        risk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                visible();
                chargeImageAutre();
            }
        });

        halal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invisible();
                chargeImageHalal();
            }
        });

        casher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invisible();
                chargeImageCasher();
            }
        });

        vegetarien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invisible();
                chargeImageVegetarien();
            }
        });

        vegetalien.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                invisible();
                chargeImageVegetalien();
            }
        });

        // Lets a tap on the label toggle the checkbox, so both the label and the box change the
        // same state.
        findViewById(R.id.textview_inverser).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (inverser.isChecked()) {
                    inverser.setChecked(false);
                } else {
                    inverser.setChecked(true);
                }
            }
        });

        findViewById(R.id.ok_tri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These checks run in order and each putString overwrites the last, so the last
                // checked button wins. If none is checked, "tri" is not written and keeps its
                // previous value.
                if (myFunctions.checkRadioButton(num)){
                    editor.putString("tri", "num");
                }
                if (myFunctions.checkRadioButton(nom)){
                    editor.putString("tri", "nom");
                }
                if (myFunctions.checkRadioButton(risk)){
                    editor.putString("tri", "risk");
                }
                if (myFunctions.checkRadioButton(halal)){
                    editor.putString("tri", "halal");
                }
                if (myFunctions.checkRadioButton(casher)){
                    editor.putString("tri", "casher");
                }
                if (myFunctions.checkRadioButton(vegetarien)){
                    editor.putString("tri", "vegetarien");
                }
                if (myFunctions.checkRadioButton(vegetalien)){
                    editor.putString("tri", "vegetalien");
                }

                // Every flag is written on each OK, so saved values always match the screen,
                // including ones never touched.
                editor.putBoolean("risk0", myFunctions.checkCheckBox(checkRisk0));
                editor.putBoolean("risk1", myFunctions.checkCheckBox(checkRisk1));
                editor.putBoolean("risk2", myFunctions.checkCheckBox(checkRisk2));
                editor.putBoolean("risk3", myFunctions.checkCheckBox(checkRisk3));
                editor.putBoolean("risk4", myFunctions.checkCheckBox(checkRisk4));
                editor.putBoolean("risk5", myFunctions.checkCheckBox(checkRisk5));
                editor.putBoolean("riskNoir", myFunctions.checkCheckBox(checkNoir));
                editor.putBoolean("inverser", myFunctions.checkCheckBox(inverser));

                // apply queues the write to disk. finish then removes this screen, so Back from
                // MainActivity does not return here.
                editor.apply();
                Intent mainActivity = new Intent(getApplicationContext(), MainActivity.class);
                startActivity(mainActivity);
                finish();
            }
        });

        findViewById(R.id.default_tri).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // These values equal the defaults onCreate uses when a key is missing, so a reset
                // gives the same screen as a fresh install.
                editor.putBoolean("risk0", true);
                editor.putBoolean("risk1", true);
                editor.putBoolean("risk2", true);
                editor.putBoolean("risk3", true);
                editor.putBoolean("risk4", true);
                editor.putBoolean("risk5", true);
                editor.putBoolean("riskNoir", true);
                editor.putBoolean("inverser", false);
                editor.putString("tri", "num");
                // commit writes synchronously before this screen is relaunched.
                editor.commit();
                finish();
                // Relaunching with the same intent runs onCreate again, so the restored radio and
                // checkboxes reflect the defaults just written.
                startActivity(getIntent());
            }
        });
    }

    // Bouton retour arrière
    @Override
    public void onBackPressed() {
        // Only delegates to the default, so leaving by Back discards any unsaved edits on this
        // screen.
        super.onBackPressed();
    }

    /**
     * Layout for the halal, casher, vegetarien and vegetalien choices: hides t1 to t3 and shows
     * t4.
     */
    void invisible() {
        t1.setVisibility(View.GONE);
        t2.setVisibility(View.GONE);
        t3.setVisibility(View.GONE);
        t4.setVisibility(View.VISIBLE);
    }

    /**
     * Layout for the num, nom and risk choices, the reverse of invisible().
     */
    void visible() {
        t1.setVisibility(View.VISIBLE);
        t2.setVisibility(View.VISIBLE);
        t3.setVisibility(View.VISIBLE);
        t4.setVisibility(View.GONE);
    }

    /**
     * Each chargeImage method sets all four legend backgrounds, so switching modes never leaves an
     * image from the previous mode.
     */
    void chargeImageHalal() {
        iVert.setBackgroundResource(R.drawable.islam_vert);
        iOrange.setBackgroundResource(R.drawable.islam_jaune);
        iRouge.setBackgroundResource(R.drawable.islam_rouge);
        iNoir.setBackgroundResource(R.drawable.islam_noir);
    }

    void chargeImageCasher() {
        iVert.setBackgroundResource(R.drawable.juif_vert);
        iOrange.setBackgroundResource(R.drawable.juif_jaune);
        iRouge.setBackgroundResource(R.drawable.juif_rouge);
        iNoir.setBackgroundResource(R.drawable.juif_noir);
    }

    void chargeImageVegetarien() {
        iVert.setBackgroundResource(R.drawable.vege_vert);
        iOrange.setBackgroundResource(R.drawable.vege_jaune);
        iRouge.setBackgroundResource(R.drawable.vege_rouge);
        iNoir.setBackgroundResource(R.drawable.vege_noir);
    }

    void chargeImageVegetalien() {
        iVert.setBackgroundResource(R.drawable.vegan_vert);
        iOrange.setBackgroundResource(R.drawable.vegan_jaune);
        iRouge.setBackgroundResource(R.drawable.vegan_rouge);
        iNoir.setBackgroundResource(R.drawable.vegan_noir);
    }

    /**
     * Shared by the num, nom and risk choices, which all use the same risk legend images.
     */
    void chargeImageAutre() {
        iVert.setBackgroundResource(R.drawable.risk0);
        iOrange.setBackgroundResource(R.drawable.risk4);
        iRouge.setBackgroundResource(R.drawable.risk5);
        iNoir.setBackgroundResource(R.drawable.risk_inconu);
    }
}
