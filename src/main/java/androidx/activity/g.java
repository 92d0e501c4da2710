package androidx.activity;

public final class g implements Runnable {

    public final int requestCode;
    public final ComponentActivity$b owner;
    public final androidx.activity.result.contract.a_2.a_3 result;

    public g(ComponentActivity$b owner, int requestCode, androidx.activity.result.contract.a_2.a_3 result) {
        this.owner = owner;
        this.requestCode = requestCode;
        this.result = result;
    }

    /**
     * Delivers the result for requestCode. Without a registered key it does nothing. Without a
     * live callback, it stores the value in g and removes the key from h.
     */
    @Override
    public final void run() {
        androidx.activity.result.e registry = owner;
        Object resultValue = result.a;
        String key = (String) registry.b.get(requestCode);
        if (key != null) {
            androidx.activity.result.e.a_2 callbackEntry = (androidx.activity.result.e.a_2) registry.f_3.get(key);
            if (callbackEntry != null) {
                androidx.activity.result.a_2 callback = callbackEntry.a;
                if (callback != null) {
                    // Delivers only while the key is still in e, and removing it allows one
                    // delivery. If the key is absent, nothing is delivered or stored.
                    if (registry.e.remove(key)) {
                        callback.b(resultValue);
                        return;
                    }
                    return;
                }
            }
            registry.h.remove(key);
            registry.g.put(key, resultValue);
        }
    }
}
