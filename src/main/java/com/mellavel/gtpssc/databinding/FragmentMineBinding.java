/*
 * Binding for the mine page: a version text and an ad container, typed to MineFragment and
 * MineViewModel, with no bind logic in its impl.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.mellavel.gtpssc.module.mine.MineFragment;
import com.mellavel.gtpssc.module.mine.MineViewModel;

public abstract class FragmentMineBinding extends PageBinding<MineFragment, MineViewModel> {
  public final TextView versionTv;

  public final FrameLayout adContainer;

  protected FragmentMineBinding(DataBindingComponent bindingComponent, View root) {
    // Three slots; a view missing from the layout leaves its field null rather than failing.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private FragmentMineBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.versionTv = (TextView) bindings[1];
    this.adContainer = (FrameLayout) bindings[2];
  }
}
