/*
 * Applies checkout UI events to the views and fields of CheckoutActivity. Each observer instance
 * handles one kind of event, picked by the constructor's type. onChanged casts the untyped value
 * to whatever that kind expects and then changes state the activity owns: the progress dialog, the
 * loader, the food-card sheet views, the fragment container, the header and the step views. An
 * instance must therefore be attached only to a source that emits the matching value type.
 * Otherwise the cast throws, and for the non-null casts in branches 0, 1, 2 and 4 a null value
 * throws as well.
 */
package com.payu.ui.view.activities

import android.app.ProgressDialog
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.payu.base.models.ImageParam
import com.payu.base.models.SodexoCardOption
import com.payu.base.models.CardScheme
import com.payu.ui.R
import com.payu.ui.SdkUiInitializer
import com.payu.ui.model.models.FragmentRequest
import com.payu.ui.model.models.SavedCardDisplay
import com.payu.ui.model.utils.CheckoutUtils
import java.util.regex.Pattern

/**
 * type stays fixed for the observer's lifetime and selects the single onChanged branch that
 * handles every value; any number other than 0 to 6 falls into the step-view branch.
 */
class CheckoutEventObserver(
        val activity: CheckoutActivity,
        val type: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when(type) {
            0 -> {
                val isLoading = value as Boolean
                with (activity){
                    if (isLoading) {
                        // The dialog is built once and kept on the activity, so a repeated true
                        // only shows the existing dialog again.
                        if (progressDialog == null) {
                            val dialog = ProgressDialog(activity)
                            progressDialog = dialog
                            dialog.setMessage(getString(R.string.payu_please_wait))
                            progressDialog!!.setCancelable(false)
                            progressDialog!!.show()
                        } else {
                            progressDialog!!.show()

                        }
                    } else {
                        // The field is cleared only after a showing dialog is dismissed, so the
                        // next true builds a fresh one; a dialog that exists but is not showing is
                        // left in place.
                        progressDialog?.let {
                            if (progressDialog != null && progressDialog!!.isShowing) {
                                progressDialog!!.dismiss()
                                progressDialog = null
                            }
                        }
                    }
                }
            }
            1 -> {
                val hide = value as Boolean
                with(activity) {
                    // false, or an activity that is finishing or destroyed, does nothing; with no
                    // focused view a new detached View is used, whose window token is null.
                    if (hide && !isFinishing && !isDestroyed){
                        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow((currentFocus
                                ?: View(activity)).windowToken, 0)
                    }
                }
            }
            2 -> {
                val isLoaded = value as Boolean
                with(activity) {
                    // The value means "loaded", so true hides the loader and false shows it; a
                    // null loader makes both a no-op.
                    if (isLoaded) {
                        loader?.visibility = View.GONE
                    } else {
                        loader?.visibility = View.VISIBLE
                    }
                }
            }
            3 -> {
                val selectedSodexoOption = value as SodexoCardOption?
                selectedSodexoOption?.let {
                    with(activity) {
                        contentView?.findViewById<TextView>(R.id.tvBankName)?.let {
                            // The bank name is read from the view model's selected option, not
                            // from the emitted card option.
                            it.text = viewModel?.selectedOption?.bankName
                        }
                        contentView?.findViewById<TextView>(R.id.tvPaymentOption)?.let {
                            it.text = "FOOD CARD"
                        }
                        contentView?.findViewById<TextView>(R.id.tvPaymentOptionDetail)?.let {
                            // The number is grouped by scheme for display only; the option itself
                            // keeps the raw string.
                            var cardNumber = selectedSodexoOption.cardNumber
                            when (selectedSodexoOption.cardBinInfo?.cardScheme) {
                                // Without a known scheme the number is shown unformatted
                                null -> {}
                                // AMEX numbers are split 4-6-rest, so "378282246310005" becomes
                                // "3782 822463 10005"; a number shorter than 10 characters makes
                                // substring throw.
                                CardScheme.AMEX -> {
                                    cardNumber = "${cardNumber?.substring(0, 4)} ${
                                        cardNumber?.substring(
                                                4,
                                                10
                                        )
                                    } ${cardNumber?.substring(10)}"
                                }
                                else -> {
                                    cardNumber = cardNumber?.let {
                                        // Each four characters not at the end of input get a
                                        // trailing space, so "4111111111111111" becomes "4111 1111
                                        // 1111 1111", and the lookahead keeps a space off the end;
                                        // "1234567890" gives "1234 5678 90".
                                        Pattern.compile("....(?!$)")
                                                .matcher(it)
                                                .replaceAll("$0 ")
                                    }
                                }

                            }
                            it.text = cardNumber
                        }
                        contentView?.findViewById<TextView>(R.id.tvAmount)?.let {
                            it.text = selectedSodexoOption.balance
                        }
                        val paymentParam = ImageParam(
                                selectedSodexoOption,
                                true,
                                R.drawable.payu_credit_debit_cards
                        )
                        // The image arrives through a callback; a null bitmap falls back to the
                        // generic card drawable, and with no apiLayer the image view is left as it
                        // was.
                        SdkUiInitializer.apiLayer?.getImageForPaymentOption(paymentParam) { image: Bitmap? ->
                            contentView?.findViewById<ImageView>(R.id.ivImage)?.let {
                                if (image != null) it.setImageBitmap(image)
                                else it.setImageResource(R.drawable.payu_credit_debit_cards)
                            }
                        }
                        // These views are stored on the activity because later events read them:
                        // branch 5 and the layout observer's overlay branch use
                        // savedCardBottomSheet and transparentView.
                        payButton = contentView?.findViewById<Button>(R.id.btnPay)
                        savedCardBottomSheet = contentView?.findViewById<RelativeLayout>(R.id.rlSavedCardBottomSheet)
                        payButton?.setOnClickListener(SodexoOptionClickListener(activity, selectedSodexoOption))

                        transparentView = contentView?.findViewById(R.id.transparentView)
                        transparentView?.setOnClickListener(activity)
                        pendingOption = null
                    }
                }
            }
            4 -> {
                val request = value as FragmentRequest
                with(activity) {
                    supportFragmentManager.beginTransaction().apply {
                        // With a back stack the tag names the back-stack entry and the fragment is
                        // added untagged; otherwise the tag is given to the fragment itself.
                        if (request.addToBackStack) {
                            add(R.id.fragment_container, request.fragment)
                            addToBackStack(request.tag)
                        } else {
                            add(R.id.fragment_container, request.fragment, request.tag)
                        }
                    }.commit()
                }
            }
            5 -> {
                val savedCardDisplay = value as SavedCardDisplay?
                savedCardDisplay?.let {
                    // Relies on cardContainer and savedCardBottomSheet already set on the
                    // activity, the latter by branch 3.
                    CheckoutUtils.showSavedCardDisplay(activity, activity.cardContainer, activity.savedCardBottomSheet, savedCardDisplay)
                }
            }
            6 -> {
                val headerText = value as String?
                activity.headerText?.setText(headerText)

            }
            else -> {
                // Every other type lands here: false hides the first view and shows the second and
                // third, while true or null hides only the second, leaves the first unchanged and
                // shows the third.
                val isOtpOptions = value as Boolean?
                if (isOtpOptions != null && !isOtpOptions) {
                    activity.firstView?.visibility = View.GONE
                    activity.secondView?.visibility = View.VISIBLE
                    activity.thirdView?.visibility = View.VISIBLE
                } else {
                    activity.secondView?.visibility = View.GONE
                    activity.thirdView?.visibility = View.VISIBLE
                }
            }
        }
    }
}
