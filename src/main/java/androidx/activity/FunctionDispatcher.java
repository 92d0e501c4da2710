package androidx.activity;

import com.moengage.inapp.internal.engine.x;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reports the activity fully drawn, and kinds 1 to 3 build log messages. Any kind other
 * than 0 to 2 takes the default branch, so the payload must then be the container style type.
 */
public final class FunctionDispatcher implements Function0 {
    public final int kind;
    public final Object payload;

    public FunctionDispatcher(Object payload, int kind) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((ComponentActivity) this.payload).reportFullyDrawn();
                return kotlin.Unit.INSTANCE;
            case 1:
                x engine = (x) this.payload;
                return "InApp_6.8.0_ViewEngine createInApp() : Device Dimensions: " + engine.g_3 + " Status Bar height: " + engine.i;
            case 2:
                com.moengage.inapp.internal.model.o padding = (com.moengage.inapp.internal.model.o) this.payload;
                return "InApp_6.8.0_ViewEngine transformPadding() : Padding: " + padding;
            default:
                com.moengage.inapp.internal.model.i containerStyle = (com.moengage.inapp.internal.model.i) this.payload;
                return "InApp_6.8.0_ViewEngine createContainer() : Display type of container is false. Will not create container. " + containerStyle;
        }
    }
}
