/*
 * Holds every setting of one icon design, from type, style and colors to padding, shadow, stroke
 * and position values, plus the path of the rendered PNG. As a SugarRecord it is stored and loaded
 * by Sugar ORM, which DBUtils drives, and DatabaseHelper also maps nine of its fields to a
 * hand-made table through the nine-argument constructor. Because it implements Serializable, a
 * whole design can be handed over as one serialized object. Apart from the id pair, the members
 * are plain fields with getters and setters that do no validation.
 */
package com.jalvovia.matcon.utils;

import com.orm.SugarRecord;

import java.io.Serializable;

public class IconSample extends SugarRecord implements Serializable {

    /**
     * getId is overridden to read this field instead of the id held by SugarRecord. setId writes
     * both, as save writes SugarRecord's id to the ID column.
     */
    private Long id;
    public String iconType;
    public String foreElementType = "";
    public int projectId;
    public String projectName;
    public String densityType;
    /**
     * New designs start at 50, and the setter accepts any int without a range check.
     */
    public int paddingPercent = 50;
    /**
     * Colors are stored as plain ints and start at 0.
     */
    public int backgroundColor = 0;
    public boolean isShadowAllowed = false;
    public String fontType;
    public int foreTextColor = 0;
    public boolean crop = true;
    /**
     * A new design starts with the style string "none" unless a constructor supplies another one.
     */
    public String style = "none";
    public boolean isDogEar = false;
    public boolean isScore = false;
    public boolean isLongShadow = false;

    /**
     * These fields are package-private, so code outside this package reaches them only through the
     * accessors below; x and y start at 25, while stroke and the shadow sizes start at 0.
     */
    int xAxis = 25;
    int yAxis = 25;
    int stroke = 0;
    int longShadowHeight = 0;
    int longShadowWidth = 0;
    /**
     * The long-shadow end points have no initializer, so they start at 0.
     */
    int longsShadowEndX;
    int longsShadowEndY;
    String svgName;
    //name of the png with path
    public String pngPath;
    public String foreText;


    /**
     * Sugar ORM builds loaded records through this no-argument constructor, and every field then
     * keeps its declared default.
     */
    public IconSample() {

    }

    /**
     * Sets only type, style and density; everything else, including padding 50 and crop true,
     * keeps its default.
     */
    public IconSample(String iconType, String style, String densityType) {
        this.iconType = iconType;
        this.style = style;
        this.densityType = densityType;
    }


    @Override
    public Long getId() {
        return this.id;
    }

    @Override
    public void setId(Long id) {
        this.id = id;
        super.setId(id);
    }

    public int getLongsShadowEndY() {
        return longsShadowEndY;
    }

    public void setLongsShadowEndY(int longsShadowEndY) {
        this.longsShadowEndY = longsShadowEndY;
    }

    public int getLongsShadowEndX() {
        return longsShadowEndX;
    }

    public void setLongsShadowEndX(int longsShadowEndX) {
        this.longsShadowEndX = longsShadowEndX;
    }

    public String getSvgName() {
        return svgName;
    }

    public void setSvgName(String svgName) {
        this.svgName = svgName;
    }

    public String getPngPath() {
        return this.pngPath;
    }

    public void setPngPath(String path) {
        this.pngPath = path;
    }

    public String getForeText() {
        return foreText;
    }

    public void setForeText(String foreText) {
        this.foreText = foreText;
    }

    public int getPaddingPercent() {
        return paddingPercent;
    }

    public void setPaddingPercent(int paddingPercent) {
        this.paddingPercent = paddingPercent;
    }

    public String getIconType() {
        return iconType;
    }

    public void setIconType(String iconType) {
        this.iconType = iconType;
    }

    public String getForeElementType() {
        return foreElementType;
    }

    public void setForeElementType(String foreElementType) {
        this.foreElementType = foreElementType;
    }

    public boolean isShadowAllowed() {
        return isShadowAllowed;
    }

    public void setIsShadowAllowed(boolean isShadowAllowed) {
        this.isShadowAllowed = isShadowAllowed;
    }

    public String getFontType() {
        return fontType;
    }

    public void setFontType(String fontType) {
        this.fontType = fontType;
    }

    public int getForeTextColor() {
        return foreTextColor;
    }

    public void setForeTextColor(int foreTextColor) {
        this.foreTextColor = foreTextColor;
    }

    public boolean isLongShadow() {
        return isLongShadow;
    }

    /**
     * Turning the long shadow on does not set its width, height or end point; those stay 0 until
     * they are set separately.
     */
    public void setIsLongShadow(boolean isLongShadow) {
        this.isLongShadow = isLongShadow;
    }

    public boolean isScore() {
        return isScore;
    }

    public void setIsScore(boolean isScore) {
        this.isScore = isScore;
    }

    /**
     * Takes its arguments in DatabaseHelper's column order: project id, name, icon type, PNG path,
     * text, text color, background color, padding and style. Fields outside these nine keep their
     * defaults.
     */
    public IconSample(int projectId, String projectName, String iconType, String pngPath, String foreText, int foreTextColor,
                      int backgroundColor, int paddingPercent, String style) {
        this.projectId = projectId;
        this.projectName = projectName;
        this.iconType = iconType;
        this.pngPath = pngPath;
        this.foreText = foreText;
        this.foreTextColor = foreTextColor;
        this.backgroundColor = backgroundColor;
        this.paddingPercent = paddingPercent;
        this.style = style;
    }

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getDensityType() {
        return densityType;
    }

    public void setDensityType(String densityType) {
        this.densityType = densityType;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public boolean isCrop() {
        return crop;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }

    public boolean isDogEar() {
        return isDogEar;
    }

    public void setIsDogEar(boolean isDogEar) {
        this.isDogEar = isDogEar;
    }

    public void setxAxis(int xAxis){
        this.xAxis = xAxis;
    }
    public void setyAxis(int yAxis){
        this.yAxis = yAxis;
    }

    public int getxAxis(){
        return xAxis;
    }

    public int getyAxis(){
        return yAxis;
    }


    public int getLongShadowWidth(){
        return longShadowWidth;
    }

    public void setLongShadowWidth(int shadowWidth) {
        this.longShadowWidth = shadowWidth;
    }

    public int getStroke() {
        return stroke;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public int getLongShadowHeight() {
        return longShadowHeight;
    }

    public void setLongShadowHeight(int shadowHeight) {
        this.longShadowHeight = shadowHeight;
    }
}
