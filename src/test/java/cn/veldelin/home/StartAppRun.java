/*
 * Starts the app under Robolectric against a local HTTP server and records what the main screen
 * shows. The server is loaded by reflection from the port in start.port and the folder in
 * start.data, and its address goes into the base.url system property before any activity is built.
 * The launcher activity runs first, and the intent it starts is used to build MainAty. The main
 * looper is then pumped for three seconds so that the first answers are applied. Finally every
 * visible non-empty text is printed and the decor view is drawn into a 720x1280 PNG.
 */
package cn.veldelin.home;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way Android does, as the host's part only: the backend stand-in on
 * 127.0.0.1:start.port with the data folder start.data, then the launcher activity, its hand-over
 * to the main screen and the main screen's first requests. Prints the texts shown and writes
 * target/screenshots/start.png. Run by `mvn -q test-compile exec:exec@start-app`, not by mvn test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartAppRun {

    @Test
    public void start() throws Exception {
        Path data = Paths.get(System.getProperty("start.data", "start/data")).toAbsolutePath();
        // The server class sits in the default package and is found by name at run time. Its start
        // method is static, so invoke gets null as the target, and the port falls back to 8090.
        HttpServer server = (HttpServer) Class.forName("ApiServer").getMethod("start", int.class, Path.class)
                .invoke(null, Integer.getInteger("start.port", 8090), data);
        // The port is read back from the server's bound address instead of reusing the requested
        // number, so base.url names the socket that is actually listening.
        System.setProperty("base.url", "http://127.0.0.1:" + server.getAddress().getPort());
        System.out.println("backend stand-in on " + System.getProperty("base.url") + " answering from " + data);

        // the user grants what the home tab asks for
        Screens.grant(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        LauncherAty launcher = Robolectric.buildActivity(LauncherAty.class).setup().visible().get();
        // Advances the main looper's clock by two seconds so that work the launcher posted with a
        // delay runs. Only then is there a started intent for getNextStartedActivity to return.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent main = shadowOf(launcher).getNextStartedActivity();
        // Building MainAty from the launcher's own intent carries over whatever extras the
        // launcher put on it.
        MainAty aty = Robolectric.buildActivity(MainAty.class, main).setup().visible().get();
        // Answers come back off the main thread, so a single idle is not enough. Idling every 20
        // ms for 3 s of wall time runs each callback as it gets posted.
        long end = System.currentTimeMillis() + 3000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }

        View decor = aty.getWindow().getDecorView();
        System.out.println("screen " + aty.getClass().getSimpleName() + " shows:");
        printTexts(decor);
        // 720x1280 pixels is 360x640 dp at xhdpi's 2x density, which matches the Config
        // qualifiers, so the picture has the configured screen size.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative, so the file lands under the working directory; mkdirs creates the
        // folder when it is missing.
        File png = new File("target/screenshots/start.png");
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot " + png.getAbsolutePath());
        // A delay of 0 stops the server at once without waiting for open exchanges.
        server.stop(0);
    }

    /**
     * Depth-first walk in child order. A view that is not VISIBLE is skipped together with its
     * whole subtree, and TextViews with empty text print nothing.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
