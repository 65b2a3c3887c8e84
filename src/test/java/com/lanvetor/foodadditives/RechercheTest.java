/*
 * Robolectric tests for the search-suggestion content provider and for how MainActivity opens a
 * chosen suggestion. suggestions() queries the provider with the same URI shape the search
 * framework uses. It flattens each row to "text1 @dataId", where dataId is the additive's index in
 * the asset. MainActivity then passes that index on to DetailActivity as the "position" extra.
 */
package com.lanvetor.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.SearchManager;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RechercheTest {

    /**
     * This is the provider's authority; the path that follows it selects a suggestion query and
     * carries the typed text.
     */
    private static final String AUTORITE = "content://com.lanvetor.foodadditives.AdditifsSuggestionManager";

    /** Asks the provider as the search framework does, and gives each row's text and data id. */
    private static List<String> suggestions(String saisie, int limite) {
        // The typed text is URI-encoded so that accents and spaces survive, and the row limit
        // travels as a query parameter.
        Uri uri = Uri.parse(AUTORITE + "/" + SearchManager.SUGGEST_URI_PATH_QUERY + "/" + Uri.encode(saisie)
                + "?" + SearchManager.SUGGEST_PARAMETER_LIMIT + "=" + limite);
        List<String> lignes = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(uri, null, null, null, null)) {
            while (c.moveToNext()) {
                lignes.add(c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_TEXT_1)) + " @"
                        + c.getString(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID)));
            }
        }
        return lignes;
    }

    @Test
    public void choisirUneSuggestionOuvreSonDetail() {
        // Text1 joins the ID, the name and the other name with spaces, and the data id 4 is the
        // entry's index in the file.
        assertEquals(Arrays.asList("E322 Lécithines Lécithine de soja @4"), suggestions("lécith", 50));

        // what the search framework sends to MainActivity for the chosen row
        Intent choix = new Intent(Intent.ACTION_VIEW, Uri.parse(AUTORITE + "/additif/4"));
        // The chosen row arrives through onCreate as an ACTION_VIEW intent ending in "4", and that
        // number becomes the position extra.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, choix).setup().get();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(4, detail.getIntExtra("position", -1));

        // When the activity is already running, onNewIntent takes the same path.
        main.onNewIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(AUTORITE + "/additif/6")));
        assertEquals(6, shadowOf(main).getNextStartedActivity().getIntExtra("position", -1));
    }

    @Test
    public void trouveParNumeroNomOuAutreNomSansAccents() {
        // "GELAT" finds "Gélatine", so matching ignores both case and accents. E966 has no other
        // name, so its text1 ends in a space before " @9".
        assertEquals(Arrays.asList("E441 Gélatine Gélatine alimentaire @6"), suggestions("GELAT", 50));
        assertEquals(Arrays.asList("E120 Cochenille Acide carminique, carmin @2"), suggestions("carmin", 50));
        assertEquals(Arrays.asList("E951 Aspartame Ester méthylique de l'aspartyl-phénylalanine @8", "E966 Lactitol  @9"),
                suggestions("e9", 50));
        assertEquals(0, suggestions("zzz", 50).size());
    }

    /** The provider reading its own additives instead of the asset. */
    public static class SuggestionsDe extends AdditifsSuggestionManager {
        @Override
        public String loadJSONFromAsset() {
            // The second entry lacks autreNom and the third lacks Nom. Missing fields come out
            // empty, which gives the double spaces below, and the indexes stay 0, 1 and 2.
            json = "{\"Additifs\":[{\"ID\":\"E100\",\"Nom\":\"Curcumine\",\"autreNom\":\"Curcuma\"},"
                    + "{\"ID\":\"E101\",\"Nom\":\"Riboflavine\"},{\"ID\":\"E104\",\"autreNom\":\"Jaune de quinoléine\"}]}";
            return json;
        }
    }

    @Test
    public void unChampManquantGardeChaqueAdditifASaPosition() {
        // Registers the subclass under the same authority, so the query below reaches it instead
        // of the default provider.
        Robolectric.setupContentProvider(SuggestionsDe.class, Uri.parse(AUTORITE).getAuthority());
        assertEquals(Arrays.asList("E100 Curcumine Curcuma @0", "E101 Riboflavine  @1", "E104  Jaune de quinoléine @2"), suggestions("e10", 50));
    }

    @Test
    public void neDonnePasPlusQueLaLimite() {
        // "e" matches every additive, and a limit of 2 keeps the first two in file order.
        assertEquals(Arrays.asList("E100 Curcumine Curcuma @0", "E102 Tartrazine Jaune tartrazine, CI 19140 @1"),
                suggestions("e", 2));
    }
}
