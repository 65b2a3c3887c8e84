/*
 * Robolectric tests for DetailActivity. Each test opens it with an intent carrying an "id" extra
 * and a "position" extra, then checks the texts, visibilities, risk colours and the icons Picasso
 * loads. The small helpers each read one kind of value off the screen. attendre lets the main
 * looper and background image loads run before any icon is checked. A subclass replaces the asset
 * data to cover short or missing fields.
 */
package com.lanvetor.foodadditives;

import static com.lanvetor.foodadditives.Outils.attendre;
import static com.lanvetor.foodadditives.Outils.imageChargee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DetailActivityTest {

    private DetailActivity ouvrir(String id, int position) {
        Intent intent = new Intent();
        // A null id leaves the extra out entirely, so the screen has only the position to go by.
        // The position is always put.
        if (id != null) {
            intent.putExtra("id", id);
        }
        intent.putExtra("position", position);
        // setup drives the activity through create, start and resume, so its views are filled
        // before the test reads them.
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    private static String texte(DetailActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static int visibilite(DetailActivity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    private static int couleur(DetailActivity a, int id) {
        // The cast expects the risk views to carry a plain ColorDrawable background. Any other
        // drawable type throws ClassCastException.
        return ((ColorDrawable) a.findViewById(id).getBackground()).getColor();
    }

    private static int icone(DetailActivity a, int id) {
        // Returns the drawable resource that the loaded bitmap was decoded from, or 0 while no
        // bitmap is set.
        return imageChargee((ImageView) a.findViewById(id));
    }

    @Test
    public void afficheToutLAdditifChoisi() throws Exception {
        DetailActivity a = ouvrir("E102", 0);
        // The texts are set during setup, but the icons arrive through Picasso. Without this wait,
        // every icon check would read 0.
        attendre(500);

        assertEquals("E102 Tartrazine", texte(a, R.id.nom_additif_d));
        assertEquals("Colorant", texte(a, R.id.type_d));
        assertEquals("Jaune tartrazine, CI 19140", texte(a, R.id.autre_nom_additif_d));
        assertEquals(View.VISIBLE, visibilite(a, R.id.aussiappeler));
        assertEquals("Produit de synthèse (colorant azoïque)", texte(a, R.id.origine_d));
        assertEquals("Cet additif est halal", texte(a, R.id.text_halal));
        assertTrue(texte(a, R.id.risk_Hyperactivite).startsWith("Peut avoir des effets"));
        assertEquals("C16 H9 N4 Na3 O9 S2", texte(a, R.id.molecule));
        assertEquals("http://fr.webqc.org/molecular-weight-of-C16H9N4Na3O9S2.html", texte(a, R.id.composition_elementaire));
        assertTrue(texte(a, R.id.source3).startsWith("EFSA"));
        assertEquals(View.VISIBLE, visibilite(a, R.id.source2));

        // E102 shows the risk3 colour for divers and alergies and risk1 for hyperactivite. With
        // any risk present, sans_risk stays hidden.
        assertEquals(a.getResources().getColor(R.color.risk3), couleur(a, R.id.divers));
        assertEquals(a.getResources().getColor(R.color.risk3), couleur(a, R.id.alergies));
        assertEquals(a.getResources().getColor(R.color.risk1), couleur(a, R.id.hyperactivite));
        assertEquals(View.GONE, visibilite(a, R.id.sans_risk));

        assertEquals(R.drawable.chemistry, icone(a, R.id.img_origine));
        assertEquals(R.drawable.islam_vert, icone(a, R.id.halal_d));
        assertEquals(R.drawable.juif_vert, icone(a, R.id.casher_d));
        assertEquals(R.drawable.vege_vert, icone(a, R.id.vege_d));
        assertEquals(R.drawable.vegan_vert, icone(a, R.id.vegan_d));
    }

    @Test
    public void choisitLesIconesDeChaqueEtat() throws Exception {
        // All three screens are opened before a single shared wait, so their image loads all run
        // during the same 500 ms.
        DetailActivity cochenille = ouvrir("E120", 0);
        DetailActivity gelatine = ouvrir("E441", 0);
        DetailActivity lactitol = ouvrir("E966", 0);
        attendre(500);

        assertEquals(R.drawable.bug, icone(cochenille, R.id.img_origine));
        assertEquals(R.drawable.islam_jaune, icone(cochenille, R.id.halal_d));
        assertEquals(R.drawable.juif_rouge, icone(cochenille, R.id.casher_d));
        assertEquals(R.drawable.vege_rouge, icone(cochenille, R.id.vege_d));
        assertEquals(R.drawable.islam_rouge, icone(gelatine, R.id.halal_d));
        assertEquals(R.drawable.pig, icone(gelatine, R.id.img_origine));
        // Lactitol gets black icons, the same ones the short-text test below expects as the
        // default.
        assertEquals(R.drawable.islam_noir, icone(lactitol, R.id.halal_d));
        assertEquals(R.drawable.vegan_noir, icone(lactitol, R.id.vegan_d));
    }

    @Test
    public void sansRisqueMontreSansRiskEtCacheLesCouleurs() throws Exception {
        // E330 is expected to show sans_risk, hide both colour-code rows and load a molecule
        // image.
        DetailActivity a = ouvrir("E330", 0);
        attendre(500);

        assertEquals(View.VISIBLE, visibilite(a, R.id.sans_risk));
        assertEquals(View.GONE, visibilite(a, R.id.linear_code_couleur1));
        assertEquals(View.GONE, visibilite(a, R.id.linear_code_couleur2));
        assertNotNull(((ImageView) a.findViewById(R.id.img_molecule)).getDrawable());
    }

    @Test
    public void cacheCeQuiManque() throws Exception {
        // E250 is expected to lack another name, a third source, an allergy risk and a molecule
        // image, but to keep its second source and divers risk.
        DetailActivity a = ouvrir("E250", 0);
        attendre(500);

        assertEquals(View.GONE, visibilite(a, R.id.aussiappeler));
        assertEquals(View.VISIBLE, visibilite(a, R.id.source2));
        assertEquals(View.GONE, visibilite(a, R.id.source3));
        assertEquals(View.GONE, visibilite(a, R.id.alergies));
        assertEquals(View.VISIBLE, visibilite(a, R.id.divers));
        assertEquals(View.GONE, visibilite(a, R.id.sans_risk));
        assertNull(((ImageView) a.findViewById(R.id.img_molecule)).getDrawable());

        // No wait is needed here, because only visibilities are checked, not images.
        DetailActivity curcumine = ouvrir("E100", 0);
        assertEquals(View.GONE, visibilite(curcumine, R.id.source2));
        assertEquals(View.GONE, visibilite(curcumine, R.id.source3));
    }

    /** The detail screen reading an additive with short or missing texts instead of the asset. */
    public static class DetailIncomplet extends DetailActivity {
        @Override
        public String loadJSONFromAsset() {
            // Sets the inherited json field and returns the same text. The single entry has an
            // empty Casher, a short Végétarien of "Oui", and no Halal, Végétalien, autreNom or
            // molecule at all.
            json = "{\"Additifs\":[{\"ID\":\"E160\",\"Nom\":\"Caroténoïdes\",\"Origine\":\"Inconnue\","
                    + "\"Casher\":\"\",\"Végétarien\":\"Oui\",\"risque\":{\"divers\":0,\"alergies\":0,\"hyperActivite\":0}}]}";
            return json;
        }
    }

    @Test
    public void desTextesCourtsOuManquantsPrennentLesIconesParDefaut() throws Exception {
        // No position extra is sent, so the id E160 alone has to select the only entry.
        DetailActivity a = Robolectric.buildActivity(DetailIncomplet.class, new Intent().putExtra("id", "E160")).setup().get();
        attendre(500);

        assertEquals("E160 Caroténoïdes", texte(a, R.id.nom_additif_d));
        assertNull(((ImageView) a.findViewById(R.id.img_molecule)).getDrawable());
        // The unknown origin and the empty, short or missing diet texts all fall back to the
        // inconu icon and the black icons.
        assertEquals(R.drawable.inconu, icone(a, R.id.img_origine));
        assertEquals(R.drawable.islam_noir, icone(a, R.id.halal_d));
        assertEquals(R.drawable.juif_noir, icone(a, R.id.casher_d));
        assertEquals(R.drawable.vege_noir, icone(a, R.id.vege_d));
        assertEquals(R.drawable.vegan_noir, icone(a, R.id.vegan_d));
    }

    @Test
    public void sansIdConnuMontreLAdditifALaPosition() {
        // When the id is null or absent from the file, as E999 is, the entry at the position is
        // shown: index 5 is E330 and index 8 is E951.
        assertEquals("E330 Acide citrique", texte(ouvrir(null, 5), R.id.nom_additif_d));
        assertEquals("E951 Aspartame", texte(ouvrir("E999", 8), R.id.nom_additif_d));
    }

    @Test
    public void retourFermeApresLAnimation() throws Exception {
        DetailActivity a = ouvrir("E100", 0);
        a.findViewById(R.id.back).performClick();
        // The back button does not finish the activity at once; it finishes only after about 300
        // ms of looper time have run.
        assertTrue(!a.isFinishing());
        attendre(300);
        assertTrue(a.isFinishing());
    }
}
