/*
 * Gives typed access to the order-details dialog layout: a LinearLayout root, a LinearLayout named
 * llItensContainer and the subtotal TextView. inflate builds the tree and passes it to bind. bind
 * looks up the two children by id in order and constructs the instance only once both are found.
 * The first missing one ends the search and becomes an exception that names it.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

/**
 * Holds the views of R.layout.dialog_order_details.
 * bind refuses to build an instance while any of them is missing.
 */
public final class DialogOrderDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llItensContainer;

  @NonNull
  public final TextView tvSubtotal;

  private DialogOrderDetailsBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llItensContainer, @NonNull TextView tvSubtotal) {
    this.rootView = rootView;
    this.llItensContainer = llItensContainer;
    this.tvSubtotal = tvSubtotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOrderDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_order_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOrderDetailsBinding bind(@NonNull View rootView) {
    int id;
    // break leaves this labelled block at the first failed lookup. id still holds that view's id,
    // and the code after the block turns it into a resource name for the message.
    missingId: {
      id = R.id.llItensContainer;
      LinearLayout llItensContainer = ViewBindings.findChildViewById(rootView, id);
      if (llItensContainer == null) {
        break missingId;
      }

      id = R.id.tvSubtotal;
      TextView tvSubtotal = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtotal == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. The root cast to LinearLayout is unchecked, so a
      // different root type throws ClassCastException.
      return new DialogOrderDetailsBinding((LinearLayout) rootView, llItensContainer, tvSubtotal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
