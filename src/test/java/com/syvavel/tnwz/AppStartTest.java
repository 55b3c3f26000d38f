/*
 * Checks that Robolectric builds the manifest's application as AppApplication. It also checks that
 * LogoActivity can be created, started and resumed with a layout holding ads_contaner.
 */
package com.syvavel.tnwz;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import com.syvavel.tnwz.view.activity.LogoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void applicationFromManifestStartsLogoActivity() {
        // RuntimeEnvironment gives the application that Robolectric made from the manifest.
        assertTrue(RuntimeEnvironment.getApplication() instanceof AppApplication);
        LogoActivity activity = Robolectric.buildActivity(LogoActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.ads_contaner));
    }
}
