/*
 * Tests of the Stats tables: canvas edge and length scaling per density, the long-shadow end, the
 * area keys per icon type, the symmetry between horizontal and vertical areas, and the styles per
 * shape. Densities are passed in mixed case, so the lookups are expected to ignore case.
 */
package com.jalvovia.matcon.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.Rect;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StatsTest {
    private static final String[] DENSITIES = {"MDPI", "HDPI", "XHDPI", "XXHDPI", "XXXHDPI", "WEB", "HIWEB"};

    @Test
    public void canvasSizesAndRatiosFollowTheDensity() {
        // ratiosOf48 is 48 scaled by edge/192, for example 48 × 96/192 = 24 at XHDPI; HIWEB is the
        // exception and stays at 128, like WEB.
        int[] edges = {48, 72, 96, 144, 192, 512, 1024};
        int[] ratiosOf48 = {12, 18, 24, 36, 48, 128, 128};
        for (int i = 0; i < DENSITIES.length; i++) {
            assertEquals(DENSITIES[i], edges[i], Stats.getRectByDensity(DENSITIES[i].toLowerCase()).width());
            assertEquals(DENSITIES[i], ratiosOf48[i], Stats.getRatioByDensity(48, DENSITIES[i]));
        }
        // Unknown densities: the XXXHDPI canvas, and the length unscaled.
        assertEquals(192, Stats.getRectByDensity("tvdpi").width());
        assertEquals(48, Stats.getRatioByDensity(48, "tvdpi"));
        assertEquals(48, Stats.getRatioByDensity(48, null));
    }

    @Test
    public void longShadowEndIsAQuarterOfTheCanvasLessTheScaledDiff() {
        // Canvas edge / 4 minus the diff scaled by getRatioByDensity: XXHDPI gives 144/4 − 36 = 0
        // and MDPI gives 48/4 − 2 = 10. HIWEB gives 1024/4 − 26, where 26 is 10 scaled like WEB
        // (10 × 512/192, truncated). Null takes the 192 canvas with no scaling, so 48 − 10 = 38.
        assertEquals(0, Stats.getLongShadowEndByDensity("XXHDPI", 48));
        assertEquals(10, Stats.getLongShadowEndByDensity("MDPI", 8));
        assertEquals(256 - 26, Stats.getLongShadowEndByDensity("HIWEB", 10));
        assertEquals(38, Stats.getLongShadowEndByDensity(null, 10));
    }

    @Test
    public void densitiesOfAnIconType() {
        assertArrayEquals(new String[]{"CIRCLE_MDPI", "CIRCLE_HDPI", "CIRCLE_XHDPI", "CIRCLE_XXHDPI",
                "CIRCLE_XXXHDPI", "CIRCLE_WEB"}, new Stats().getDensitiesOnIconType("Circle"));
        assertEquals("VRECT_DOG_XHDPI", new Stats().getDensitiesOnIconType(Stats.Shape.VRECT_DOG.id)[2]);
        // An unknown type yields six nulls rather than an exception.
        assertArrayEquals(new String[6], new Stats().getDensitiesOnIconType("triangle"));
    }

    @Test
    public void verticalAreasAreTheHorizontalOnesWithXAndYSwapped() {
        for (int i = 0; i < 6; i++) {
            Rect h = Stats.getRectBasedOnDensity("HRECT_" + DENSITIES[i]);
            assertEquals(DENSITIES[i], new Rect(h.top, h.left, h.bottom, h.right),
                    Stats.getRectBasedOnDensity("VRECT_" + DENSITIES[i]));
        }
    }

    @Test
    public void stylesPerShape() {
        assertArrayEquals(new String[]{"None"}, Stats.getStyleByIconType("none"));
        assertArrayEquals(new String[]{"None", "Score"}, Stats.getStyleByIconType("circle"));
        assertArrayEquals(new String[]{"None", "Score", "Dog-ear"}, Stats.getStyleByIconType("vrect"));
        // A null type gets the full list, the same as a rectangle.
        assertArrayEquals(new String[]{"None", "Score", "Dog-ear"}, Stats.getStyleByIconType(null));
    }
}
