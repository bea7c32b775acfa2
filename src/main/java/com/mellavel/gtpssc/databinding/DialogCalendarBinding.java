/*
 * Binding for the calendar dialog: cancel and confirm texts and a calendar ListView, with no typed
 * page or view model.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;

public abstract class DialogCalendarBinding extends PageBinding<Object, Object> {
  public final TextView tvCancel;

  public final TextView tvConfirm;

  public final ListView lvCalendar;

  protected DialogCalendarBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots are mapped and passed on; PageBinding clears the views' tags before the fields
    // are set.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private DialogCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.tvCancel = (TextView) bindings[1];
    this.tvConfirm = (TextView) bindings[2];
    this.lvCalendar = (ListView) bindings[3];
  }
}
