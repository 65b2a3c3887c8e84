/*
 * Serves additive search suggestions as a ContentProvider backed by the asset Additifs.Json. query
 * reads the asset through loadJSONFromAsset and, on first use, builds two index-aligned lists of
 * "ID Nom autreNom" strings, one with accents removed through MyFunctions. It then matches the
 * lowercased, accent-stripped last path segment of the URI against the accent-free list and
 * returns the matches in a MatrixCursor. The lists stay on the instance for later queries, and the
 * other provider operations only return null or 0.
 */
package com.lanvetor.foodadditives;

import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdditifsSuggestionManager extends ContentProvider {

    /**
     * Parallel lists: position i in both describes entry i of the Additifs array, and query
     * matches against the accent-free copy.
     */
    List<String> idList = null;
    List<String> idListSansAccent = null;
    JSONObject obj = null;
    String json;
    MyFunctions myFunction;

    public AdditifsSuggestionManager() {
    }

    /**
     * Does no setup; all loading happens lazily inside query.
     */
    @Override
    public boolean onCreate() {
        return false;
    }


    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        // The asset is re-read on every query, but it is only parsed into the lists while idList
        // is null or empty.
        loadJSONFromAsset();
        myFunction = new MyFunctions(getContext());
        if (idList == null || idList.isEmpty()) {
            try {
                idList = new ArrayList<>();
                idListSansAccent = new ArrayList<>();
                obj = new JSONObject(json);
                Log.d("suggest obj : ", json);
            } catch (JSONException e) {
                Log.d("try obj : ", "not ok");
                e.printStackTrace();
            }

            for (int i = 0; i < obj.optJSONArray("Additifs").length(); i++) {
                try {
                    // Each entry becomes "ID Nom autreNom" joined by single spaces, at the same
                    // index as its position in the Additifs array. A missing field counts as empty.
                    idList.add(i, obj.getJSONArray("Additifs").optJSONObject(i).optString("ID") + " " + obj.getJSONArray("Additifs").optJSONObject(i).optString("Nom") + " " + obj.getJSONArray("Additifs").optJSONObject(i).optString("autreNom"));
                    // The copy starts out identical, and the accents are stripped from the whole
                    // list once the loop ends.
                    idListSansAccent.add(idList.get(i));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            idListSansAccent = myFunction.enleveAccentList(idListSansAccent);
        }

        // Each row carries a row id, the text shown in the suggestion list, and the intent data
        // id.
        MatrixCursor cursor = new MatrixCursor(new String[]{BaseColumns._ID
                , SearchManager.SUGGEST_COLUMN_TEXT_1
                , SearchManager.SUGGEST_COLUMN_INTENT_DATA_ID});


        if (idList != null) {
            // enlever les accents dans la chaine que l'utilisateur rentre
            String input = myFunction.enleveLesAccents(uri.getLastPathSegment().toLowerCase());

            //Applique une limite au nombre d'éléments retournés
            int limit = Integer.parseInt(uri.getQueryParameter(SearchManager.SUGGEST_PARAMETER_LIMIT));
            int len = idList.size();

            // Stops at the URI's limit or at the end of the list; for example, with limit 5 and
            // twelve matching entries, only the first five in array order are returned.
            for (int i = 0; i < len && cursor.getCount() < limit; i++) {
                if (idListSansAccent.get(i).toLowerCase().contains(input)) {
                    // Both ids are the entry's index i in the Additifs array, while the displayed
                    // text is the original accented string.
                    cursor.addRow(new Object[]{i, idList.get(i), i});
                    Log.d("query 2: ", idList.get(i));

                }
            }


        }

        // retourne le curseur
        return cursor;

    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Reads the whole asset in one read, sized by available(), and decodes it as UTF-8 into json.
     * On IOException it logs, returns null and leaves json unchanged.
     */
    public String loadJSONFromAsset() {
        try {
            InputStream is = getContext().getAssets().open("Additifs.Json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            Log.d("loadJSONFromAsset: ", "rien de rien");
            return null;
        }
        return json;
    }
}
