/*
 * Shows a titled text document in activity_document. titleId and documentId are plain fields, so a
 * subclass can set them in its constructor, before onCreate reads them.
 */
package com.syvavel.tnwz.view.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.syvavel.tnwz.R;
import com.syvavel.tnwz.view.custom.CommonTitleView;

/**
 * The privacy policy; its subclasses show another document the same way.
 */
public class PrivacyHWActivity extends AppCompatActivity {
    int titleId = R.string.privacy;
    int documentId = R.string.privacy_text;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document);
        CommonTitleView titleView = findViewById(R.id.titleview);
        titleView.getTitle().setText(titleId);
        // Back finishes the activity, and passing null leaves taps on the title doing nothing.
        titleView.setCLickListener(this::finish, null);
        ((TextView) findViewById(R.id.document)).setText(documentId);
    }
}
