/*
 * Binding for the train list screen, typed to TrainFragment and TrainViewModel. It keeps the
 * header row, title texts, a tab strip inside a card, the calendar control, tvEmpty and the train
 * list; the impl wires only the calendar control, to TrainFragment.showCalendar.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.mellavel.gtpssc.module.train.TrainFragment;
import com.mellavel.gtpssc.module.train.TrainViewModel;

public abstract class FragmentTrainBinding extends PageBinding<TrainFragment, TrainViewModel> {
  public final LinearLayout ctTop;

  public final TextView tvTitle;

  public final TextView tvTitleOne;

  public final TextView tvHighRail;

  public final CardView cvTabLayout;

  public final TabLayout tabLayout;

  public final TextView ivCalendar;

  public final TextView tvEmpty;

  public final RecyclerView rvTrain;

  protected FragmentTrainBinding(DataBindingComponent bindingComponent, View root) {
    // Ten slots are mapped; slot 0 is not read and the nine views come from 1 to 9.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, null));
  }

  private FragmentTrainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.ctTop = (LinearLayout) bindings[1];
    this.tvTitle = (TextView) bindings[2];
    this.tvTitleOne = (TextView) bindings[3];
    this.tvHighRail = (TextView) bindings[4];
    this.cvTabLayout = (CardView) bindings[5];
    this.tabLayout = (TabLayout) bindings[6];
    // ivCalendar is typed TextView, so slot 7 must hold a TextView or the cast throws.
    this.ivCalendar = (TextView) bindings[7];
    this.tvEmpty = (TextView) bindings[8];
    this.rvTrain = (RecyclerView) bindings[9];
  }
}
