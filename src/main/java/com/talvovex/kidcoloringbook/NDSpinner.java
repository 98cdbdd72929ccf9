package com.talvovex.kidcoloringbook;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class NDSpinner extends Spinner {
  /**
   * Swallows the first same-position selection, so setup code does not fire the listener.
   */
  private boolean skipInitialSelection = true;

  public NDSpinner(Context context) {
    super(context);
    skipInitialSelection = true;
  }

  public NDSpinner(Context context, AttributeSet attrs) {
    super(context, attrs);
    skipInitialSelection = true;
  }

  public NDSpinner(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    skipInitialSelection = true;
  }

  @Override
  public void setSelection(int position) {
    // This must be read before the call to super, which moves the selected position.
    boolean sameSelected = position == getSelectedItemPosition();
    super.setSelection(position);

    if (sameSelected) {
      if (skipInitialSelection) {
        skipInitialSelection = false;
        return;
      }
      // Spinner does not call the OnItemSelectedListener if the same item is
      // selected, so do it manually now
      getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
  }

  @Override
  public void setSelection(int position, boolean animate) {
    boolean sameSelected = position == getSelectedItemPosition();
    super.setSelection(position, animate);
    if (sameSelected) {
      if (skipInitialSelection) {
        skipInitialSelection = false;
        return;
      }
      // Spinner does not call the OnItemSelectedListener if the same item is
      // selected, so do it manually now
      getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
    }
  }

}
