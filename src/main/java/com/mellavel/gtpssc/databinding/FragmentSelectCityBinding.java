/*
 * Binding for the city picker, typed to SelectCityFragment and SelectCityViewModel. The impl
 * starts search mode when the city field gains focus and runs search on a click of the search
 * text; the three lists, the empty text and the ad container have no wiring here.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.mellavel.gtpssc.module.city.SelectCityFragment;
import com.mellavel.gtpssc.module.city.SelectCityViewModel;

public abstract class FragmentSelectCityBinding extends PageBinding<SelectCityFragment, SelectCityViewModel> {
  public final EditText etCity;

  public final TextView tvSearch;

  public final RecyclerView rvHotCity;

  public final RecyclerView rvLetter;

  public final TextView tvEmpty;

  public final RecyclerView rvCity;

  public final FrameLayout adContainer;

  protected FragmentSelectCityBinding(DataBindingComponent bindingComponent, View root) {
    // Eight slots; fields are read from 1 to 7 in declaration order.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, null));
  }

  private FragmentSelectCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.etCity = (EditText) bindings[1];
    this.tvSearch = (TextView) bindings[2];
    this.rvHotCity = (RecyclerView) bindings[3];
    this.rvLetter = (RecyclerView) bindings[4];
    // tvEmpty sits at slot 5, between the letter list and the city list in slot order.
    this.tvEmpty = (TextView) bindings[5];
    this.rvCity = (RecyclerView) bindings[6];
    this.adContainer = (FrameLayout) bindings[7];
  }
}
