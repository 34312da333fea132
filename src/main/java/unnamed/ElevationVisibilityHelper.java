/*
 * Lets a ConstraintLayout helper pass its own visibility and elevation on to the views it
 * references. Attribute parsing records which of the two were given in the layout. On attach, the
 * helper's current values are copied onto each referenced view found in the parent layout. Both
 * setters call d after updating the helper.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.R$styleable;

public abstract class ElevationVisibilityHelper
  extends androidx.constraintlayout.widget.b
{
  public boolean applyElevation;
  public boolean applyVisibility;
  
  public ElevationVisibilityHelper(Context paramContext, AttributeSet paramAttributeSet)
  {
    super(paramContext, paramAttributeSet);
  }
  
  @Override
  public final void f(ConstraintLayout paramConstraintLayout)
  {
    e(paramConstraintLayout);
  }
  
  // Notes whether visibility or elevation were given in the layout attributes.
  @Override
  public void h(AttributeSet paramAttributeSet)
  {
    super.h(paramAttributeSet);
    if (paramAttributeSet != null)
    {
      // Only the presence of these attributes is recorded. Their values are read from the helper
      // view itself on attach.
      TypedArray localTypedArray = getContext().obtainStyledAttributes(paramAttributeSet, R$styleable.b);
      int j = localTypedArray.getIndexCount();
      for (int i = 0; i < j; i++)
      {
        int k = localTypedArray.getIndex(i);
        if (k == R$styleable.ConstraintLayout_Layout_android_visibility) {
          applyVisibility = true;
        } else if (k == R$styleable.ConstraintLayout_Layout_android_elevation) {
          applyElevation = true;
        }
      }
      localTypedArray.recycle();
    }
  }
  
  /**
   * Does nothing here; subclasses may override it.
   */
  public void onMeasureLayout(LayoutWidget paramLayoutWidget, int paramInt1, int paramInt2) {}
  
  // Copies this helper's visibility and elevation onto the referenced views.
  @Override
  public final void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    // Skipped entirely when neither attribute was given, so referenced views keep their own
    // settings.
    if ((applyVisibility) || (applyElevation))
    {
      ViewParent localParent = getParent();
      // A helper whose parent is not a ConstraintLayout updates no views.
      if ((localParent instanceof ConstraintLayout))
      {
        ConstraintLayout localLayout = (ConstraintLayout)localParent;
        int j = getVisibility();
        float f = getElevation();
        for (int i = 0; i < b; i++)
        {
          int k = a[i];
          View localView = localLayout.a_5.get(k);
          // Entries with no matching view in the layout are skipped.
          if (localView != null)
          {
            if (applyVisibility) {
              localView.setVisibility(j);
            }
            // Elevation is added to the view's current translationZ, and only when it is positive:
            // a view at 2 with a helper elevation of 4 ends at 6.
            if ((applyElevation) && (f > 0.0F)) {
              localView.setTranslationZ(localView.getTranslationZ() + f);
            }
          }
        }
      }
    }
  }
  
  @Override
  public void setElevation(float paramFloat)
  {
    super.setElevation(paramFloat);
    d();
  }
  
  @Override
  public void setVisibility(int paramInt)
  {
    super.setVisibility(paramInt);
    d();
  }
}
