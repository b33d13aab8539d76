/*
 * Binds the orders layout, activity_meus_pedidos, whose root is a CoordinatorLayout, to an object
 * with eight final view fields: a scroll container, a progress bar, two RecyclerViews, a toolbar
 * and three text views. The inflate overloads build the tree and hand its root to bind, which can
 * also wrap an existing tree. bind finds each view by id below the root and only then constructs
 * the object; the first missing id ends the search with an exception.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.appbar.MaterialToolbar;

public final class ActivityMeusPedidosBinding implements ViewBinding {
  /**
   * Typed CoordinatorLayout, unlike the ConstraintLayout roots of the other bindings in this
   * package, so getRoot here returns a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Public fields are final and non-null, and each is set once with a view that bind found.
   */
  @NonNull
  public final NestedScrollView contentScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvHistoricoPedidos;

  @NonNull
  public final RecyclerView rvPedidosAtuais;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvNenhumPedido;

  @NonNull
  public final TextView tvTituloHistorico;

  @NonNull
  public final TextView tvTituloPedidosAtuais;

  /**
   * Private, so instances come only from bind once all eight views are found.
   */
  private ActivityMeusPedidosBinding(@NonNull CoordinatorLayout rootView,
      @NonNull NestedScrollView contentScrollView, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvHistoricoPedidos, @NonNull RecyclerView rvPedidosAtuais,
      @NonNull MaterialToolbar toolbar, @NonNull TextView tvNenhumPedido,
      @NonNull TextView tvTituloHistorico, @NonNull TextView tvTituloPedidosAtuais) {
    this.rootView = rootView;
    this.contentScrollView = contentScrollView;
    this.progressBar = progressBar;
    this.rvHistoricoPedidos = rvHistoricoPedidos;
    this.rvPedidosAtuais = rvPedidosAtuais;
    this.toolbar = toolbar;
    this.tvNenhumPedido = tvNenhumPedido;
    this.tvTituloHistorico = tvTituloHistorico;
    this.tvTituloPedidosAtuais = tvTituloPedidosAtuais;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMeusPedidosBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMeusPedidosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the root, so bind receives the layout's root rather than
    // parent.
    View root = inflater.inflate(R.layout.activity_meus_pedidos, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only searches the given tree. A root that is not a ViewGroup has no children to search, so the
   * first lookup fails and contentScrollView is reported.
   */
  @NonNull
  public static ActivityMeusPedidosBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    missingId: {
      // Lookups go in alphabetical order of the field names, so contentScrollView is checked first
      // and tvTituloPedidosAtuais last.
      id = R.id.contentScrollView;
      NestedScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvHistoricoPedidos;
      RecyclerView rvHistoricoPedidos = ViewBindings.findChildViewById(rootView, id);
      if (rvHistoricoPedidos == null) {
        break missingId;
      }

      id = R.id.rvPedidosAtuais;
      RecyclerView rvPedidosAtuais = ViewBindings.findChildViewById(rootView, id);
      if (rvPedidosAtuais == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvNenhumPedido;
      TextView tvNenhumPedido = ViewBindings.findChildViewById(rootView, id);
      if (tvNenhumPedido == null) {
        break missingId;
      }

      id = R.id.tvTituloHistorico;
      TextView tvTituloHistorico = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloHistorico == null) {
        break missingId;
      }

      id = R.id.tvTituloPedidosAtuais;
      TextView tvTituloPedidosAtuais = ViewBindings.findChildViewById(rootView, id);
      if (tvTituloPedidosAtuais == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityMeusPedidosBinding((CoordinatorLayout) rootView, contentScrollView,
          progressBar, rvHistoricoPedidos, rvPedidosAtuais, toolbar, tvNenhumPedido,
          tvTituloHistorico, tvTituloPedidosAtuais);
    }
    // A missing progress bar, for example, yields "br.com.weltador.app:id/progressBar" in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
