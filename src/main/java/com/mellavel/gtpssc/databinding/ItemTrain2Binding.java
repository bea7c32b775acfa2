/*
 * Abstract binding for a train row: it keeps no view fields, only a Train2 and a click listener
 * that a subclass's setters fill, with the root and field count passed straight to
 * ViewDataBinding.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.mellavel.gtpssc.data.bean.Train2;

public abstract class ItemTrain2Binding extends ViewDataBinding {
  @Bindable
  protected Train2 mViewModel;

  @Bindable
  protected View.OnClickListener mOnItemClickListener;

  protected ItemTrain2Binding(Object bindingComponent, View root, int localFieldCount) {
    super(bindingComponent, root, localFieldCount);
  }

  public abstract void setViewModel(Train2 viewModel);

  public abstract void setOnItemClickListener(View.OnClickListener listener);
}
