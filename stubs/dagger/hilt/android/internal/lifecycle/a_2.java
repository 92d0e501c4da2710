// Stand-in for Hilt's DefaultViewModelFactories (short name a_2): a(activity, delegate) =
// getActivityFactory. No view model here is built by Hilt's generated code, so every view model
// comes from the activity's own default factory.
package dagger.hilt.android.internal.lifecycle;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;

public final class a_2 {
    public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegateFactory) {
        return delegateFactory;
    }
}
