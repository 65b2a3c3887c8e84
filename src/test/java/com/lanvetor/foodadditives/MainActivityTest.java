/*
 * Robolectric tests for MainActivity. They check that the list shows every additive of the
 * Additifs.Json asset in file order with its column header, that each options-menu item is
 * handled, and that the activity registers a MyClickListener with Firebase In-App Messaging.
 */
package com.lanvetor.foodadditives;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.CampaignMetadata;
import com.google.firebase.inappmessaging.model.InAppMessage;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listeChaqueAdditifDansLOrdreDuFichier() throws Exception {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);

        InputStream is = RuntimeEnvironment.getApplication().getAssets().open("Additifs.Json");
        // The "\\A" delimiter matches only at the start of the input, so next() returns the whole
        // asset as a single token.
        JSONArray additifs = new JSONObject(new Scanner(is, "UTF-8").useDelimiter("\\A").next()).getJSONArray("Additifs");
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < additifs.length(); i++) {
            ids.add(additifs.getJSONObject(i).getString("ID"));
        }
        // No sort has been chosen in this test, so the rows must follow file order exactly, with
        // nothing filtered out.
        assertEquals(ids, Outils.idsAffiches(activity));
        assertEquals("N°:                   Nom :                      Type :",
                ((TextView) activity.findViewById(R.id.type_menu)).getText().toString());
    }

    @Test
    public void leMenuOuvreChaqueEcran() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ShadowActivity ombre = shadowOf(activity);
        int[] items = {R.id.action_tri, R.id.action_dictio, R.id.action_legende, R.id.action_info, R.id.action_email};
        Class<?>[] ecrans = {Tri.class, DictioActivity.class, LegendeActivity.class, InfoUtileActivity.class, EmailActivity.class};
        // Each item must be reported as handled and must start the matching screen.
        // getNextStartedActivity takes the intents off in order, so each pass reads the one just
        // started.
        for (int i = 0; i < items.length; i++) {
            assertTrue(ombre.clickMenuItem(items[i]));
            assertEquals(ecrans[i].getName(), ombre.getNextStartedActivity().getComponent().getClassName());
        }
        // The search item only calls onSearchRequested and starts no screen here, so only the
        // returned true is checked.
        assertTrue(ombre.clickMenuItem(R.id.action_recherche));
    }

    @Test
    public void lesClicsDeMessagesVontAMyClickListener() {
        Robolectric.setupActivity(MainActivity.class);
        boolean inscrit = false;
        for (FirebaseInAppMessagingClickListener l : FirebaseInAppMessaging.getInstance().getClickListeners()) {
            // Other listeners may also be registered; one instance of MyClickListener is enough.
            inscrit |= l instanceof MyClickListener;
        }
        assertTrue(inscrit);
        // an action with no link
        FirebaseInAppMessaging.getInstance().messageClicked(new InAppMessage(new CampaignMetadata()), new Action(null));
    }
}
