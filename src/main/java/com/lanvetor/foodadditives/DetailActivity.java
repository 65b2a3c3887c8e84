/*
 * Shows the detail screen for one food additive. onCreate reads the whole Additifs.Json asset into
 * a string through loadJSONFromAsset and parses it. It finds the entry in the "Additifs" array
 * whose "ID" matches the intent's "id" extra, falling back to the "position" extra, and copies
 * that entry's fields into text views. Icons are then chosen by matching the start of the text
 * already shown against fixed prefixes, and the three numeric risk levels colour or hide their
 * rows. An interstitial ad is requested at start and shown from its load callback through
 * displayInterstitial, and the back view plays a short animation before a timer closes the
 * activity.
 */
package com.lanvetor.foodadditives;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.squareup.picasso.Picasso;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {

    /**
     * Root of the parsed asset; it stays null when the JSON text cannot be parsed, and every later
     * lookup goes through it.
     */
    JSONObject obj = null;
    /**
     * Filled as a side effect of loadJSONFromAsset; onCreate parses this field rather than the
     * method's return value, so on a read error it keeps the empty string it started with.
     */
    String json = "";
    ImageView imageOrigine,imageH,imageC,imageVege,imageVegan,imgMolecule;

    TextView id;
    TextView description;
    TextView origine;
    TextView halal;
    TextView casher;
    TextView vege;
    TextView vegan;
    TextView divers;
    TextView alergie;
    TextView intAllergie;
    TextView intDivers;
    TextView intHyper;
    TextView sansRisk;
    TextView hyper;
    TextView type;
    TextView source1;
    TextView source2;
    TextView source3;
    TextView utilise;
    TextView autreNom;
    TextView molecule;
    TextView composition_elementaire;
    TextView aussiappeler;

    /**
     * Stays empty unless the entry has an "ImgMolecule" key, and the molecule picture is loaded
     * only when it is non-empty.
     */
    String imageMoleculeString = "";
    /**
     * Derived from the molecule text with every space removed, and used to build the composition
     * text.
     */
    String moleculeSansEspace;
    String idString;

    LinearLayout couleurFond;
    LinearLayout linearCodeCouleur1;
    LinearLayout linearCodeCouleur2;

    /**
     * -1 marks a level that was not read because "risque" or its key was missing or not an int. -1
     * matches no colour case and is not 0, so such a row stays visible with its default
     * background.
     */
    int riskAllergie = -1;
    int riskDivers = -1;
    int riskHyper = -1;

    /**
     * Created and loaded in onCreate; displayInterstitial shows it once it reports loaded.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);

        //Load Ads
        AdRequest adRequest = new AdRequest.Builder().build(); //Interstitial
        mInterstitialAd = new InterstitialAd(this);

        // The request built above is only sent by loadAd on the next line.
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        mInterstitialAd.loadAd(adRequest);
        // The listener is attached after loadAd; its onAdLoaded callback shows the ad as soon as
        // it is ready, at whatever moment that happens while this screen is open.
        mInterstitialAd.setAdListener(new AdListener(){

            @Override
            public void onAdLoaded() {
                displayInterstitial();
            }
        });

        //Transition pour l'activité
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        id = findViewById(R.id.nom_additif_d);
        description = findViewById(R.id.desc);
        origine = findViewById(R.id.origine_d);
        halal = findViewById(R.id.text_halal);
        casher = findViewById(R.id.text_casher);
        vege = findViewById(R.id.text_vege);
        vegan = findViewById(R.id.text_vegan);
        divers = findViewById(R.id.risk_divers);
        intDivers = findViewById(R.id.divers);
        intAllergie=findViewById(R.id.alergies);
        intHyper = findViewById(R.id.hyperactivite);
        alergie = findViewById(R.id.risk_alergies);
        hyper = findViewById(R.id.risk_Hyperactivite);
        type = findViewById(R.id.type_d);
        source1 = findViewById(R.id.source1);
        source2 = findViewById(R.id.source2);
        source3 = findViewById(R.id.source3);
        utilise = findViewById(R.id.utilise_d);
        autreNom = findViewById(R.id.autre_nom_additif_d);
        molecule = findViewById(R.id.molecule);
        aussiappeler = findViewById(R.id.aussiappeler);
        composition_elementaire = findViewById(R.id.composition_elementaire);
        sansRisk = findViewById(R.id.sans_risk);

        imageH = findViewById(R.id.halal_d);
        imageC =findViewById(R.id.casher_d);
        imageVege =findViewById(R.id.vege_d);
        imageVegan =findViewById(R.id.vegan_d);
        imageOrigine = findViewById(R.id.img_origine);
        imgMolecule = findViewById(R.id.img_molecule);
        couleurFond = findViewById(R.id.linear_general);
        linearCodeCouleur1 = findViewById(R.id.linear_code_couleur1);
        linearCodeCouleur2 = findViewById(R.id.linear_code_couleur2);

        //Get info from intent
        Bundle extras = getIntent().getExtras();
        // The list supplies "id" and a chosen suggestion "position". If "position" is absent,
        // getInt returns 0, so the fallback below would be the first entry.
        idString = extras.getString("id");
        int position = extras.getInt("position");


        //Get the informations dynamically from the json based on the clicked item on the list items.
        loadJSONFromAsset();
        try {
            // If parsing fails the exception is only printed and obj stays null for the lookups
            // below.
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //Trouver l'index du l'id actuel, sinon garder la position reçue
        for (int i = 0; i <obj.optJSONArray("Additifs").length() ; i++) {
            try {
                if(obj.getJSONArray("Additifs").optJSONObject(i).getString("ID").equals((idString))){
                     position = i;
                     // Pushing i past the length ends the loop after the first match, so with
                     // duplicate IDs the earliest entry wins. Example: a match at index 7 sets
                     // position to 7 and the search stops there.
                     i = obj.optJSONArray("Additifs").length() +1;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


        try {
            // The title joins "ID" and "Nom" with a space. Each field below sits in its own try,
            // so a missing key only leaves that one view with its layout text while the rest still
            // fill in.
            id.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("ID")+" "+obj.getJSONArray("Additifs").optJSONObject(position).getString("Nom"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            description.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Description"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            origine.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Origine"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            halal.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Halal"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            casher.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Casher"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            vege.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Végétarien"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            vegan.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Végétalien"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // The "libRisque" object supplies the label texts shown for each risk, while the
            // separate "risque" object below supplies the integer levels that drive colours and
            // hiding.
            divers.setText(obj.getJSONArray("Additifs").optJSONObject(position).getJSONObject("libRisque").getString("divers"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            alergie.setText(obj.getJSONArray("Additifs").optJSONObject(position).getJSONObject("libRisque").getString("alergies"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            hyper.setText(obj.getJSONArray("Additifs").optJSONObject(position).getJSONObject("libRisque").getString("HyperActivité"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try
        {
            // getInt fails on a missing key or a non-numeric value, leaving riskDivers at -1.
            riskDivers = obj.getJSONArray("Additifs").optJSONObject(position).getJSONObject("risque").getInt("divers");

        } catch (JSONException e){
            e.printStackTrace();

        }

        try
        {
            riskAllergie = obj.getJSONArray("Additifs").optJSONObject(position).getJSONObject("risque").getInt("alergies");

        } catch (JSONException e){
            e.printStackTrace();

        }
        try
        {
            // The key spelling here is "hyperActivite", which differs from the "HyperActivité" key
            // read from "libRisque" above.
            riskHyper = obj.getJSONArray("Additifs").optJSONObject(position).getJSONObject("risque").getInt("hyperActivite");

        } catch (JSONException e){
            e.printStackTrace();

        }

        try {
            type.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Type"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            utilise.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("utilise"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            autreNom.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("autreNom"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            molecule.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Molecule"));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Only the file name is read here; the picture itself is loaded further down once the
            // molecule text is known.
            imageMoleculeString = obj.getJSONArray("Additifs").optJSONObject(position).getString("ImgMolecule");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            // Source1 is always shown, while Source2 and Source3 below are shown only when their
            // keys exist.
            source1.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Source1"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Hides the "also called" label when no other name was written into autreNom.
        if (autreNom.getText().equals("")){
            aussiappeler.setVisibility(View.GONE);
        }
        else {
            aussiappeler.setVisibility(View.VISIBLE);
        }


        try {
            // has() decides visibility, so an entry without "Source2" collapses that view with
            // GONE instead of leaving empty space.
            if (obj.getJSONArray("Additifs").optJSONObject(position).has("Source2")){
                source2.setVisibility(View.VISIBLE);
                try {
                    source2.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Source2"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }else {
                source2.setVisibility(View.GONE);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }

        try {
            if (obj.getJSONArray("Additifs").optJSONObject(position).has("Source3")){
                source3.setVisibility(View.VISIBLE);
                // The whole Source3 block shares one try, so a failure while reading the text
                // leaves the view visible with its layout text.
                source3.setText(obj.getJSONArray("Additifs").optJSONObject(position).getString("Source3"));
            }else {
                source3.setVisibility(View.GONE);
            }
        }catch (JSONException e) {
            e.printStackTrace();
        }
        moleculeSansEspace = molecule.getText().toString();
        // Example: a molecule text "C6 H8 O6" becomes "C6H8O6".
        moleculeSansEspace=moleculeSansEspace.replace(" ","");

        if(!imageMoleculeString.equals("")) {
            // Loads the PNG named by "ImgMolecule" from the app's assets folder, resized to the
            // screen width in pixels and to the current height of imgMolecule.
            Picasso.with(getApplicationContext())
                    .load("file:///android_asset/"+imageMoleculeString+".png")
                    .resize(getResources().getDisplayMetrics().widthPixels,imgMolecule.getHeight())
                    .into(imgMolecule);
        }

        if (!moleculeSansEspace.equals("")) {

            // Builds a page address from the formula without spaces and shows it as text; an empty
            // formula skips this and keeps the layout text.
            composition_elementaire.setText("http://fr.webqc.org/molecular-weight-of-" + moleculeSansEspace + ".html");
        }

        //Text Allergie
        switch (riskAllergie){
            case 0:
                break;

            case 1:
                intAllergie.setBackgroundResource(R.color.risk1);
                break;

            case 2:
                intAllergie.setBackgroundResource(R.color.risk2);
                break;

            case 3:
                intAllergie.setBackgroundResource(R.color.risk3);
                break;

            case 4:
                intAllergie.setBackgroundResource(R.color.risk4);
                break;

            case 5:
                intAllergie.setBackgroundResource(R.color.risk5);
                break;

            default:
                break;
        }


        //Text Divers
        switch (riskDivers){
            case 0:

                break;

            case 1:
                intDivers.setBackgroundResource(R.color.risk1);
                break;

            case 2:
                intDivers.setBackgroundResource(R.color.risk2);
                break;

            case 3:
                intDivers.setBackgroundResource(R.color.risk3);
                break;

            case 4:
                intDivers.setBackgroundResource(R.color.risk4);
                break;

            case 5:
                intDivers.setBackgroundResource(R.color.risk5);
                break;

            default:
                break;
        }

        //Text Hyper
        switch (riskHyper){
            case 0:
                break;

            case 1:
                intHyper.setBackgroundResource(R.color.risk1);
                break;

            case 2:
                intHyper.setBackgroundResource(R.color.risk2);
                break;

            case 3:
                intHyper.setBackgroundResource(R.color.risk3);
                break;

            case 4:
                intHyper.setBackgroundResource(R.color.risk4);
                break;

            case 5:
                intHyper.setBackgroundResource(R.color.risk5);
                break;

            default:
                break;
        }

        //Masquer les textes sans risques
        int nbSansRisque = 0;
        if (riskDivers == 0){
            nbSansRisque++;
            divers.setVisibility(View.GONE);
            intDivers.setVisibility(View.GONE);
        }
        if (riskAllergie == 0){
            nbSansRisque++;
            alergie.setVisibility(View.GONE);
            intAllergie.setVisibility(View.GONE);
        }
        if (riskHyper == 0){
            nbSansRisque++;
            hyper.setVisibility(View.GONE);
            intHyper.setVisibility(View.GONE);
        }

        // Only when all three levels are 0 is the "no risk" text shown and both colour legend
        // layouts hidden. A level left at -1 keeps the count below 3.
        if(nbSansRisque == 3){
            sansRisk.setVisibility(View.VISIBLE);
            linearCodeCouleur1.setVisibility(View.GONE);
            linearCodeCouleur2.setVisibility(View.GONE);
        }

        //Change image origine
        String texteOrigine = origine.getText().toString().substring(0, Math.min(12, origine.length())).toLowerCase();
        switch (texteOrigine){
            case "issu de végé":
                // Each case checks for null before loading, so a layout without this image view
                // just skips the icon.
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.salad)
                            .into(imageOrigine);
                }
                break;

            case "extraits d'a":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.algue)
                            .into(imageOrigine);
                }
                break;

            case "produit de s":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.chemistry)
                            .into(imageOrigine);
                }
                break;

            case "d'origine mi":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.microb)
                            .into(imageOrigine);
                }
                break;

            case "parfois issu":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.egg)
                            .into(imageOrigine);
                }
                break;

            case "produit issu":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.bug)
                            .into(imageOrigine);
                }
                break;

            case "issu d'anima":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.cow)
                            .into(imageOrigine);
                }
                break;

            case "parfois bovi":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.bovin)
                            .into(imageOrigine);
                }
                break;

            case "issu de porc":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.pig)
                            .into(imageOrigine);
                }
                break;

            case "issu de miné":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.mineral2)
                            .into(imageOrigine);
                }
                break;

            case "issu de mati":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.fat)
                            .into(imageOrigine);
                }
                break;

            case "parfois de p":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.fish)
                            .into(imageOrigine);
                }
                break;

            case "issu de lait":
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.lait)
                            .into(imageOrigine);
                }
                break;

            // Any origin text whose first 12 characters match none of the cases gets the inconu
            // drawable.
            default:
                if (imageOrigine != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.inconu)
                            .into(imageOrigine);
                }
                break;
        }

        //Change Image Halal
        String texteHalal = halal.getText().toString().substring(0, Math.min(21, halal.length()));
        switch (texteHalal){
            case "Cet additif est halal":
                if (imageH != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.islam_vert)
                            .into(imageH);
                }
                break;
            case "Cet additif est haram":
                if (imageH != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.islam_rouge)
                            .into(imageH);
                }
                break;
            case "Cet additif est doute":
                if (imageH != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.islam_jaune)
                            .into(imageH);
                }
                break;
            // Text that is shorter, starts differently or differs only in case lands here and gets
            // islam_noir.
            default:
                if (imageH != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.islam_noir)
                            .into(imageH);
                }
                break;
        }

        //Image Casher
        String texteCasher = casher.getText().toString().substring(0, Math.min(21, casher.length()));
        switch (texteCasher){
            case "Cet additif est cashe":
                if (imageC != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.juif_vert)
                            .into(imageC);
                }
                break;
            // This prefix catches every sentence beginning "Cet additif n'est pas", whatever
            // follows it.
            case "Cet additif n'est pas":
                if (imageC != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.juif_rouge)
                            .into(imageC);
                }
                break;
            case "Cet additif est doute":
                if (imageC != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.juif_jaune)
                            .into(imageC);
                }
                break;
            default:
                if (imageC != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.juif_noir)
                            .into(imageC);
                }
                break;
        }
        //image vegetarien
        String texteVege = vege.getText().toString().substring(0, Math.min(23, vege.length()));
        switch (texteVege){
            case "Cet additif n'est pas v":
                if (imageVege != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vege_rouge)
                            .into(imageVege);
                }
                break;
            case "Cet additif n'est pas f":
                if (imageVege != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vege_vert)
                            .into(imageVege);
                }
                break;
            case "Cet additif est douteux":
                if (imageVege != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vege_jaune)
                            .into(imageVege);
                }
                break;
            default:
                if (imageVege != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vege_noir)
                            .into(imageVege);
                }
                break;
        }
        //image vegan
        String texteVegan = vegan.getText().toString().substring(0, Math.min(23, vegan.length()));
        switch (texteVegan){
            case "Cet additif n'est pas v":
                if (imageVegan != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vegan_rouge)
                            .into(imageVegan);
                }
                break;
            case "Cet additif n'est pas f":
                if (imageVegan != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vegan_vert)
                            .into(imageVegan);
                }
                break;
            case "Cet additif est douteux":
                if (imageVegan != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vegan_jaune)
                            .into(imageVegan);
                }
                break;
            default:
                if (imageVegan != null){
                    Picasso.with(getApplicationContext())
                            .load(R.drawable.vegan_noir)
                            .into(imageVegan);
                }
                break;
        }

        // Closing this activity when the back button is clicked
        View boutonBack = findViewById(R.id.back);
        // The click starts the zoom-out animation on the back view and a separate timer; the
        // activity is finished only when the timer ends, not by the animation.
        boutonBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                //animate it!
                YoYo.with(Techniques.ZoomOutLeft)
                        .duration(100)
                        .repeat(1)
                        .playOn(findViewById(R.id.back));
                //create a new CountDownTimer of 0.18 seconds to wait for the animation to finish then close the activity
                new CountDownTimer(180, 50) {
                    // Left empty because only the end of the 180 ms countdown matters, so the 50
                    // ms tick interval has no effect.
                    public void onTick(long millisUntilFinished) {

                    }

                    public void onFinish() {
                        // Closes this activity and returns to the screen that started it.
                        finish();
                    }
                }.start();



            }
        });
    }

    //Loading the json
    public String loadJSONFromAsset() {
        // Reads the whole Additifs.Json asset in one pass, stores the UTF-8 text in the json field
        // and returns it.
        try {
            InputStream is = getApplicationContext().getAssets().open("Additifs.Json");

            // available() gives the buffer size, and the whole file is then taken in by the single
            // read call below.
            int size = is.available();

            byte[] buffer = new byte[size];

            // The count returned by read is not checked, so the text depends on this one call
            // filling the buffer.
            is.read(buffer);

            is.close();

            // Decoding as UTF-8 keeps accented keys such as "Végétarien" intact for the lookups in
            // onCreate.
            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // On a read error it returns null and leaves the json field at its previous value.
            return null;
        }

        //return the json file to be read
        return json;
    }

    public void displayInterstitial() {
        // Shows the ad only if it has finished loading; otherwise the call does nothing.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
