/*
 * Binds the full-registration form under a ConstraintLayout root: two buttons, a progress bar,
 * five text inputs and four TextInputLayout fields. etTelefone is the one input without a matching
 * til field. inflate creates the tree from the layout and hands it to bind. bind checks twelve ids
 * one after another and builds the instance only when all of them are present. Every field is
 * final and set once in the private constructor, so a binding keeps pointing at the views it was
 * built from.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.fragment_cadastro_completo.
 * bind refuses to build an instance while any of them is missing.
 */
public final class FragmentCadastroCompletoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCadastrar;

  @NonNull
  public final Button btnVoltar;

  @NonNull
  public final TextInputEditText etEmail;

  @NonNull
  public final TextInputEditText etEndereco;

  @NonNull
  public final TextInputEditText etNome;

  @NonNull
  public final TextInputEditText etSenha;

  @NonNull
  public final TextInputEditText etTelefone;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilEndereco;

  @NonNull
  public final TextInputLayout tilNome;

  @NonNull
  public final TextInputLayout tilSenha;

  private FragmentCadastroCompletoBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnCadastrar, @NonNull Button btnVoltar, @NonNull TextInputEditText etEmail, @NonNull TextInputEditText etEndereco, @NonNull TextInputEditText etNome, @NonNull TextInputEditText etSenha, @NonNull TextInputEditText etTelefone, @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilEndereco, @NonNull TextInputLayout tilNome, @NonNull TextInputLayout tilSenha) {
    this.rootView = rootView;
    this.btnCadastrar = btnCadastrar;
    this.btnVoltar = btnVoltar;
    this.etEmail = etEmail;
    this.etEndereco = etEndereco;
    this.etNome = etNome;
    this.etSenha = etSenha;
    this.etTelefone = etTelefone;
    this.progressBar = progressBar;
    this.tilEmail = tilEmail;
    this.tilEndereco = tilEndereco;
    this.tilNome = tilNome;
    this.tilSenha = tilSenha;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCadastroCompletoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCadastroCompletoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. Attaching happens below with addView, and bind
    // then runs on the root whether or not it was attached.
    View root = inflater.inflate(R.layout.fragment_cadastro_completo, parent, false);
    if (attachToParent) {
      // parent is dereferenced only when attachToParent is true, so the null parent that the
      // one-argument inflate passes is never touched.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCadastroCompletoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this fixed order and stop at the first null. When several views are missing,
    // the message names only the earliest one; for example, missing btnCadastrar and etEmail
    // reports btnCadastrar.
    missingId: {
      id = R.id.btnCadastrar;
      Button btnCadastrar = ViewBindings.findChildViewById(rootView, id);
      if (btnCadastrar == null) {
        break missingId;
      }

      id = R.id.btnVoltar;
      Button btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.etEmail;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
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

      id = R.id.etSenha;
      TextInputEditText etSenha = ViewBindings.findChildViewById(rootView, id);
      if (etSenha == null) {
        break missingId;
      }

      id = R.id.etTelefone;
      TextInputEditText etTelefone = ViewBindings.findChildViewById(rootView, id);
      if (etTelefone == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // findChildViewById searches only below rootView, so a view with this id elsewhere in the
      // window does not satisfy the check.
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilEmail;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.tilEndereco;
      TextInputLayout tilEndereco = ViewBindings.findChildViewById(rootView, id);
      if (tilEndereco == null) {
        break missingId;
      }

      id = R.id.tilNome;
      TextInputLayout tilNome = ViewBindings.findChildViewById(rootView, id);
      if (tilNome == null) {
        break missingId;
      }

      id = R.id.tilSenha;
      TextInputLayout tilSenha = ViewBindings.findChildViewById(rootView, id);
      if (tilSenha == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeeded. The cast to ConstraintLayout is unchecked
      // and throws ClassCastException for another root type.
      return new FragmentCadastroCompletoBinding((ConstraintLayout) rootView, btnCadastrar, btnVoltar, etEmail, etEndereco, etNome, etSenha, etTelefone, progressBar, tilEmail, tilEndereco, tilNome, tilSenha);
    }
    // getResourceName turns the failing id into its package:type/name form for the message. It
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
