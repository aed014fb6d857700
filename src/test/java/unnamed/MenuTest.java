/*
 * Checks the menu canvas through emulator key presses: the start-up order of states, the wrapping
 * selector, the sound toggle, the help pages, the saved top scores and the about page. Each test
 * first returns to the main menu in state 2, and waits poll until the canvas has acted on the
 * keys.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class MenuTest {

	private final ZombieAttack_N60 midlet = Phone.start();
	private final MenuCanvas menu = Phone.toMenu();

	@Test
	public void startGoesThroughLoadingSplashIntroAndWarningToTheMenu() {
		// Keeps only these states from the trail, in the order first seen, so any other states in
		// between do not matter.
		List<Integer> screens = Arrays.asList(0, 8888, 1, 1111, 2);
		assertEquals(screens, Phone.trail.stream().filter(screens::contains).distinct().collect(Collectors.toList()));
		// One launch is counted because the emulator's record store starts empty in memory.
		assertEquals(1, midlet.profile.launches);
	}

	@Test
	public void selectorWrapsOverTheSevenItems() {
		menu.mainMenuSelection = 0;
		// Up from the first item wraps to the last (6), and 8 from there wraps back to 0.
		Phone.press(-1);
		Phone.await(() -> menu.mainMenuSelection == 6);
		Phone.press(MenuCanvas.KEY_NUM8);
		Phone.await(() -> menu.mainMenuSelection == 0);
	}

	@Test
	public void soundItemTogglesItsLabelAndSoundMode() {
		menu.mainMenuSelection = 2;
		Phone.press(MenuCanvas.KEY_NUM5);
		Phone.await(() -> menu.mainMenuItems[2].equals("Sound Off") && midlet.soundMode == 1);
		Phone.press(-5);
		Phone.await(() -> menu.mainMenuItems[2].equals("Sound On") && midlet.soundMode == 0);
	}

	@Test
	public void instructionsTurnThreePagesAndSelectReturns() {
		menu.mainMenuSelection = 1;
		// Select opens the help in state 21, and three downs leave it on page 2.
		Phone.press(-5, -2, -2, -2);
		Phone.await(() -> ZombieAttack_N60.state == 21 && menu.helpPage == 2);
		menu.paint(Phone.screen().getGraphics());
		Phone.press(-1);
		Phone.await(() -> menu.helpPage == 1);
		menu.paint(Phone.screen().getGraphics());
		Phone.press(-5);
		Phone.awaitState(2);
	}

	@Test
	public void topScoreListsFiveRowsKeptAcrossRuns() {
		// The $Bob tail sets lastPlayer, and save then writes the table and Bob to the store.
		menu.loadScores("Ann@50/Bob*40~Cid^30(Dee)20!Eve#10%Fay&0$Bob");
		assertEquals("Bob", midlet.lastPlayer);
		midlet.profile.save();
		// A table saved with no last player leaves the name as it was
		menu.loadScores("A@0/B*0~C^0(D)0!E#0%F&0");
		assertEquals("Bob", midlet.lastPlayer);
		// A new Profile reloads the saved record, so the names and scores must be the first table
		// again, not the A to F one.
		new Profile(midlet);
		assertEquals(Arrays.asList("Ann", "Bob", "Cid", "Dee", "Eve", "Fay"), Arrays.asList(menu.playerNames));
		assertEquals(10, menu.scores[4]);
		// Item 3 opens the top score screen in state 23.
		menu.mainMenuSelection = 3;
		Phone.press(-5);
		Phone.awaitState(23);
		Image screen = Phone.screen();
		menu.paint(screen.getGraphics());
		int[] pixel = new int[1];
		// Samples the centre pixel of each 20-pixel row from y 92. The five shown rows must be
		// white there, and the sixth, past the top five, must not.
		for (int row = 0; row < 6; row++) {
			screen.getRGB(pixel, 0, 1, midlet.width / 2, 92 + row * 20, 1, 1);
			if (row < 5) {
				assertEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
			} else {
				assertNotEquals(0xFFFFFF, pixel[0] & 0xFFFFFF);
			}
		}
	}

	@Test
	public void aboutShowsOnePageAndSelectReturns() {
		menu.mainMenuSelection = 5;
		Phone.press(-5);
		Phone.awaitState(25);
		// An out-of-range page must be set back to 1 by the next paint.
		menu.currentPage = 7;
		menu.paint(Phone.screen().getGraphics());
		assertEquals(1, menu.currentPage);
		Phone.press(-5);
		Phone.awaitState(2);
	}
}
