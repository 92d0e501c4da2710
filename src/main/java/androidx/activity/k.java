package androidx.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ViewTreeLifecycleOwner;

/**
 * A Dialog that is its own lifecycle owner, back-press dispatcher owner and saved-state registry
 * owner.
 */
public class k extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner, androidx.savedstate.SavedStateRegistryOwner {
    public LifecycleRegistry d;
    public final androidx.savedstate.SavedStateRegistryController e_3 = androidx.savedstate.SavedStateRegistryController.create(this);
    public final OnBackPressedDispatcher f_3 = new OnBackPressedDispatcher(new b_2(this, 1));

    public k(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * This is a static route to Dialog's own onBackPressed, which the override below skips in
     * favour of the dispatcher.
     */
    public static void a(k dialog) {
        dialog.callSuperOnBackPressed();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // The owners must be tagged on the decor view before content is added, so views added to
        // it can find them.
        b();
        super.addContentView(view, params);
    }

    // Registers this dialog as the view tree's lifecycle, back-press and saved-state owner.
    public final void b() {
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        getWindow().getDecorView().setTag(p.view_tree_on_back_pressed_dispatcher_owner, this);
        getWindow().getDecorView().setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final Lifecycle getLifecycle() {
        // The registry is created lazily. onStop clears it, so a later call gets a new one.
        LifecycleRegistry registry = d;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            d = registry;
        }
        return registry;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return f_3;
    }

    @Override
    public final androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        return e_3.getSavedStateRegistry();
    }

    @Override
    public final void onBackPressed() {
        f_3.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From API 33 on, the dispatcher is tied to the platform back dispatcher; before that,
        // onBackPressed is the only path.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            OnBackPressedDispatcher dispatcher = this.f_3;
            dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
        // Saved state is handed over before ON_CREATE is sent.
        e_3.performRestore(bundle);
        LifecycleRegistry registry = d;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            d = registry;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        e_3.performSave(bundle);
        return bundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleRegistry registry = d;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            d = registry;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry registry = d;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            d = registry;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        // The registry is cleared after the event, so the next lifecycle access starts a new
        // registry.
        d = null;
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResId) {
        b();
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        b();
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        b();
        super.setContentView(view, params);
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
