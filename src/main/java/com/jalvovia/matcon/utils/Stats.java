/*
 * Holds the size tables for icon generation across screen densities: icon shape, style and density
 * names as enums, plus static lookups that turn a density name into a canvas rectangle, a shadow
 * length or a scaled offset. A shape id such as "circle" goes through getDensitiesOnIconType to
 * six Density names, one per density from MDPI to WEB, and each of those names is the input
 * getRectBasedOnDensity expects. The density-keyed lookups accept either case of the DensityTypes
 * names plus "HIWEB", and take XXXHDPI as the reference size for scaling. Instance state is
 * limited to the densityTypes map and a selected density string; the folder list is static and
 * shared by all callers.
 */
package com.jalvovia.matcon.utils;

import android.graphics.Rect;

import java.util.HashMap;

public class Stats {

    /**
     * Maps each upper-case DensityTypes name to its lower-case id, e.g. "XXHDPI" to "xxhdpi"; it
     * is filled by the constructor and has no entry for "hiweb".
     */
    public HashMap<String, String> densityTypes = new HashMap<String, String>();
    /**
     * Selected density string; package-visible and null until setDensityType is called, and
     * nothing in this class checks it against the known densities.
     */
    String densityType;

    public String getDensityType() {
        return densityType;
    }

    public void setDensityType(String densityType) {
        this.densityType = densityType;
    }

    /**
     * Icon outlines; the lower-case id is what getDensitiesOnIconType and getStyleByIconType match
     * against, ignoring case. The _DOG constants carry ids ending in "_dogear", while their
     * Density counterparts keep the _DOG prefix.
     */
    public enum Shape {
        NONE("none"),
        CIRCLE("circle"),
        SQUARE("square"),
        VRECT("vrect"),
        HRECT("hrect"),
        SQUARE_DOG("square_dogear"),
        VRECT_DOG("vrect_dogear"),
        HRECT_DOG("hrect_dogear");
        public final String id;

        Shape(String id) {
            this.id = id;
        }

    }

    /**
     * Style ids; getStyleByIconType returns its own display labels such as "Dog-ear" and "Score"
     * rather than these ids.
     */
    public enum Style {
        SIMPLE("none"),
        SHADOW("shadow"),
        SCORE("score"),
        DOGEAR("dogear");
        public final String id;

        Style(String id) {
            this.id = id;

        }

    }

    /**
     * Density buckets; the id is the lower-case folder name, while name() is the upper-case form
     * the density lookups compare against, ignoring case.
     */
    public enum DensityTypes {
        MDPI("mdpi"),
        HDPI("hdpi"),
        XHDPI("xhdpi"),
        XXHDPI("xxhdpi"),
        XXXHDPI("xxxhdpi"),
        WEB("web");
        public final String id;

        DensityTypes(String id) {
            this.id = id;
        }

    }

    /**
     * One constant per shape and density pair, 8 shapes by 6 densities; the names follow
     * SHAPE_DENSITY so the strings from getDensitiesOnIconType turn back into constants through
     * valueOf.
     */
    public enum Density {
        NONE_MDPI,
        NONE_HDPI,
        NONE_XHDPI,
        NONE_XXHDPI,
        NONE_XXXHDPI,
        NONE_WEB,
        CIRCLE_MDPI,
        CIRCLE_HDPI,
        CIRCLE_XHDPI,
        CIRCLE_XXHDPI,
        CIRCLE_XXXHDPI,
        CIRCLE_WEB,
        SQUARE_MDPI,
        SQUARE_HDPI,
        SQUARE_XHDPI,
        SQUARE_XXHDPI,
        SQUARE_XXXHDPI,
        SQUARE_WEB,
        VRECT_MDPI,
        VRECT_HDPI,
        VRECT_XHDPI,
        VRECT_XXHDPI,
        VRECT_XXXHDPI,
        VRECT_WEB,
        HRECT_MDPI,
        HRECT_HDPI,
        HRECT_XHDPI,
        HRECT_XXHDPI,
        HRECT_XXXHDPI,
        HRECT_WEB,
        SQUARE_DOG_MDPI,
        SQUARE_DOG_HDPI,
        SQUARE_DOG_XHDPI,
        SQUARE_DOG_XXHDPI,
        SQUARE_DOG_XXXHDPI,
        SQUARE_DOG_WEB,
        VRECT_DOG_MDPI,
        VRECT_DOG_HDPI,
        VRECT_DOG_XHDPI,
        VRECT_DOG_XXHDPI,
        VRECT_DOG_XXXHDPI,
        VRECT_DOG_WEB,
        HRECT_DOG_MDPI,
        HRECT_DOG_HDPI,
        HRECT_DOG_XHDPI,
        HRECT_DOG_XXHDPI,
        HRECT_DOG_XXXHDPI,
        HRECT_DOG_WEB,
    }

    /**
     * Fills densityTypes with the six DensityTypes entries; each Stats instance builds its own
     * map.
     */
    public Stats() {
        densityTypes.put("MDPI", DensityTypes.MDPI.id);
        densityTypes.put("HDPI", DensityTypes.HDPI.id);
        densityTypes.put("XHDPI", DensityTypes.XHDPI.id);
        densityTypes.put("XXHDPI", DensityTypes.XXHDPI.id);
        densityTypes.put("XXXHDPI", DensityTypes.XXXHDPI.id);
        densityTypes.put("WEB", DensityTypes.WEB.id);
    }


    /**
     * Output folder names in ascending density order, with "hiweb" appended as a seventh entry
     * beyond the DensityTypes ids. The array is static and mutable, so a change through the setter
     * or through the array returned by the getter is seen by every caller.
     */
    public static String[] densityFolderStructure = {DensityTypes.MDPI.id, DensityTypes.HDPI.id, DensityTypes.XHDPI.id, DensityTypes.XXHDPI.id, DensityTypes.XXXHDPI.id, DensityTypes.WEB.id, "hiweb"};

    public static String[] getDensityFolderStructure() {
        return densityFolderStructure;
    }

    /**
     * Stores the given array reference as is, without copying, replacing the list for all callers.
     */
    public static void setDensityFolderStructure(String[] densityFolderStructure) {
        Stats.densityFolderStructure = densityFolderStructure;
    }

    /**
     * Returns the six Density names for a shape id, in the order MDPI, HDPI, XHDPI, XXHDPI,
     * XXXHDPI, WEB; matching ignores case, so "Circle" gives CIRCLE_MDPI through CIRCLE_WEB.
     */
    public String[] getDensitiesOnIconType(String iconType) {

        // For a null, empty or unknown shape id the caller gets this six-slot array of nulls
        // rather than null, and passing one of those nulls to getRectBasedOnDensity makes valueOf
        // throw a NullPointerException.
        String[] density_list = new String[6];
        if (iconType != null && !"".equalsIgnoreCase(iconType)) {
            if (iconType.equalsIgnoreCase(Shape.NONE.id)) {
                // toString on these constants yields the constant name, since Density does not
                // override it.
                density_list = new String[]{Density.NONE_MDPI.toString(), Density.NONE_HDPI.toString(), Density.NONE_XHDPI.toString(), Density.NONE_XXHDPI.toString(), Density.NONE_XXXHDPI.toString(), Density.NONE_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.CIRCLE.id)) {
                density_list = new String[]{Density.CIRCLE_MDPI.toString(), Density.CIRCLE_HDPI.toString(), Density.CIRCLE_XHDPI.toString(), Density.CIRCLE_XXHDPI.toString(), Density.CIRCLE_XXXHDPI.toString(), Density.CIRCLE_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.SQUARE.id)) {
                density_list = new String[]{Density.SQUARE_MDPI.toString(), Density.SQUARE_HDPI.toString(), Density.SQUARE_XHDPI.toString(), Density.SQUARE_XXHDPI.toString(), Density.SQUARE_XXXHDPI.toString(), Density.SQUARE_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.VRECT.id)) {
                density_list = new String[]{Density.VRECT_MDPI.toString(), Density.VRECT_HDPI.toString(), Density.VRECT_XHDPI.toString(), Density.VRECT_XXHDPI.toString(), Density.VRECT_XXXHDPI.toString(), Density.VRECT_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.HRECT.id)) {
                density_list = new String[]{Density.HRECT_MDPI.toString(), Density.HRECT_HDPI.toString(), Density.HRECT_XHDPI.toString(), Density.HRECT_XXHDPI.toString(), Density.HRECT_XXXHDPI.toString(), Density.HRECT_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.SQUARE_DOG.id)) {
                density_list = new String[]{Density.SQUARE_DOG_MDPI.toString(), Density.SQUARE_DOG_HDPI.toString(), Density.SQUARE_DOG_XHDPI.toString(), Density.SQUARE_DOG_XXHDPI.toString(), Density.SQUARE_DOG_XXXHDPI.toString(), Density.SQUARE_DOG_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.HRECT_DOG.id)) {
                density_list = new String[]{Density.HRECT_DOG_MDPI.toString(), Density.HRECT_DOG_HDPI.toString(), Density.HRECT_DOG_XHDPI.toString(), Density.HRECT_DOG_XXHDPI.toString(), Density.HRECT_DOG_XXXHDPI.toString(), Density.HRECT_DOG_WEB.toString()};
            } else if (iconType.equalsIgnoreCase(Shape.VRECT_DOG.id)) {
                density_list = new String[]{Density.VRECT_DOG_MDPI.toString(), Density.VRECT_DOG_HDPI.toString(), Density.VRECT_DOG_XHDPI.toString(), Density.VRECT_DOG_XXHDPI.toString(), Density.VRECT_DOG_XXXHDPI.toString(), Density.VRECT_DOG_WEB.toString()};
            }
        }
        return density_list;
    }

    /**
     * Returns the square canvas for a density, anchored at the origin: 1024 for HIWEB, 512 for
     * WEB, then 192, 144, 96, 72 and 48 pixels from XXXHDPI down to MDPI. Matching ignores case,
     * so "xhdpi" and "XHDPI" both give 96 by 96.
     */
    public static Rect getRectByDensity(String density) {

        Rect r = null;
        if (density != null && !"".equalsIgnoreCase(density) && "HIWEB".equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 1024, 1024);
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.WEB.name().equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 512, 512);
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XXXHDPI.name().equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 192, 192);
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XXHDPI.name().equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 144, 144);
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XHDPI.name().equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 96, 96);
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.HDPI.name().equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 72, 72);
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.MDPI.name().equalsIgnoreCase(density)) {
            r = new Rect(0, 0, 48, 48);
        } else {
            // Null, empty or unknown densities fall back to the XXXHDPI size of 192.
            r = new Rect(0, 0, 192, 192);
        }
        return r;
    }

    /**
     * Gives the end of the long shadow as a quarter of the canvas side from getRectByDensity (256
     * for 1024 down to 12 for 48) minus diff scaled by getRatioByDensity for the same density. For
     * example "xhdpi" with diff 20 gives 24 minus 20/2, which is 14; a scaled diff larger than the
     * quarter makes the result negative.
     */
    public static int getLongShadowEndByDensity(String density, int diff) {
        int endShadow;

        if (density != null && !"".equalsIgnoreCase(density) && "HIWEB".equalsIgnoreCase(density)) {
            endShadow = 256 - getRatioByDensity(diff, density);

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.WEB.name().equalsIgnoreCase(density)) {
            endShadow = 128 - getRatioByDensity(diff, density);

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XXXHDPI.name().equalsIgnoreCase(density)) {
            endShadow = 48 - getRatioByDensity(diff, density);

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XXHDPI.name().equalsIgnoreCase(density)) {
            endShadow = 36 - getRatioByDensity(diff, density);

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XHDPI.name().equalsIgnoreCase(density)) {
            endShadow = 24 - getRatioByDensity(diff, density);

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.HDPI.name().equalsIgnoreCase(density)) {
            endShadow = 18 - getRatioByDensity(diff, density);

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.MDPI.name().equalsIgnoreCase(density)) {
            endShadow = 12 - getRatioByDensity(diff, density);
        } else {
            // Unknown, null or empty densities use the XXXHDPI quarter of 48, matching the
            // fallback of getRectByDensity, and getRatioByDensity leaves diff unscaled for them,
            // so diff 20 gives 28.
            endShadow = 48 - getRatioByDensity(diff, density);
        }

        return endShadow;
    }


    /**
     * Scales an offset measured at XXXHDPI to another density by the ratio of canvas sides,
     * multiplying before dividing so integer division truncates only once: XXHDPI by 3/4, XHDPI by
     * 1/2, HDPI by 3/8, MDPI by 1/4, and both WEB and HIWEB by 8/3. Unknown, null or empty
     * densities return diff unchanged.
     */
    public static int getRatioByDensity(int diff, String density) {
        int rDiff = diff;
        if (density != null && !"".equalsIgnoreCase(density) && "HIWEB".equalsIgnoreCase(density)) {
            // Example: diff 30 gives 240/3 = 80; the product diff*8 overflows int once diff passes
            // about 268 million.
            rDiff = (rDiff * 4 * 2) / 3;
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.WEB.name().equalsIgnoreCase(density)) {
            rDiff = (rDiff * 4 * 2) / 3;
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XXXHDPI.name().equalsIgnoreCase(density)) {
            // value stays unchanged at XXXHDPI

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XXHDPI.name().equalsIgnoreCase(density)) {
            // Example: diff 10 gives 30/4 = 7 after truncation.
            rDiff = (rDiff * 3);
            rDiff = rDiff / 4;

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.XHDPI.name().equalsIgnoreCase(density)) {
            // Example: diff 15 gives 7 after truncation.
            rDiff = rDiff / 2;

        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.HDPI.name().equalsIgnoreCase(density)) {
            // Example: diff 10 gives 30/8 = 3; any diff from 0 to 2 gives 0.
            rDiff = rDiff * 3;
            rDiff = rDiff / 8;
        } else if (density != null && !"".equalsIgnoreCase(density) && DensityTypes.MDPI.name().equalsIgnoreCase(density)) {
            // Example: diff 10 gives 2 after truncation.
            rDiff = rDiff / 4;

        }

        return rDiff;
    }

    /**
     * Returns display labels for the styles offered with a shape: "None" alone for the plain
     * shape, "None" and "Score" for the circle, and all three labels for every other input,
     * including the dog-ear shapes, unknown ids, null and empty. The result is never null.
     */
    public static String[] getStyleByIconType(String iconType) {
        String[] style_list = null;

        if (iconType != null && !"".equalsIgnoreCase(iconType) && Shape.NONE.id.equalsIgnoreCase(iconType)) {
            style_list = new String[]{"None"};
        } else if (iconType != null && !"".equalsIgnoreCase(iconType) && Shape.CIRCLE.id.equalsIgnoreCase(iconType)) {
            style_list = new String[]{"None", "Score"};
        } else if (iconType != null && !"".equalsIgnoreCase(iconType) && Shape.HRECT.id.equalsIgnoreCase(iconType)) {
            style_list = new String[]{"None", "Score", "Dog-ear"};
        } else if (iconType != null && !"".equalsIgnoreCase(iconType) && Shape.VRECT.id.equalsIgnoreCase(iconType)) {
            style_list = new String[]{"None", "Score", "Dog-ear"};
        } else if (iconType != null && !"".equalsIgnoreCase(iconType) && Shape.SQUARE.id.equalsIgnoreCase(iconType)) {
            style_list = new String[]{"None", "Score", "Dog-ear"};
        } else {
            style_list = new String[]{"None", "Score", "Dog-ear"};
        }
        return style_list;
    }


    /**
     * Returns the drawing area inside the canvas for a shape and density, where density must be an
     * exact Density constant name such as "VRECT_HDPI", as produced by getDensitiesOnIconType.
     * valueOf is case-sensitive and throws IllegalArgumentException for any other name and
     * NullPointerException for null, so this method has no fallback like getRectByDensity.
     */
    public static Rect getRectBasedOnDensity(String density) {
        Rect r = null;
        Density shapeDensity = Density.valueOf(density);
        switch (shapeDensity) {
            // Coordinates are left, top, right, bottom in Android Rect order; XXXHDPI values are
            // four times the MDPI ones, e.g. NONE 3 to 42 becomes 12 to 168, following the canvas
            // growth from 48 to 192.
            case NONE_MDPI:
                r = new Rect(3, 3, 42, 42);
                break;
            case NONE_HDPI:
                r = new Rect(4, 4, 64, 64);
                break;
            case NONE_XHDPI:
                r = new Rect(6, 6, 84, 84);
                break;
            case NONE_XXHDPI:
                r = new Rect(9, 9, 126, 126);
                break;
            case NONE_XXXHDPI:
                r = new Rect(12, 12, 168, 168);
                break;
            case NONE_WEB:
                r = new Rect(32, 32, 448, 448);
                break;
            case SQUARE_MDPI:
                r = new Rect(5, 5, 38, 38);
                break;
            case SQUARE_HDPI:
                r = new Rect(7, 7, 57, 57);
                break;
            case SQUARE_XHDPI:
                r = new Rect(10, 10, 76, 76);
                break;
            case SQUARE_XXHDPI:
                r = new Rect(15, 15, 114, 114);
                break;
            case SQUARE_XXXHDPI:
                r = new Rect(20, 20, 152, 152);
                break;
            case SQUARE_WEB:
                r = new Rect(53, 53, 406, 406);
                break;
            case VRECT_MDPI:
                r = new Rect(8, 2, 32, 44);
                break;
            case VRECT_HDPI:
                r = new Rect(12, 3, 48, 66);
                break;
            case VRECT_XHDPI:
                r = new Rect(16, 4, 64, 88);
                break;
            case VRECT_XXHDPI:
                r = new Rect(24, 6, 96, 132);
                break;
            case VRECT_XXXHDPI:
                r = new Rect(32, 8, 128, 176);
                break;
            case VRECT_WEB:
                r = new Rect(85, 21, 342, 470);
                break;
            // Each HRECT rectangle is the VRECT one with x and y swapped, e.g. (8, 2, 32, 44)
            // becomes (2, 8, 44, 32), a landscape area of 42 by 24 at MDPI.
            case HRECT_MDPI:
                r = new Rect(2, 8, 44, 32);
                break;
            case HRECT_HDPI:
                r = new Rect(3, 12, 66, 48);
                break;
            case HRECT_XHDPI:
                r = new Rect(4, 16, 88, 64);
                break;
            case HRECT_XXHDPI:
                r = new Rect(6, 24, 132, 96);
                break;
            case HRECT_XXXHDPI:
                r = new Rect(8, 32, 176, 128);
                break;
            case HRECT_WEB:
                r = new Rect(21, 85, 470, 342);
                break;
            // Dog-ear squares keep the SQUARE left and right edges, 5 and 38 at MDPI, but cover
            // only a band from 14 to 29 vertically.
            case SQUARE_DOG_MDPI:
                r = new Rect(5, 14, 38, 29);
                break;
            case SQUARE_DOG_HDPI:
                r = new Rect(7, 21, 57, 43);
                break;
            case SQUARE_DOG_XHDPI:
                r = new Rect(10, 28, 76, 58);
                break;
            case SQUARE_DOG_XXHDPI:
                r = new Rect(15, 42, 114, 87);
                break;
            case SQUARE_DOG_XXXHDPI:
                r = new Rect(20, 56, 152, 116);
                break;
            case SQUARE_DOG_WEB:
                r = new Rect(53, 149, 406, 312);
                break;
            case VRECT_DOG_MDPI:
                r = new Rect(8, 11, 32, 35);
                break;
            case VRECT_DOG_HDPI:
                r = new Rect(12, 17, 48, 52);
                break;
            case VRECT_DOG_XHDPI:
                r = new Rect(16, 22, 64, 70);
                break;
            case VRECT_DOG_XXHDPI:
                r = new Rect(24, 33, 96, 105);
                break;
            case VRECT_DOG_XXXHDPI:
                r = new Rect(32, 44, 128, 140);
                break;
            case VRECT_DOG_WEB:
                r = new Rect(85, 117, 342, 374);
                break;
            case HRECT_DOG_MDPI:
                r = new Rect(2, 8, 35, 32);
                break;
            case HRECT_DOG_HDPI:
                r = new Rect(3, 12, 52, 48);
                break;
            case HRECT_DOG_XHDPI:
                r = new Rect(4, 16, 70, 64);
                break;
            case HRECT_DOG_XXHDPI:
                r = new Rect(6, 24, 105, 96);
                break;
            case HRECT_DOG_XXXHDPI:
                r = new Rect(8, 32, 140, 128);
                break;
            case HRECT_DOG_WEB:
                r = new Rect(21, 85, 374, 342);
                break;
            // Circle areas span the whole canvas, the same sizes getRectByDensity gives for each
            // density, from 48 up to 512.
            case CIRCLE_MDPI:
                r = new Rect(0, 0, 48, 48);
                break;
            case CIRCLE_HDPI:
                r = new Rect(0, 0, 72, 72);
                break;
            case CIRCLE_XHDPI:
                r = new Rect(0, 0, 96, 96);
                break;
            case CIRCLE_XXHDPI:
                r = new Rect(0, 0, 144, 144);
                break;
            case CIRCLE_XXXHDPI:
                r = new Rect(0, 0, 192, 192);
                break;
            case CIRCLE_WEB:
                r = new Rect(0, 0, 512, 512);
                break;
            // Each of the 48 constants has its own case, so this branch is reached only if Density
            // gains constants; it then returns the 512 WEB canvas.
            default:
                r = new Rect(0, 0, 512, 512);
                break;
        }
        return r;
    }
}
