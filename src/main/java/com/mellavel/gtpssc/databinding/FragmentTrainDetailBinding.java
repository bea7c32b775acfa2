/*
 * Binding for one train's detail, typed to TrainDetailFragment and TrainDetailViewModel, holding a
 * title, the calendar control, the rvTabTime list, an empty text, a seat list and an ad container;
 * the impl sends calendar clicks to showCalendar.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.mellavel.gtpssc.module.train.TrainDetailFragment;
import com.mellavel.gtpssc.module.train.TrainDetailViewModel;

public abstract class FragmentTrainDetailBinding extends PageBinding<TrainDetailFragment, TrainDetailViewModel> {
  public final TextView tvTitle;

  public final TextView ivCalendar;

  public final RecyclerView rvTabTime;

  public final TextView tvEmpty;

  public final RecyclerView rvSeat;

  public final FrameLayout adContainer;

  protected FragmentTrainDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Seven slots; the six views are read from 1 to 6, each cast to its declared type.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private FragmentTrainDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.tvTitle = (TextView) bindings[1];
    this.ivCalendar = (TextView) bindings[2];
    // rvTabTime and rvSeat are separate RecyclerViews at slots 3 and 5.
    this.rvTabTime = (RecyclerView) bindings[3];
    this.tvEmpty = (TextView) bindings[4];
    this.rvSeat = (RecyclerView) bindings[5];
    this.adContainer = (FrameLayout) bindings[6];
  }
}
