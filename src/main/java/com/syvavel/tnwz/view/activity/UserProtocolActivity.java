/*
 * Reuses the privacy page, swapping in its own title and text before onCreate.
 */
package com.syvavel.tnwz.view.activity;

import com.syvavel.tnwz.R;

/**
 * The user agreement.
 */
public class UserProtocolActivity extends PrivacyHWActivity {
    public UserProtocolActivity() {
        titleId = R.string.user_protocol;
        documentId = R.string.user_protocol_text;
    }
}
