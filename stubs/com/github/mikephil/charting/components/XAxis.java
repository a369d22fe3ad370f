// Stand-in for MPAndroidChart 2.x's XAxis (not served by any registry): keeps its settings.
package com.github.mikephil.charting.components;

public class XAxis {

    public enum XAxisPosition {
        BOTTOM
    }

    private XAxisPosition position;
    private boolean drawAxisLine;
    private boolean drawGridLines;
    private int textColor;

    public void setPosition(XAxisPosition position) {
        this.position = position;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public void setTextColor(int color) {
        textColor = color;
    }
}
