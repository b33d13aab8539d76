/*
 * Binds the main screen's layout, activity_main, to an object with twelve final view fields, among
 * them two RecyclerViews, a shimmer container and two cards. The inflate overloads create the tree
 * and pass its root to bind, and bind may also wrap a tree built elsewhere. bind finds each view
 * by id below the root and constructs the object only when all are present; otherwise it throws,
 * naming the first missing id in lookup order.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and reachable through getRoot; it is the same object that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Public fields are final and are set once by the constructor with views that bind has already
   * found to be non-null.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnVerCarrinho;

  @NonNull
  public final MaterialCardView cardAvisoLojaFechada;

  @NonNull
  public final MaterialCardView cardCarrinho;

  @NonNull
  public final RecyclerView rvCategorias;

  @NonNull
  public final RecyclerView rvProdutos;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvErro;

  @NonNull
  public final TextView tvMensagemLojaFechada;

  @NonNull
  public final TextView tvTotalItensCarrinho;

  @NonNull
  public final TextView tvTotalValorCarrinho;

  /**
   * Private, so every instance comes from bind after all twelve lookups and the root cast have
   * succeeded.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnVerCarrinho,
      @NonNull MaterialCardView cardAvisoLojaFechada, @NonNull MaterialCardView cardCarrinho,
      @NonNull RecyclerView rvCategorias, @NonNull RecyclerView rvProdutos,
      @NonNull ShimmerFrameLayout shimmerViewContainer, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvErro, @NonNull TextView tvMensagemLojaFechada,
      @NonNull TextView tvTotalItensCarrinho, @NonNull TextView tvTotalValorCarrinho) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnVerCarrinho = btnVerCarrinho;
    this.cardAvisoLojaFechada = cardAvisoLojaFechada;
    this.cardCarrinho = cardCarrinho;
    this.rvCategorias = rvCategorias;
    this.rvProdutos = rvProdutos;
    this.shimmerViewContainer = shimmerViewContainer;
    this.toolbar = toolbar;
    this.tvErro = tvErro;
    this.tvMensagemLojaFechada = tvMensagemLojaFechada;
    this.tvTotalItensCarrinho = tvTotalItensCarrinho;
    this.tvTotalValorCarrinho = tvTotalValorCarrinho;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind receives the root and not parent, while parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Calling with attachToParent true and a null parent throws a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only searches the given tree and inflates nothing here.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the field names, so if both rvCategorias and
      // tvErro are absent, only rvCategorias is named.
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnVerCarrinho;
      Button btnVerCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (btnVerCarrinho == null) {
        break missingId;
      }

      id = R.id.cardAvisoLojaFechada;
      MaterialCardView cardAvisoLojaFechada = ViewBindings.findChildViewById(rootView, id);
      if (cardAvisoLojaFechada == null) {
        break missingId;
      }

      id = R.id.cardCarrinho;
      MaterialCardView cardCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (cardCarrinho == null) {
        break missingId;
      }

      id = R.id.rvCategorias;
      RecyclerView rvCategorias = ViewBindings.findChildViewById(rootView, id);
      if (rvCategorias == null) {
        break missingId;
      }

      id = R.id.rvProdutos;
      RecyclerView rvProdutos = ViewBindings.findChildViewById(rootView, id);
      if (rvProdutos == null) {
        break missingId;
      }

      // The layout id is written with underscores, shimmer_view_container, while the field is
      // shimmerViewContainer, so this lookup does not follow the field's spelling.
      id = R.id.shimmer_view_container;
      ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerViewContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvErro;
      TextView tvErro = ViewBindings.findChildViewById(rootView, id);
      if (tvErro == null) {
        break missingId;
      }

      id = R.id.tvMensagemLojaFechada;
      TextView tvMensagemLojaFechada = ViewBindings.findChildViewById(rootView, id);
      if (tvMensagemLojaFechada == null) {
        break missingId;
      }

      id = R.id.tvTotalItensCarrinho;
      TextView tvTotalItensCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalItensCarrinho == null) {
        break missingId;
      }

      id = R.id.tvTotalValorCarrinho;
      TextView tvTotalValorCarrinho = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalValorCarrinho == null) {
        break missingId;
      }

      // Runs only after every lookup has returned a view; the cast throws ClassCastException if
      // the root is another type than ConstraintLayout.
      return new ActivityMainBinding((ConstraintLayout) rootView, appBarLayout, btnVerCarrinho,
          cardAvisoLojaFechada, cardCarrinho, rvCategorias, rvProdutos, shimmerViewContainer,
          toolbar, tvErro, tvMensagemLojaFechada, tvTotalItensCarrinho, tvTotalValorCarrinho);
    }
    // The message carries the full resource name, such as "br.com.weltador.app:id/tvErro",
    // for the first view missing in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    // Because this throws, no binding object ever exists for a tree with only some of the views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
