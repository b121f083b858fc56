/*
 * Lays out children like LinearLayoutCompat, then paints one optional foreground drawable over
 * them. The constructor reads the gravity, the drawable and an inside-padding flag from styled
 * attributes. onSizeChanged and onLayout raise foregroundBoundsChanged, and draw clears that flag
 * after placing the drawable with Gravity.apply. The state, hotspot, jump and verifyDrawable
 * overrides pass view events on to the drawable, so its states and animations follow the view.
 */
package com.google.android.material.internal;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.R;

/**
 * Draws a foreground drawable over the children after they are drawn, placed inside the view by
 * foregroundGravity.
 */
public class d extends LinearLayoutCompat {
  /**
   * The painted drawable. While it is null, setForeground turns willNotDraw back on and draw adds
   * nothing.
   */
  private Drawable foreground;
  /**
   * Reused area the foreground is fitted into: either the whole view or the view minus its
   * padding.
   */
  private final Rect selfBounds;
  private final Rect overlayBounds;
  private int foregroundGravity;
  protected boolean foregroundInPadding;
  /**
   * Set by size and layout changes and cleared by draw, so bounds are recomputed only after one of
   * those changes.
   */
  boolean foregroundBoundsChanged;

  public d(Context context) {
    this(context, null);
  }

  public d(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public d(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.selfBounds = new Rect();
    this.overlayBounds = new Rect();
    this.foregroundGravity = Gravity.FILL;
    this.foregroundInPadding = true;
    this.foregroundBoundsChanged = false;
    // The values assigned just above are the fallbacks for any attribute the style leaves out.
    TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
    // Read before setForeground below, so that call sees the styled gravity rather than the FILL
    // default.
    this.foregroundGravity = array.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.foregroundGravity);
    Drawable drawable = array.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
    if (drawable != null) {
      this.setForeground(drawable);
    }

    this.foregroundInPadding = array.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
    // The TypedArray must not be used after recycle, so every read happens above this line.
    array.recycle();
  }

  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (this.foreground != null) {
      Drawable drawable = this.foreground;
      // Stale bounds are recomputed once after a size or layout change, not on
      // every frame.
      if (this.foregroundBoundsChanged) {
        this.foregroundBoundsChanged = false;
        Rect container = this.selfBounds;
        Rect bounds = this.overlayBounds;
        int width = this.getRight() - this.getLeft();
        int height = this.getBottom() - this.getTop();
        // If foregroundInPadding, the foreground covers the padding. Otherwise, with a 100x50 view
        // and 10 padding on each side, the container is (10,10,90,40).
        if (this.foregroundInPadding) {
          container.set(0, 0, width, height);
        } else {
          container.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
        }

        // Fits the drawable's intrinsic size into the container. Example: CENTER gravity, a 20x20
        // drawable and container (0,0,100,50) give bounds (40,15,60,35). FILL stretches the bounds
        // to the whole container.
        Gravity.apply(this.foregroundGravity, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), container, bounds);
        drawable.setBounds(bounds);
      }

      // Drawn after super.draw, so it sits on top of the background and the children.
      drawable.draw(canvas);
    }

  }

  @TargetApi(21)
  public void drawableHotspotChanged(float x, float y) {
    // Hotspot-aware drawables, such as ripples, use this point as the origin of their touch
    // effect.
    super.drawableHotspotChanged(x, y);
    if (this.foreground != null) {
      this.foreground.setHotspot(x, y);
    }

  }

  protected void drawableStateChanged() {
    super.drawableStateChanged();
    // Only stateful drawables react to pressed, focused and similar states, so the others are
    // skipped.
    if (this.foreground != null && this.foreground.isStateful()) {
      this.foreground.setState(this.getDrawableState());
    }

  }

  public Drawable getForeground() {
    return this.foreground;
  }

  public int getForegroundGravity() {
    return this.foregroundGravity;
  }

  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    if (this.foreground != null) {
      this.foreground.jumpToCurrentState();
    }

  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // OR-ing keeps a pending recompute alive when a later layout pass reports no change.
    this.foregroundBoundsChanged |= changed;
  }

  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    this.foregroundBoundsChanged = true;
  }

  public void setForeground(Drawable drawable) {
    if (this.foreground != drawable) {
      if (this.foreground != null) {
        // Detaching the old drawable stops it from invalidating this view, and unscheduleDrawable
        // cancels its pending animation frames.
        this.foreground.setCallback(null);
        this.unscheduleDrawable(this.foreground);
      }

      this.foreground = drawable;
      if (drawable != null) {
        // ViewGroups skip draw by default. Clearing that flag lets draw run and paint the
        // foreground.
        this.setWillNotDraw(false);
        drawable.setCallback(this);
        if (drawable.isStateful()) {
          drawable.setState(this.getDrawableState());
        }

        if (this.foregroundGravity == Gravity.FILL) {
          Rect padding = new Rect();
          drawable.getPadding(padding);
        }
      } else {
        this.setWillNotDraw(true);
      }

      this.requestLayout();
      this.invalidate();
    }

  }

  /**
   * Fills in missing axes: CENTER_VERTICAL alone becomes CENTER_VERTICAL|START. The inequality
   * check uses the value as passed, before those defaults are added.
   */
  public void setForegroundGravity(int gravity) {
    if (this.foregroundGravity != gravity) {
      if ((gravity & Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK) == 0) {
        gravity |= Gravity.START;
      }

      if ((gravity & Gravity.VERTICAL_GRAVITY_MASK) == 0) {
        gravity |= Gravity.TOP;
      }

      this.foregroundGravity = gravity;
      if (this.foregroundGravity == Gravity.FILL && this.foreground != null) {
        Rect padding = new Rect();
        this.foreground.getPadding(padding);
      }

      this.requestLayout();
    }

  }

  protected boolean verifyDrawable(Drawable who) {
    // Only through this check does the view accept the foreground's invalidation and animation.
    return super.verifyDrawable(who) || who == this.foreground;
  }
}
