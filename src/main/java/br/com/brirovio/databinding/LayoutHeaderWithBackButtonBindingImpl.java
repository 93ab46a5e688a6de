package br.com.brirovio.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import br.com.brirovio.R;

/**
 * Concrete binding for layout_header_with_back_button (root tag
 * "layout/layout_header_with_back_button_0"). The layout declares no variables, so binding only
 * resolves the included header and the back button.
 */
public class LayoutHeaderWithBackButtonBindingImpl extends LayoutHeaderWithBackButtonBinding {
  @NonNull
  private final RelativeLayout mboundView0;

  public LayoutHeaderWithBackButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Looks up the included header by its id and binds it through
    // LayoutHeaderImageBrirovioBinding.bind, so the include must keep that id.
    this(bindingComponent, root, root.findViewById(R.id.include_layout_header),
        (ImageButton) root.findViewById(R.id.ul_back));
  }

  private LayoutHeaderWithBackButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      View includeLayoutHeader, ImageButton ulBack) {
    // The 0 is the number of observed local fields, which is none because the layout declares no
    // variables.
    super(bindingComponent, root, 0, LayoutHeaderImageBrirovioBinding.bind(includeLayoutHeader),
        ulBack);
    // The root view must be the layout's RelativeLayout, or this cast throws.
    this.mboundView0 = (RelativeLayout) root;
    // Schedules the first binding pass.
    invalidateAll();
  }
}
