/*
 * Declares the data-binding holder for the header-with-back-button layout, exposing the included
 * header as a LayoutHeaderImageBrirovioBinding alongside the back ImageButton. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and both bind overloads
 * end in ViewDataBinding.bind. The overloads without a component parameter fill it in from
 * DataBindingUtil.getDefaultComponent().
 */
package br.com.brirovio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.brirovio.R;

public abstract class LayoutHeaderWithBackButtonBinding extends ViewDataBinding {
  /**
   * The included header arrives as its own view binding, so its views are reached as
   * includeLayoutHeader.headerImage and the like.
   */
  @NonNull
  public final LayoutHeaderImageBrirovioBinding includeLayoutHeader;

  @NonNull
  public final ImageButton ulBack;

  /**
   * Protected: subclasses pass the binding component, root and local field count straight to
   * ViewDataBinding, then set the two view fields.
   */
  protected LayoutHeaderWithBackButtonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LayoutHeaderImageBrirovioBinding includeLayoutHeader,
      ImageButton ulBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.includeLayoutHeader = includeLayoutHeader;
    this.ulBack = ulBack;
  }

  @NonNull
  public static LayoutHeaderWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutHeaderWithBackButtonBinding>inflateInternal(inflater, R.layout.layout_header_with_back_button, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutHeaderWithBackButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutHeaderWithBackButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and no attaching, so the root is returned detached.
    return ViewDataBinding.<LayoutHeaderWithBackButtonBinding>inflateInternal(inflater, R.layout.layout_header_with_back_button, null, false, component);
  }

  public static LayoutHeaderWithBackButtonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutHeaderWithBackButtonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Passes the layout id along with the view and casts the generic result back to this abstract
    // type.
    return (LayoutHeaderWithBackButtonBinding)bind(component, view, R.layout.layout_header_with_back_button);
  }
}
