package com.syvavel.tnwz.view.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavel.tnwz.R;

/**
 * The main screen that the splash leads to.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
