/*
 * Inflates or wraps the item_detalhe_pedido layout, holding its RelativeLayout root and two
 * TextViews. Every construction path ends in bind, which looks for tvItemNome and then tvItemPreco
 * below the root and throws on the first one absent. An instance therefore always holds both.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

public final class ItemDetalhePedidoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvItemNome;

  @NonNull
  public final TextView tvItemPreco;

  private ItemDetalhePedidoBinding(@NonNull RelativeLayout rootView, @NonNull TextView tvItemNome,
      @NonNull TextView tvItemPreco) {
    this.rootView = rootView;
    this.tvItemNome = tvItemNome;
    this.tvItemPreco = tvItemPreco;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDetalhePedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params, which the caller adds to a hierarchy
    // if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetalhePedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the layout root, which bind
    // needs. Attaching is a separate step that requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detalhe_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetalhePedidoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.tvItemNome;
      TextView tvItemNome = ViewBindings.findChildViewById(rootView, id);
      if (tvItemNome == null) {
        break missingId;
      }

      id = R.id.tvItemPreco;
      TextView tvItemPreco = ViewBindings.findChildViewById(rootView, id);
      if (tvItemPreco == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout.
      return new ItemDetalhePedidoBinding((RelativeLayout) rootView, tvItemNome, tvItemPreco);
    }
    // The stored int id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
