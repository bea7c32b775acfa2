/*
 * Typed binding for the city screen, with CityActivity as page and CityViewModel as view model;
 * the impl forwards query edits to the view model.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.EditText;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.mellavel.gtpssc.module.weather.CityActivity;
import com.mellavel.gtpssc.module.weather.CityViewModel;

public abstract class ActivityCityBinding extends PageBinding<CityActivity, CityViewModel> {
  public final EditText etQuery;

  public final RecyclerView rvQuery;

  public final RecyclerView rvHot;

  public final RecyclerView rvCity;

  public final RecyclerView rvPick;

  protected ActivityCityBinding(DataBindingComponent bindingComponent, View root) {
    // Asks mapBindings for six slots, then hands the array to the private constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
  }

  private ActivityCityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    // Slots 1 to 5 are cast to the fields; a null slot leaves its field null.
    this.etQuery = (EditText) bindings[1];
    this.rvQuery = (RecyclerView) bindings[2];
    this.rvHot = (RecyclerView) bindings[3];
    this.rvCity = (RecyclerView) bindings[4];
    this.rvPick = (RecyclerView) bindings[5];
  }
}
