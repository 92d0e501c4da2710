/*
 * Data-binding adapters that fill cart and product views. Prices are built from CartDataModel's
 * base price and its discount fields. Images come from bundled drawables picked by SKU or
 * consultation data, or else load through Coil. JSON-encoded string fields supply the report
 * language and profile name. Count-threshold adapters toggle visibility. Added dates are shown as
 * today, yesterday or a formatted day. Several adapters swallow exceptions, which leaves the
 * view's previous text unchanged.
 */
package com.alvorio.dailyhoroscope.phaseII.utils

import android.graphics.Paint
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import coil.imageLoader
import coil.request.ImageRequest
import com.alvorio.dailyhoroscope.model.CartDataModel
import com.alvorio.horoscope.tamil.R
import org.json.JSONObject
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Subtracts all four discounts, including the subscription discount, from the base price. The
 * result goes through "#.##" (at most two decimals) and then "0.#" (at most one, trailing zero
 * dropped). For example, base 299.99 with no discounts becomes 299.99 and then "300". Base 499
 * with discounts 100 and 50 gives "349". appendLine puts the currency and the price on separate
 * lines.
 */
@BindingAdapter("finalPriceText", "mrpCurrency")
fun bindFinalPrice(
    textView: TextView,
    cartDataModel: CartDataModel,
    mrpCurrency: String
) {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    val priceFormat = DecimalFormat("0.#", symbols)

    val basePrice = cartDataModel.basePrice.toDouble()
    val finalDiscount = cartDataModel.defaultDiscount.toDouble() +
            cartDataModel.appDiscount.toDouble() +
            cartDataModel.subscriptionDiscount.toDouble() +
            cartDataModel.couponDiscount.toDouble()

    val discountedPrice: Double = basePrice - (finalDiscount)
    val decimalFormat = DecimalFormat("#.##", AppConstants.decimalFormatSymbols)
    val valueAfterPrecision = decimalFormat.format(discountedPrice).toDouble()

    val finalPriceText = StringBuilder().appendLine(mrpCurrency)
        .append(priceFormat.format(valueAfterPrecision))
    textView.text = finalPriceText.toString()
}

@BindingAdapter("productImage")
fun bindProductImage(imageView: ImageView, cartDataModel: CartDataModel) {
    val consultationData = cartDataModel.consultationData
    // Both "null" spellings count as absent, as well as a real null and the empty string.
    if (consultationData != null && consultationData != "NULL" && consultationData != "" && consultationData != "null") {
        imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.img_consultancy))
    } else {
        if (cartDataModel.productSku == "CU") {
            imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.img_cu))
        } else if (cartDataModel.productSku == "SM") {
            imageView.setImageDrawable(imageView.context.getDrawable(R.drawable.img_sm))
        } else {
            // Coil loads the image asynchronously and sets it on the view when done.
            val requestBuilder = ImageRequest.Builder(imageView.context).data(cartDataModel.productImage).target(imageView)
            val request = requestBuilder.build()
            imageView.context.imageLoader.enqueue(request)
        }
    }
}

@BindingAdapter("imageUrl")
fun loadImage(imageView: ImageView, imageUrl: String?) {
    val requestBuilder = ImageRequest.Builder(imageView.context).data(imageUrl).target(imageView)
    val request = requestBuilder.build()
    imageView.context.imageLoader.enqueue(request)
}

@BindingAdapter("reportLanguage")
fun bindReportLanguage(textView: TextView, cartDataModel: CartDataModel) {
    try {
        // Only an exactly empty string takes this branch. Any other value must parse as JSON with
        // an "rptLang" key; if parsing fails, the text is left as it was.
        if (cartDataModel.consultationData == "") {
            val reportLanguage = getReportLanguage(cartDataModel.reportLanguage)
            textView.text = reportLanguage
        } else {
            val consultation = JSONObject(cartDataModel.consultationData)
            textView.text = consultation.getString("rptLang")
        }
    } catch (e: Exception) {
    }
}

@BindingAdapter("discountPercent")
fun bindDiscountPercent(textView: TextView, cartDataModel: CartDataModel) {
    // Unlike bindFinalPrice, the subscription discount is left out here. Example: base 500 with
    // discounts 100, 25 and 0 gives round(12500 / 500) = 25, shown as "25% OFF" inside
    // applied_off_txt. A zero base with zero discount is NaN, which rounds to 0 and clears the
    // text.
    val finalDiscount = cartDataModel.defaultDiscount.toDouble() +
            cartDataModel.appDiscount.toDouble() +
            cartDataModel.couponDiscount.toDouble()

    val discountValue = Math.round((finalDiscount * 100) / cartDataModel.basePrice.toDouble())
    if (discountValue == 0L) {
        textView.text = ""
    } else {
        textView.text = String.format(
            textView.context.resources.getString(R.string.applied_off_txt), "" + discountValue + "% OFF"
        )
    }
}

@BindingAdapter(
    "purchasedCount",
    "isEnableReportPaidCount"
)
/**
 * Shows the count only when it parses as an Int at or above the threshold. A null, a "null"
 * spelling, blank, or non-numeric value hides the view.
 */
fun bindPurchasedCount(textView: TextView, purchasedCount: String?, isEnableReportPaidCount: Int) {
    try {
        if (purchasedCount == "null" || purchasedCount == "NULL" || purchasedCount == null || purchasedCount == "") {
            textView.visibility = View.GONE
        } else {
            if (purchasedCount.toInt() >= isEnableReportPaidCount) {
                val symbols = DecimalFormatSymbols(Locale.ENGLISH)
                // DecimalFormat applies only the last grouping interval, which is 3 here. So
                // 1234567 formats as "1,234,567" before "+ " and the label are appended.
                val countFormat = DecimalFormat("##,##,###", symbols)
                textView.text = countFormat.format(
                    purchasedCount.toInt()
                ) + "+ " + textView.context.getString(R.string.reports_purchased)
                textView.visibility = View.VISIBLE
            } else {
                textView.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        textView.visibility = View.GONE
    }
}

@BindingAdapter(
    "visibilityForAstrologerPaidCount",
    "isEnableAstrologerPaidCount"
)
/**
 * The same null, threshold and parse rules as bindPurchasedCount, but it only toggles the image's
 * visibility.
 */
fun setVisibilityIfAtLeast(
    imageView: ImageView,
    askAstroPaidCount: String?,
    isEnableAstrologerPaidCount: Int
) {
    try {
        if (askAstroPaidCount == "null" || askAstroPaidCount == "NULL" || askAstroPaidCount == null || askAstroPaidCount == "") {
            imageView.visibility = View.GONE
        } else {
            if (askAstroPaidCount.toInt() >= isEnableAstrologerPaidCount) {
                imageView.visibility = View.VISIBLE
            } else {
                imageView.visibility = View.GONE
            }
        }
    } catch (e: Exception) {
        imageView.visibility = View.GONE
    }
}


@BindingAdapter("strikethroughText", "mrpCurrency")
fun bindStrikethroughPrice(
    textView: TextView,
    cartDataModel: CartDataModel,
    mrpCurrency: String
) {
    val symbols = DecimalFormatSymbols(Locale.ENGLISH)
    val priceFormat = DecimalFormat("0.#", symbols)

    val decimalFormat = DecimalFormat("#.##", AppConstants.decimalFormatSymbols)
    val formattedBasePrice = decimalFormat.format(cartDataModel.basePrice.toDouble()).toDouble()

    val finalDiscount = cartDataModel.defaultDiscount.toDouble() +
            cartDataModel.appDiscount.toDouble() +
            cartDataModel.couponDiscount.toDouble()
    // Same percentage as bindDiscountPercent, so the struck-through base price appears exactly
    // when a non-zero "% OFF" label would.
    val discountValue = Math.round((finalDiscount * 100) / cartDataModel.basePrice.toDouble())

    val strikeThroughPriceText = StringBuilder().appendLine(mrpCurrency)
        .append(priceFormat.format(formattedBasePrice))
    if (discountValue == 0L) {
        textView.text = ""
    } else {
        textView.text = strikeThroughPriceText.toString()
        // The strike flag is added only in this branch; the clearing branch above leaves
        // paintFlags untouched.
        textView.paintFlags = textView.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    }
}

@BindingAdapter("addedDate")
fun bindAddedDate(textView: TextView, addedDate: String?) {
    if (addedDate != null && addedDate != "") {
        try {
            // The view is made visible before parsing, so a parse failure leaves it visible with
            // its old text.
            textView.visibility = View.VISIBLE
            val dateFormat = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH)
            val dateOfAddingToCart = dateFormat.parse(addedDate)
            // The same formatter is reused for output. Each date is then reduced to a day string
            // and compared with today and yesterday in the default time zone, which ignores the
            // time of day.
            dateFormat.applyPattern("dd MMM yyyy")
            val formattedAddedDate = dateOfAddingToCart?.let { dateFormat.format(it) }
            val currentTime = Calendar.getInstance().time
            if (formattedAddedDate == SimpleDateFormat(
                    "dd MMM yyyy", Locale.ENGLISH
                )
                    .format(currentTime)
            ) {
                textView.text =
                    textView.context.resources.getString(R.string.added_today_txt)
            } else {
                val yesterday = Calendar.getInstance()
                yesterday.add(Calendar.DATE, -1)
                val formattedYesterdayDate = SimpleDateFormat(
                    "dd MMM yyyy", Locale.ENGLISH
                ).format(yesterday.time)
                if (formattedAddedDate == formattedYesterdayDate) textView.text =
                    textView.context.resources.getString(R.string.added_yesterday_txt) else textView.text =
                    String.format(
                        textView.context.resources
                            .getString(R.string.added_on_txt), formattedAddedDate
                    )
            }
        } catch (e: Exception) {
        }
    } else {
        textView.visibility = View.GONE
    }
}

@BindingAdapter("profileName")
fun bindProfileName(textView: TextView, cartDataModel: CartDataModel) {
    try {
        // For these SKUs the change_profile text is shown; other items read "name" from the
        // userProfile JSON, and any parse failure is swallowed.
        if (cartDataModel.productSku == "SM" || cartDataModel.productSku == "CU") {
            textView.text = textView.context.resources
                .getString(R.string.change_profile)
        } else {
            val userProfile = JSONObject(cartDataModel.userProfile)
            textView.text = userProfile.getString("name")
        }
    } catch (e: Exception) {
    }
}
