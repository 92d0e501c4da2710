/*
 * Reads the profiles stored as JSON, keeps them for later lookups by position and hands them out
 * wrapped in a Resource: SUCCESS with the list, or ERROR with the exception's message.
 */
package com.alvorio.dailyhoroscope.phaseII.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alvorio.dailyhoroscope.data.preference.SharedPreferenceMethods
import com.alvorio.dailyhoroscope.model.UserDetails
import com.alvorio.dailyhoroscope.phaseII.utils.Resource
import com.alvorio.dailyhoroscope.phaseII.utils.Status
import com.google.gson.Gson

/** The profiles to pick a compatibility partner from ("userProfiles": a JSON array of UserDetails). */
class ChooseCompatabilityProfileViewModel(application: Application) : AndroidViewModel(application) {
    private var profiles: List<UserDetails> = emptyList()

    fun getProfiles(): LiveData<Resource<MutableList<Any?>>> = try {
        val stored = SharedPreferenceMethods.getFromSharedPreference(getApplication(), "userProfiles")
        // When nothing is stored the string is empty, Gson returns null and toList throws; the
        // catch turns that, like malformed JSON, into an ERROR and leaves profiles unchanged.
        profiles = Gson().fromJson(stored, Array<UserDetails>::class.java).toList()
        MutableLiveData(Resource(Status.SUCCESS, profiles.toMutableList<Any?>(), null))
    } catch (e: Exception) {
        MutableLiveData(Resource(Status.ERROR, null, e.message))
    }

    /**
     * Valid only after a successful getProfiles; an out-of-range position throws
     * IndexOutOfBoundsException.
     */
    fun getUserFullData(position: Int): LiveData<UserDetails> = MutableLiveData(profiles[position])
}
