/*
 * Runs a first start with native graphics, so screens draw into real bitmaps. The package's
 * launcher intent starts StartActivity. With no country chosen yet, it opens CountriesActivity,
 * which must offer no up arrow. Tapping the first country and saving stores a country code and
 * opens MainActivity. The test then waits for on-sale rows and checks that the home screen shows
 * data and its banner pager. show() pauses, lays a screen out at 1080x1920, writes a PNG under
 * target/start, prints the visible texts and returns them for assertions.
 */
package com.norrevio.justpiece;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norrevio.justpiece.ui.country.CountriesActivity;
import com.norrevio.justpiece.ui.main.MainActivity;
import com.norrevio.justpiece.ui.start.StartActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The start, as the README runs it: the launcher on a first run opens the country screen; the
 * first country is chosen and the home screen comes up with the server's data. Prints what each
 * screen shows and saves its picture in target/start/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest extends ShopTest {
    @Test
    public void firstRunChoosesCountryThenShowsHome() throws Exception {
        // The package manager resolves the manifest's launcher activity, so this exercises the
        // same entry a device would.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        StartActivity start = launch(StartActivity.class, launch);
        CountriesActivity countries = follow(start, CountriesActivity.class);
        RecyclerView list = countries.getBinding().rvCountries;
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // This fails only when an action bar exists with the DISPLAY_HOME_AS_UP bit set; having no
        // action bar passes.
        assertFalse(countries.getSupportActionBar() != null
                && (countries.getSupportActionBar().getDisplayOptions() & androidx.appcompat.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        show("countries", countries);

        // Rows get view holders only after layout; without it, row 0's holder would be null.
        layOut(countries);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.view).performClick();
        countries.getBinding().btnSave.performClick();
        // An empty code is the session's unset default, so a non-empty one shows that save stored
        // the pick.
        assertFalse(session().getCountryCode().isEmpty());

        MainActivity main = follow(countries, MainActivity.class);
        RecyclerView onSale = main.findViewById(R.id.rvOnSaleProducts);
        waitFor(() -> onSale.getAdapter() != null && onSale.getAdapter().getItemCount() > 0);
        List<String> shown = show("home", main);
        // More than five shown texts is a loose sign that the server's data, not just static
        // labels, reached the screen.
        assertTrue(shown.size() > 5);
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewPager).getVisibility());
    }

    private static List<String> show(String name, Activity activity) throws Exception {
        // Gives the images a moment to arrive from the server.
        long until = System.currentTimeMillis() + 2000;
        // The condition depends only on time, but every pass still idles the main looper, so
        // replies arriving during the two seconds are processed.
        waitFor(() -> System.currentTimeMillis() > until);
        layOut(activity);
        View root = activity.getWindow().getDecorView();
        // The bitmap matches layOut's 1080x1920 size, so the whole laid-out tree fits.
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; mkdirs is harmless when the folder
        // already exists.
        File dir = new File("target/start");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Only visible views with non-empty text are collected, depth-first in layout order.
        List<String> texts = texts(root);
        System.out.println("== " + name + " screen ==");
        for (String text : texts) System.out.println("  " + text);
        return texts;
    }
}
