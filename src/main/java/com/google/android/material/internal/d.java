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
 * gravity s.
 */
public class d extends LinearLayoutCompat {
  private Drawable p;
  private final Rect q;
  private final Rect r;
  private int s;
  protected boolean t_2;
  boolean u;

  public d(Context context) {
    this(context, (AttributeSet)null);
  }

  public d(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public d(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    this.q = new Rect();
    this.r = new Rect();
    // 119 is Gravity.FILL, so the foreground stretches over the whole container unless the
    // attributes override it.
    this.s = 119;
    this.t_2 = true;
    this.u = false;
    TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, R.styleable.ForegroundLinearLayout, defStyleAttr, 0);
    this.s = array.getInt(R.styleable.ForegroundLinearLayout_android_foregroundGravity, this.s);
    Drawable drawable = array.getDrawable(R.styleable.ForegroundLinearLayout_android_foreground);
    if (drawable != null) {
      this.setForeground(drawable);
    }

    // The attribute defaults to true, which makes draw use the full view bounds.
    this.t_2 = array.getBoolean(R.styleable.ForegroundLinearLayout_foregroundInsidePadding, true);
    array.recycle();
  }

  public void draw(Canvas canvas) {
    super.draw(canvas);
    if (this.p != null) {
      Drawable drawable = this.p;
      // u marks stale bounds. Bounds are recomputed once after a size or layout change, not on
      // every frame.
      if (this.u) {
        this.u = false;
        Rect container = this.q;
        Rect bounds = this.r;
        int width = this.getRight() - this.getLeft();
        int height = this.getBottom() - this.getTop();
        // When t_2 is true the foreground covers the padding too. Otherwise, with a 100x50 view
        // and 10 padding on each side, the container is (10,10,90,40).
        if (this.t_2) {
          container.set(0, 0, width, height);
        } else {
          container.set(this.getPaddingLeft(), this.getPaddingTop(), width - this.getPaddingRight(), height - this.getPaddingBottom());
        }

        Gravity.apply(this.s, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), container, bounds);
        drawable.setBounds(bounds);
      }

      drawable.draw(canvas);
    }

  }

  @TargetApi(21)
  public void drawableHotspotChanged(float x, float y) {
    super.drawableHotspotChanged(x, y);
    if (this.p != null) {
      this.p.setHotspot(x, y);
    }

  }

  protected void drawableStateChanged() {
    super.drawableStateChanged();
    if (this.p != null && this.p.isStateful()) {
      this.p.setState(this.getDrawableState());
    }

  }

  public Drawable getForeground() {
    return this.p;
  }

  public int getForegroundGravity() {
    return this.s;
  }

  public void jumpDrawablesToCurrentState() {
    super.jumpDrawablesToCurrentState();
    if (this.p != null) {
      this.p.jumpToCurrentState();
    }

  }

  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // OR-ing keeps a recompute already requested by onSizeChanged when this layout pass reports no
    // change.
    this.u |= changed;
  }

  protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    this.u = true;
  }

  public void setForeground(Drawable drawable) {
    // Setting the same drawable again is a no-op, so no extra layout or invalidate happens.
    if (this.p != drawable) {
      if (this.p != null) {
        // Detaching the old drawable stops it from invalidating or scheduling on this view after
        // it is replaced.
        this.p.setCallback(null);
        this.unscheduleDrawable(this.p);
      }

      this.p = drawable;
      if (drawable != null) {
        // Without this the view may skip draw, and the foreground would never appear.
        this.setWillNotDraw(false);
        drawable.setCallback(this);
        if (drawable.isStateful()) {
          drawable.setState(this.getDrawableState());
        }

        if (this.s == 119) {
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

  public void setForegroundGravity(int gravity) {
    if (this.s != gravity) {
      // 8388615 is the relative horizontal mask and 8388611 is START. A gravity without a
      // horizontal part is aligned to the start.
      if ((gravity & 8388615) == 0) {
        gravity |= 8388611;
      }

      // 112 is the vertical mask and 48 is TOP. A gravity without a vertical part is aligned to
      // the top.
      if ((gravity & 112) == 0) {
        gravity |= 48;
      }

      this.s = gravity;
      if (this.s == 119 && this.p != null) {
        Rect padding = new Rect();
        this.p.getPadding(padding);
      }

      this.requestLayout();
    }

  }

  protected boolean verifyDrawable(Drawable who) {
    // The view accepts invalidation and animation callbacks from p only through this check.
    return super.verifyDrawable(who) || who == this.p;
  }
}
