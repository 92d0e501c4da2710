/*
 * A Dialog that acts as its own lifecycle, back-press and saved-state owner. Each content-setting
 * override registers those owners on the decor view before delegating to Dialog. onCreate, onStart
 * and onStop drive a LifecycleRegistry that is created on first use. Back presses go through the
 * dispatcher instead of straight to Dialog. onStop ends the lifecycle and drops the registry, so a
 * later getLifecycle or onCreate begins with a fresh one.
 */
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

public class LifecycleDialog extends Dialog implements LifecycleOwner, OnBackPressedDispatcherOwner, androidx.savedstate.SavedStateRegistryOwner {
    /**
     * Null until first needed and again after onStop; every accessor below recreates it on demand
     * instead of assuming it exists.
     */
    public LifecycleRegistry lifecycleRegistry;
    /**
     * Built in the field initializer, so the saved-state registry already exists when onCreate
     * calls performRestore.
     */
    public final androidx.savedstate.SavedStateRegistryController savedStateRegistryController = androidx.savedstate.SavedStateRegistryController.create(this);
    /**
     * Back presses that no enabled callback handles fall through to the fallback runnable passed
     * to this constructor.
     */
    public final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(new TaskDispatcher(this, 1));

    public LifecycleDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Reaches Dialog.onBackPressed and skips this class's override, so a fallback can dismiss the
     * dialog without re-entering the dispatcher and looping.
     */
    public static void dialogOnBackPressed(LifecycleDialog dialog) {
        dialog.callSuperOnBackPressed();
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        // Owners are registered before content is attached, so views added here can find them
        // through the view-tree lookups.
        initViewTreeOwners();
        super.addContentView(view, params);
    }

    // Registers this dialog as the view tree's lifecycle, back-press and saved-state owner.
    public final void initViewTreeOwners() {
        ViewTreeLifecycleOwner.set(getWindow().getDecorView(), this);
        getWindow().getDecorView().setTag(ViewTagIds.view_tree_on_back_pressed_dispatcher_owner, this);
        getWindow().getDecorView().setTag(androidx.savedstate.R.id.view_tree_saved_state_registry_owner, this);
    }

    @Override
    public final Lifecycle getLifecycle() {
        // Created lazily, because the field may still be null or may have been cleared by onStop.
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        return registry;
    }

    @Override
    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    @Override
    public final androidx.savedstate.SavedStateRegistry getSavedStateRegistry() {
        return savedStateRegistryController.getSavedStateRegistry();
    }

    @Override
    public final void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // From API 33 the window's OnBackInvokedDispatcher is handed over, so system back gestures
        // reach the same dispatcher as onBackPressed.
        if (Build.VERSION.SDK_INT >= 33) {
            OnBackInvokedDispatcher onBackInvokedDispatcher = getOnBackInvokedDispatcher();
            OnBackPressedDispatcher dispatcher = this.onBackPressedDispatcher;
            dispatcher.setOnBackInvokedDispatcher(onBackInvokedDispatcher);
        }
        // State is restored before ON_CREATE is dispatched, so anything that reads the registry
        // when it is created sees the restored values.
        savedStateRegistryController.performRestore(bundle);
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
    }

    @Override
    public Bundle onSaveInstanceState() {
        Bundle bundle = super.onSaveInstanceState();
        // Registered providers write into the bundle that Dialog produced, so the window state and
        // the registry state travel in one bundle.
        savedStateRegistryController.performSave(bundle);
        return bundle;
    }

    @Override
    public void onStart() {
        super.onStart();
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        // ON_RESUME on a created registry moves it through STARTED to RESUMED, so observers
        // receive ON_START and then ON_RESUME.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    @Override
    public void onStop() {
        LifecycleRegistry registry = lifecycleRegistry;
        if (registry == null) {
            registry = new LifecycleRegistry(this);
            lifecycleRegistry = registry;
        }
        // After ON_DESTROY the registry is dropped, so the next show starts from a new INITIALIZED
        // registry, and observers on the old one are not carried over.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        lifecycleRegistry = null;
        super.onStop();
    }

    @Override
    public void setContentView(int layoutResId) {
        initViewTreeOwners();
        super.setContentView(layoutResId);
    }

    @Override
    public void setContentView(View view) {
        initViewTreeOwners();
        super.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        initViewTreeOwners();
        super.setContentView(view, params);
    }

    private void callSuperOnBackPressed() {
        super.onBackPressed();
    }
}
