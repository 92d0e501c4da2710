package com.alvorio.dailyhoroscope.phaseII.views.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.TaskDispatcher
import com.alvorio.dailyhoroscope.databinding.ActivityProductCartBinding
import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker
import org.json.JSONObject

/** The product cart; its checkout button opens [CheckoutActivity] for the product it was opened with. */
class ProductCartActivity : HiltProductCartBase() {
    lateinit var binding: ActivityProductCartBinding
    lateinit var tracker: FirebaseTracker

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.checkoutButton.setOnClickListener(ClickRouter(this, 2))
        // The cart is ready once laid out; task 9 hides the loading view.
        binding.root.post(TaskDispatcher(this, 9))
    }

    /**
     * Opens the checkout with this screen's extras (the product), tracked as going on to payment. A push
     * or link names the product in deepLinkData, as JSON with "sku" (and "productName").
     */
    fun openCheckout() {
        tracker.track(this, FirebaseTracker.MCA_CONTINUE_PAYMENT, arrayOf("none", "scr_cart"))
        val checkout = Intent(this, CheckoutActivity::class.java).putExtras(intent)
        if (!checkout.hasExtra(CheckoutActivity.PRODUCT_ID)) {
            try {
                val json = JSONObject(intent.getStringExtra("deepLinkData") ?: "")
                checkout.putExtra(CheckoutActivity.PRODUCT_ID, json.getString("sku"))
                    .putExtra(CheckoutActivity.PRODUCT_NAME, json.optString("productName"))
            } catch (e: Exception) {
            }
        }
        startActivity(checkout)
    }
}
