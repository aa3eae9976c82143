package mantra.kali.ari.com.matcon;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings screen: the densities that an export writes (key export_densities, read by
 * Util.createFolderStructures).
 */
public class Preferences extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
