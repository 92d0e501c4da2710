package androidx.activity;

public final class ActivityResultDelivery implements Runnable {

    public final int requestCode;
    public final androidx.activity.result.ActivityResultRegistry registry;
    public final androidx.activity.result.contract.ActivityResultContract.SynchronousResult result;

    public ActivityResultDelivery(androidx.activity.result.ActivityResultRegistry registry, int requestCode, androidx.activity.result.contract.ActivityResultContract.SynchronousResult result) {
        this.registry = registry;
        this.requestCode = requestCode;
        this.result = result;
    }

    /**
     * Delivers the result for requestCode. Without a registered key it does nothing. Without a
     * live callback, it stores the value as a pending result.
     */
    @Override
    public final void run() {
        Object resultValue = result.getValue();
        // The registry keeps the key, callback and pending maps private; its public dispatch
        // delivers once while the key is launched, or stores the value when no callback is live.
        registry.dispatchResult(requestCode, resultValue);
    }
}
