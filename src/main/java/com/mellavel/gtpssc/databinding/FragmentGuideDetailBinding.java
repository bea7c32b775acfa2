/*
 * Binding for the guide detail screen: its title and content texts are filled by the impl's bind()
 * from the view model's news, plus an ad container.
 */
package com.mellavel.gtpssc.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import com.mellavel.gtpssc.module.guide.GuideDetailFragment;
import com.mellavel.gtpssc.module.guide.GuideDetailViewModel;

public abstract class FragmentGuideDetailBinding extends PageBinding<GuideDetailFragment, GuideDetailViewModel> {
  public final TextView tvTitle;

  public final TextView tvContent;

  public final FrameLayout adContainer;

  protected FragmentGuideDetailBinding(DataBindingComponent bindingComponent, View root) {
    // Four slots: fields come from 1 to 3, after PageBinding has cleared the tags and queued a
    // first bind.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private FragmentGuideDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, bindings);
    this.tvTitle = (TextView) bindings[1];
    this.tvContent = (TextView) bindings[2];
    this.adContainer = (FrameLayout) bindings[3];
  }
}
