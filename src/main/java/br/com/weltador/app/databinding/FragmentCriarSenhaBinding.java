/*
 * Binds the create-password screen under a ConstraintLayout root. It holds a define-password
 * button, a back button, new-password and confirmation inputs each with its TextInputLayout field,
 * a progress bar and a title TextView. The path runs from inflate to bind to the private
 * constructor. bind finds the eight children by id and throws, naming the first absent one, so a
 * built instance has no null field.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Holds the views of R.layout.fragment_criar_senha.
 * bind refuses to build an instance while any of them is missing.
 */
public final class FragmentCriarSenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDefinirSenha;

  @NonNull
  public final Button btnVoltar;

  @NonNull
  public final TextInputEditText etConfirmaSenha;

  @NonNull
  public final TextInputEditText etNovaSenha;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilConfirmaSenha;

  @NonNull
  public final TextInputLayout tilNovaSenha;

  @NonNull
  public final TextView tvTitle;

  private FragmentCriarSenhaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDefinirSenha, @NonNull Button btnVoltar, @NonNull TextInputEditText etConfirmaSenha, @NonNull TextInputEditText etNovaSenha, @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilConfirmaSenha, @NonNull TextInputLayout tilNovaSenha, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDefinirSenha = btnDefinirSenha;
    this.btnVoltar = btnVoltar;
    this.etConfirmaSenha = etConfirmaSenha;
    this.etNovaSenha = etNovaSenha;
    this.progressBar = progressBar;
    this.tilConfirmaSenha = tilConfirmaSenha;
    this.tilNovaSenha = tilNovaSenha;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCriarSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is neither attached nor sized by a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCriarSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left out of this call even when requested; the addView below does it, so the
    // parent's layout params still apply to the root.
    View root = inflater.inflate(R.layout.fragment_criar_senha, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCriarSenhaBinding bind(@NonNull View rootView) {
    int id;
    // The eight lookups run in declaration order and stop at the first null. Only that view's name
    // reaches the exception, even if later ones are also absent.
    missingId: {
      id = R.id.btnDefinirSenha;
      Button btnDefinirSenha = ViewBindings.findChildViewById(rootView, id);
      if (btnDefinirSenha == null) {
        break missingId;
      }

      id = R.id.btnVoltar;
      Button btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.etConfirmaSenha;
      TextInputEditText etConfirmaSenha = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmaSenha == null) {
        break missingId;
      }

      id = R.id.etNovaSenha;
      TextInputEditText etNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (etNovaSenha == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilConfirmaSenha;
      TextInputLayout tilConfirmaSenha = ViewBindings.findChildViewById(rootView, id);
      if (tilConfirmaSenha == null) {
        break missingId;
      }

      id = R.id.tilNovaSenha;
      TextInputLayout tilNovaSenha = ViewBindings.findChildViewById(rootView, id);
      if (tilNovaSenha == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All eight views were found at this point. The unchecked cast throws ClassCastException if
      // the layout's root is not a ConstraintLayout.
      return new FragmentCriarSenhaBinding((ConstraintLayout) rootView, btnDefinirSenha, btnVoltar, etConfirmaSenha, etNovaSenha, progressBar, tilConfirmaSenha, tilNovaSenha, tvTitle);
    }
    // id still holds the lookup that failed, because the break happened right after it was
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
