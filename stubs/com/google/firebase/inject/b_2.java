// Stand-in for Firebase's com.google.firebase.inject.Provider (short name b_2; Firebase is not served).
package com.google.firebase.inject;

public interface b_2<T> {
}
