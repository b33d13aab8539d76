/*
 * Inflates or wraps the item_carrinho layout and keeps typed references to its root
 * ConstraintLayout and eight child views: two MaterialButtons, an ImageButton, a
 * ShapeableImageView, a LinearLayout and three TextViews. Callers use either inflate overload or
 * call bind on an existing view, and all three paths end in bind. bind resolves every child before
 * the private constructor stores them. A missing child makes bind throw instead of returning a
 * partly filled binding, so every public field is non-null once an instance exists.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemCarrinhoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAumentarCarrinho;

  @NonNull
  public final MaterialButton btnDiminuirCarrinho;

  @NonNull
  public final ImageButton btnRemoverItem;

  @NonNull
  public final ShapeableImageView ivProdutoCarrinho;

  @NonNull
  public final LinearLayout llQuantidadeCarrinho;

  @NonNull
  public final TextView tvNomeProdutoCarrinho;

  @NonNull
  public final TextView tvQuantidadeCarrinho;

  @NonNull
  public final TextView tvSubtotalItem;

  private ItemCarrinhoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAumentarCarrinho, @NonNull MaterialButton btnDiminuirCarrinho,
      @NonNull ImageButton btnRemoverItem, @NonNull ShapeableImageView ivProdutoCarrinho,
      @NonNull LinearLayout llQuantidadeCarrinho, @NonNull TextView tvNomeProdutoCarrinho,
      @NonNull TextView tvQuantidadeCarrinho, @NonNull TextView tvSubtotalItem) {
    this.rootView = rootView;
    this.btnAumentarCarrinho = btnAumentarCarrinho;
    this.btnDiminuirCarrinho = btnDiminuirCarrinho;
    this.btnRemoverItem = btnRemoverItem;
    this.ivProdutoCarrinho = ivProdutoCarrinho;
    this.llQuantidadeCarrinho = llQuantidadeCarrinho;
    this.tvNomeProdutoCarrinho = tvNomeProdutoCarrinho;
    this.tvQuantidadeCarrinho = tvQuantidadeCarrinho;
    this.tvSubtotalItem = tvSubtotalItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCarrinhoBinding inflate(@NonNull LayoutInflater inflater) {
    // This is shorthand for inflating without a parent. The root gets no layout params from a
    // container, which matters if it is later added to a ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCarrinhoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only to build layout params here. Attaching is a separate addView step, so
    // bind always receives the layout root and never the parent.
    View root = inflater.inflate(R.layout.item_carrinho, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCarrinhoBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, from btnAumentarCarrinho to tvSubtotalItem. For example, if
    // llQuantidadeCarrinho is absent, the first four views are found, id is left at
    // llQuantidadeCarrinho, and the last three are never searched.
    missingId: {
      id = R.id.btnAumentarCarrinho;
      MaterialButton btnAumentarCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (btnAumentarCarrinho == null) {
        break missingId;
      }

      id = R.id.btnDiminuirCarrinho;
      MaterialButton btnDiminuirCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (btnDiminuirCarrinho == null) {
        break missingId;
      }

      id = R.id.btnRemoverItem;
      ImageButton btnRemoverItem = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoverItem == null) {
        break missingId;
      }

      id = R.id.ivProdutoCarrinho;
      ShapeableImageView ivProdutoCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (ivProdutoCarrinho == null) {
        break missingId;
      }

      id = R.id.llQuantidadeCarrinho;
      LinearLayout llQuantidadeCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (llQuantidadeCarrinho == null) {
        break missingId;
      }

      id = R.id.tvNomeProdutoCarrinho;
      TextView tvNomeProdutoCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeProdutoCarrinho == null) {
        break missingId;
      }

      id = R.id.tvQuantidadeCarrinho;
      TextView tvQuantidadeCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (tvQuantidadeCarrinho == null) {
        break missingId;
      }

      id = R.id.tvSubtotalItem;
      TextView tvSubtotalItem = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotalItem == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups return non-null. The cast expects the
      // layout root to be a ConstraintLayout and throws ClassCastException otherwise.
      return new ItemCarrinhoBinding((ConstraintLayout) rootView, btnAumentarCarrinho,
          btnDiminuirCarrinho, btnRemoverItem, ivProdutoCarrinho, llQuantidadeCarrinho,
          tvNomeProdutoCarrinho, tvQuantidadeCarrinho, tvSubtotalItem);
    }
    // The int id kept when the block was left is turned into its resource name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
