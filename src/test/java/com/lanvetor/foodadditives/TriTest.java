/*
 * Robolectric tests for the Tri sort screen and the list it drives. Choices are stored in the
 * "PREFS" shared preferences under keys such as "tri", "risk4", "risk5" and "inverser". Pressing
 * OK finishes Tri and starts MainActivity, whose list is then read with the Outils helpers.
 * Helpers that pick choices clear the preferences first, so each test starts from the defaults.
 */
package com.lanvetor.foodadditives;

import static com.lanvetor.foodadditives.Outils.attendre;
import static com.lanvetor.foodadditives.Outils.idsAffiches;
import static com.lanvetor.foodadditives.Outils.imageChargee;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TriTest {

    private static SharedPreferences prefs() {
        // These are the same preferences the screens read, so anything written here is what Tri
        // and the list see.
        return RuntimeEnvironment.getApplication().getSharedPreferences("PREFS", Context.MODE_PRIVATE);
    }

    /** Chooses in Tri as a user does, presses OK and starts the MainActivity it asks for. */
    private static MainActivity choisir(int radio, int... aDecocher) {
        // commit writes synchronously, so the cleared defaults are in place before Tri reads them
        // during setup.
        prefs().edit().clear().commit();
        Tri tri = Robolectric.setupActivity(Tri.class);
        tri.findViewById(radio).performClick();
        for (int id : aDecocher) {
            // Each click toggles a checkbox. From cleared preferences the boxes start ticked, so
            // one click unticks them, as the risk5 check below shows.
            tri.findViewById(id).performClick();
        }
        tri.findViewById(R.id.ok_tri).performClick();
        assertTrue(tri.isFinishing());
        Intent suivant = shadowOf(tri).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), suivant.getComponent().getClassName());
        // The intent Tri started is replayed into a fresh MainActivity, the way the system would
        // deliver it.
        return Robolectric.buildActivity(MainActivity.class, suivant).setup().get();
    }

    private static String entete(MainActivity main) {
        return ((TextView) main.findViewById(R.id.type_menu)).getText().toString();
    }

    @Test
    public void triParNomSansRisqueCinq() {
        MainActivity main = choisir(R.id.radio_nom, R.id.check_risk5);

        assertEquals("nom", prefs().getString("tri", null));
        assertFalse(prefs().getBoolean("risk5", true));
        // With risk5 unticked, E250 is the one additive missing from the ten, and the rest appear
        // in name order.
        assertEquals(Arrays.asList("E330", "E951", "E120", "E100", "E441", "E966", "E322", "E471", "E102"), idsAffiches(main));
        assertEquals(new MyFunctions(main).reorganizNom(), entete(main));
    }

    @Test
    public void triHalalAvecSesIcones() throws Exception {
        MainActivity main = choisir(R.id.radio_halal);

        // Green icons come first, then doubtful, red and black. Rows 0, 6, 8 and 9 are the first
        // of each group: E100, E120, E441 and E966.
        assertEquals(Arrays.asList("E100", "E102", "E250", "E322", "E330", "E951", "E120", "E471", "E441", "E966"), idsAffiches(main));
        assertEquals(new MyFunctions(main).reorganizHalal(), entete(main));
        attendre(500);
        // The list is laid out again after the wait so the rows are rebound with the loaded
        // bitmaps; the returned ids are not needed.
        idsAffiches(main);
        RecyclerView liste = main.findViewById(R.id.my_recycler_view);
        int[] icones = {R.drawable.islam_vert, R.drawable.islam_jaune, R.drawable.islam_rouge, R.drawable.islam_noir};
        int[] lignes = {0, 6, 8, 9};
        for (int i = 0; i < lignes.length; i++) {
            View ligne = liste.getChildAt(lignes[i]);
            assertEquals(View.VISIBLE, ligne.findViewById(R.id.image_de_tri).getVisibility());
            // In a diet mode each row shows the sort icon in place of its type text.
            assertEquals(View.GONE, ligne.findViewById(R.id.type_additif).getVisibility());
            assertEquals(icones[i], imageChargee((ImageView) ligne.findViewById(R.id.image_de_tri)));
        }
    }

    @Test
    public void filtresEtInversionDesAutresModes() {
        // risk0, risk4, risk5 and riskNoir hide the green, doubtful, red and unknown categories
        assertEquals(Arrays.asList("E471", "E966"),
                idsAffiches(choisir(R.id.radio_casher, R.id.check_risk0, R.id.check_risk5)));
        // Vegetarian with the green, doubtful and unknown categories hidden leaves only the red
        // ones.
        assertEquals(Arrays.asList("E120", "E441"),
                idsAffiches(choisir(R.id.radio_vegetarien, R.id.check_risk0, R.id.check_risk4, R.id.check_noir)));
        // inverser_tri reverses the order of the vegan result.
        assertEquals(Arrays.asList("E441", "E120", "E471", "E322"),
                idsAffiches(choisir(R.id.radio_vegetalien, R.id.check_noir, R.id.check_risk0, R.id.inverser_tri)));
    }

    /** The list reading its own additives, one of them without ID, others with short texts. */
    public static class ListeIncomplete extends HallalFragment {
        @Override
        public String loadJSONFromAsset() {
            // The three entries are a full one, one with only a Nom and no ID, and E200, whose
            // diet texts are short words such as "Halal" and "Oui".
            String risques = "\"libRisque\":{\"divers\":\"\",\"alergies\":\"\",\"HyperActivité\":\"\"},"
                    + "\"risque\":{\"divers\":0,\"alergies\":0,\"hyperActivite\":0}";
            String json = "{\"Additifs\":[{\"ID\":\"E100\",\"Type\":\"\",\"Nom\":\"Curcumine\",\"Description\":\"\","
                    + "\"Origine\":\"Mer\",\"Halal\":\"Cet additif est halal\",\"Casher\":\"Cet additif est casher\","
                    + "\"Végétarien\":\"Cet additif n'est pas fait d'animaux\",\"Végétalien\":\"Cet additif n'est pas fait d'animaux\"," + risques + "},"
                    + "{\"Nom\":\"Sans numéro\"},"
                    + "{\"ID\":\"E200\",\"Type\":\"\",\"Nom\":\"Acide sorbique\",\"Description\":\"\",\"Origine\":\"Produit de synthèse\","
                    + "\"Halal\":\"Halal\",\"Casher\":\"Oui\",\"Végétarien\":\"Oui\",\"Végétalien\":\"Non\"," + risques + "}]}";
            try {
                // HallalFragment keeps json as a private field, so it is set by reflection to the
                // same text the method returns.
                Field champ = HallalFragment.class.getDeclaredField("json");
                champ.setAccessible(true);
                champ.set(this, json);
            } catch (ReflectiveOperationException e) {
                // A reflection failure fails the test outright instead of running it against the
                // asset.
                throw new AssertionError(e);
            }
            return json;
        }
    }

    @Test
    public void additifsSansIdOuAuxTextesCourts() throws Exception {
        String[] modes = {"num", "halal", "casher", "vegetarien", "vegetalien"};
        for (String mode : modes) {
            prefs().edit().clear().putString("tri", mode).commit();
            Activity hote = Robolectric.setupActivity(Activity.class);
            // A bare Activity hosts the fragment directly, so this test needs no MainActivity and
            // no sort screen.
            hote.getFragmentManager().beginTransaction().add(android.R.id.content, new ListeIncomplete()).commitNow();
            // The entry without an ID never shows. E200 shows only in "num" mode; every diet mode
            // drops it.
            assertEquals(mode, mode.equals("num") ? Arrays.asList("E100", "E200") : Arrays.asList("E100"), idsAffiches(hote));
            attendre(200);
            RecyclerView liste = hote.findViewById(R.id.my_recycler_view);
            // The origin "Mer" is not one of the known origins, so the first row gets the inconu
            // icon.
            assertEquals(R.drawable.inconu, imageChargee((ImageView) liste.getChildAt(0).findViewById(R.id.img_origine_additif)));
        }
    }

    @Test
    public void triParRisque() {
        assertEquals(Arrays.asList("E250", "E951", "E102", "E120", "E966", "E100", "E322", "E330", "E441", "E471"),
                idsAffiches(choisir(R.id.radio_risk)));
    }

    @Test
    public void tapSurUneLigneTrieeOuvreSonDetail() throws Exception {
        // Reversing the name sort puts E250 in row 1.
        MainActivity main = choisir(R.id.radio_nom, R.id.inverser_tri);
        RecyclerView liste = main.findViewById(R.id.my_recycler_view);
        idsAffiches(main);

        // The click goes through ItemClickSupport. The detail screen receives the row's "id"
        // extra, so the reversed order does not change which additive opens.
        liste.getChildAt(1).performClick();
        attendre(200);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("E250", detail.getStringExtra("id"));
    }

    @Test
    public void ecranTriReprendLeChoixEtLApercu() {
        // Tri should restore the saved radio button and checkboxes, and show the preview rows that
        // fit the saved mode.
        prefs().edit().putString("tri", "halal").putBoolean("risk4", false).putBoolean("inverser", true).commit();
        Tri tri = Robolectric.setupActivity(Tri.class);

        assertTrue(((RadioButton) tri.findViewById(R.id.radio_halal)).isChecked());
        assertFalse(((CheckBox) tri.findViewById(R.id.check_risk4)).isChecked());
        assertTrue(((CheckBox) tri.findViewById(R.id.inverser_tri)).isChecked());
        assertEquals(View.GONE, tri.findViewById(R.id.hide_linear1).getVisibility());
        assertEquals(View.VISIBLE, tri.findViewById(R.id.hide_linear4).getVisibility());
        assertEquals(R.drawable.islam_vert, shadowOf(tri.findViewById(R.id.image_0).getBackground()).getCreatedFromResId());

        tri.findViewById(R.id.radio_risk).performClick();
        assertEquals(View.VISIBLE, tri.findViewById(R.id.hide_linear3).getVisibility());
        // Switching to the risk sort shows row 3 and hides row 4, which the halal sort showed.
        assertEquals(View.GONE, tri.findViewById(R.id.hide_linear4).getVisibility());

        tri.findViewById(R.id.textview_inverser).performClick();
        // Tapping the label toggles its checkbox as well.
        assertFalse(((CheckBox) tri.findViewById(R.id.inverser_tri)).isChecked());

        // The default button writes "num", ticks risk4, clears inverser and closes the screen.
        tri.findViewById(R.id.default_tri).performClick();
        assertEquals("num", prefs().getString("tri", null));
        assertTrue(prefs().getBoolean("risk4", false));
        assertFalse(prefs().getBoolean("inverser", true));
        assertTrue(tri.isFinishing());
    }
}
