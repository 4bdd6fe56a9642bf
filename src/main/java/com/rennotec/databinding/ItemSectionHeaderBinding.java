/*
 * Binds item_section_header, a layout made of one TextView that serves as both the root and
 * tvSectionHeaderName. The binding is built only through bind, directly or via the inflate
 * overloads, which inflate detached and then add the view to parent when asked.
 */
package com.rennotec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.rennotec.R;

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSectionHeaderName;

  private ItemSectionHeaderBinding(@NonNull TextView rootView,
      @NonNull TextView tvSectionHeaderName) {
    this.rootView = rootView;
    this.tvSectionHeaderName = tvSectionHeaderName;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Without this check the cast below would accept null, and the binding would hold null fields
    // despite their annotations.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView tvSectionHeaderName = (TextView) rootView;

    return new ItemSectionHeaderBinding((TextView) rootView, tvSectionHeaderName);
  }
}
