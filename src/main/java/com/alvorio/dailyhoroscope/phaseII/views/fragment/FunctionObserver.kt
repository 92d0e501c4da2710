/*
 * Adapts a Kotlin one-argument function into a LiveData Observer, forwarding each emitted value to
 * it and basing equality and hashing on that wrapped function.
 */
package com.alvorio.dailyhoroscope.phaseII.views.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserver(private val function: Function1<*, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Equality needs the other object to be both an Observer and a FunctionAdapter, so two
        // wrappers around one function compare equal.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return function == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = function.hashCode()

    /**
     * The cast is unchecked, so the function's parameter type must accept whatever the LiveData
     * emits.
     */
    override fun onChanged(value: Any?) {
        (function as Function1<Any?, Unit>).invoke(value)
    }
}
