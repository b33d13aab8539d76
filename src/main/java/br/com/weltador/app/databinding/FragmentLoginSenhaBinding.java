/*
 * Binds the password-login screen under a ConstraintLayout root: an enter button, a back button,
 * one password input with its TextInputLayout field, a progress bar and a title TextView. inflate
 * produces the view tree, and bind checks the six child ids in order before calling the private
 * constructor. A missing view aborts with an exception naming it, so callers get either a complete
 * binding or none.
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
 * Holds the views of R.layout.fragment_login_senha.
 * bind refuses to build an instance while any of them is missing.
 */
public final class FragmentLoginSenhaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEntrar;

  @NonNull
  public final Button btnVoltar;

  @NonNull
  public final TextInputEditText etSenha;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextInputLayout tilSenha;

  @NonNull
  public final TextView tvTitle;

  private FragmentLoginSenhaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEntrar, @NonNull Button btnVoltar, @NonNull TextInputEditText etSenha, @NonNull ProgressBar progressBar, @NonNull TextInputLayout tilSenha, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnEntrar = btnEntrar;
    this.btnVoltar = btnVoltar;
    this.etSenha = etSenha;
    this.progressBar = progressBar;
    this.tilSenha = tilSenha;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSenhaBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and false: the root is created unattached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSenhaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by the addView below, never by the inflater, so bind receives the layout
    // root in both cases.
    View root = inflater.inflate(R.layout.fragment_login_senha, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSenhaBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored in id before its lookup, so after a break the code below knows which of
    // the six was missing.
    missingId: {
      id = R.id.btnEntrar;
      Button btnEntrar = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrar == null) {
        break missingId;
      }

      id = R.id.btnVoltar;
      Button btnVoltar = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltar == null) {
        break missingId;
      }

      id = R.id.etSenha;
      TextInputEditText etSenha = ViewBindings.findChildViewById(rootView, id);
      if (etSenha == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tilSenha;
      TextInputLayout tilSenha = ViewBindings.findChildViewById(rootView, id);
      if (tilSenha == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout is unchecked and throws ClassCastException for any other
      // root type.
      return new FragmentLoginSenhaBinding((ConstraintLayout) rootView, btnEntrar, btnVoltar, etSenha, progressBar, tilSenha, tvTitle);
    }
    // getResourceName gives the package:type/name form of the failing id; an unknown id throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
