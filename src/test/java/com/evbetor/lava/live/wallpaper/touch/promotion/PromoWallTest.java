/*
 * Runs the promo wall against a local PromoServer reached through the JVM's HTTP proxy properties,
 * so the wall's plain-http requests go to it whatever host they name. Results may arrive on other
 * threads, so waitFor mixes real sleeps with looper time until the list or the empty text shows.
 * One test checks the two listed apps, their icons, the closed dialog, the banner and the store
 * intent for a tapped row; the other stops the server first and expects the empty text.
 */
package com.evbetor.lava.live.wallpaper.touch.promotion;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetor.lava.live.wallpaper.touch.AppDriver;
import com.evbetor.lava.live.wallpaper.touch.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.function.BooleanSupplier;

import promo.PromoServer;

@RunWith(RobolectricTestRunner.class)
public class PromoWallTest extends AppDriver {

    private HttpServer server;

    @Before
    public void pointPromoExampleAtTheStub() throws Exception {
        server = PromoServer.start(new File("stubs/promo"));
        // These properties send plain http requests made through URLConnection to the local port.
        // https uses its own https.* properties, so only http URLs are redirected.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
    }

    @After
    public void stopTheStub() {
        // stop(0) closes at once. Clearing the properties keeps the proxy out of other tests
        // running in the same JVM.
        server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 50 ms, about 10 s. On timeout it returns quietly, and the asserts
        // that follow report the failure.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            // The sleep gives other threads real time; the advance then runs whatever they posted
            // to the main looper.
            Thread.sleep(50);
            advance(50);
        }
    }

    @Test
    public void wallListsTheOtherAppsAndOpensTheTappedOne() throws Exception {
        PromoWall wall = Robolectric.buildActivity(PromoWall.class).setup().get();
        RecyclerView list = wall.findViewById(R.id.promo_recycler);
        // Waiting on the second icon as well as the row count keeps the icon asserts below from
        // racing the image load.
        waitFor(() -> list.getChildCount() == 2
                && ((ImageView) list.getChildAt(1).findViewById(R.id.latestAppIcon)).getDrawable() != null);

        assertEquals(2, list.getChildCount());
        assertEquals("Snow Globe Live Wallpaper", ((TextView) list.getChildAt(0).findViewById(R.id.latestAppTitle)).getText().toString());
        assertEquals("Aquarium Live Wallpaper", ((TextView) list.getChildAt(1).findViewById(R.id.latestAppTitle)).getText().toString());
        assertNotNull(((ImageView) list.getChildAt(0).findViewById(R.id.latestAppIcon)).getDrawable());
        assertEquals(View.GONE, wall.findViewById(R.id.emptyListText).getVisibility());
        // getLatestDialog is null if no dialog was ever shown, so this requires the wall to have
        // shown one and closed it.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, wall.findViewById(R.id.BannerHolder).getVisibility());

        list.getChildAt(1).performClick();
        Intent intent = shadowOf(wall).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse("market://details?id=com.example.aquarium"), intent.getData());
    }

    @Test
    public void wallShowsTheEmptyTextWhenNoListCanBeHad() throws Exception {
        // With the server stopped before launch, the proxied request cannot connect, so the wall
        // has no list to show.
        server.stop(0);
        PromoWall wall = Robolectric.buildActivity(PromoWall.class).setup().get();
        View empty = wall.findViewById(R.id.emptyListText);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals(View.GONE, wall.findViewById(R.id.promo_recycler).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
