/*
 * Wraps the include_signature_footer layout, whose root is a LinearLayout, and exposes only that
 * root because no child views are bound.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.weltador.app.R;

public final class IncludeSignatureFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private IncludeSignatureFooterBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeSignatureFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeSignatureFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false and added by hand only when asked, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.include_signature_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeSignatureFooterBinding bind(@NonNull View rootView) {
    // With no children to look up there is no id to report, so a null root is named by its
    // parameter. A root that is not a LinearLayout fails at the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new IncludeSignatureFooterBinding((LinearLayout) rootView);
  }
}
