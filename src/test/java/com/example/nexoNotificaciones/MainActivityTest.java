/*
 * Robolectric tests of MainActivity's button, with and without a launcher activity registered for
 * the Nexo package. Each test builds a fresh activity through start, which also checks the button
 * label and subtitle. click presses the button and returns the intent the shadow activity
 * recorded. Without Nexo, the button opens a Play Store view intent; once Nexo is registered, it
 * starts the Nexo component.
 */
package com.example.nexoNotificaciones;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "night")
public class MainActivityTest {

    private final ComponentName nexo = new ComponentName("com.axoft.nexo_app_v2", "Main");
    private MainActivity activity;

    /**
     * Registers the component with a MAIN/LAUNCHER filter in the shadow package manager, so a
     * launch lookup for the package resolves to it.
     */
    private void installNexo() {
        var filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        var packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(nexo);
        packages.addIntentFilterForActivity(nexo, filter);
    }

    private void start(String action, String subtitle) {
        activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(action, ((TextView) activity.findViewById(R.id.btn_download_tango_nexo)).getText());
        assertEquals(subtitle, ((TextView) activity.findViewById(R.id.textView_Subtitle)).getText());
    }

    private Intent click() {
        activity.findViewById(R.id.btn_download_tango_nexo).performClick();
        // getNextStartedActivity consumes the recorded intent, so each click is read only once.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void withoutNexoOffersDownloadInLightThemeThenOpensOnceInstalled() {
        start("Descargar Tango Nexo", "Tango Nexo no está instalado.");
        assertFalse(activity.getResources().getConfiguration().isNightModeActive());
        Intent started = click();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.axoft.nexo_app_v2", started.getDataString());
        // Registering after setup shows that the click's target is resolved when the button is
        // pressed, not only when the activity starts.
        installNexo();
        assertEquals(nexo, click().getComponent());
    }

    @Test
    public void withNexoOpensIt() {
        // Must run before start, so the labels checked during setup already reflect the installed
        // package.
        installNexo();
        start("Abrir Tango Nexo", "Tango Nexo está instalado.");
        assertEquals(nexo, click().getComponent());
    }
}
