/*
 * Shows the activity_legende layout with a slide transition and closes from its b_retour button. A
 * click plays ZoomOutUp on the button for 300 ms, then a 400 ms CountDownTimer calls finish, so
 * the animation is seen before the screen closes.
 */
package com.lanvetor.foodadditives;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class LegendeActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_legende);
        // Called in onCreate so slide_in and slide_out replace the default transition as this
        // screen opens.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        findViewById(R.id.b_retour).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.ZoomOutUp)
                        .duration(300)
                        .repeat(1)
                        .playOn(findViewById(R.id.b_retour));

                new CountDownTimer(400,100 ) {

                    public void onTick(long millisUntilFinished) {
                        //nothing
                    }

                    public void onFinish() {
                        finish();

                    }
                }.start();

            }
        });

    }

}
