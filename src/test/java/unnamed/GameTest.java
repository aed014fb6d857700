/*
 * Drives the game through the emulator's keys and also by calling paint directly on an off-screen
 * Graphics, so each paint call is one game step under the test's control. All tests share one
 * midlet and inherit whatever earlier tests left behind, so the helpers reset the field and set
 * the selections first. The tests cover starting a difficulty, scoring and waves, weapon boxes and
 * grenades, pause and resume, the end of a game, and music.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.media.Player;

import org.junit.Test;

import ui.ScreenSwitcher;

public class GameTest {

	private final ZombieAttack_N60 midlet = Phone.start();
	private final MenuCanvas menu = Phone.toMenu();
	private final GameCanvas game = midlet.game;

	// Start Game, Carnage, the story and the three help pages, then the game
	private void newGame() {
		// Forces the first item to start a new game, since an earlier test may have left Continue
		// or Play Again there.
		menu.mainMenuItems[0] = "Start Game";
		menu.continueAvailable = false;
		menu.mainMenuSelection = 0;
		// A nonzero score proves that a new game resets it.
		game.totalScore = 99;
		// Select, down and select pick Carnage, which the test expects to set difficulty 2.
		Phone.press(-5, -2, -5);
		Phone.awaitState(3);
		// Four selects pass the story and the three help pages.
		Phone.press(-5, -5, -5, -5);
		Phone.await(() -> midlet.display.getCurrent() == game);
	}

	@Test
	public void newGameStartsAtTheChosenDifficulty() {
		newGame();
		assertEquals(2, game.difficulty);
		assertEquals(0, game.totalScore);
		assertEquals(0, game.wave);
	}

	private final Graphics g = Phone.screen().getGraphics();

	// Ten game steps, which also let any weapon reload
	private void steps() {
		for (int i = 0; i < 10; i++) {
			game.paint(g);
		}
	}

	private void fire() {
		game.keyPressed(GameCanvas.KEY_NUM5);
		game.keyReleased(GameCanvas.KEY_NUM5);
	}

	// Fires at a zombie set just above the player and paints until it dies
	private void shoot(final int mutant) {
		// Reset, ten steps and a second reset clear the field and also let reload run down to zero
		// before the shot.
		game.reset();
		steps();
		game.reset();
		// The zombie sits 30 pixels above the player, so a bullet rising 6 pixels a step meets it
		// on about the third step, well within the ten-paint limit.
		game.zombies.addElement(new int[] {game.playerX, game.playerY - 30, mutant});
		fire();
		int kills = game.zombieKills + game.bonusKills;
		for (int i = 0; i < 10 && game.zombieKills + game.bonusKills == kills; i++) {
			game.paint(g);
		}
	}

	@Test
	public void aHitScoresByKindAndEveryTenthKillRaisesTheWave() {
		game.easy();
		game.wave = 0;
		// Starting from 8 kills, the plain kill makes 9 and leaves the wave alone, and the mutant
		// makes 10 and raises it. The score goes to 10, then to 10 + 50 = 60.
		game.zombieKills = 8;
		shoot(0);
		assertEquals(10, game.totalScore);
		assertEquals(0, game.wave);
		shoot(1);
		assertEquals(60, game.totalScore);
		assertEquals(1, game.bonusKills);
		assertEquals(1, game.wave);
		// The mutant leaves an ammunition box
		assertEquals(1, game.boxes.size());
	}

	@Test
	public void boxesChangeTheWeaponUntilItsAmmunitionRunsOut() {
		game.easy();
		game.reset();
		// A shotgun box placed on the player is picked up on the first step and gives 20 shells.
		game.boxes.addElement(new int[] {game.playerX, game.playerY, 3});
		steps();
		assertEquals(3, game.weapon);
		// With one shell left, a single press makes three shots and drops back to the pistol.
		game.ammo = 1;
		fire();
		assertEquals(3, game.shots.size());
		assertEquals(0, game.weapon);
		// A grenade lands above the player and kills every zombie near it
		game.reset();
		game.weapon = 4;
		game.ammo = 5;
		// Both zombies stay within 32 pixels of the spot 60 pixels up where the grenade lands,
		// even after walking toward the player. The steps before the throw also let the shotgun's
		// reload of 8 run out.
		game.zombies.addElement(new int[] {game.playerX, game.playerY - 70, 0});
		game.zombies.addElement(new int[] {game.playerX + 20, game.playerY - 60, 0});
		steps();
		fire();
		steps();
		assertEquals(2, game.zombieKills);
	}

	@Test
	public void pauseMenuContinuesMainMenuResumesAndNewGameStartsAnew() {
		newGame();
		game.totalScore = 40;
		Phone.press(-6);
		Phone.await(() -> ZombieAttack_N60.state == 100 && menu.mainMenuItems[0].equals("Continue"));
		Phone.press(-5);
		Phone.await(() -> midlet.display.getCurrent() == game);
		Phone.press(-7);
		Phone.awaitState(100);
		// Down, down and select pick the pause menu's third item, which goes to the main menu; its
		// first item then resumes with the score kept.
		Phone.press(-2, -2, -5);
		Phone.awaitState(2);
		menu.mainMenuSelection = 0;
		Phone.press(-5);
		Phone.await(() -> midlet.display.getCurrent() == game);
		assertEquals(40, game.totalScore);
		Phone.press(-6);
		Phone.awaitState(100);
		// Down and select choose a new game. After the difficulty choice in state 20, the story in
		// state 3 begins with the score back at 0.
		Phone.press(-2, -5);
		Phone.awaitState(20);
		Phone.press(-5);
		Phone.awaitState(3);
		assertEquals(0, game.totalScore);
	}

	@Test
	public void caughtPlayerSeesThePictureTheScorecardAndTheSubmitQuestionThenPlaysAgain() {
		newGame();
		// A zombie placed on the player ends the game on the next step.
		game.zombies.addElement(new int[] {game.playerX, game.playerY, 0});
		Phone.awaitState(9);
		// Each select moves the ending on: the picture in state 9, the scorecard in 910, and the
		// submit question in 13.
		Phone.press(-5);
		Phone.awaitState(910);
		Phone.press(-5);
		Phone.awaitState(13);
		assertEquals("Play Again", menu.mainMenuItems[0]);
		// The other ending, state 18, shows the intro picture in state 10
		ZombieAttack_N60.state = 18;
		Phone.awaitState(10);
		menu.paint(Phone.screen().getGraphics());
		int launches = midlet.profile.launches;
		Phone.toMenu();
		menu.mainMenuSelection = 0;
		Phone.press(-5);
		Phone.awaitState(20);
		assertFalse(menu.continueAvailable);
		// In profile mode 1 the fade splash came first
		assertEquals(launches + 1, midlet.profile.launches);
	}

	@Test
	public void musicPlaysInTheGameOnlyWithSoundOn() {
		List<String> calls = new Vector<>();
		// A proxy Player records the name of each method called on it and returns null for every
		// call.
		midlet.music = (Player) Proxy.newProxyInstance(Player.class.getClassLoader(), new Class[] {Player.class}, (player, method, args) -> {
			calls.add(method.getName());
			return null;
		});
		// In sound mode 1, showing the game must not call start. In mode 0 it must call start, and
		// leaving for the menu must call stop.
		midlet.soundMode = 1;
		ScreenSwitcher.show(midlet.display, game);
		Phone.await(() -> midlet.display.getCurrent() == game);
		assertFalse(calls.contains("start"));
		Phone.toMenu();
		midlet.soundMode = 0;
		ScreenSwitcher.show(midlet.display, game);
		Phone.await(() -> calls.contains("start"));
		calls.clear();
		Phone.toMenu();
		Phone.await(() -> calls.contains("stop"));
	}
}
