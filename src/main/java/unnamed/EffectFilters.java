/*
 * Builds one Android ColorMatrix per effect and sets it on the given ImageView as a
 * ColorMatrixColorFilter, so the view's bitmap is left as it is and only its drawing changes. Most
 * effects come from three builders: saturation, channel scale and channel offset. Some of these
 * are chained with postConcat, and two matrices are written out by hand. contrast combines scale
 * and offset. Each call replaces whatever filter the view had before.
 */
package unnamed;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * The nineteen photo effects, one colour matrix each; applyEffect0 keeps the original colours.
 */
public class EffectFilters {

    public static void applyEffect0(ImageView view) {
        // An identity matrix, so every colour passes through unchanged while a filter is still
        // set, which removes the look of an earlier effect.
        apply(view, new ColorMatrix());
    }

    /** Grey. */
    public static void applyEffect1(ImageView view) {
        apply(view, saturation(0f));
    }

    /** Sepia. */
    public static void applyEffect2(ImageView view) {
        ColorMatrix matrix = saturation(0f);
        // postConcat applies the scale after the grey conversion, so a grey of 200 becomes red
        // 200, green 170, blue 130, a brown tone.
        matrix.postConcat(scale(1f, 0.85f, 0.65f));
        apply(view, matrix);
    }

    /** Negative. */
    public static void applyEffect3(ImageView view) {
        // Each colour row gives 255 minus the channel, so 0 becomes 255 and 200 becomes 55; the
        // alpha row keeps alpha.
        apply(view, new ColorMatrix(new float[] {
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0 }));
    }

    /** Red tint. */
    public static void applyEffect4(ImageView view) {
        apply(view, scale(1f, 0.6f, 0.6f));
    }

    /** Green tint. */
    public static void applyEffect5(ImageView view) {
        apply(view, scale(0.6f, 1f, 0.6f));
    }

    /** Blue tint. */
    public static void applyEffect6(ImageView view) {
        apply(view, scale(0.6f, 0.6f, 1f));
    }

    /** Brighter. */
    public static void applyEffect7(ImageView view) {
        // The result is clamped to 255, so a channel of 230 ends at 255, not 270.
        apply(view, offset(40f, 40f, 40f));
    }

    /** Darker. */
    public static void applyEffect8(ImageView view) {
        apply(view, offset(-40f, -40f, -40f));
    }

    /** More contrast. */
    public static void applyEffect9(ImageView view) {
        apply(view, contrast(1.5f));
    }

    /** Less contrast. */
    public static void applyEffect10(ImageView view) {
        apply(view, contrast(0.6f));
    }

    /** Vivid. */
    public static void applyEffect11(ImageView view) {
        apply(view, saturation(2f));
    }

    /** Faded. */
    public static void applyEffect12(ImageView view) {
        apply(view, saturation(0.5f));
    }

    /** Warm. */
    public static void applyEffect13(ImageView view) {
        apply(view, offset(30f, 10f, -30f));
    }

    /** Cool. */
    public static void applyEffect14(ImageView view) {
        apply(view, offset(-30f, 10f, 30f));
    }

    /** Vintage: faded and warm. */
    public static void applyEffect15(ImageView view) {
        ColorMatrix matrix = saturation(0.5f);
        // Saturation is halved first, then green is scaled by 0.9 and blue by 0.7 on that result.
        matrix.postConcat(scale(1f, 0.9f, 0.7f));
        apply(view, matrix);
    }

    /** Swapped channels: red from blue, green from red, blue from green. */
    public static void applyEffect16(ImageView view) {
        apply(view, new ColorMatrix(new float[] {
                0, 0, 1, 0, 0,
                1, 0, 0, 0, 0,
                0, 1, 0, 0, 0,
                0, 0, 0, 1, 0 }));
    }

    /** Purple tint. */
    public static void applyEffect17(ImageView view) {
        apply(view, scale(1f, 0.6f, 1f));
    }

    /** Yellow tint. */
    public static void applyEffect18(ImageView view) {
        apply(view, scale(1f, 1f, 0.6f));
    }

    private static void apply(ImageView view, ColorMatrix matrix) {
        view.setColorFilter(new ColorMatrixColorFilter(matrix));
    }

    private static ColorMatrix saturation(float saturation) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        return matrix;
    }

    private static ColorMatrix scale(float red, float green, float blue) {
        ColorMatrix matrix = new ColorMatrix();
        // Alpha is scaled by 1, so transparency is kept.
        matrix.setScale(red, green, blue, 1f);
        return matrix;
    }

    /**
     * The fifth column is added after the multiply and counts in the 0 to 255 range of a channel,
     * not as a fraction.
     */
    private static ColorMatrix offset(float red, float green, float blue) {
        return new ColorMatrix(new float[] {
                1, 0, 0, 0, red,
                0, 1, 0, 0, green,
                0, 0, 1, 0, blue,
                0, 0, 0, 1, 0 });
    }

    /** Scales the channels about mid-grey. */
    private static ColorMatrix contrast(float contrast) {
        // Scaling moves a channel v to c times v, and adding (1 − c) times 128 keeps 128 fixed.
        // With c = 1.5 the shift is −64, so 128 stays 128, 200 becomes 236 and 50 becomes 11.
        float shift = (1f - contrast) * 128f;
        ColorMatrix matrix = scale(contrast, contrast, contrast);
        matrix.postConcat(offset(shift, shift, shift));
        return matrix;
    }
}
