/*
 * Inflates or wraps the item_categoria layout, keeping its LinearLayout root plus a TextView and a
 * plain View found by id. The inflate overloads delegate to bind, which either finds both children
 * or throws, so both fields are non-null on any instance.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

public final class ItemCategoriaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvNomeCategoria;

  /**
   * This field is typed as View, so only base View methods are available on it without a cast.
   */
  @NonNull
  public final View viewIndicador;

  private ItemCategoriaBinding(@NonNull LinearLayout rootView, @NonNull TextView tvNomeCategoria,
      @NonNull View viewIndicador) {
    this.rootView = rootView;
    this.tvNomeCategoria = tvNomeCategoria;
    this.viewIndicador = viewIndicador;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCategoriaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root that bind expects. The
    // optional addView needs a non-null parent.
    View root = inflater.inflate(R.layout.item_categoria, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCategoriaBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // tvNomeCategoria is checked first, so when both children are missing the exception names
    // tvNomeCategoria.
    missingId: {
      id = R.id.tvNomeCategoria;
      TextView tvNomeCategoria = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCategoria == null) {
        break missingId;
      }

      id = R.id.viewIndicador;
      View viewIndicador = ViewBindings.findChildViewById(rootView, id);
      if (viewIndicador == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemCategoriaBinding((LinearLayout) rootView, tvNomeCategoria, viewIndicador);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
