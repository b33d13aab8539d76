/*
 * Wraps the order-success layout so callers reach its root ConstraintLayout and its one button
 * through typed fields. Either inflate overload builds the view tree and hands it to bind, which
 * looks up the button by id and creates the instance. getRoot then returns the same root that bind
 * received.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

/**
 * Holds the views of R.layout.activity_order_success.
 * bind refuses to build an instance while any of them is missing.
 */
public final class ActivityOrderSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnVoltarAoInicio;

  private ActivityOrderSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnVoltarAoInicio) {
    this.rootView = rootView;
    this.btnVoltarAoInicio = btnVoltarAoInicio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the new root is not attached to anything and no parent's
    // layout params are applied to it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked to; parent only supplies
    // layout params here, and the addView below does the attaching. A true attachToParent with a
    // null parent throws at that addView.
    View root = inflater.inflate(R.layout.activity_order_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderSuccessBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnVoltarAoInicio;
      Button btnVoltarAoInicio = ViewBindings.findChildViewById(rootView, id);
      if (btnVoltarAoInicio == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout without a check, so a layout with another root type
      // throws ClassCastException here.
      return new ActivityOrderSuccessBinding((ConstraintLayout) rootView, btnVoltarAoInicio);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
