/*
 * Inflates or wraps the item_pedido_atual layout, keeping its MaterialCardView root and ten child
 * views: three ImageViews, three label TextViews, two plain Views, a LinearLayout and a title
 * TextView. Both inflate overloads end in bind, which looks up all ten by id in a fixed order and
 * throws at the first one absent. An instance exists only when every child was found, and its
 * final fields keep pointing at those views for its whole life.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.card.MaterialCardView;

public final class ItemPedidoAtualBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView iconEntrega;

  @NonNull
  public final ImageView iconPreparo;

  @NonNull
  public final ImageView iconRecebido;

  @NonNull
  public final TextView labelEntrega;

  @NonNull
  public final TextView labelPreparo;

  @NonNull
  public final TextView labelRecebido;

  /**
   * line1 and line2 are typed as plain View, so callers get only base View methods on them without
   * a cast.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  /**
   * stepper is bound as a LinearLayout, which gives callers ViewGroup methods on it without a
   * cast.
   */
  @NonNull
  public final LinearLayout stepper;

  @NonNull
  public final TextView tvTituloPedidoAtual;

  private ItemPedidoAtualBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView iconEntrega, @NonNull ImageView iconPreparo,
      @NonNull ImageView iconRecebido, @NonNull TextView labelEntrega,
      @NonNull TextView labelPreparo, @NonNull TextView labelRecebido, @NonNull View line1,
      @NonNull View line2, @NonNull LinearLayout stepper,
      @NonNull TextView tvTituloPedidoAtual) {
    this.rootView = rootView;
    this.iconEntrega = iconEntrega;
    this.iconPreparo = iconPreparo;
    this.iconRecebido = iconRecebido;
    this.labelEntrega = labelEntrega;
    this.labelPreparo = labelPreparo;
    this.labelRecebido = labelRecebido;
    this.line1 = line1;
    this.line2 = line2;
    this.stepper = stepper;
    this.tvTituloPedidoAtual = tvTituloPedidoAtual;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPedidoAtualBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no container layout params, which the caller must add to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPedidoAtualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the card, not the parent, is returned and passed to bind.
    // attachToParent true adds it afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_pedido_atual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPedidoAtualBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups follow field order: the three icons, the three labels, line1, line2, stepper and the
    // title. If only line2 is missing, seven lookups succeed and the exception names line2, while
    // stepper and tvTituloPedidoAtual are never searched.
    missingId: {
      id = R.id.iconEntrega;
      ImageView iconEntrega = ViewBindings.findChildViewById(rootView, id);
      if (iconEntrega == null) {
        break missingId;
      }

      id = R.id.iconPreparo;
      ImageView iconPreparo = ViewBindings.findChildViewById(rootView, id);
      if (iconPreparo == null) {
        break missingId;
      }

      id = R.id.iconRecebido;
      ImageView iconRecebido = ViewBindings.findChildViewById(rootView, id);
      if (iconRecebido == null) {
        break missingId;
      }

      id = R.id.labelEntrega;
      TextView labelEntrega = ViewBindings.findChildViewById(rootView, id);
      if (labelEntrega == null) {
        break missingId;
      }

      id = R.id.labelPreparo;
      TextView labelPreparo = ViewBindings.findChildViewById(rootView, id);
      if (labelPreparo == null) {
        break missingId;
      }

      id = R.id.labelRecebido;
      TextView labelRecebido = ViewBindings.findChildViewById(rootView, id);
      if (labelRecebido == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.stepper;
      LinearLayout stepper = ViewBindings.findChildViewById(rootView, id);
      if (stepper == null) {
        break missingId;
      }

      id = R.id.tvTituloPedidoAtual;
      TextView tvTituloPedidoAtual = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloPedidoAtual == null) {
        break missingId;
      }

      // This line is reached only when all ten lookups succeed. The cast throws ClassCastException
      // if the root is not a MaterialCardView.
      return new ItemPedidoAtualBinding((MaterialCardView) rootView, iconEntrega, iconPreparo,
          iconRecebido, labelEntrega, labelPreparo, labelRecebido, line1, line2, stepper,
          tvTituloPedidoAtual);
    }
    // getResourceName turns the int left in id into a readable name for the message, so a failure
    // points at the missing layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
