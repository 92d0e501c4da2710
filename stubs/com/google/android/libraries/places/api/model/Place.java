// Stand-in for Google Places (com.google.android.libraries.places, not served here): the Place fields
// that the place-of-birth search asks the autocomplete overlay for.
package com.google.android.libraries.places.api.model;

public final class Place {
    public enum Field { ID, NAME, ADDRESS, LAT_LNG }
}
