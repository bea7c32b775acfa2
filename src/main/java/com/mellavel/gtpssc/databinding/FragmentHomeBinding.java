/*
 * Binding for the home search form, typed to HomeFragment and HomeViewModel. It keeps ten views
 * from the layout; the impl routes clicks on the two city texts, the swap, time, search and clear
 * views to HomeFragment methods.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.mellavel.gtpssc.module.home.HomeFragment;
import com.mellavel.gtpssc.module.home.HomeViewModel;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public abstract class FragmentHomeBinding extends PageBinding<HomeFragment, HomeViewModel> {
  public final TextView tvDepartureCity;

  public final TextView ivSwap;

  public final TextView tvArrivalCity;

  public final TextView tvTime;

  public final TextView tvToday;

  public final CheckBox cbOnlyHigh;

  public final QMUIRoundButton tvSearch;

  public final TextView tvClear;

  public final RecyclerView rvHistory;

  public final FrameLayout adContainer;

  protected FragmentHomeBinding(DataBindingComponent bindingComponent, View root) {
    // Eleven slots; slots 1 to 10 fill the fields in declaration order, and slot 0 is not read.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, null));
  }

  private FragmentHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.tvDepartureCity = (TextView) bindings[1];
    this.ivSwap = (TextView) bindings[2];
    this.tvArrivalCity = (TextView) bindings[3];
    this.tvTime = (TextView) bindings[4];
    this.tvToday = (TextView) bindings[5];
    this.cbOnlyHigh = (CheckBox) bindings[6];
    // The search control is a QMUIRoundButton; any other view at slot 7 throws on the cast.
    this.tvSearch = (QMUIRoundButton) bindings[7];
    this.tvClear = (TextView) bindings[8];
    this.rvHistory = (RecyclerView) bindings[9];
    this.adContainer = (FrameLayout) bindings[10];
  }
}
