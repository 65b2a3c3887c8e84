/*
 * Tests the list filters of MyFunctions on AdditifsObj items built with the sixteen-argument
 * constructor. enleveRisk removes items by risk level, and the four other enleve methods remove
 * items whose diet text starts with a given prefix. inverser returns a reversed list. Each item's
 * id is one character, so a result list reads as a short string.
 */
package com.lanvetor.foodadditives;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyFunctionsTest {

    private final MyFunctions f = new MyFunctions(RuntimeEnvironment.getApplication());

    private static AdditifsObj additif(String id, int risque, int alergie, int hyper) {
        // The last three arguments are the risque, alergie and hyper levels. Every text is empty,
        // and the argument before the levels is null.
        return new AdditifsObj(id, "", "", "", "", "", "", "", "", "", "", "", null, risque, alergie, hyper);
    }

    private static List<AdditifsObj> liste() {
        // The nine items, a to i, are chosen so that each tested level removes a different set;
        // the ids of the survivors spell the result in order.
        return new ArrayList<>(Arrays.asList(additif("a", 0, 0, 0), additif("b", 0, 3, 1), additif("c", 0, 3, 0),
                additif("d", 0, 0, 1), additif("e", 1, 0, 0), additif("f", 1, 0, 0), additif("g", 2, 0, 0),
                additif("h", 3, 3, 0), additif("i", 5, 0, 0)));
    }

    private static String ids(List<AdditifsObj> l) {
        StringBuilder s = new StringBuilder();
        for (AdditifsObj a : l) {
            s.append(a.getId());
        }
        return s.toString();
    }

    @Test
    public void enleveRiskSelonLeNiveau() {
        // 0: every risque-0 item but the one with allergy 3 and hyper 1
        assertEquals("befghi", ids(f.enleveRisk(liste(), 0)));
        // 1: the risque-1 items, two in a row, and the risque-0 one with only hyper 1
        assertEquals("abcghi", ids(f.enleveRisk(liste(), 1)));
        // 3: risque 3, and risque 0 with allergy 3
        assertEquals("adefgi", ids(f.enleveRisk(liste(), 3)));
        // other levels: that exact risque only
        assertEquals("abcdefhi", ids(f.enleveRisk(liste(), 2)));
        // For example, level 2 removes only g and level 5 removes only i, the single items with
        // those risque values.
        assertEquals("abcdefgh", ids(f.enleveRisk(liste(), 5)));
    }

    @Test
    public void enleveSelonLePrefixe() {
        List<AdditifsObj> l = new ArrayList<>();
        String[] halal = {"Cet additif est halal", "Cet additif est haram", "Cet additif est haram si porc", "Information non disponible"};
        String[] vege = {"Cet additif n'est pas fait d'animaux", "Cet additif n'est pas végétarien", "Cet additif n'est pas végétalien", "Cet additif est douteux"};
        for (int i = 0; i < 4; i++) {
            // Item i gets halal[i] as both its halal and casher texts, and vege[i] as both its
            // vegetarian and vegan texts.
            AdditifsObj a = new AdditifsObj("" + i, "", "", "", "", halal[i], halal[i], vege[i], vege[i], "", "", "", null, 0, 0, 0);
            l.add(a);
        }
        // "Cet additif est haram" is a prefix of items 1 and 2, so they go. "Information non
        // dispo" removes item 3. "Cet additif n'est pas v" removes items 1 and 2. "Cet additif
        // n'est pas f" removes item 0.
        assertEquals("03", ids(f.enleveHalal(new ArrayList<>(l), "Cet additif est haram")));
        assertEquals("012", ids(f.enleveCasher(new ArrayList<>(l), "Information non dispo")));
        assertEquals("03", ids(f.enlevevegetarien(new ArrayList<>(l), "Cet additif n'est pas v")));
        assertEquals("123", ids(f.enlevevegetalien(new ArrayList<>(l), "Cet additif n'est pas f")));
        // a text that is not the length compared never matches
        assertEquals("0123", ids(f.enleveHalal(new ArrayList<>(l), "Cet additif est halal ")));
    }

    @Test
    public void inverserRendUneNouvelleListe() {
        List<AdditifsObj> l = liste();
        assertEquals("ihgfedcba", ids(f.inverser(l)));
        // The input list keeps its order, so the reversal comes back as a separate list; an empty
        // input gives an empty list.
        assertEquals("abcdefghi", ids(l));
        assertEquals("", ids(f.inverser(new ArrayList<AdditifsObj>())));
    }
}
