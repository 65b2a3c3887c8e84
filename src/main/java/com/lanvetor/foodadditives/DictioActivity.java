/*
 * Builds a dictionary screen of food-additive categories as an expandable list, with each category
 * name as a group header and its French definition as that group's single child row. onCreate
 * wires a back button that animates and then closes the activity. It then calls prepareListData to
 * fill the header list and header-to-definition map, and hands both to ExpandableListeAdapter.
 * prepareListData sorts the headers first and then attaches each definition by its sorted index,
 * so header order and the put calls must stay in step. A group-expand listener keeps at most one
 * group open by collapsing the previously expanded one.
 */
package com.lanvetor.foodadditives;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ExpandableListView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class DictioActivity extends Activity {

    /**
     * Created once in onCreate from the two data collections below; they must be filled before the
     * adapter is built.
     */
    ExpandableListeAdapter listAdapter;
    ExpandableListView expListView;
    /**
     * Category names shown as group headers, in case-insensitive sorted order after
     * prepareListData runs.
     */
    List<String> listDataHeader;
    /**
     * Maps each header string to its child rows; keys are the exact strings in listDataHeader, so
     * renaming a header without re-keying leaves that group without a map entry.
     */
    HashMap<String, List<String>> listDataChild;
    /**
     * Group position of the last expanded group, or -1 while no group has been expanded yet; it is
     * not reset when the user collapses a group by hand.
     */
    private int lastExpandedPosition = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dictio_activity);

        // Back arrow: plays a zoom-out on the arrow itself, then closes the screen after a short
        // delay so the animation is visible.
        findViewById(R.id.back_dictio).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Animates the same view that was clicked, looked up again by id rather than taken
                // from v.
                YoYo.with(Techniques.ZoomOutUp)
                        .duration(300)
                        .repeat(1)
                        .playOn(findViewById(R.id.back_dictio));
                // A 400 ms timer with 100 ms ticks is used only as a delay; onTick does nothing
                // and onFinish closes the activity.
                new CountDownTimer(400, 100) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        // Closes this activity and returns to whichever screen started it.
                        finish();
                    }
                }.start();
            }
        });

        expListView = findViewById(R.id.ma_liste);

        // Must run before the adapter is built, because it assigns listDataHeader and
        // listDataChild; building the adapter first would pass nulls.
        prepareListData();
        listAdapter = new ExpandableListeAdapter(this, listDataHeader, listDataChild);

        // setting list adapter
        expListView.setAdapter(listAdapter);
        // Places the group expand indicator between 15 and 55 pixels from the left edge of each
        // row; the values are raw pixels, not density-scaled.
        expListView.setIndicatorBounds(15, 55);

        // Listview on group expand listener
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Collapses the previous group only when one exists and it differs from the one
                // just opened. Example: open group 3, then group 7, so group 3 is collapsed and 7
                // is recorded. Reopening group 7 after closing it skips the collapse.
                if (lastExpandedPosition != -1
                        && groupPosition != lastExpandedPosition) {
                    expListView.collapseGroup(lastExpandedPosition);
                }
                // Recorded even on the first expand, which replaces the -1 sentinel so later
                // expands can collapse it.
                lastExpandedPosition = groupPosition;
            }
        });
    }

    private void prepareListData() {
        // Fresh collections on every call, so calling this again rebuilds the data instead of
        // appending duplicates.
        listDataHeader = new ArrayList<String>();
        listDataChild = new HashMap<String, List<String>>();

        listDataHeader.add("Colorant");
        listDataHeader.add("Antiagglomérant");
        listDataHeader.add("Stabilisant");
        listDataHeader.add("Emulsifiant");
        listDataHeader.add("Regulateur de l'acidité");
        listDataHeader.add("Antioxydant");
        listDataHeader.add("Humectant");
        listDataHeader.add("Agent de charge");
        listDataHeader.add("Raffermissant");
        listDataHeader.add("Agent de traitement des farines");
        listDataHeader.add("Sequestrant");
        listDataHeader.add("Epaississants");
        listDataHeader.add("Gelifiant");
        listDataHeader.add("Agent moussant");
        listDataHeader.add("Agent levant");
        listDataHeader.add("Agent de rétention d'eau/d'humidité");
        listDataHeader.add("Agent de texture");
        listDataHeader.add("Agent de dispersion");
        listDataHeader.add("Agent de remplissage");
        listDataHeader.add("Liant");
        listDataHeader.add("Mouillant");
        listDataHeader.add("Agent de rétention de la couleur");
        listDataHeader.add("Support");
        listDataHeader.add("Agent dessicateur");
        listDataHeader.add("Exaltateur d'arôme");
        listDataHeader.add("Affermissant");
        listDataHeader.add("Stabilisant de mousse");
        listDataHeader.add("Agent de glaçage");
        listDataHeader.add("Antimoussant");
        listDataHeader.add("Propulseur");
        listDataHeader.add("Edulcorant");
        listDataHeader.add("Stabilisant de la couleur");
        listDataHeader.add("Stabilisant colloidal");
        listDataHeader.add("Agent de blanchiment");
        listDataHeader.add("Fixateur de la couleur");
        listDataHeader.add("Antioxydant synergiste");
        listDataHeader.add("Poudre pour pulvérisation sèche");
        listDataHeader.add("Agent d'enrobage");
        listDataHeader.add("Agent de finition superficielle");
        listDataHeader.add("Agent de turbidité");
        listDataHeader.add("Agent de conditionnement hermétique");
        listDataHeader.add("Filmogène");
        listDataHeader.add("Anticaking agent");
        listDataHeader.add("Carrier");
        listDataHeader.add("Solvant de support");
        listDataHeader.add("Antibrunissant");

        // CASE_INSENSITIVE_ORDER compares character codes after case folding, so spaces and
        // apostrophes sort before letters and accented letters such as é sort after z. Example:
        // "Agent de remplissage" comes before "Agent de rétention…" because r precedes é. Adding
        // or renaming a header shifts every later index used in the put calls.
        Collections.sort(listDataHeader, String.CASE_INSENSITIVE_ORDER);

        // Liste des colorant
        List<String> colorants = new ArrayList<String>();
        // Each category gets a one-element list, so every group expands to exactly one child row
        // holding its definition.
        colorants.add("Additif alimentaire qui ajoute de la couleur à une denrée alimentaire ou rétablit sa couleur naturelle.");

        // Liste des antiAgglomerant
        List<String> antiAgglomerants = new ArrayList<String>();
        antiAgglomerants.add("Additif alimentaire qui réduit la tendance que peuvent avoir les composantes d’une denrée alimentaire à adhérer les unes aux autres.");

        // Liste des stabiliants
        List<String> stabiliant = new ArrayList<String>();
        // The same definition text also fills stabFoam and stabColloidal, but each group gets its
        // own list object, so editing one list leaves the others unchanged.
        stabiliant.add("Additif alimentaire qui permet de maintenir une dispersion uniforme de deux ou plusieurs composantes dans un aliment.");

        // Liste des emulsifiants
        List<String> emulsifiant = new ArrayList<String>();
        emulsifiant.add("Additif alimentaire qui permet d’obtenir ou de maintenir un mélange uniforme à partir de deux ou plusieurs phases immiscibles contenues dans un aliment.");

        // Liste des regulateurs de l acidite
        List<String> regulateurAciditE = new ArrayList<String>();
        regulateurAciditE.add("Additif alimentaire qui contrôle l’acidité ou l’alcalinité d’une denrée alimentaire.");

        // Liste des agents antioxydants
        List<String> antioxydants = new ArrayList<String>();
        antioxydants.add("Additif alimentaire qui prolonge la durée de conservation des aliments en les protégeant contre les altérations dues à l'action de l'oxygène.");

        // Liste des humectants
        List<String> humectants = new ArrayList<String>();
        // Identical text is reused by several other groups; each still gets a separate one-element
        // list.
        humectants.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des agents de charge
        List<String> agentsCharge = new ArrayList<String>();
        agentsCharge.add("Additif alimentaire qui leste une denrée alimentaire sans en modifier sensiblement la valeur énergétique.");

        // Liste des raffermissants
        List<String> raffermisants = new ArrayList<String>();
        raffermisants.add("Additif alimentaire qui augmente la viscosité d’un aliment.");

        // Liste des agents de traitement des farines
        List<String> agentsTraitementFarine = new ArrayList<String>();
        agentsTraitementFarine.add("Additif alimentaire qui, ajouté à la farine ou à la pâte, en améliore la qualité boulangère ou la couleur.");

        // Liste des sequestrants
        List<String> sequestrants = new ArrayList<String>();
        // One sentence per list; adding a second add call here would give this group a second
        // child row.
        sequestrants.add("Additif alimentaire limitant la disponibilité des cations.");

        // Liste des epaississants
        List<String> epaississants = new ArrayList<String>();
        epaississants.add("Additif alimentaire qui augmente la viscosité d’un aliment.");

        // Liste des gelifiants
        List<String> gelifiants = new ArrayList<String>();
        gelifiants.add("Additif alimentaire qui confère une certaine texture à l’aliment au moyen de la formation d’un gel.");

        // Liste des agent moussants
        List<String> agentMoussants = new ArrayList<String>();
        agentMoussants.add("Additif alimentaire qui permet de former ou de maintenir une dispersion uniforme d’une phase gazeuse dans un aliment solide ou liquide.");

        // Liste des agent levants
        List<String> agentLevants = new ArrayList<String>();
        agentLevants.add("Additif alimentaire ou combinaison d’additifs alimentaires, qui dégage du gaz et, par-là même, augmente le volume d’une pâte.");

        // Liste des agents de retention d eau/humidite
        List<String> agentsRetenHum = new ArrayList<String>();
        agentsRetenHum.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des agents de textures
        List<String> agentTexture = new ArrayList<String>();
        agentTexture.add("Additif alimentaire qui augmente la viscosité d’un aliment.");

        // Liste des agents de dispersion
        List<String> agentDispersion = new ArrayList<String>();
        agentDispersion.add("Additif alimentaire qui permet d’obtenir ou de maintenir un mélange uniforme à partir de deux ou plusieurs phases immiscibles contenues dans un aliment.");

        // Liste des agents de remplissage
        List<String> agentRemplissage = new ArrayList<String>();
        agentRemplissage.add("Additif alimentaire qui leste une denrée alimentaire sans en modifier sensiblement la valeur énergétique.");

        // Liste des liant
        List<String> liant = new ArrayList<String>();
        liant.add("Additif alimentaire qui augmente la viscosité d’un aliment.");

        // Liste des mouillants
        List<String> mouillant = new ArrayList<String>();
        mouillant.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des agents de retention de la couleur
        List<String> agentRetentionCouleur = new ArrayList<String>();
        agentRetentionCouleur.add("Additif alimentaire qui stabilise, retient ou intensifie la couleur d’une denrée alimentaire.");

        // Liste des supports
        List<String> support = new ArrayList<String>();
        // Shared word for word with transporteur and solCarrier, which back the "Carrier" and
        // "Solvant de support" headers.
        support.add("Additif alimentaire utilisé pour dissoudre, diluer, disperser ou modifier physiquement de toute autre façon un additif alimentaire ou un nutriment sans altérer sa fonction (et sans produire lui- même d’effet technologique) afin de faciliter sa manipulation, son application ou son utilisationde l’additif alimentaire ou du nutriment.");

        // Liste des agents de dessicateur
        List<String> agentDessicateur = new ArrayList<String>();
        agentDessicateur.add("Additif alimentaire qui réduit la tendance que peuvent avoir les composantes d’une denrée alimentaire à adhérer les unes aux autres.");

        // Liste des aromatiques
        List<String> aromatiques = new ArrayList<String>();
        aromatiques.add("Additif alimentaire qui exalte le goût et/ou l’odeur naturels d’une denrée alimentaire");

        // Liste des affermissants
        List<String> affermissant = new ArrayList<String>();
        affermissant.add("Additif alimentaire qui rend ou garde les tissus des fruits ou des légumes fermes ou craquants, ou interagit avec des gélifiants de manière à produire ou à renforcer un gel.");

        // Liste des stabilisants de mousse
        List<String> stabFoam = new ArrayList<String>();
        stabFoam.add("Additif alimentaire qui permet de maintenir une dispersion uniforme de deux ou plusieurs composantes dans un aliment.");

        // Liste des agents de glacage
        List<String> agentsGlacage = new ArrayList<String>();
        agentsGlacage.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des anti-moussants
        List<String> antimoussats = new ArrayList<String>();
        antimoussats.add("Additif alimentaire qui empêche ou réduit la formation de mousse.");

        // Liste des propulseurs
        List<String> propulseurs = new ArrayList<String>();
        propulseurs.add("Additif alimentaire gazeux qui permet d’expulser un aliment contenu dans un récipient.");

        // Liste des edulcorants
        List<String> edulcorant = new ArrayList<String>();
        edulcorant.add("Additif alimentaire (autre qu’un sucre mono- ou disaccharide), qui confère un goût sucré à l’aliment.");

        // Liste des stabilisants de la couleur
        List<String> stabiCouleur = new ArrayList<String>();
        stabiCouleur.add("Additif alimentaire qui stabilise, retient ou intensifie la couleur d’une denrée alimentaire.");

        // Liste des stabilisants colloidal
        List<String> stabColloidal = new ArrayList<String>();
        stabColloidal.add("Additif alimentaire qui permet de maintenir une dispersion uniforme de deux ou plusieurs composantes dans un aliment.");

        // Liste des agents de blanchiments
        List<String> agentBlanchiment = new ArrayList<String>();
        // Only definition containing two sentences; it still occupies a single child row.
        agentBlanchiment.add("Additif alimentaire utilisé pour décolorer des denrées alimentaires (mais pas la farine). Les pigments ne sont pas des agents de blanchiment");

        // Liste des fixateurs de couleur
        List<String> fixateurCouleur = new ArrayList<String>();
        fixateurCouleur.add("Additif alimentaire qui stabilise, retient ou intensifie la couleur d’une denrée alimentaire.");

        // Liste des antioxydants synergiste
        List<String> antioSynergistes = new ArrayList<String>();
        antioSynergistes.add("Additif alimentaire qui prolonge la durée de conservation des aliments en les protégeant contre les altérations dues à l'action de l'oxygène.");

        // Liste des poudres pour pulverisation seche
        List<String> poudrePoulverisation = new ArrayList<String>();
        poudrePoulverisation.add("Additif alimentaire qui réduit la tendance que peuvent avoir les composantes d’une denrée alimentaire à adhérer les unes aux autres.");

        // Liste des agents d enrobage
        List<String> agentsEnrobage = new ArrayList<String>();
        agentsEnrobage.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des agents de finition superficielle
        List<String> agentsFinition = new ArrayList<String>();
        agentsFinition.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des agents a turbidite
        List<String> agentsTurbidite = new ArrayList<String>();
        // Shortest definition; the adapter receives it like any other single child string.
        agentsTurbidite.add("Trouble les liquide");

        // Liste des agents de conditionnement hermetique
        List<String> conditionnemenHermetique = new ArrayList<String>();
        conditionnemenHermetique.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des filmogene
        List<String> filmogene = new ArrayList<String>();
        filmogene.add("Additif alimentaire qui, lorsqu’il est appliqué à la surface externe d’un aliment, lui confère un aspect brillant ou le recouvre d’un revêtement protecteur.");

        // Liste des anticaking agents
        List<String> additifSalisante = new ArrayList<String>();
        additifSalisante.add("Additif alimentaire qui réduit la tendance que peuvent avoir les composantes d’une denrée alimentaire à adhérer les unes aux autres.");

        // Liste des transporteur
        List<String> transporteur = new ArrayList<String>();
        transporteur.add("Additif alimentaire utilisé pour dissoudre, diluer, disperser ou modifier physiquement de toute autre façon un additif alimentaire ou un nutriment sans altérer sa fonction (et sans produire lui- même d’effet technologique) afin de faciliter sa manipulation, son application ou son utilisationde l’additif alimentaire ou du nutriment.");

        // Liste des solvants de support
        List<String> solCarrier = new ArrayList<String>();
        solCarrier.add("Additif alimentaire utilisé pour dissoudre, diluer, disperser ou modifier physiquement de toute autre façon un additif alimentaire ou un nutriment sans altérer sa fonction (et sans produire lui- même d’effet technologique) afin de faciliter sa manipulation, son application ou son utilisationde l’additif alimentaire ou du nutriment.");

        // Liste des antibrunissant
        List<String> antiBrunissant = new ArrayList<String>();
        antiBrunissant.add("Additif alimentaire qui prolonge la durée de conservation des aliments en les protégeant contre les altérations dues à l'action de l'oxygène.");

        // Indexes follow the sorted header order
        listDataChild.put(listDataHeader.get(0), affermissant); // Header, Child data
        // Index 1 is "Agent d'enrobage": it sorts ahead of every "Agent de …" header because the
        // apostrophe's code is lower than the letter e.
        listDataChild.put(listDataHeader.get(1), agentsEnrobage);
        listDataChild.put(listDataHeader.get(2), agentBlanchiment);
        // Among the "Agent de " headers, "charge" precedes "conditionnement" because h precedes o
        // after the shared c.
        listDataChild.put(listDataHeader.get(3), agentsCharge);
        listDataChild.put(listDataHeader.get(4), conditionnemenHermetique);
        listDataChild.put(listDataHeader.get(5), agentDispersion);
        listDataChild.put(listDataHeader.get(6), agentsFinition);
        listDataChild.put(listDataHeader.get(7), agentsGlacage);
        listDataChild.put(listDataHeader.get(8), agentRemplissage);
        // Index 9 is "Agent de rétention d'eau/d'humidité" and index 10 is "…de la couleur": after
        // the shared "d", the apostrophe sorts before e.
        listDataChild.put(listDataHeader.get(9), agentsRetenHum);
        listDataChild.put(listDataHeader.get(10), agentRetentionCouleur);
        listDataChild.put(listDataHeader.get(11), agentTexture);
        listDataChild.put(listDataHeader.get(12), agentsTraitementFarine);
        listDataChild.put(listDataHeader.get(13), agentsTurbidite);
        // "Agent dessicateur" lands after all thirteen "Agent de " headers (indexes 1–13) because
        // the space after "de" sorts before s.
        listDataChild.put(listDataHeader.get(14), agentDessicateur);
        // "Agent levant" and "Agent moussant" follow at 15 and 16, since l and m come after d in
        // the word after "Agent ".
        listDataChild.put(listDataHeader.get(15), agentLevants);
        listDataChild.put(listDataHeader.get(16), agentMoussants);
        // The six "Anti…" headers occupy indexes 17 to 22, ordered by the letter after "anti": a,
        // b, c, m, o, then "antioxydant synergiste" after its shorter prefix.
        listDataChild.put(listDataHeader.get(17), antiAgglomerants);
        listDataChild.put(listDataHeader.get(18), antiBrunissant);
        // Index 19 is the header "Anticaking agent"; the list variable keeps its own name but is
        // keyed by that header string.
        listDataChild.put(listDataHeader.get(19), additifSalisante);
        listDataChild.put(listDataHeader.get(20), antimoussats);
        listDataChild.put(listDataHeader.get(21), antioxydants);
        listDataChild.put(listDataHeader.get(22), antioSynergistes);
        // Index 23 is "Carrier", the first header starting with c, ahead of "Colorant" at 24.
        listDataChild.put(listDataHeader.get(23), transporteur);
        listDataChild.put(listDataHeader.get(24), colorants);
        listDataChild.put(listDataHeader.get(25), edulcorant);
        listDataChild.put(listDataHeader.get(26), emulsifiant);
        listDataChild.put(listDataHeader.get(27), epaississants);
        // Index 28 is "Exaltateur d'arôme", after "Epaississants" because x follows p.
        listDataChild.put(listDataHeader.get(28), aromatiques);
        listDataChild.put(listDataHeader.get(29), filmogene);
        listDataChild.put(listDataHeader.get(30), fixateurCouleur);
        listDataChild.put(listDataHeader.get(31), gelifiants);
        listDataChild.put(listDataHeader.get(32), humectants);
        listDataChild.put(listDataHeader.get(33), liant);
        listDataChild.put(listDataHeader.get(34), mouillant);
        listDataChild.put(listDataHeader.get(35), poudrePoulverisation);
        listDataChild.put(listDataHeader.get(36), propulseurs);
        listDataChild.put(listDataHeader.get(37), raffermisants);
        // "Raffermissant" at 37 precedes "Regulateur de l'acidité" at 38 because a precedes e.
        listDataChild.put(listDataHeader.get(38), regulateurAciditE);
        listDataChild.put(listDataHeader.get(39), sequestrants);
        listDataChild.put(listDataHeader.get(40), solCarrier);
        // The stabiliser headers run 41 to 44: plain "Stabilisant" first as the shortest prefix,
        // then "colloidal" before "de …", and "de la couleur" before "de mousse" because l
        // precedes m.
        listDataChild.put(listDataHeader.get(41), stabiliant);
        listDataChild.put(listDataHeader.get(42), stabColloidal);
        listDataChild.put(listDataHeader.get(43), stabiCouleur);
        listDataChild.put(listDataHeader.get(44), stabFoam);
        // Index 45 is the last of the 46 headers, so every header gets a map entry; each header
        // string is distinct, so no put overwrites another.
        listDataChild.put(listDataHeader.get(45), support);
    }
}
