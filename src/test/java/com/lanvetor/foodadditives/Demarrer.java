package com.lanvetor.foodadditives;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Example, not part of the test run: starts the app as its host does, from the launcher intent of
 * the manifest, and prints what the main screen shows. Run with: mvn -q test -Dtest=Demarrer
 */
@RunWith(RobolectricTestRunner.class)
public class Demarrer {

    @Test
    @SuppressWarnings("unchecked")
    public void demarrer() throws Exception {
        Intent lanceur = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> classe = (Class<? extends Activity>) Class.forName(lanceur.getComponent().getClassName());
        Activity activite = Robolectric.buildActivity(classe, lanceur).setup().get();

        RecyclerView liste = activite.findViewById(R.id.my_recycler_view);
        liste.measure(0, 0);
        liste.layout(0, 0, 320, 100000);
        System.out.println(((TextView) activite.findViewById(R.id.type_menu)).getText());
        for (int i = 0; i < liste.getChildCount(); i++) {
            View ligne = liste.getChildAt(i);
            System.out.println(texte(ligne, R.id.id_additif) + "  " + texte(ligne, R.id.nom_additif) + "  " + texte(ligne, R.id.type_additif));
        }
    }

    private static String texte(View ligne, int id) {
        return ((TextView) ligne.findViewById(id)).getText().toString();
    }
}
