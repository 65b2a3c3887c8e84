package com.lanvetor.foodadditives;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the tests read off the screens.
 */
class Outils {

    /** The numbers of the rows the list shows, top to bottom. */
    static List<String> idsAffiches(Activity activity) {
        RecyclerView liste = activity.findViewById(R.id.my_recycler_view);
        liste.measure(0, 0);
        liste.layout(0, 0, 320, 100000);
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < liste.getChildCount(); i++) {
            ids.add(((TextView) liste.getChildAt(i).findViewById(R.id.id_additif)).getText().toString());
        }
        return ids;
    }

    /** Lets timers, animations and Picasso's background loads run for about that long. */
    static void attendre(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** The drawable resource whose bitmap Picasso put in the view, or 0. */
    static int imageChargee(ImageView image) {
        if (!(image.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        return shadowOf(((BitmapDrawable) image.getDrawable()).getBitmap()).getCreatedFromResId();
    }
}
