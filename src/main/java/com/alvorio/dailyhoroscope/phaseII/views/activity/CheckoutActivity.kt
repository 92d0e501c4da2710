package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alvorio.dailyhoroscope.stub.PaymentGateway
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.databinding.ActivityCheckoutBinding
import com.alvorio.dailyhoroscope.databinding.BottomSheetPhoneNumberBinding
import com.alvorio.horoscope.tamil.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The app's checkout: asks for the buyer's phone number, then hands the payment to the payment service. */
class CheckoutActivity : AppCompatActivity() {
    lateinit var binding: ActivityCheckoutBinding

    /** The payment started last; [PaymentStatusCoroutine] asks for its outcome. */
    var transactionId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCheckoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.proceedButton.setOnClickListener(ClickRouter(this, 0))
    }

    /** Asks for the phone number in a bottom sheet; its button checks it and starts the payment. */
    fun proceedToCheckout() {
        val sheet = BottomSheetDialog(this)
        val sheetBinding = BottomSheetPhoneNumberBinding.inflate(layoutInflater)
        sheet.setContentView(sheetBinding.root)
        sheetBinding.continueButton.setOnClickListener(
            PhoneNumberClickListener(
                sheetBinding, this, sheet,
                intent.getStringExtra(PRODUCT_NAME) ?: "", intent.getStringExtra(PRODUCT_ID) ?: ""
            )
        )
        sheet.show()
    }

    /** Hands the payment of the product, with the saved phone number, to the payment service. */
    fun startPayment(name: String, id: String) {
        transactionId = PaymentGateway.pay(name, id, SharedPreferenceMethods.getFromSharedPreference(this, "phoneNumber"))
    }

    /** Runs on IO after [startPayment]: asks the payment service about the payment and shows its outcome. */
    class PaymentStatusCoroutine(private val activity: CheckoutActivity, completion: Continuation<*>?) :
        (CoroutineScope, Continuation<in Unit>) -> Any? {
        override fun invoke(scope: CoroutineScope, continuation: Continuation<in Unit>): Any? {
            val paid = PaymentGateway.isPaid(activity.transactionId)
            activity.runOnUiThread {
                activity.binding.paymentStatus.setText(if (paid) R.string.payment_done else R.string.payment_unpaid)
            }
            return Unit
        }
    }

    companion object {
        /** Extras of the product to pay for. */
        const val PRODUCT_NAME = "productName"
        const val PRODUCT_ID = "sku"
    }
}
