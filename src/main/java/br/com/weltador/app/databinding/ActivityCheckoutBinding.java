/*
 * Wraps the checkout layout, activity_checkout, in an object whose final fields hold its views, so
 * callers reach each view without their own lookups. Either inflate overload builds the view tree
 * and passes its root to bind, which can also be called directly on a tree inflated elsewhere.
 * bind looks up twenty views by id below the root and constructs the object only when every one is
 * found; otherwise it throws, naming the first missing id. Fields are assigned once, so a binding
 * stays tied to the one tree it was built from.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class ActivityCheckoutBinding implements ViewBinding {
  /**
   * Kept private and handed out through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and non-null: the private constructor sets it once with a view that
   * bind has already found, so callers can use it without a null check.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Button btnEditarDados;

  @NonNull
  public final Button btnFinalizarPedido;

  @NonNull
  public final MaterialCardView cardDadosCliente;

  @NonNull
  public final TextInputEditText etEndereco;

  @NonNull
  public final TextInputEditText etNome;

  @NonNull
  public final TextInputEditText etObservacao;

  @NonNull
  public final TextInputEditText etTelefone;

  @NonNull
  public final TextInputEditText etTroco;

  @NonNull
  public final LinearLayout groupEditarDados;

  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final RadioButton rbCartao;

  @NonNull
  public final RadioButton rbDinheiro;

  @NonNull
  public final RadioButton rbPix;

  @NonNull
  public final RadioGroup rgPagamento;

  @NonNull
  public final TextInputLayout tilTroco;

  @NonNull
  public final MaterialToolbar toolbar;

  @NonNull
  public final TextView tvEnderecoCliente;

  @NonNull
  public final TextView tvNomeCliente;

  @NonNull
  public final TextView tvTelefoneCliente;

  /**
   * Private, so instances come only from bind, which means every instance has passed all twenty
   * lookups and the root cast.
   */
  private ActivityCheckoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appBarLayout, @NonNull Button btnEditarDados,
      @NonNull Button btnFinalizarPedido, @NonNull MaterialCardView cardDadosCliente,
      @NonNull TextInputEditText etEndereco, @NonNull TextInputEditText etNome,
      @NonNull TextInputEditText etObservacao, @NonNull TextInputEditText etTelefone,
      @NonNull TextInputEditText etTroco, @NonNull LinearLayout groupEditarDados,
      @NonNull FrameLayout loadingOverlay, @NonNull RadioButton rbCartao,
      @NonNull RadioButton rbDinheiro, @NonNull RadioButton rbPix, @NonNull RadioGroup rgPagamento,
      @NonNull TextInputLayout tilTroco, @NonNull MaterialToolbar toolbar,
      @NonNull TextView tvEnderecoCliente, @NonNull TextView tvNomeCliente,
      @NonNull TextView tvTelefoneCliente) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.btnEditarDados = btnEditarDados;
    this.btnFinalizarPedido = btnFinalizarPedido;
    this.cardDadosCliente = cardDadosCliente;
    this.etEndereco = etEndereco;
    this.etNome = etNome;
    this.etObservacao = etObservacao;
    this.etTelefone = etTelefone;
    this.etTroco = etTroco;
    this.groupEditarDados = groupEditarDados;
    this.loadingOverlay = loadingOverlay;
    this.rbCartao = rbCartao;
    this.rbDinheiro = rbDinheiro;
    this.rbPix = rbPix;
    this.rgPagamento = rgPagamento;
    this.tilTroco = tilTroco;
    this.toolbar = toolbar;
    this.tvEnderecoCliente = tvEnderecoCliente;
    this.tvNomeCliente = tvNomeCliente;
    this.tvTelefoneCliente = tvTelefoneCliente;
  }

  /**
   * Returns the top of the bound tree, which is the object the inflate overloads created or the
   * view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflated root gets no layout params from a container, and the result is
   * not attached anywhere.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from that container, even
   * when the root is not attached.
   */
  @NonNull
  public static ActivityCheckoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and any attaching happens below via addView, so
    // bind always receives the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_checkout, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before any binding is made.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inflates nothing and only searches the given tree, so it works on any view whose descendants
   * carry these ids.
   */
  @NonNull
  public static ActivityCheckoutBinding bind(@NonNull View rootView) {
    // On a missing view the block is left with id holding that view's id.
    int id;
    // The labeled block stands in for twenty nested ifs: the first null lookup jumps past the
    // constructor call to the throw at the end.
    missingId: {
      // Lookups run in alphabetical order of the field names, not in layout order, so rbCartao,
      // rbDinheiro and rbPix are checked before rgPagamento, and etTroco before tilTroco. Only the
      // first missing view in this order is reported, even if several are absent.
      id = R.id.appBarLayout;
      // findChildViewById searches the root's children and their descendants, not the root itself,
      // and its result is cast to the type of the local variable.
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.btnEditarDados;
      Button btnEditarDados = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarDados == null) {
        break missingId;
      }

      id = R.id.btnFinalizarPedido;
      Button btnFinalizarPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnFinalizarPedido == null) {
        break missingId;
      }

      id = R.id.cardDadosCliente;
      MaterialCardView cardDadosCliente = ViewBindings.findChildViewById(rootView, id);
      if (cardDadosCliente == null) {
        break missingId;
      }

      id = R.id.etEndereco;
      TextInputEditText etEndereco = ViewBindings.findChildViewById(rootView, id);
      if (etEndereco == null) {
        break missingId;
      }

      id = R.id.etNome;
      TextInputEditText etNome = ViewBindings.findChildViewById(rootView, id);
      if (etNome == null) {
        break missingId;
      }

      id = R.id.etObservacao;
      TextInputEditText etObservacao = ViewBindings.findChildViewById(rootView, id);
      if (etObservacao == null) {
        break missingId;
      }

      id = R.id.etTelefone;
      TextInputEditText etTelefone = ViewBindings.findChildViewById(rootView, id);
      if (etTelefone == null) {
        break missingId;
      }

      id = R.id.etTroco;
      TextInputEditText etTroco = ViewBindings.findChildViewById(rootView, id);
      if (etTroco == null) {
        break missingId;
      }

      id = R.id.groupEditarDados;
      LinearLayout groupEditarDados = ViewBindings.findChildViewById(rootView, id);
      if (groupEditarDados == null) {
        break missingId;
      }

      id = R.id.loadingOverlay;
      FrameLayout loadingOverlay = ViewBindings.findChildViewById(rootView, id);
      if (loadingOverlay == null) {
        break missingId;
      }

      id = R.id.rbCartao;
      RadioButton rbCartao = ViewBindings.findChildViewById(rootView, id);
      if (rbCartao == null) {
        break missingId;
      }

      id = R.id.rbDinheiro;
      RadioButton rbDinheiro = ViewBindings.findChildViewById(rootView, id);
      if (rbDinheiro == null) {
        break missingId;
      }

      id = R.id.rbPix;
      RadioButton rbPix = ViewBindings.findChildViewById(rootView, id);
      if (rbPix == null) {
        break missingId;
      }

      id = R.id.rgPagamento;
      RadioGroup rgPagamento = ViewBindings.findChildViewById(rootView, id);
      if (rgPagamento == null) {
        break missingId;
      }

      id = R.id.tilTroco;
      TextInputLayout tilTroco = ViewBindings.findChildViewById(rootView, id);
      if (tilTroco == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvEnderecoCliente;
      TextView tvEnderecoCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvEnderecoCliente == null) {
        break missingId;
      }

      id = R.id.tvNomeCliente;
      TextView tvNomeCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvNomeCliente == null) {
        break missingId;
      }

      id = R.id.tvTelefoneCliente;
      TextView tvTelefoneCliente = ViewBindings.findChildViewById(rootView, id);
      if (tvTelefoneCliente == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout, which the lookups do not check.
      return new ActivityCheckoutBinding((ConstraintLayout) rootView, appBarLayout, btnEditarDados,
          btnFinalizarPedido, cardDadosCliente, etEndereco, etNome, etObservacao, etTelefone,
          etTroco, groupEditarDados, loadingOverlay, rbCartao, rbDinheiro, rbPix, rgPagamento,
          tilTroco, toolbar, tvEnderecoCliente, tvNomeCliente, tvTelefoneCliente);
    }
    // getResourceName gives the full "package:type/entry" form, so a missing etTroco is reported
    // as "br.com.weltador.app:id/etTroco".
    String missingId = rootView.getResources().getResourceName(id);
    // This is an unchecked exception, so it passes unchanged through both inflate overloads to
    // their callers.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
