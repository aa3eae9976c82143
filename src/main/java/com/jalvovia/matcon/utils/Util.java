package com.jalvovia.matcon.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import mantra.kali.ari.com.matcon.R;

/**
 * Colour helpers for the saved-icons list, and the drawing and export of an icon.
 */
public class Util {
    /** Key of the densities chosen in Preferences (res/xml/preferences.xml). */
    public static final String PREF_EXPORT_DENSITIES = "export_densities";
    public static final String EXPORT_FOLDER = "LayerMask";
    public static final String ICON_FILE_NAME = "ic_launcher.png";

    /**
     * Recolours the view's background shape. The drawable is mutated first, so other views that
     * share its resource keep their colour.
     */
    public static void colorAXMLDrawable(View view, int color) {
        Drawable background = view.getBackground().mutate();
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setColor(color);
        } else {
            background.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Mixes the colour toward white: factor 0 keeps it, 1 gives white. Alpha is kept.
     */
    public static int lighter(int color, float factor) {
        int red = (int) (Color.red(color) + (255 - Color.red(color)) * factor);
        int green = (int) (Color.green(color) + (255 - Color.green(color)) * factor);
        int blue = (int) (Color.blue(color) + (255 - Color.blue(color)) * factor);
        return Color.argb(Color.alpha(color), red, green, blue);
    }

    /**
     * Returns a mutated copy of the drawable tinted with the colour; the original is left as is.
     */
    public static Drawable convertDrawableToGrayScale(Drawable drawable, int color) {
        Drawable copy = drawable.getConstantState().newDrawable().mutate();
        copy.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return copy;
    }

    /**
     * Writes the icon as Download/LayerMask/&lt;project name&gt;/&lt;density&gt;/ic_launcher.png for each
     * density chosen in the settings (all by default), in the order of Stats' folders.
     */
    public static void createFolderStructures(IconSample sample, Context context) {
        String[] allFolders = context.getResources().getStringArray(R.array.density_folders);
        Set<String> chosen = PreferenceManager.getDefaultSharedPreferences(context)
                .getStringSet(PREF_EXPORT_DENSITIES, new HashSet<String>(Arrays.asList(allFolders)));
        ArrayList<String> folders = new ArrayList<String>();
        for (String folder : allFolders) {
            if (chosen.contains(folder)) {
                folders.add(folder);
            }
        }
        Stats.setDensityFolderStructure(folders.toArray(new String[folders.size()]));

        File projectFolder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                EXPORT_FOLDER + File.separator + sample.getProjectName());
        for (String density : Stats.getDensityFolderStructure()) {
            File folder = new File(projectFolder, density);
            folder.mkdirs();
            Bitmap icon = drawIcon(sample, density);
            try (FileOutputStream out = new FileOutputStream(new File(folder, ICON_FILE_NAME))) {
                icon.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                e.printStackTrace();
            }
            icon.recycle();
        }
    }

    /**
     * Draws the icon on a transparent square canvas of the density (a DensityTypes id or hiweb,
     * any case): the shape fills the Stats area of that density, the style is drawn on it and the
     * text is centred in it.
     */
    public static Bitmap drawIcon(IconSample sample, String density) {
        Rect canvasRect = Stats.getRectByDensity(density);
        Bitmap bitmap = Bitmap.createBitmap(canvasRect.width(), canvasRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // hiweb has no Density constant: it takes the web area doubled.
        boolean hiWeb = "hiweb".equalsIgnoreCase(density);
        int index = hiWeb ? Stats.DensityTypes.WEB.ordinal()
                : Stats.DensityTypes.valueOf(density.toUpperCase()).ordinal();
        Rect area = Stats.getRectBasedOnDensity(new Stats().getDensitiesOnIconType(sample.getIconType())[index]);
        if (hiWeb) {
            area = new Rect(area.left * 2, area.top * 2, area.right * 2, area.bottom * 2);
        }

        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        int background = sample.getBackgroundColor();
        paint.setColor(background);
        String iconType = sample.getIconType();
        if (Stats.Shape.CIRCLE.id.equalsIgnoreCase(iconType)) {
            canvas.drawOval(new RectF(area), paint);
        } else if (!Stats.Shape.NONE.id.equalsIgnoreCase(iconType)) {
            canvas.drawRect(area, paint);
        }

        if ("Score".equalsIgnoreCase(sample.getStyle())) {
            paint.setColor(Color.argb(Color.alpha(background), Color.red(background) * 7 / 10,
                    Color.green(background) * 7 / 10, Color.blue(background) * 7 / 10));
            paint.setStrokeWidth(Math.max(1, area.height() / 24f));
            canvas.drawLine(area.left, area.centerY(), area.right, area.centerY(), paint);
        } else if ("Dog-ear".equalsIgnoreCase(sample.getStyle())) {
            float fold = Math.min(area.width(), area.height()) / 4f;
            Path corner = new Path();
            corner.moveTo(area.right - fold, area.top);
            corner.lineTo(area.right, area.top);
            corner.lineTo(area.right, area.top + fold);
            corner.close();
            Paint clear = new Paint(Paint.ANTI_ALIAS_FLAG);
            clear.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            canvas.drawPath(corner, clear);
            Path flap = new Path();
            flap.moveTo(area.right - fold, area.top);
            flap.lineTo(area.right, area.top + fold);
            flap.lineTo(area.right - fold, area.top + fold);
            flap.close();
            paint.setColor(lighter(background, 0.5f));
            canvas.drawPath(flap, paint);
        }

        String foreText = sample.getForeText();
        if (foreText != null && !foreText.isEmpty()) {
            Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setColor(sample.getForeTextColor());
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(area.height() * (100 - sample.getPaddingPercent()) / 100f);
            float baseline = area.exactCenterY() - (textPaint.ascent() + textPaint.descent()) / 2;
            canvas.drawText(foreText, area.exactCenterX(), baseline, textPaint);
        }
        return bitmap;
    }
}
