/*
 * Applies layout-level checkout events to CheckoutActivity, with one observer instance per event
 * kind, selected by the constructor's type as in the event observer. The kinds are: opening a
 * layout bottom sheet, expanding the app bar, closing on success, showing messages, rendering a
 * saved card or payment option, filling the order summary, limiting card-number length, toggling
 * the saved-card overlay and setting the screen title. Apart from lengthWatcher, all state these
 * branches touch lives on the activity, so branches in different instances see each other's
 * changes. The value is cast per branch, so a source emitting the wrong type, or null where a
 * non-null type is cast, throws.
 */
package com.payu.ui.view.activities

import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.payu.base.models.PaymentOption
import com.payu.base.models.SavedCardOption
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.adapters.CardDetailsAdapter
import com.payu.ui.model.models.MessageInfo
import com.payu.ui.model.utils.CheckoutUtils
import com.payu.ui.model.utils.ViewLayoutListener
import com.payu.ui.model.widgets.LayoutBottomSheetFragment
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref

class CheckoutLayoutObserver(val activity: CheckoutActivity, val type: Int) : Observer<Any?> {
    /**
     * Used only by type 7; it keeps the watcher added by the previous event so that it can be
     * detached before a new one is added.
     */
    private var lengthWatcher: InputLengthWatcher? = null

    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val layoutId = value as Int
                with(activity) {
                    // Each event builds a new fragment and overwrites bottomSheet without
                    // dismissing any earlier sheet; the fragment finds the layout to inflate under
                    // the "layoutId" argument.
                    bottomSheetShown = true
                    bottomSheet = LayoutBottomSheetFragment()
                    bottomSheet!!.arguments = Bundle().apply {
                        putInt("layoutId", layoutId)
                    }
                    bottomSheet!!.show(supportFragmentManager, "bottomSheetFragment")
                }
            }
            1 -> {
                val isExpanded: Boolean = value as Boolean
                with(activity) {
                    // true expands the app bar and false collapses it; a missing app bar makes
                    // both a no-op.
                    if (isExpanded) {
                        appBarLayout?.setExpanded(true)
                    } else {
                        appBarLayout?.setExpanded(false)
                    }
                }
            }
            2 -> {
                val success = value as Boolean
                with(activity) {
                    // Only true acts: it dismisses a showing progress dialog and clears it, in the
                    // same way as the event observer's loading branch, before finishing the
                    // activity.
                    if (success) {
                        progressDialog?.let {
                            if (progressDialog != null && progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                                progressDialog = null
                            }
                        }
                        finish()
                    }
                }
            }
            3 -> {
                val messageInfo: MessageInfo? = value as MessageInfo?
                messageInfo?.let {
                    // A null message is ignored; otherwise its text and code go to
                    // CheckoutUtils.showMessage.
                    CheckoutUtils.showMessage(it.message, it.code, activity)
                }
            }
            4 -> {
                val savedCardOption = value as SavedCardOption?
                savedCardOption?.let {
                    activity.showSavedCardOption(savedCardOption, activity.contentView)
                }
            }
            5 -> {
                val showOrderDetails = value as Boolean
                // false leaves the summary as it is; true fills every field from the payment
                // params and the view model each time it is emitted.
                if (showOrderDetails) {
                    with(activity) {
                        contentView?.findViewById<TextView>(R.id.tvTxn)?.let {
                            it.text = String.format(
                                    getString(R.string.payu_txn_id_s),
                                    SdkUiInitializer.apiLayer?.payUPaymentParams?.transactionId
                            )
                        }

                        val tvSubtotalAmountValue = contentView?.findViewById<TextView>(R.id.tvSubtotalAmountValue)
                        val tvConvenienceFeeValue = contentView?.findViewById<TextView>(R.id.tvConvenienceFeeValue)
                        val tvGSTValue = contentView?.findViewById<TextView>(R.id.tvGSTValue)

                        val gstView = contentView?.findViewById<LinearLayout>(R.id.tvGstView)
                        val convenienceFeeView = contentView?.findViewById<LinearLayout>(R.id.tvConvenienceFeeView)

                        tvSubtotalAmountValue?.let {
                            it.text = getString(
                                    R.string.amount_with_rupee_symbol,
                                    SdkUiInitializer.apiLayer?.payUPaymentParams?.amount
                            )
                        }

                        if (viewModel?.convenienceFee == "0.0" || (viewModel?.convenienceFee == null)) {
                            convenienceFeeView?.visibility = View.GONE
                        } else {
                            tvConvenienceFeeValue?.let {
                                it.text = getString(
                                        R.string.amount_with_rupee_symbol,
                                        String.format("%.2f", viewModel?.convenienceFee!!.toDouble())
                                )
                            }

                        }

                        // The same string test applies to GST; an amount "18" with percent "18"
                        // gives "18.00(18%)" inside the rupee string.
                        if (viewModel?.gstAmount == "0.0" || (viewModel?.gstAmount == null)) {
                            gstView?.visibility = View.GONE
                        } else {
                            tvGSTValue?.let {
                                it.text = getString(R.string.amount_with_rupee_symbol, "${String.format("%.2f", viewModel?.gstAmount?.toDouble())}(${viewModel?.gstPercent}%)")
                            }

                        }

                        // The standing-instruction section is made visible only when SI params are
                        // present; otherwise it keeps the visibility set by the layout.
                        SdkUiInitializer.apiLayer?.payUPaymentParams?.payUSIParams?.let { siParams ->
                            val siDetailsView = contentView?.findViewById<LinearLayout>(R.id.llSiOrderDetails)
                            siDetailsView?.visibility = View.VISIBLE

                            val tvBillingAmount = contentView?.findViewById<TextView>(R.id.tv_amount_value)
                            val tvSIStartDate = contentView?.findViewById<TextView>(R.id.tv_start_date_value)
                            val tvSIEndDate = contentView?.findViewById<TextView>(R.id.tv_end_date_value)

                            tvBillingAmount?.text= getString(R.string.amount_with_rupee_symbol, siParams.billingAmount)

                            tvSIStartDate?.let {
                                var date=siParams.paymentStartDate
                                try {
                                    // A "yyyy-MM-dd" value is rewritten as "dd/MM/yyyy"; on
                                    // ParseException the raw string is shown unchanged.
                                    val format = SimpleDateFormat("yyyy-MM-dd",)
                                    val currentDate = format.parse(date)
                                    val newFormat = SimpleDateFormat("dd/MM/yyyy",Locale.getDefault())
                                    date = newFormat.format(currentDate)
                                }catch (ignore: ParseException) { }
                                it.text = date
                            }
                            tvSIEndDate?.let {
                                var date=siParams.paymentEndDate
                                try {
                                    val format = SimpleDateFormat("yyyy-MM-dd",)
                                    val currentDate = format.parse(date)
                                    val newFormat = SimpleDateFormat("dd/MM/yyyy",Locale.getDefault())
                                    date = newFormat.format(currentDate)
                                }catch (ignore: ParseException) { }
                                it.text = date
                            }

                        }

                        val rlList = contentView?.findViewById<RelativeLayout>(R.id.rlList)

                        // The card list shows only for a non-empty savedCards; a null or empty
                        // list hides it.
                        if(savedCards?.isNotEmpty() == true) {
                            rlList?.visibility=View.VISIBLE
                            val rcvCardDetails = contentView?.findViewById<RecyclerView>(R.id.rcvCardDetails)
                            rcvCardDetails?.layoutManager=LinearLayoutManager(activity)


                            val cardDetailsAdapter = CardDetailsAdapter(savedCards)
                            rcvCardDetails?.adapter= cardDetailsAdapter
                        } else{
                            rlList?.visibility=View.GONE
                        }


                        contentView?.findViewById<ImageView>(R.id.ivCloseIcon)?.setOnClickListener(YesClickListener(this, 1))

                    }
                }
            }
            6 -> {
                val paymentOption = value as PaymentOption?
                paymentOption?.let {
                    // The option is recorded on the activity and then rendered into the activity's
                    // content view.
                    activity.selectedPaymentOption = paymentOption
                    activity.showPaymentOption(paymentOption, activity.contentView)
                }
            }
            7 -> {
                val maxLength = value as Int
                // Assigning the array replaces every filter already on the input, so for example
                // maxLength 19 leaves only a 19-character cap.
                activity.cardNumberInput?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
                // Each event swaps the watcher from the earlier event for one with the new length.
                lengthWatcher?.let { activity.cardNumberInput?.removeTextChangedListener(it) }
                // The new watcher receives this observer and the new length, and it is remembered
                // so the next event can remove it.
                lengthWatcher = InputLengthWatcher(this, maxLength)
                activity.cardNumberInput?.addTextChangedListener(lengthWatcher)

            }
            8 -> {
                val expanded = value as Boolean
                if (expanded) {
                    val bottomSheetView = activity.savedCardBottomSheet
                    val overlayView = activity.transparentView
                    val vto: ViewTreeObserver? = bottomSheetView?.viewTreeObserver
                    // The holder is passed to ViewLayoutListener, and its element is read right
                    // after the listener is constructed; layoutListener gets whatever that
                    // constructor stored, or null if it stored nothing.
                    val listenerRef = Ref.ObjectRef<ViewTreeObserver.OnGlobalLayoutListener?>()
                    listenerRef.element = null
                    vto?.addOnGlobalLayoutListener(ViewLayoutListener(listenerRef, bottomSheetView, overlayView))
                    activity.layoutListener = listenerRef.element
                    activity.transparentView?.visibility = View.VISIBLE
                } else {
                    val listener = activity.layoutListener
                    val bottomSheetView = activity.savedCardBottomSheet
                    // Collapsing removes the stored listener only when both it and the sheet
                    // exist, but it always hides the overlay.
                    if (listener != null && bottomSheetView != null) {
                        bottomSheetView.viewTreeObserver?.removeOnGlobalLayoutListener(listener)
                    }
                    activity.transparentView?.visibility = View.GONE
                }
            }
            9 -> {
                value as Int?
            }
            else -> {
                // Any other type sets the collapsing toolbar's title and keeps the same string on
                // the activity as screenTitle.
                val screenTitle = value as String?
                activity.toolbarLayout?.title = screenTitle
                activity.screenTitle = screenTitle
            }
        }
    }
}
