package dbg;

import static org.robolectric.Shadows.shadowOf;
import android.content.Context;
import android.os.Looper;
import android.widget.ImageView;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CoilDebugTest {
    @Test
    public void load() throws Exception {
        byte[] png = android.util.Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/p.png", ex -> { System.out.println("DBG served"); ex.sendResponseHeaders(200, png.length); ex.getResponseBody().write(png); ex.close(); });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        ImageView image = new ImageView(context);
        coil.request.ImageRequest req = new coil.request.ImageRequest.Builder(context).data("http://127.0.0.1:" + server.getAddress().getPort() + "/p.png").target(image)
            .listener(new coil.request.ImageRequest.Listener() {
                public void onError(coil.request.ImageRequest r, coil.request.ErrorResult e) { System.out.println("DBG error " + e.getThrowable()); e.getThrowable().printStackTrace(System.out); }
                public void onSuccess(coil.request.ImageRequest r, coil.request.SuccessResult s) { System.out.println("DBG success " + s.getDrawable()); }
                public void onStart(coil.request.ImageRequest r) { System.out.println("DBG start"); }
                public void onCancel(coil.request.ImageRequest r) { System.out.println("DBG cancel"); }
            }).build();
        System.out.println("DBG main " + kotlinx.coroutines.Dispatchers.getMain());
        coil.request.Disposable d = coil.Coil.imageLoader(context).enqueue(req);
        long end = System.currentTimeMillis() + 8000;
        while (image.getDrawable() == null && System.currentTimeMillis() < end) { Thread.sleep(50); shadowOf(Looper.getMainLooper()).idle(); }
        System.out.println("DBG drawable " + image.getDrawable() + " job=" + d.getJob() + " done=" + d.getJob().isCompleted());
        if (d.getJob().isCompleted()) { Throwable t = d.getJob().getCompletionExceptionOrNull(); System.out.println("DBG ex " + t); if (t != null) t.printStackTrace(System.out); }
        server.stop(0);
    }
}
