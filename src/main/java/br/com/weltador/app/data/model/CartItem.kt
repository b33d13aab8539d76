/*
 * Product with a mutable quantity; Parcelable, so Produto must be too.
 */
package br.com.weltador.app.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CartItem(val produto: Produto, var quantidade: Int) : Parcelable
