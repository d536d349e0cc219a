package graphics;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * Holds a path and paints for drawing shadows, plus gradient color and stop arrays shared by all
 * instances.
 */
public class ShadowRenderer
{
    public static final int[] startColors = new int[3];
    public static final float[] gradientStops3 = new float[] { 0.0F, 0.5F, 1.0F };
    public static final int[] endColors = new int[4];
    public static final float[] gradientStops4 = new float[] { 0.0F, 0.0F, 0.5F, 1.0F };
    public int shadowStartColor;
    public int shadowMiddleColor;
    public int shadowEndColor;
    public final Path path = new Path();
    public Paint fillPaint = new Paint();
    public final Paint shadowPaint = new Paint();
    public final Paint blurPaint;
    public final Paint cornerPaint;
    
    public ShadowRenderer() {
        // Starts from opaque black, so shadowPaint has a color before any caller sets one.
        this.applyColor(Color.BLACK);
        // fillPaint draws nothing until recolored.
        this.fillPaint.setColor(Color.TRANSPARENT);
        (this.blurPaint = new Paint(Paint.DITHER_FLAG)).setStyle(Paint.Style.FILL);
        // The copy takes blurPaint's flags and FILL style, so set up blurPaint before this line.
        this.cornerPaint = new Paint(this.blurPaint);
    }
    
    public void applyColor(final int n) {
        this.shadowStartColor = ColorUtils.setAlphaComponent(n, 68);
        this.shadowMiddleColor = ColorUtils.setAlphaComponent(n, 20);
        this.shadowEndColor = ColorUtils.setAlphaComponent(n, 0);
        // Only shadowStartColor goes to a paint here. The middle and end colors are just stored.
        this.shadowPaint.setColor(this.shadowStartColor);
    }
}
