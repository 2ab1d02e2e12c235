/*
 * Forwards each launch straight to MainActivity and shows no layout of its own.
 */
package com.pelnelix.nature_sounds.birds_sounds;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Launcher entry. MainActivity needs a "sound" extra to pick its panel, so this opens it on the
 * nature panel and closes; the tabs reach the others.
 */
public class StartActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent=new Intent(this, MainActivity.class);
        intent.putExtra("sound", "nature");
        startActivity(intent);
        // Finishing takes this screen off the back stack, so Back from MainActivity does not
        // return to a blank activity.
        finish();
    }
}
