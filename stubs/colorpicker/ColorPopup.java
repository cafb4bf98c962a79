/*
 * Stand-in for the colour picker library, which no registry here serves. A dialog that starts at
 * the initial colour, with sliders for hue and saturation, and for brightness and alpha when those
 * are enabled; OK hands the colour to the listener, cancel hands nothing.
 */
package colorpicker;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.Locale;
import java.util.function.IntConsumer;

/**
 * Each call to show resets the hue, saturation, brightness and alpha fields from the builder's
 * initial colour and builds fresh views. Every slider writes its own field and then redraws the
 * swatch and the hex text from all four values, so the dialog's OK button reports whatever the
 * sliders last set.
 */
public class ColorPopup {
    private final Builder settings;
    private final float[] hsv = new float[3];
    private int alpha;
    private View indicator;
    private TextView value;

    public interface ColorListener {
        void onColorPicked(int color);
    }

    public static class Builder {
        private final Context context;
        private int initialColor;
        private boolean brightness, alpha, indicator, value;
        private String okTitle, cancelTitle;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder initialColor(int color) {
            initialColor = color;
            return this;
        }

        public Builder enableBrightness(boolean enable) {
            brightness = enable;
            return this;
        }

        public Builder enableAlpha(boolean enable) {
            alpha = enable;
            return this;
        }

        public Builder okTitle(String title) {
            okTitle = title;
            return this;
        }

        public Builder cancelTitle(String title) {
            cancelTitle = title;
            return this;
        }

        public Builder showIndicator(boolean show) {
            indicator = show;
            return this;
        }

        public Builder showValue(boolean show) {
            value = show;
            return this;
        }

        public ColorPopup build() {
            return new ColorPopup(this);
        }
    }

    private ColorPopup(Builder settings) {
        this.settings = settings;
    }

    private int color() {
        return Color.HSVToColor(alpha, hsv);
    }

    private void refresh() {
        indicator.setBackgroundColor(color());
        value.setText(String.format(Locale.ENGLISH, "#%08X", color()));
    }

    private void addSlider(LinearLayout layout, int max, float start, IntConsumer onChange) {
        SeekBar slider = new SeekBar(layout.getContext());
        slider.setMax(max);
        slider.setProgress(Math.round(start));
        slider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                onChange.accept(progress);
                refresh();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        layout.addView(slider);
    }

    public void show(View anchor, ColorListener listener) {
        Context context = settings.context;
        Color.colorToHSV(settings.initialColor, hsv);
        alpha = Color.alpha(settings.initialColor);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        indicator = new View(context);
        indicator.setMinimumHeight(96);
        indicator.setVisibility(settings.indicator ? View.VISIBLE : View.GONE);
        value = new TextView(context);
        value.setVisibility(settings.value ? View.VISIBLE : View.GONE);
        layout.addView(indicator);
        layout.addView(value);
        // Hue in degrees, saturation and brightness in hundredths, alpha in 0 to 255.
        addSlider(layout, 360, hsv[0], progress -> hsv[0] = progress);
        addSlider(layout, 100, hsv[1] * 100, progress -> hsv[1] = progress / 100f);
        if (settings.brightness) {
            addSlider(layout, 100, hsv[2] * 100, progress -> hsv[2] = progress / 100f);
        }
        if (settings.alpha) {
            addSlider(layout, 255, alpha, progress -> alpha = progress);
        }
        refresh();
        new AlertDialog.Builder(context)
                .setView(layout)
                .setPositiveButton(settings.okTitle, (dialog, which) -> listener.onColorPicked(color()))
                .setNegativeButton(settings.cancelTitle, null)
                .show();
    }
}
