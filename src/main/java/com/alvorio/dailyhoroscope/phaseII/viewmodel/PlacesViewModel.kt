/*
 * Searches places over HTTP and publishes each outcome as a Places value on one LiveData.
 * fetchPlaces runs the blocking Retrofit call on the IO dispatcher and posts either the parsed
 * list or an error flag, so observers see failures as values rather than exceptions.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alvorio.dailyhoroscope.phaseII.model.PlaceListResponse
import com.alvorio.dailyhoroscope.phaseII.model.Places
import com.alvorio.dailyhoroscope.view.prediction.dataclasses.PlacesRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.POST

/** The places service; the system property "places.api" points it at another base URL. */
const val PLACES_BASE_URL = "https://places.astroservice.example/api/v1/"

interface PlacesApi {
    @POST("places/search")
    fun searchPlaces(@Body request: PlacesRequest): Call<List<PlaceListResponse>>
}

/** Place search for the place-of-birth fields; every answer, failures included, is posted to [places]. */
class PlacesViewModel : ViewModel() {
    val places = MutableLiveData<Places>()

    /**
     * When the system property is set, it replaces the default base URL, and Retrofit requires
     * that URL to end in a slash.
     */
    private val api = Retrofit.Builder()
        .baseUrl(System.getProperty("places.api", PLACES_BASE_URL))
        .addConverterFactory(GsonConverterFactory.create())
        .build()
        .create(PlacesApi::class.java)

    fun fetchPlaces(request: PlacesRequest) {
        viewModelScope.launch(Dispatchers.IO) {
            // postValue is needed because this block runs on an IO thread, not the main thread.
            places.postValue(
                try {
                    val response = api.searchPlaces(request).execute()
                    // For a non-2xx answer, body is null and isError is true.
                    Places(response.body(), !response.isSuccessful)
                } catch (e: Exception) {
                    Places(null, true)
                }
            )
        }
    }
}
