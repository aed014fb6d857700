/*
 * Tests the choices at the submit question in state 13: # declines and ranks the score locally,
 * while * asks for a name and sends the score to the global scorecard. One test runs a local
 * ScoreServer on port 18080, which the JAD's Score-URL must point to; another runs with no server
 * and checks the error text. Names are entered by setting the text box and calling its command
 * handler directly.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import javax.microedition.lcdui.StringItem;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import scorecard.ScoreServer;

public class ScorecardTest {

	private final ZombieAttack_N60 midlet = Phone.start();
	private final MenuCanvas menu = Phone.toMenu();

	// The submit question after a game with this score
	private void gameOver(final int score) {
		midlet.game.totalScore = score;
		// Setting the state alone puts the menu on the submit question, since toMenu has already
		// made the menu current.
		ZombieAttack_N60.state = 13;
	}

	private void enterName(final String name) {
		Phone.await(() -> midlet.display.getCurrent() == midlet.nameEntry);
		midlet.nameEntry.setString(name);
		// Calls the OK handler directly instead of pressing the box's command, then waits for the
		// country state 99999.
		midlet.nameEntry.commandAction(null, midlet.nameEntry);
		Phone.awaitState(99999);
	}

	private String formText() {
		return ((StringItem) midlet.scoreForm.get(0)).getText();
	}

	@Test
	public void declinedScoreEntersTheTopFiveAboveItsTiesOrGoesBackToTheMenu() {
		menu.loadScores("A@50/B*40~C^30(D)20!E#10%F&0");
		gameOver(30);
		Phone.press(MenuCanvas.KEY_POUND);
		enterName("Zed");
		Phone.press(-5);
		Phone.awaitState(2);
		// The new 30 goes above the existing 30 (C), which pushes D down and E out of the top
		// five.
		assertArrayEquals(new String[] {"A", "B", "Zed", "C", "D"}, Arrays.copyOf(menu.playerNames, 5));
		assertArrayEquals(new int[] {50, 40, 30, 30, 20}, Arrays.copyOf(menu.scores, 5));
		// 19 is below the fifth score of 20, so # goes straight back to the menu without asking
		// for a name.
		gameOver(19);
		Phone.press(MenuCanvas.KEY_POUND);
		Phone.awaitState(2);
		assertEquals(menu, midlet.display.getCurrent());
	}

	@Test
	public void countryLettersAndCountriesWrap() {
		ZombieAttack_N60.state = 99999;
		menu.letterIndex = 0;
		// Left from letter 0 wraps to 25 and right wraps back to 0. Up from country 0 wraps to the
		// last one, 6, and down returns to 0.
		Phone.press(-3);
		Phone.await(() -> menu.letterIndex == 25);
		Phone.press(MenuCanvas.KEY_NUM6, -1);
		Phone.await(() -> menu.letterIndex == 0 && menu.countrySelection == 6);
		Phone.press(-2);
		Phone.await(() -> menu.countrySelection == 0);
	}

	@Test
	public void nameEntryIsFilledWithTheSavedLastPlayer() {
		// Saving and then building a new Profile must restore Kim into lastPlayer, which a new
		// NameEntry shows as its text.
		midlet.lastPlayer = "Kim";
		midlet.profile.save();
		midlet.lastPlayer = null;
		new Profile(midlet);
		assertEquals("Kim", new NameEntry(midlet).getString());
	}

	@Test
	public void submittedScoreIsRankedAndListedOnTheGlobalScorecard() throws Exception {
		HttpServer server = ScoreServer.start(18080);
		try {
			gameOver(70);
			Phone.press(MenuCanvas.KEY_STAR);
			enterName("Ivy");
			// Right, down and select choose the country. The form must then show the server's rank
			// reply while the state is 11.
			Phone.press(-4, -2, -5);
			Phone.await(() -> midlet.display.getCurrent() == midlet.scoreForm && formText().equals("Your rank: 1"));
			assertEquals(11, ZombieAttack_N60.state);
			midlet.scoreForm.commandAction(null, midlet.scoreForm);
			Phone.awaitState(2);
			menu.mainMenuSelection = 4;
			// The first visit to item 4 is left with #; two selects then reach the list, which
			// must hold only the submitted entry.
			Phone.press(-5, MenuCanvas.KEY_POUND);
			Phone.awaitState(2);
			Phone.press(-5, -5);
			Phone.await(() -> midlet.scorecardScreen.text.equals("1. Ivy 70 Bangladesh\n"));
			Phone.press(-5);
			Phone.awaitState(2);
		} finally {
			// Stopped in finally so the port is freed even when an assertion fails.
			server.stop(0);
		}
	}

	@Test
	public void withTheServerDownTheFormAndTheScorecardShowTheError() {
		gameOver(5);
		Phone.press(MenuCanvas.KEY_STAR);
		enterName("Ivy");
		// With no server listening, the request fails and the form shows Error: followed by the
		// exception.
		Phone.press(-5);
		Phone.await(() -> formText().startsWith("Error: "));
		midlet.scoreForm.commandAction(null, midlet.scoreForm);
		Phone.awaitState(2);
		menu.mainMenuSelection = 4;
		Phone.press(-5, -5);
		Phone.await(() -> midlet.scorecardScreen.text.startsWith("Error: "));
		Phone.press(-7);
		Phone.awaitState(2);
	}
}
