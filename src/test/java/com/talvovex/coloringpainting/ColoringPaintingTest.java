/*
 * Starts the menu through the package's launch intent, taps each button by id, and checks the
 * intent that the button sent. It also checks whether the menu finishes.
 */
package com.talvovex.coloringpainting;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import com.talvovex.kidcoloringbook.KidColoring;
import com.talvovex.kidspainta.KidsPaintA;
import com.vanluyen.KidColoringNoAds.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start menu, started as the launcher starts the program. */
@RunWith(RobolectricTestRunner.class)
public class ColoringPaintingTest {
	private ColoringPainting menu;

	@Before
	public void start() {
		// The manifest must name ColoringPainting as the launcher activity; otherwise this intent
		// points elsewhere and the assert below fails.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		assertEquals(ColoringPainting.class.getName(), launch.getComponent().getClassName());
		menu = Robolectric.buildActivity(ColoringPainting.class, launch).setup().get();
	}

	/** Taps the shown button with that word and returns the intent it sent. */
	private Intent tap(int id, String word) {
		Button button = (Button) menu.findViewById(id);
		assertTrue(button.isShown());
		assertEquals(word, button.getText().toString());
		button.performClick();
		return shadowOf(menu).getNextStartedActivity();
	}

	@Test
	public void paintingButtonOpensThePaintingScreen() {
		Intent intent = tap(R.id.btncoloringpainting_painting, "Painting");
		assertEquals(KidsPaintA.class.getName(), intent.getComponent().getClassName());
		// Both drawing screens replace the menu, so Back from them does not return to it.
		assertTrue(menu.isFinishing());
	}

	@Test
	public void coloringButtonOpensTheColouringBook() {
		Intent intent = tap(R.id.btncoloringpainting_coloring, "Coloring");
		assertEquals(KidColoring.class.getName(), intent.getComponent().getClassName());
		assertTrue(menu.isFinishing());
		// Opening the colouring book with that exact intent proves that the intent is enough to
		// bring up its paint view.
		KidColoring book = Robolectric.buildActivity(KidColoring.class, intent).setup().get();
		assertTrue(book.findViewById(R.id.paint_view).isShown());
	}

	@Test
	public void moreGamesOpensTheStoreSearch() {
		Intent intent = tap(R.id.btncoloringpainting_moregames, "More games");
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("market", intent.getData().getScheme());
		assertEquals("search", intent.getData().getHost());
		// The store query must carry no publisher filter.
		assertFalse(intent.getData().getQueryParameter("q").contains("pub:"));
		// The store opens on top of the menu, which stays alive.
		assertFalse(menu.isFinishing());
	}
}
