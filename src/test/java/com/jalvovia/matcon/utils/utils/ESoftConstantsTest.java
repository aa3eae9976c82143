/*
 * Checks that populateAppNames skips an app2 row that does not split into four fields, leaving two
 * apps, and restores app2 in finally so later tests see the static value unchanged.
 */
package com.jalvovia.matcon.utils.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ESoftConstantsTest {

    @Test
    public void rowsThatDoNotSplitIntoFourFieldsAreSkipped() {
        String app2 = ESoftConstants.app2;
        ESoftConstants.app2 = "Broken|no logo|";
        try {
            ESoftConstants.populateAppNames();
            assertEquals(2, ESoftConstants.allAppList.size());
            assertEquals("LayerMask", ESoftConstants.allAppList.get(0).getAppname());
            assertEquals("com.jalvovia.kali.mantra", ESoftConstants.allAppList.get(1).getAppUri());
        } finally {
            ESoftConstants.app2 = app2;
        }
    }
}
