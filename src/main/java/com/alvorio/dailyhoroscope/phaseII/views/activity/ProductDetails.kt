/*
 * The product details screen. Its only own state is a nullable tracker and an empty companion
 * object.
 */
package com.alvorio.dailyhoroscope.phaseII.views.activity

import com.alvorio.dailyhoroscope.view.helper.FirebaseTracker

class ProductDetails : HiltProductDetailsBase() {
    /** Injected by the screen's component. */
    var tracker: FirebaseTracker? = null

    companion object
}
