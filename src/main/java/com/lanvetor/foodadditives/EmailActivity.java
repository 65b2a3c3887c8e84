/*
 * Email compose screen: reads recipient, subject and body from three text fields when the send
 * button is tapped, and packs them into an ACTION_SEND intent typed as an RFC 822 message. After a
 * short button animation it opens a system chooser so the user picks the email app. A separate
 * back button animates and then closes the screen after a 400 ms delay.
 */
package com.lanvetor.foodadditives;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

public class EmailActivity extends AppCompatActivity {
    EditText editTextEmailSubject;
    EditText editTextEmailContent;
    TextView textEmailTo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.email);
        // Applies the slide animations to the transition into this activity.
        overridePendingTransition(R.anim.slide_in, R.anim.slide_out);

        editTextEmailSubject = findViewById(R.id.editTextEmailSubject);
        editTextEmailContent = findViewById(R.id.editTextEmailContent);
        textEmailTo = findViewById(R.id.editTextEmailTo);

        findViewById(R.id.back_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                YoYo.with(Techniques.ZoomOutUp)
                        .duration(600)
                        .repeat(1)
                        .playOn(findViewById(R.id.back_email));
                new CountDownTimer(400, 100) {

                    public void onTick(long millisUntilFinished) {
                    }

                    public void onFinish() {
                        finish();
                    }
                }.start();
            }
        });
    }

    /**
     * Field values are read at tap time, so the latest edits are sent; an empty recipient field
     * still yields a one-element array holding an empty string.
     */
    public void onButtonClickSend(View event) {
        String subject = editTextEmailSubject.getText().toString();
        String content = editTextEmailContent.getText().toString();
        String sendTo = textEmailTo.getText().toString();
        // Declared final because the timer's anonymous class below captures it.
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{sendTo});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, content);
        // The message/rfc822 type narrows the chooser to apps that handle email messages.
        emailIntent.setType("message/rfc822");

        YoYo.with(Techniques.Tada)
                .duration(300)
                .repeat(1)
                .playOn(findViewById(R.id.buttonSend));
        // Delays opening the chooser by 400 ms so the Tada animation is visible first.
        new CountDownTimer(400, 100) {

            public void onTick(long millisUntilFinished) {
            }

            public void onFinish() {
                startActivity(Intent.createChooser(emailIntent, "Choisir une application Email:"));
            }
        }.start();
    }
}
