/*
 * Runs registration as two steps on one layout. The start button slides the welcome view left,
 * with a RegisterAnimListener given this activity as the animation listener. The register button
 * then saves the typed first and last names and the chosen gender's label into the def
 * preferences. After that it opens MainActivity and finishes itself, so pressing back from the
 * main screen does not return here.
 */
package info.mobicornapp.yourule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.ui.RegisterAnimListener;

/**
 * Two screens: a welcome that animates away, then the name and gender form.
 */
public class RegisterActivity extends Activity {
    public View firstScreen, secondScreen;

    public static View getFirstScreen(RegisterActivity activity) {
        return activity.firstScreen;
    }

    public static View getSecondScreen(RegisterActivity activity) {
        return activity.secondScreen;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        firstScreen = findViewById(R.id.firstScreen);
        secondScreen = findViewById(R.id.secondScreen);

        findViewById(R.id.startButton).setOnClickListener(v -> {
            Animation slide = AnimationUtils.loadAnimation(this, R.anim.slideleft);
            slide.setAnimationListener(new RegisterAnimListener(this));
            firstScreen.startAnimation(slide);
        });

        findViewById(R.id.registerButton).setOnClickListener(v -> {
            RadioGroup gender = findViewById(R.id.gender);
            // With no radio button checked, getCheckedRadioButtonId returns -1, findViewById finds
            // nothing and chosen is null. The gender is then stored as an empty string instead of
            // throwing.
            RadioButton chosen = findViewById(gender.getCheckedRadioButtonId());
            // apply() updates the in-memory store at once and writes to disk in the background.
            // SplashActivity's contains check on firstName therefore sees the key, and it sees it
            // even when the typed first name was empty.
            getSharedPreferences("def", MODE_PRIVATE).edit()
                    .putString("firstName", ((EditText) findViewById(R.id.firstName)).getText().toString())
                    .putString("lastName", ((EditText) findViewById(R.id.lastName)).getText().toString())
                    .putString("gender", chosen == null ? "" : chosen.getText().toString())
                    .apply();
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }
}
