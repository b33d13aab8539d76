/*
 * Inflates or wraps the item_historico_pedido layout, whose root is a MaterialCardView holding two
 * Buttons and four TextViews. Both inflate overloads lead into bind, which resolves the six
 * children in a fixed order and throws on the first one missing. Only when all are found does the
 * private constructor store them in final fields, so callers can read any public field without a
 * null check.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemHistoricoPedidoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Button btnPedirNovamente;

  @NonNull
  public final Button btnVerDetalhes;

  @NonNull
  public final TextView tvDataPedido;

  @NonNull
  public final TextView tvIdPedido;

  @NonNull
  public final TextView tvStatusPedido;

  @NonNull
  public final TextView tvTotalPedido;

  private ItemHistoricoPedidoBinding(@NonNull MaterialCardView rootView,
      @NonNull Button btnPedirNovamente, @NonNull Button btnVerDetalhes,
      @NonNull TextView tvDataPedido, @NonNull TextView tvIdPedido,
      @NonNull TextView tvStatusPedido, @NonNull TextView tvTotalPedido) {
    this.rootView = rootView;
    this.btnPedirNovamente = btnPedirNovamente;
    this.btnVerDetalhes = btnVerDetalhes;
    this.tvDataPedido = tvDataPedido;
    this.tvIdPedido = tvIdPedido;
    this.tvStatusPedido = tvStatusPedido;
    this.tvTotalPedido = tvTotalPedido;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHistoricoPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    // Works like inflate with a null parent and no attaching, leaving the root without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHistoricoPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the card itself rather than the parent, which
    // is what bind needs. addView then attaches it only if asked and fails if parent is null.
    View root = inflater.inflate(R.layout.item_historico_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHistoricoPedidoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // The checks run btnPedirNovamente, btnVerDetalhes, then the four TextViews. For example, if
    // both tvIdPedido and tvTotalPedido are missing, only tvIdPedido is named, because the block
    // is left at the first failure.
    missingId: {
      id = R.id.btnPedirNovamente;
      Button btnPedirNovamente = ViewBindings.findChildViewById(rootView, id);
      if (btnPedirNovamente == null) {
        break missingId;
      }

      id = R.id.btnVerDetalhes;
      Button btnVerDetalhes = ViewBindings.findChildViewById(rootView, id);
      if (btnVerDetalhes == null) {
        break missingId;
      }

      id = R.id.tvDataPedido;
      TextView tvDataPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvDataPedido == null) {
        break missingId;
      }

      id = R.id.tvIdPedido;
      TextView tvIdPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvIdPedido == null) {
        break missingId;
      }

      id = R.id.tvStatusPedido;
      TextView tvStatusPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusPedido == null) {
        break missingId;
      }

      id = R.id.tvTotalPedido;
      TextView tvTotalPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPedido == null) {
        break missingId;
      }

      // This line is reached after all six lookups succeed. The cast throws ClassCastException
      // when the root is not a MaterialCardView.
      return new ItemHistoricoPedidoBinding((MaterialCardView) rootView, btnPedirNovamente,
          btnVerDetalhes, tvDataPedido, tvIdPedido, tvStatusPedido, tvTotalPedido);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
