/*
 * Robolectric tests for the glossary, legend, useful-info and email screens. Each screen is opened
 * and checked, then closed with its own back button through fermeParRetour. That helper expects
 * the screen to stay open right after the click and to be finishing once 500 ms of looper time
 * have run.
 */
package com.lanvetor.foodadditives;

import static com.lanvetor.foodadditives.Outils.attendre;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EcransTest {

    @Test
    public void glossaireUnGroupeOuvertALaFois() throws Exception {
        DictioActivity dictio = Robolectric.setupActivity(DictioActivity.class);
        ExpandableListView liste = dictio.findViewById(R.id.ma_liste);
        // The adapter is an ExpandableListeAdapter, so the group and child counts come straight
        // from its header list and map.
        ExpandableListeAdapter adapter = (ExpandableListeAdapter) liste.getExpandableListAdapter();

        assertEquals(46, adapter.getGroupCount());
        for (int i = 1; i < adapter.getGroupCount(); i++) {
            // Each header must sort strictly after the one before it, ignoring case, so the list
            // has no duplicate headers and is in alphabetical order.
            assertTrue(String.CASE_INSENSITIVE_ORDER.compare((String) adapter.getGroup(i - 1), (String) adapter.getGroup(i)) < 0);
        }
        assertEquals("Colorant", adapter.getGroup(24));
        assertEquals(1, adapter.getChildrenCount(24));
        // With a null convertView a fresh row is inflated. The cast expects the item layout's root
        // to be the TextView itself.
        TextView definition = (TextView) adapter.getChildView(24, 0, true, null, liste);
        assertTrue(definition.getText().toString().startsWith("Additif alimentaire qui ajoute de la couleur"));

        liste.expandGroup(24);
        liste.expandGroup(3);
        // Expanding group 3 collapsed group 24, so at most one group stays open at a time.
        assertFalse(liste.isGroupExpanded(24));
        assertTrue(liste.isGroupExpanded(3));

        fermeParRetour(dictio, R.id.back_dictio);
    }

    @Test
    public void legendeEtInfosUtilesSeFermentParRetour() throws Exception {
        fermeParRetour(Robolectric.setupActivity(LegendeActivity.class), R.id.b_retour);
        InfoUtileActivity info = Robolectric.setupActivity(InfoUtileActivity.class);
        assertEquals("Infos utiles", info.getTitle().toString());
        fermeParRetour(info, R.id.back_info);
    }

    @Test
    public void emailOuvreLeChoixDUneApplication() throws Exception {
        EmailActivity email = Robolectric.setupActivity(EmailActivity.class);
        ((EditText) email.findViewById(R.id.editTextEmailSubject)).setText("Question");
        ((EditText) email.findViewById(R.id.editTextEmailContent)).setText("Bonjour");
        // The recipient is whatever the To field already shows; the test only fills in the subject
        // and body.
        String destinataire = ((TextView) email.findViewById(R.id.editTextEmailTo)).getText().toString();

        email.findViewById(R.id.buttonSend).performClick();
        attendre(500);

        // The send button starts a chooser that wraps the ACTION_SEND intent, rather than starting
        // the send intent directly.
        Intent choix = shadowOf(email).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, choix.getAction());
        Intent message = choix.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, message.getAction());
        assertEquals("message/rfc822", message.getType());
        assertArrayEquals(new String[]{destinataire}, message.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("Question", message.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Bonjour", message.getStringExtra(Intent.EXTRA_TEXT));

        fermeParRetour(email, R.id.back_email);
    }

    private static void fermeParRetour(Activity activity, int bouton) throws Exception {
        activity.findViewById(bouton).performClick();
        assertFalse(activity.isFinishing());
        attendre(500);
        assertTrue(activity.isFinishing());
    }
}
