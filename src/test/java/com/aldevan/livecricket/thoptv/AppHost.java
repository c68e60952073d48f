package com.aldevan.livecricket.thoptv;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevan.livecricket.thoptv.retrofit.GetDataService;
import com.aldevan.livecricket.thoptv.retrofit.RetrofitClientInstance;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;

import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import feed.FeedServer;

// The host's part, as a device does it: the feed stand-in behind the JVM proxy setting, the manifest's
// content provider, the main looper run for a while, and what a screen shows.
public final class AppHost {

    private static HttpServer feed, other;

    // The feed stand-in with its own data, behind the proxy setting, and Picasso's provider
    public static void start() throws IOException {
        // The server and proxy host are set once per JVM and shared by every test.
        if (feed == null) {
            feed = FeedServer.start(0, Paths.get("stubs/feed/data").toAbsolutePath());
            System.setProperty("http.proxyHost", "localhost");
            proxyPort(feed.getAddress().getPort());
            // a first fetch loads the HTTP and JSON classes, so that the screens' fetches arrive in time
            RetrofitClientInstance.getRetrofitInstance("http://mapps.cricbuzz.com/cbzandroid/2.0/")
                    .create(GetDataService.class).getLiveMatches().execute();
        }
        // Every test starts on the shared data again, because serve, count and offline leave the
        // port pointing at another server.
        proxyPort(feed.getAddress().getPort());
        // Registers Picasso's provider under the authority the manifest gives it.
        Robolectric.setupContentProvider(PicassoProvider.class, "com.aldevan.livecricket.thoptv.com.squareup.picasso");
    }

    // Serves only the given body at the given <host><path> file name: every other fetch gets a 404
    public static void serve(String file, String body) throws IOException {
        // A fresh directory on each call, so files from an earlier serve never show up here.
        Path data = Files.createTempDirectory("feed");
        Files.createDirectories(data.resolve(file).getParent());
        Files.write(data.resolve(file), body.getBytes(StandardCharsets.UTF_8));
        // Only one extra server runs at a time. The shared feed stays up for later tests.
        if (other != null) other.stop(0);
        other = FeedServer.start(0, data);
        proxyPort(other.getAddress().getPort());
    }

    // Counts the fetches whose path ends in the given suffix; every fetch gets a 404
    public static AtomicInteger count(String suffix) throws IOException {
        AtomicInteger hits = new AtomicInteger();
        if (other != null) other.stop(0);
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().endsWith(suffix)) hits.incrementAndGet();
            // -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        other.start();
        proxyPort(other.getAddress().getPort());
        return hits;
    }

    // Makes every fetch fail: the proxy setting points at a port where nothing listens
    public static void offline() throws IOException {
        // Port 0 picks a free port. Once the socket closes, nothing listens there, so connections
        // are refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            proxyPort(socket.getLocalPort());
        }
    }

    private static void proxyPort(int port) {
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    // Runs the main looper for about the given time, letting fetches, timers and delayed posts arrive
    public static void run(long millis) {
        // Each pass advances the looper clock 50 ms and sleeps 10 ms of wall time, so network
        // threads can deliver. run(200) makes at most about 20 passes, moving the looper clock up
        // to about 1 s. A timer due within that time may fire.
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // The visible texts of a view tree, one a line
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        // A hidden view hides its whole subtree, so GONE or INVISIBLE parents add nothing.
        if (view.getVisibility() != View.VISIBLE) return "";
        // Empty texts add no line.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out.toString();
    }

    // every row of the list, laid out at full height
    public static List<View> rows(RecyclerView rv) {
        // An unbounded height lays out every row, so each position has a holder. With a bounded
        // height, rows past the bottom would give null here.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            rows.add(rv.findViewHolderForAdapterPosition(i).itemView);
        }
        return rows;
    }

    public static void png(View view, String file) throws IOException {
        // At least 1×1, because createBitmap rejects a zero size, which is what a view never laid
        // out has.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public static String show(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        // target/ must already exist. The PNG's name matches the printed heading.
        png(decor, "target/" + name + ".png");
        String texts = texts(decor);
        System.out.println("== " + name + " (target/" + name + ".png)\n" + texts);
        return texts;
    }
}
