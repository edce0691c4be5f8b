package cn.veldelin.home;

import android.os.Looper;

import cn.veldelin.home.utils.HKDialog;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: starts the backend stand-in (stubs/server/ApiServer) once per JVM on a free
 * loopback port, points base.url at it, writes its answer files and reads the lines it printed.
 */
public final class Backend {

    private Backend() {
    }

    /** Starts the stand-in unless this JVM already has it; call before the app reads Constants. */
    public static synchronized void start() {
        // ButterKnife drops clicks until a posted runnable runs; a test that ended before it ran
        // must not leave the next test's clicks dropped.
        Screens.clicksOn();
        // HKDialog keeps the last dialog in a static; a test starts without the last test's one.
        HKDialog.instance = null;
        if (System.getProperty("base.url") != null) {
            return;
        }
        try {
            Path data = Files.createTempDirectory("backend");
            File log = data.resolve("requests.log").toFile();
            final PrintStream console = System.out;
            final OutputStream file = new FileOutputStream(log, true);
            System.setOut(new PrintStream(new OutputStream() {
                @Override
                public void write(int b) throws IOException {
                    console.write(b);
                    file.write(b);
                }

                @Override
                public void write(byte[] b, int off, int len) throws IOException {
                    console.write(b, off, len);
                    file.write(b, off, len);
                    file.flush();
                }
            }, true));
            HttpServer server = (HttpServer) Class.forName("ApiServer").getMethod("start", int.class, Path.class).invoke(null, 0, data);
            int port = server.getAddress().getPort();
            System.setProperty("backend.data", data.toString());
            System.setProperty("base.url", "http://127.0.0.1:" + port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the answer for a request path, e.g. answer("/appApi/a/b", "{\"code\":\"0\"}"). */
    public static void answer(String path, String json) {
        start();
        try {
            Path file = Paths.get(System.getProperty("backend.data"), path + ".json");
            Files.createDirectories(file.getParent());
            // written aside and moved in whole, so a request in flight never reads half a file
            Path part = Files.createTempFile(file.getParent(), "answer", ".part");
            Files.write(part, json.getBytes(StandardCharsets.UTF_8));
            Files.move(part, file, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The lines the stand-in printed for requests to this path, oldest first. */
    public static String requests(String path) {
        try {
            StringBuilder lines = new StringBuilder();
            for (String line : Files.readAllLines(Paths.get(System.getProperty("backend.data"), "requests.log"))) {
                if (line.startsWith("POST " + path + " ") || line.startsWith("GET " + path + " ")) {
                    lines.append(line).append('\n');
                }
            }
            return lines.toString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, failing after ten seconds (a machine here may have two cores). */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
