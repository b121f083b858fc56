/*
 * Robolectric tests that check where a foreground drawable is placed once a layout has been
 * measured, laid out and drawn, and that the drawable receives the layout's pressed state and
 * hotspot. Foreground reports a fixed 20x10 size and records any hotspot it gets. drawn builds
 * every case the same way, with one attribute, padding and gravity, so the cases differ only in
 * those inputs.
 */
package com.google.android.material.internal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;

import java.util.Arrays;

import com.google.android.material.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ForegroundLayoutTest {
    /** A 20x10 foreground that keeps the state and hotspot it is given. */
    static class Foreground extends ColorDrawable {
        /**
         * Null until setHotspot runs; the hotspot test reads it to see what was passed on.
         */
        float[] hotspot;

        public int getIntrinsicWidth() {
            return 20;
        }

        public int getIntrinsicHeight() {
            return 10;
        }

        /**
         * Platform views hand drawable state only to drawables that report themselves stateful, so
         * returning true keeps that check from hiding the pressed state.
         */
        public boolean isStateful() {
            return true;
        }

        public void setHotspot(float x, float y) {
            hotspot = new float[]{x, y};
        }
    }

    /** A 100x50 layout in the app's theme with 10 padding on each side, drawn with the foreground. */
    private static d drawn(String insidePadding, int gravity, Foreground foreground) {
        // The attribute is given as the string "true" or "false", as it would appear in XML.
        AttributeSet attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.foregroundInsidePadding, insidePadding).build();
        // Wrapped in the AppCompat Light theme so that theme attributes resolve against it rather
        // than the application's default theme.
        d layout = new d(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_AppCompat_Light_NoActionBar), attrs);
        layout.setPadding(10, 10, 10, 10);
        layout.setForegroundGravity(gravity);
        layout.setForeground(foreground);
        // EXACTLY specs fix the size at 100x50 whatever the layout would pick, so the expected
        // bounds can be written as constants.
        layout.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 100, 50);
        // The tests read bounds only after this full measure, layout and draw sequence on a real
        // bitmap.
        layout.draw(new Canvas(Bitmap.createBitmap(100, 50, Bitmap.Config.ARGB_8888)));
        return layout;
    }

    @Test
    public void foregroundIsPlacedByGravityInWholeViewOrInsidePadding() {
        Foreground foreground = new Foreground();
        drawn("true", Gravity.FILL, foreground);
        // With the attribute "true", FILL is expected to cover the whole 100x50 view and ignore
        // the 10 padding.
        assertEquals(new Rect(0, 0, 100, 50), foreground.getBounds());
        drawn("false", Gravity.FILL, foreground = new Foreground());
        // With "false", FILL is expected to span 10..90 across and 10..40 down, which is the view
        // less 10 on each side.
        assertEquals(new Rect(10, 10, 90, 40), foreground.getBounds());
        drawn("false", Gravity.BOTTOM | Gravity.RIGHT, foreground = new Foreground());
        // Inside that 10..90 by 10..40 box, a 20x10 drawable at the bottom right spans
        // 90-20=70..90 across and 40-10=30..40 down.
        assertEquals(new Rect(70, 30, 90, 40), foreground.getBounds());
    }

    @Test
    public void gravityWithoutOneAxisFillsInStartOrTop() {
        Foreground foreground = new Foreground();
        d layout = drawn("true", Gravity.BOTTOM, foreground);
        // Gravity given with only a vertical part is expected back with START added. At the
        // bottom-start of the full view, the 20x10 drawable spans 0..20 across and 40..50 down.
        assertEquals(Gravity.BOTTOM | Gravity.START, layout.getForegroundGravity());
        assertEquals(new Rect(0, 40, 20, 50), foreground.getBounds());
        layout.setForegroundGravity(Gravity.RIGHT);
        // Likewise, gravity with only a horizontal part gets TOP added.
        assertEquals(Gravity.RIGHT | Gravity.TOP, layout.getForegroundGravity());
    }

    @Test
    public void foregroundFollowsDrawableStateAndHotspot() {
        Foreground foreground = new Foreground();
        d layout = drawn("true", Gravity.FILL, foreground);
        layout.setPressed(true);
        // getState returns an array of state attributes; the test looks for state_pressed among
        // them.
        assertTrue(Arrays.stream(foreground.getState()).anyMatch(state -> state == android.R.attr.state_pressed));
        layout.drawableHotspotChanged(5, 6);
        // A delta of 0 means both floats must match exactly.
        assertArrayEquals(new float[]{5, 6}, foreground.hotspot, 0);
    }
}
