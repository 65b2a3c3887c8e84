package com.lanvetor.foodadditives;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.firebase.inappmessaging.FirebaseInAppMessaging;

/**
 * Launcher screen: its layout holds HallalFragment, which lists the additives. The options menu
 * opens the other screens and the search, whose chosen suggestion opens its detail.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FirebaseInAppMessaging.getInstance().addClickListener(new MyClickListener());

        ouvrirSuggestion(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        ouvrirSuggestion(intent);
    }

    // A chosen suggestion comes as ACTION_VIEW, with its index in Additifs.Json as the last
    // path segment of the data (see res/xml/searchable.xml).
    private void ouvrirSuggestion(Intent intent) {
        if (Intent.ACTION_VIEW.equals(intent.getAction()) && intent.getData() != null) {
            Intent detail = new Intent(this, DetailActivity.class);
            detail.putExtra("position", Integer.parseInt(intent.getData().getLastPathSegment()));
            startActivity(detail);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_recherche:
                onSearchRequested();
                return true;
            case R.id.action_tri:
                startActivity(new Intent(this, Tri.class));
                return true;
            case R.id.action_dictio:
                startActivity(new Intent(this, DictioActivity.class));
                return true;
            case R.id.action_legende:
                startActivity(new Intent(this, LegendeActivity.class));
                return true;
            case R.id.action_info:
                startActivity(new Intent(this, InfoUtileActivity.class));
                return true;
            case R.id.action_email:
                startActivity(new Intent(this, EmailActivity.class));
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
