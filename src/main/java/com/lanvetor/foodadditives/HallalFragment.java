/*
 * Shows every food additive from a bundled JSON asset in a scrolling list, ordered and filtered
 * according to the user's saved preferences. When the view is created, it reads the asset into a
 * string, parses each entry into an AdditifsObj kept in file order, and then builds a display list
 * for the saved sort mode: number, name, risk level, or one of the halal, kosher, vegetarian or
 * vegan statuses. Preference flags then drop some categories from that list and can reverse it.
 * The result goes to a HallalAdapter on a RecyclerView. Tapping a row animates it and opens
 * DetailActivity with that additive's id, and the row is animated back in when the fragment
 * resumes.
 */
package com.lanvetor.foodadditives;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsing fills listNum, and listAAffich is built from it for the adapter. The click listener
 * reads listAAffich later, so positions in the adapter must match that list.
 */
public class HallalFragment extends Fragment {

    /**
     * Name of the private SharedPreferences file that holds the sort mode ("tri") and the category
     * and reverse flags.
     */
    private static final String PREFS = "PREFS";
    private TextView typeAdditif;

    private RecyclerView recyclerView;
    private ImageView imageH;
    /**
     * Scratch fields that receive each entry's JSON values in turn during the parse loop, just
     * before an AdditifsObj is built from them.
     */
    private String id, type,nom, description, origine, hallal, casher, vege, vegan, riskDiver, riskAlergie, riskHyper, json,modeTri,modeDeTriFinal;
    /**
     * Integer risk scores read from the "risque" object. The risk sort groups on risk values 5
     * down to 0 and on allergy values 3 and 0, with hyperactivity 1 or 0.
     */
    private int risk, riskAl, riskH;
    /**
     * Holds the most recently built additive while parsing, and the tapped additive inside the
     * click listener.
     */
    private AdditifsObj addidif;
    /**
     * The ordered list actually displayed. It is filled by the chosen sort branch, or aliased to
     * listNum in the default branch.
     */
    private List<AdditifsObj> listAAffich = new ArrayList<>();
    private ArrayList<String> listId = new ArrayList<>();
    private ArrayList<String> listNom = new ArrayList<>();
    /**
     * Every parsed additive, in the order it appears in the asset file.
     */
    private List<AdditifsObj> listNum = new ArrayList<>();
    private Map<AdditifsObj,Integer> listRisque = new HashMap<>();
    JSONObject obj = null;
    /**
     * The last row view tapped, kept so onResume can play the return animation on it.
     */
    private View boutonClicke;
    private MyFunctions myFunctions;

    /**
     * Inflates the fragment layout. Passing false leaves attaching the view to the fragment
     * machinery.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.halel_fragment, container, false);
    }

    /**
     * Does all the loading, sorting, filtering and list wiring once the view exists.
     */
    @Override
    public void onViewCreated(final View viewInner, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(viewInner, savedInstanceState);

        // Applies slide-in and slide-out animations to the hosting activity's transition.
        getActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out);
        // Falls back to number order when no "tri" preference has been stored; the switch below
        // sends that value to its default branch.
        modeDeTriFinal="numéro";
        typeAdditif = viewInner.findViewById(R.id.type_menu);
        // MyFunctions supplies the header labels, the category filters, list reversal and row
        // animations used below.
        myFunctions = new MyFunctions(typeAdditif.getContext());
        SharedPreferences prefs = getActivity().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        if (prefs.contains("tri")){
            modeTri = prefs.getString("tri",null);
            modeDeTriFinal = modeTri;
        }

        // Must run before the parse: it stores the asset text in the json field, which the
        // JSONObject constructor reads. The returned copy is not used here.
        loadJSONFromAsset();
        
        // Empties the lists that the parse loop refills, so a recreated view does not append a
        // second copy of every entry.
        listNum.clear();
        listNom.clear();
        listRisque.clear();
        recyclerView = viewInner.findViewById(R.id.my_recycler_view);

        try {
            // Parses the whole asset. The loop below expects a top-level "Additifs" array.
            obj = new JSONObject(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Each entry needs all of the listed string keys, plus "libRisque" and "risque"
        // sub-objects. A JSONException from a missing key or wrong type is caught inside the loop,
        // so only that entry is skipped and parsing continues with the next index.
        for (int i = 0 ; i < obj.optJSONArray("Additifs").length(); i++){
            try {
                id = (obj.getJSONArray("Additifs").optJSONObject(i).getString("ID"));
                listId.add(id);
                type = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Type"));
                nom = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Nom"));
                hallal = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Halal"));
                casher = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Casher"));
                vege = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Végétarien"));
                vegan = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Végétalien"));
                description = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Description"));
                origine = (obj.getJSONArray("Additifs").optJSONObject(i).getString("Origine"));
                riskDiver = (obj.getJSONArray("Additifs").optJSONObject(i).getJSONObject("libRisque").getString("divers"));
                riskAlergie = (obj.getJSONArray("Additifs").optJSONObject(i).getJSONObject("libRisque").getString("alergies"));
                riskHyper = (obj.getJSONArray("Additifs").optJSONObject(i).getJSONObject("libRisque").getString("HyperActivité"));
                // The integer scores come from the "risque" object, while the three strings above
                // come from "libRisque". The hyperactivity key is spelled differently in each.
                risk = (obj.getJSONArray("Additifs").optJSONObject(i).getJSONObject("risque").getInt("divers"));
                riskAl = (obj.getJSONArray("Additifs").optJSONObject(i).getJSONObject("risque").getInt("alergies"));
                riskH = (obj.getJSONArray("Additifs").optJSONObject(i).getJSONObject("risque").getInt("hyperActivite"));

                addidif = new AdditifsObj(id,type,nom,description,origine,hallal,casher,vege,vegan,riskDiver,riskAlergie,riskHyper,imageH,risk,riskAl,riskH);
                // listNum keeps file order, which the number sort shows directly and every other
                // sort scans.
                listNum.add(addidif);

                // Names are collected separately so they can be sorted on their own and then
                // matched back to additives in the name branch.
                listNom.add(addidif.getNom());

                listRisque.put(addidif, addidif.getRisque());

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Picks the ordering. "nom", "risk", "halal", "casher", "vegetarien" and "vegetalien" have
        // their own branches, and any other stored value, including the default "numéro", uses
        // file order. Each branch also sets the header text to its own label.
        switch (modeDeTriFinal){

            case "nom" :
                typeAdditif.setText(myFunctions.reorganizNom());
                // Case-insensitive, so for example "bêta" and "Acide" sort as "Acide", "bêta"
                // regardless of capital letters.
                Collections.sort(listNom, String.CASE_INSENSITIVE_ORDER);
                AdditifsObj temp;

                // Maps each sorted name back to an additive. The contains check means two
                // additives sharing a name each fill one of the two equal sorted slots, rather
                // than the first one being added twice.
                for (int i = 0; i < listNom.size(); i++) {
                    for (int j = 0; j < listNum.size();j++){
                        temp = listNum.get(j);
                        if (temp.getNom().equals(listNom.get(i)) && !listAAffich.contains(temp)){
                            // stop at the first additive with this name not listed yet
                            j = listNum.size()+1;
                            listAAffich.add(temp);
                        }
                    }
                }

                // Each "riskN" key defaults to true, so enleveRisk is called for level N only when
                // the user stored false for it. The same six checks repeat after the risk and
                // number sorts.
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enleveRisk(listAAffich,0);
                }
                if(!prefs.getBoolean("risk1",true)) {
                    myFunctions.enleveRisk(listAAffich,1);
                }
                if(!prefs.getBoolean("risk2",true)) {
                    myFunctions.enleveRisk(listAAffich,2);
                }
                if(!prefs.getBoolean("risk3",true)) {
                    myFunctions.enleveRisk(listAAffich,3);
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enleveRisk(listAAffich,4);
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enleveRisk(listAAffich,5);
                }
                // Reversal comes after filtering. inverser's result replaces listAAffich, so the
                // adapter below receives the reversed list.
                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;

            // Builds the list from highest to lowest risk. Within each level it first takes
            // allergy 3 with hyperactivity 1, then allergy 3 with hyperactivity 0, then allergy 0,
            // each time in file order. For example, level-5 entries A (allergy 0), B (allergy 3,
            // hyper 1) and C (allergy 3, hyper 0) come out as B, C, A. Any entry whose allergy or
            // hyperactivity value falls outside these combinations is not added.
            case "risk" :
                typeAdditif.setText(myFunctions.reorganizRisk());
                List<AdditifsObj> listTemp = new ArrayList<>();

                // Collects the level-5 additives into listTemp. The three passes below then split
                // them by allergy and hyperactivity.
                for (int i = 0; i < listNum.size(); i++) {
                    temp = listNum.get(i);
                    if(temp.getRisque() == 5){
                        listTemp.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==1)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==0)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if (temp.getRisqueAlergie()==0){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                // listTemp is emptied before each new level so entries from the previous level are
                // not added again.
                listTemp.clear();
                for (int i = 0; i < listNum.size(); i++) {
                    temp =listNum.get(i);
                    if(temp.getRisque() == 4){
                        listTemp.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==1)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==0)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if (temp.getRisqueAlergie()==0){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                listTemp.clear();
                for (int i = 0; i < listNum.size(); i++) {
                    temp =listNum.get(i);
                    if(temp.getRisque() == 3){
                        listTemp.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==1)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==0)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if (temp.getRisqueAlergie()==0){ // Je sais on peut regrouper
                        listAAffich.add(listTemp.get(i));
                    }
                }
                listTemp.clear();
                // The level-2 group also takes additives with risk 0 whose allergy score is 3.
                // They sort among level 2 and not at the end with the other zero-risk entries.
                for (int i = 0; i < listNum.size(); i++) {
                    temp =listNum.get(i);
                    if(temp.getRisque() == 2){
                        listTemp.add(listNum.get(i));
                    }else if ((temp.getRisque() == 0) & (temp.getRisqueAlergie() == 3)) {
                        listTemp.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==1)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==0)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if (temp.getRisqueAlergie()==0){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                listTemp.clear();
                for (int i = 0; i < listNum.size(); i++) {
                    temp =listNum.get(i);
                    if(temp.getRisque() == 1){
                        listTemp.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==1)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==0)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if (temp.getRisqueAlergie()==0){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                listTemp.clear();
                // Remaining zero-risk additives, meaning those whose allergy score is not 3, are
                // appended directly in file order with no allergy or hyperactivity split.
                for (int i = 0; i < listNum.size(); i++) {
                    temp =listNum.get(i);
                    if((temp.getRisque() == 0)&(temp.getRisqueAlergie() != 3)){
                        listAAffich.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) ||(temp.getRisqueHyper()==1)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if ((temp.getRisqueAlergie()==3) & (temp.getRisqueHyper()==0)){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                for (int i = 0; i < listTemp.size(); i++) {
                    temp =listTemp.get(i);
                    if (temp.getRisqueAlergie()==0){
                        listAAffich.add(listTemp.get(i));
                    }
                }
                // The same six level filters as the name sort, applied after the risk ordering.
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enleveRisk(listAAffich,0);
                }
                if(!prefs.getBoolean("risk1",true)) {
                    myFunctions.enleveRisk(listAAffich,1);
                }
                if(!prefs.getBoolean("risk2",true)) {
                    myFunctions.enleveRisk(listAAffich,2);
                }
                if(!prefs.getBoolean("risk3",true)) {
                    myFunctions.enleveRisk(listAAffich,3);
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enleveRisk(listAAffich,4);
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enleveRisk(listAAffich,5);
                }
                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;

            // Orders by halal status in four groups: halal, doubtful, haram, then no information.
            // Within each group, entries keep file order.
            case "halal" :
                typeAdditif.setText(myFunctions.reorganizHalal());
                String sub;
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    // Only the first 21 characters are compared, e.g. "Cet additif est halal" is
                    // exactly 21 long. A shorter Halal text is compared whole, so it matches none.
                    // An entry whose prefix matches none of the four texts is not shown.
                    sub = temp.getHalal().substring(0, Math.min(21, temp.getHalal().length()));
                    if (sub.equals("Cet additif est halal")){
                        listAAffich.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getHalal().substring(0, Math.min(21, temp.getHalal().length()));
                    if (sub.equals("Cet additif est doute")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getHalal().substring(0, Math.min(21, temp.getHalal().length()));
                    if (sub.equals("Cet additif est haram")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getHalal().substring(0, Math.min(21, temp.getHalal().length()));
                    if (sub.equals("Information non dispo")){
                        listAAffich.add(temp);
                    }
                }

                // The halal filters reuse the risk preference keys: risk0 hides halal, risk4
                // doubtful, risk5 haram, and riskNoir entries with no information.
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enleveHalal(listAAffich,"Cet additif est halal");
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enleveHalal(listAAffich,"Cet additif est doute");
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enleveHalal(listAAffich,"Cet additif est haram");
                }
                if(!prefs.getBoolean("riskNoir",true)) {
                    myFunctions.enleveHalal(listAAffich,"Information non dispo");
                }
                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;

            // Same four-group scheme on the kosher text, in this order: kosher, doubtful, not
            // kosher, no information. Each is matched on its first 21 characters, just like the
            // halal texts.
            case "casher" :
                typeAdditif.setText(myFunctions.reorganizCasher());
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getCasher().substring(0, Math.min(21, temp.getCasher().length()));
                    if (sub.equals("Cet additif est cashe")){
                        listAAffich.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getCasher().substring(0, Math.min(21, temp.getCasher().length()));
                    if (sub.equals("Cet additif est doute")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getCasher().substring(0, Math.min(21, temp.getCasher().length()));
                    if (sub.equals("Cet additif n'est pas")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getCasher().substring(0, Math.min(21, temp.getCasher().length()));
                    if (sub.equals("Information non dispo")){
                        listAAffich.add(temp);
                    }
                }

                // Same key mapping as the halal filters: risk0, risk4, risk5 and riskNoir hide the
                // four kosher groups in order.
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enleveCasher(listAAffich,"Cet additif est cashe");
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enleveCasher(listAAffich,"Cet additif est doute");
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enleveCasher(listAAffich,"Cet additif n'est pas");
                }
                if(!prefs.getBoolean("riskNoir",true)) {
                    myFunctions.enleveCasher(listAAffich,"Information non dispo");
                }

                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;

            // Four groups on the vegetarian text, each matched on 23 characters. An entry matching
            // none of them is not shown.
            case "vegetarien" :
                typeAdditif.setText(myFunctions.reorganizVegetarien());
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    // The vegetarian texts are compared on 23 characters, e.g. "Cet additif n'est
                    // pas f" is 23 long, so a shorter value matches none. The 23rd character
                    // tells the two "n'est pas" texts apart.
                    sub = temp.getVegetarien().substring(0, Math.min(23, temp.getVegetarien().length()));
                    if (sub.equals("Cet additif n'est pas f")){
                        listAAffich.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetarien().substring(0, Math.min(23, temp.getVegetarien().length()));
                    if (sub.equals("Cet additif est douteux")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetarien().substring(0, Math.min(23, temp.getVegetarien().length()));
                    if (sub.equals("Cet additif n'est pas v")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetarien().substring(0, Math.min(23, temp.getVegetarien().length()));
                    if (sub.equals("Information non disponi")){
                        listAAffich.add(temp);
                    }
                }

                // risk0, risk4, risk5 and riskNoir hide the four vegetarian groups, in the same
                // order as the passes above.
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enlevevegetarien(listAAffich,"Cet additif n'est pas f");
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enlevevegetarien(listAAffich,"Cet additif est douteux");
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enlevevegetarien(listAAffich,"Cet additif n'est pas v");
                }
                if(!prefs.getBoolean("riskNoir",true)) {
                    myFunctions.enlevevegetarien(listAAffich,"Information non disponi");
                }
                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;

            // Uses the same four 23-character texts as the vegetarian sort, but reads the vegan
            // field.
            case "vegetalien" :
                typeAdditif.setText(myFunctions.reorganizvegetalien());
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetalien().substring(0, Math.min(23, temp.getVegetalien().length()));
                    if (sub.equals("Cet additif n'est pas f")){
                        listAAffich.add(listNum.get(i));
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetalien().substring(0, Math.min(23, temp.getVegetalien().length()));
                    if (sub.equals("Cet additif est douteux")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetalien().substring(0, Math.min(23, temp.getVegetalien().length()));
                    if (sub.equals("Cet additif n'est pas v")){
                        listAAffich.add(temp);
                    }
                }
                for (int i = 0; i < listNum.size();i++){
                    temp = listNum.get(i);
                    sub = temp.getVegetalien().substring(0, Math.min(23, temp.getVegetalien().length()));
                    if (sub.equals("Information non disponi")){
                        listAAffich.add(temp);
                    }
                }

                // Same preference-to-group mapping, applied through enlevevegetalien.
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enlevevegetalien(listAAffich,"Cet additif n'est pas f");
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enlevevegetalien(listAAffich,"Cet additif est douteux");
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enlevevegetalien(listAAffich,"Cet additif n'est pas v");
                }
                if(!prefs.getBoolean("riskNoir",true)) {
                    myFunctions.enlevevegetalien(listAAffich,"Information non disponi");
                }
                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;
            default : typeAdditif.setText(myFunctions.reorganizNum());

                // listAAffich becomes the same list object as listNum, so whatever enleveRisk does
                // to listAAffich here is done to listNum as well.
                listAAffich = listNum;
                if(!prefs.getBoolean("risk0",true)) {
                    myFunctions.enleveRisk(listAAffich,0);
                }
                if(!prefs.getBoolean("risk1",true)) {
                    myFunctions.enleveRisk(listAAffich,1);
                }
                if(!prefs.getBoolean("risk2",true)) {
                    myFunctions.enleveRisk(listAAffich,2);
                }
                if(!prefs.getBoolean("risk3",true)) {
                    myFunctions.enleveRisk(listAAffich,3);
                }
                if(!prefs.getBoolean("risk4",true)) {
                    myFunctions.enleveRisk(listAAffich,4);
                }
                if(!prefs.getBoolean("risk5",true)) {
                    myFunctions.enleveRisk(listAAffich,5);
                }
                if(prefs.getBoolean("inverser",false)){
                    listAAffich = myFunctions.inverser(listAAffich);
                }
                break;
        }

        // The adapter is built only after every reassignment of listAAffich, so it holds the exact
        // list that the click listener indexes into.
        LinearLayoutManager llm = new LinearLayoutManager(viewInner.getContext());

        HallalAdapter adapter = new HallalAdapter(listAAffich);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(llm);
        // Turns off nested scrolling so the list does not run its own scroll inside a scrolling
        // parent.
        recyclerView.setNestedScrollingEnabled(false);

        // Each tap plays a zoom-out on the row, then opens the detail screen for the additive at
        // that adapter position.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                final Intent detail = new Intent(viewInner.getContext(), DetailActivity.class);
                Bundle extras = new Bundle();
                // Stored so onResume can zoom this row back in after returning from the detail
                // screen.
                boutonClicke = v;
                myFunctions.anime(v, Techniques.ZoomOutRight,100,1);
                // position is an index into listAAffich, which is the list the adapter was given.
                addidif=listAAffich.get(position);
                // Only the additive id is passed, so DetailActivity must look up the rest from
                // that id.
                extras.putString("id", addidif.getId());
                detail.putExtras(extras);
                // let the click animation play before opening the detail screen
                new CountDownTimer(100, 100) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        startActivity(detail);
                    }
                }.start();

            }
        });
    }

    /**
     * Plays the reverse zoom on the row that opened the detail screen. Before any tap the field is
     * null and nothing is animated.
     */
    public void onResume() {
        super.onResume();
        if(boutonClicke != null) {
            myFunctions.anime(boutonClicke, Techniques.ZoomInRight, 100, 1);
        }
    }

    /**
     * Sizes a buffer from available(), fills it with one read, and decodes it as UTF-8 into the
     * json field, which it also returns. On IOException it prints the trace and returns null,
     * leaving the json field as it was.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream is = getActivity().getAssets().open("Additifs.Json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
