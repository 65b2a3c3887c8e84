/*
 * Shows the info_utile layout and closes the screen from its back_info button. A click plays a
 * ZoomOutUp animation on the button, then a 400 ms CountDownTimer calls finish when it ends, so
 * the animation is seen before the screen closes.
 */
package com.lanvetor.foodadditives;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class InfoUtileActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info_utile);


        findViewById(R.id.back_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.ZoomOutUp)
                        .duration(300)
                        .repeat(1)
                        .playOn(findViewById(R.id.back_info));

                // Ticks every 100 ms do nothing; only onFinish matters, and each click starts its
                // own timer.
                new CountDownTimer(400,100 ) {
                    @Override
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
