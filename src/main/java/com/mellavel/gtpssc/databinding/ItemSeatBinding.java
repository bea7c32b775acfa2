/*
 * Abstract binding for a seat row: a subclass passes in the order button and implements the
 * setters that fill the Seat and click listener fields.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.gtpssc.data.bean.Seat;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class ItemSeatBinding extends ViewDataBinding {
  public final QMUIRoundButton btnOrder;

  @Bindable
  protected Seat mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected ItemSeatBinding(Object bindingComponent, View root, int localFieldCount, QMUIRoundButton btnOrder) {
    // localFieldCount goes to ViewDataBinding unchanged; this class adds no observers of its own.
    super(bindingComponent, root, localFieldCount);
    this.btnOrder = btnOrder;
  }

  public abstract void setViewModel(Seat viewModel);

  public abstract void setOnItemClickListener(View.OnClickListener listener);
}
