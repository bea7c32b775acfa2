/*
 * Binding for an ad row with a single frame, nativeAdView, and an untyped page and view model.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;

public abstract class ItemAdBinding extends PageBinding<Object, Object> {
  public final FrameLayout nativeAdView;

  protected ItemAdBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots; only slot 1 is read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
  }

  private ItemAdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.nativeAdView = (FrameLayout) bindings[1];
  }
}
