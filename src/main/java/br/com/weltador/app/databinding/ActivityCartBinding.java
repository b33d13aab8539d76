/*
 * Wraps the activity_cart layout, exposing its toolbar, cart list, delivery-fee spinner, summary
 * card, total texts and checkout button as typed fields over a ConstraintLayout root. Both inflate
 * overloads funnel into bind, which resolves the ten child views one by one and builds the binding
 * only when all are found. The first missing view stops the chain, and its resource name goes into
 * a NullPointerException, so a partly filled binding is never created.
 */
package br.com.weltador.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.weltador.app.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;

public final class ActivityCartBinding implements ViewBinding {
    public final AppBarLayout appBarLayout;
    public final Button btnIrParaCheckout;
    public final MaterialCardView cardResumo;
    public final RecyclerView rvItensCarrinho;
    public final Spinner spinnerTaxaEntrega;
    /**
     * Kept private and handed out through getRoot, which returns it typed as ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final MaterialToolbar toolbar;
    public final TextView tvCarrinhoVazio;
    public final TextView tvSubtotal;
    public final TextView tvTaxaEntrega;
    public final TextView tvTotal;

    @Override // androidx.viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Private, so instances come only from bind after every view has been checked non-null; the
     * argument order must match the new call in bind exactly, since four parameters are TextViews
     * and a swap would compile but wire the wrong text.
     */
    private ActivityCartBinding(ConstraintLayout constraintLayout, AppBarLayout appBarLayout, Button button, MaterialCardView materialCardView, RecyclerView recyclerView, Spinner spinner, MaterialToolbar materialToolbar, TextView carrinhoVazioView, TextView subtotalView, TextView taxaEntregaView, TextView totalView) {
        this.rootView = constraintLayout;
        this.appBarLayout = appBarLayout;
        this.btnIrParaCheckout = button;
        this.cardResumo = materialCardView;
        this.rvItensCarrinho = recyclerView;
        this.spinnerTaxaEntrega = spinner;
        this.toolbar = materialToolbar;
        this.tvCarrinhoVazio = carrinhoVazioView;
        this.tvSubtotal = subtotalView;
        this.tvTaxaEntrega = taxaEntregaView;
        this.tvTotal = totalView;
    }

    /**
     * No parent and no attaching, so the returned root has no parent until the caller places it.
     */
    public static ActivityCartBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The view is inflated detached and added to the parent only when asked; attachToParent true
     * needs a non-null viewGroup, because addView is called on it.
     */
    public static ActivityCartBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_cart, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static ActivityCartBinding bind(View view) {
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.appBarLayout;
        // Each lookup is preceded by an update of missingId, so when any check fails and control
        // falls out of the nested ifs, the throw names exactly that view; for example, if
        // tvSubtotal is absent, missingId is R.id.tvSubtotal and the lookups for tvTaxaEntrega and
        // tvTotal never run.
        AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout);
        if (appBarLayout != null) {
            missingId = R.id.btnIrParaCheckout;
            Button button = (Button) ViewBindings.findChildViewById(view, R.id.btnIrParaCheckout);
            if (button != null) {
                missingId = R.id.cardResumo;
                MaterialCardView materialCardView = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.cardResumo);
                if (materialCardView != null) {
                    missingId = R.id.rvItensCarrinho;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.rvItensCarrinho);
                    if (recyclerView != null) {
                        missingId = R.id.spinnerTaxaEntrega;
                        Spinner spinner = (Spinner) ViewBindings.findChildViewById(view, R.id.spinnerTaxaEntrega);
                        if (spinner != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (materialToolbar != null) {
                                missingId = R.id.tvCarrinhoVazio;
                                TextView carrinhoVazioView = (TextView) ViewBindings.findChildViewById(view, R.id.tvCarrinhoVazio);
                                if (carrinhoVazioView != null) {
                                    missingId = R.id.tvSubtotal;
                                    TextView subtotalView = (TextView) ViewBindings.findChildViewById(view, R.id.tvSubtotal);
                                    if (subtotalView != null) {
                                        missingId = R.id.tvTaxaEntrega;
                                        TextView taxaEntregaView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTaxaEntrega);
                                        if (taxaEntregaView != null) {
                                            missingId = R.id.tvTotal;
                                            TextView totalView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTotal);
                                            if (totalView != null) {
                                                // Reached only when all ten lookups succeeded; the
                                                // root cast requires the layout's top view to be a
                                                // ConstraintLayout.
                                                return new ActivityCartBinding((ConstraintLayout) view, appBarLayout, button, materialCardView, recyclerView, spinner, materialToolbar, carrinhoVazioView, subtotalView, taxaEntregaView, totalView);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the int id into its package:type/name form, which makes the
        // message readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
