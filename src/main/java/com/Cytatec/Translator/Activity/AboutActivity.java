/*
 * Shows the About screen by inflating activity_about, whose root layout's first two text views
 * hold the app name and the about text that MenuAndBackTest checks.
 */
package com.Cytatec.Translator.Activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.speak.voice.speechtotext.voicetotext.R;

/**
 * The About screen, opened from MainActivity's menu: the app's name and what the app does.
 */
public class AboutActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }
}
