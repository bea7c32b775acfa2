/*
 * Binding for the main layout, holding a frame container and a tab strip; page and view model are
 * untyped.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.databinding.DataBindingComponent;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivityMainBinding extends PageBinding<Object, Object> {
  public final FrameLayout container;

  public final TabLayout tabLayout;

  protected ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots; only 1 and 2 become fields.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private ActivityMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    // A wrong view type at a slot throws ClassCastException here.
    this.container = (FrameLayout) bindings[1];
    this.tabLayout = (TabLayout) bindings[2];
  }
}
