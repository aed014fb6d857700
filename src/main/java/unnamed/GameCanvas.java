/*
 * Runs the shooter game, where each paint call first moves the world on by one step and then draws
 * it, so the repaint rate sets the game's speed. The key handlers only set movement and firing
 * flags, which paint reads on the next step. fire adds shots; hit removes zombies and updates
 * score, kills and wave; picking up a box changes weapon and ammo. Zombies, shots, boxes and
 * mutant fire are int arrays kept in Vectors that these methods share and that the tests read
 * directly. When a zombie or a fire catches the player, paint hands control to the menu by setting
 * the shared state and showing the menu.
 */
package unnamed;

import ui.ScreenSwitcher;

import com.nokia.mid.ui.FullCanvas;

import java.util.Random;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// The game: the player shoots up at the zombies that walk toward him; one step on each paint
public final class GameCanvas extends FullCanvas {

	/**
	 * A plain kill adds zombieScore and a mutant kill adds bonusScore. Nothing in this class sets
	 * difficulty.
	 */
	public int difficulty, wave, totalScore, zombieKills, bonusKills, zombieScore = 10, bonusScore = 50;
	public Image[] zombieImages;
	public Image playerImage, pistolIcon, akIcon, shotgunIcon, grenadeIcon, bonusIcon, bonusIconAlt;
	// Sprite size and the top bar's height
	private static final int SIZE = 16, TOP = 12;
	// Weapons: 0 pistol, 1 pistol with rapid fire, 2 AK 47, 3 shotgun, 4 grenade
	private static final int[] RELOAD = {8, 3, 2, 8, 10};
	/**
	 * Indexed by weapon number, so the pistol icon serves both weapon 0 and weapon 1.
	 */
	private Image[] weaponIcons;
	private final ZombieAttack_N60 midlet;
	private final Random random = new Random();
	// A zombie is {x, y, mutant}, a shot {x, y, dx, steps to a grenade's landing}, a box
	// {x, y, weapon}, a mutant's fire {x, y}
	final Vector zombies = new Vector(), shots = new Vector(), boxes = new Vector(), fires = new Vector();
	/**
	 * The player's top-left corner. weapon indexes RELOAD and weaponIcons, and ammo counts the
	 * shots left for any weapon except 0.
	 */
	int playerX, playerY, weapon, ammo;
	/**
	 * moveX and moveY hold -1, 0 or 1 from the keys. reload counts steps until the next shot.
	 * frame counts paint calls.
	 */
	private int moveX, moveY, speed, spawnDelay, reload, frame;
	private boolean firing;

	public GameCanvas(final ZombieAttack_N60 parent) {
		midlet = parent;
		load();
	}

	public void load() {
		try {
			zombieImages = new Image[] {Image.createImage("/zombie0.png"), Image.createImage("/zombie1.png")};
			playerImage = Image.createImage("/player.png");
			pistolIcon = Image.createImage("/pistol.png");
			akIcon = Image.createImage("/ak.png");
			shotgunIcon = Image.createImage("/shotgun.png");
			grenadeIcon = Image.createImage("/grenade.png");
			bonusIcon = Image.createImage("/bonus0.png");
			bonusIconAlt = Image.createImage("/bonus1.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The order matches the weapon numbers used in RELOAD.
		weaponIcons = new Image[] {pistolIcon, pistolIcon, akIcon, shotgunIcon, grenadeIcon};
	}

	public void easy() {
		start(1, 40);
	}

	public void medium() {
		start(2, 30);
	}

	/**
	 * Hard gives vertical speed 3 and a new zombie every 20 steps at wave 0.
	 */
	public void hard() {
		start(3, 20);
	}

	// A new game: zombies walk zombieSpeed pixels every other step and come every delay steps
	private void start(final int zombieSpeed, final int delay) {
		speed = zombieSpeed;
		spawnDelay = delay;
		// Wave and difficulty are not reset here. The weapon goes back to the pistol with no ammo.
		totalScore = zombieKills = bonusKills = weapon = ammo = 0;
	}

	// Clears the field; score, kills, wave, difficulty and weapon stay
	public void reset() {
		zombies.removeAllElements();
		shots.removeAllElements();
		boxes.removeAllElements();
		fires.removeAllElements();
		// Puts the player centred at the bottom edge; this needs midlet.width and midlet.height to
		// be set already.
		playerX = (midlet.width - SIZE) / 2;
		playerY = midlet.height - SIZE;
		moveX = moveY = 0;
		firing = false;
	}

	public void paint(final Graphics g) {
		// frame drives the spawn timer, the every-other-step zombie movement and the walking
		// animation.
		frame++;
		// The player moves 3 pixels a step and is clamped inside the screen below the top bar; for
		// example, a width of 176 keeps x within 0 to 160.
		playerX = Math.max(0, Math.min(midlet.width - SIZE, playerX + moveX * 3));
		playerY = Math.max(TOP, Math.min(midlet.height - SIZE, playerY + moveY * 3));
		// Counting down before the fire check means a held key fires every RELOAD steps; with 8,
		// the shot fires on the eighth paint after the last one.
		if (reload > 0) {
			reload--;
		}
		if (firing && reload == 0) {
			fire();
		}
		// The more you kill the more they come
		if (frame % Math.max(5, spawnDelay - wave * 3) == 0) {
			// For example, spawnDelay 30 at wave 5 gives max(5, 15) = 15 steps between spawns, and
			// from wave 9 on the interval stays at 5. A new zombie appears at a random x at the
			// top bar's lower edge, and one in four is a mutant (kind 1).
			zombies.addElement(new int[] {random.nextInt(midlet.width - SIZE), TOP, random.nextInt(4) == 0 ? 1 : 0});
		}
		// Runs backwards so that removeElementAt does not skip the next shot.
		for (int i = shots.size() - 1; i >= 0; i--) {
			int[] shot = (int[]) shots.elementAt(i);
			// Every shot rises 6 pixels a step and drifts sideways by dx, which only the shotgun's
			// side pellets set, to -2 or 2.
			shot[0] += shot[2];
			shot[1] -= 6;
			boolean done;
			// shot[3] is nonzero only for grenades. A grenade thrown with 10 steps explodes 60
			// pixels above its start, with a reach of 24 pixels, and passes through zombies on the
			// way.
			if (shot[3] > 0) {
				// A grenade lands after its steps and kills every zombie near it
				done = --shot[3] == 0;
				if (done) {
					hit(shot[0], shot[1], 24);
				}
			} else {
				// A bullet stops on the first step that kills anything, or once it rises above the
				// top bar.
				done = hit(shot[0], shot[1], 0) || shot[1] < TOP;
			}
			if (done) {
				shots.removeElementAt(i);
			}
		}
		// A pickup replaces the current weapon and gives 5 grenades or 20 rounds for any other
		// weapon.
		for (int i = boxes.size() - 1; i >= 0; i--) {
			int[] box = (int[]) boxes.elementAt(i);
			if (touches(box[0], box[1])) {
				boxes.removeElementAt(i);
				weapon = box[2];
				ammo = weapon == 4 ? 5 : 20;
			}
		}
		// Runs forwards because no zombie is removed in this loop. A catch returns at once, which
		// skips the rest of the step and all drawing.
		for (int i = 0; i < zombies.size(); i++) {
			int[] zombie = (int[]) zombies.elementAt(i);
			// Zombies move only on even frames: one pixel across, and speed pixels down or up
			// toward the player.
			if (frame % 2 == 0) {
				zombie[0] += toward(zombie[0], playerX);
				zombie[1] += speed * toward(zombie[1], playerY);
			}
			// Each mutant drops a fire with a 1 in 40 chance per step, starting below its centre.
			if (zombie[2] == 1 && random.nextInt(40) == 0) {
				fires.addElement(new int[] {zombie[0] + SIZE / 2, zombie[1] + SIZE});
			}
			if (touches(zombie[0], zombie[1])) {
				caught();
				return;
			}
		}
		// Fire falls 4 pixels a step. It is dropped once below the screen, and it ends the game
		// when its point lies inside the player's 16-pixel square.
		for (int i = fires.size() - 1; i >= 0; i--) {
			int[] fire = (int[]) fires.elementAt(i);
			fire[1] += 4;
			if (fire[1] > midlet.height) {
				fires.removeElementAt(i);
			} else if (fire[0] >= playerX && fire[0] < playerX + SIZE && fire[1] >= playerY && fire[1] < playerY + SIZE) {
				caught();
				return;
			}
		}
		// The drawing order sets the layers: boxes, zombies with their mutant overlay, the player,
		// shots, fire, and last the top bar over everything.
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, midlet.width, midlet.height);
		for (int i = 0; i < boxes.size(); i++) {
			int[] box = (int[]) boxes.elementAt(i);
			g.drawImage(weaponIcons[box[2]], box[0], box[1], Graphics.TOP | Graphics.LEFT);
		}
		for (int i = 0; i < zombies.size(); i++) {
			int[] zombie = (int[]) zombies.elementAt(i);
			// Adding i puts neighbouring zombies on different walking frames; the image switches
			// every 4 steps.
			g.drawImage(zombieImages[(frame / 4 + i) % 2], zombie[0], zombie[1], Graphics.TOP | Graphics.LEFT);
			if (zombie[2] == 1) {
				g.drawImage(frame / 4 % 2 == 0 ? bonusIcon : bonusIconAlt, zombie[0], zombie[1], Graphics.TOP | Graphics.LEFT);
			}
		}
		g.drawImage(playerImage, playerX, playerY, Graphics.TOP | Graphics.LEFT);
		g.setColor(255, 255, 0);
		for (int i = 0; i < shots.size(); i++) {
			int[] shot = (int[]) shots.elementAt(i);
			g.fillRect(shot[0] - 1, shot[1], 2, 4);
		}
		g.setColor(255, 64, 0);
		for (int i = 0; i < fires.size(); i++) {
			int[] fire = (int[]) fires.elementAt(i);
			g.fillRect(fire[0] - 2, fire[1], 4, 4);
		}
		g.setColor(64, 64, 64);
		g.fillRect(0, 0, midlet.width, TOP);
		TextRenderer.draw(g, "Score " + totalScore, 2, 2, 0);
		TextRenderer.draw(g, "Wave " + wave, 100, 2, 0);
		// Anchored right, so the current weapon's icon sits in the top right corner.
		g.drawImage(weaponIcons[weapon], midlet.width, 0, Graphics.TOP | Graphics.RIGHT);
	}

	/**
	 * Returns a one-pixel step from from toward to, or 0 when the two are equal.
	 */
	private static int toward(final int from, final int to) {
		return from < to ? 1 : from > to ? -1 : 0;
	}

	/**
	 * True when the 16-pixel squares at x, y and at the player overlap; a box 15 pixels to the
	 * right is picked up, but one 16 pixels away is not.
	 */
	private boolean touches(final int x, final int y) {
		return Math.abs(x - playerX) < SIZE && Math.abs(y - playerY) < SIZE;
	}

	/**
	 * Shots leave from the player's horizontal centre at its top edge. reload is set here, so the
	 * held-fire timer restarts with each shot.
	 */
	private void fire() {
		int x = playerX + SIZE / 2;
		reload = RELOAD[weapon];
		// A grenade gets 10 steps until it lands; every other shot gets 0, which marks it as a
		// bullet.
		shots.addElement(new int[] {x, playerY, 0, weapon == 4 ? 10 : 0});
		// The shotgun adds two pellets drifting left and right, so one round makes three shots.
		if (weapon == 3) {
			shots.addElement(new int[] {x, playerY, -2, 0});
			shots.addElement(new int[] {x, playerY, 2, 0});
		}
		// The pistol (0) never uses ammo. Any other weapon, including 1, falls back to 0 once its
		// ammo reaches zero; with ammo 1, the last shot fires and then the weapon switches.
		if (weapon != 0 && --ammo == 0) {
			weapon = 0;
		}
	}

	// Kills every zombie within radius of x, y; a killed mutant leaves an ammunition box
	private boolean hit(final int x, final int y, final int radius) {
		boolean any = false;
		for (int i = zombies.size() - 1; i >= 0; i--) {
			int[] zombie = (int[]) zombies.elementAt(i);
			// The test area is the zombie's 16-pixel square grown by radius around its centre.
			// With radius 0, a bullet must be within 8 pixels of the centre on each axis.
			if (Math.abs(zombie[0] + SIZE / 2 - x) <= SIZE / 2 + radius && Math.abs(zombie[1] + SIZE / 2 - y) <= SIZE / 2 + radius) {
				zombies.removeElementAt(i);
				any = true;
				if (zombie[2] == 1) {
					bonusKills++;
					totalScore += bonusScore;
					// The box appears where the mutant died and holds a random weapon from 1 to 4,
					// never weapon 0.
					boxes.addElement(new int[] {zombie[0], zombie[1], 1 + random.nextInt(4)});
				} else {
					zombieKills++;
					totalScore += zombieScore;
				}
				// Every tenth kill brings a new wave
				if ((zombieKills + bonusKills) % 10 == 0) {
					// The check runs once per kill, so kills going from 8 to 10 in one grenade
					// blast raise the wave once, at 10.
					wave++;
				}
			}
		}
		return any;
	}

	// The game ends: the menu shows the picture, the scorecard and the submit question
	private void caught() {
		// The field is left as it is; reset is what clears it.
		ZombieAttack_N60.state = 17;
		ScreenSwitcher.show(midlet.display, midlet.menu);
	}

	/**
	 * Music starts on showing only in sound mode 0. Any exception, including one from a null
	 * player, is ignored.
	 */
	protected void showNotify() {
		if (midlet.soundMode == 0) {
			try {
				midlet.music.start();
			} catch (Exception e) {
			}
		}
	}

	/**
	 * Stops the music whenever the game is hidden, whatever the sound mode.
	 */
	protected void hideNotify() {
		try {
			midlet.music.stop();
		} catch (Exception e) {
		}
	}

	/**
	 * Keys -1 to -4 each share a case with digit 2, 8, 4 or 6, for up, down, left and right.
	 * Opposite keys on an axis overwrite each other.
	 */
	public void keyPressed(final int keyCode) {
		switch (keyCode) {
		case -1:
		case KEY_NUM2:
			moveY = -1;
			break;
		case -2:
		case KEY_NUM8:
			moveY = 1;
			break;
		case -3:
		case KEY_NUM4:
			moveX = -1;
			break;
		case -4:
		case KEY_NUM6:
			moveX = 1;
			break;
		case -5:
		case KEY_NUM5:
			// A tap fires at once; held, the weapon fires on at its own rate
			firing = true;
			// Firing only when reloaded stops rapid taps from beating the weapon's rate.
			if (reload == 0) {
				fire();
			}
			break;
		case -6:
		case -7:
			// A soft key pauses; the menu then shows the pause menu
			ZombieAttack_N60.state = 15;
			ScreenSwitcher.show(midlet.display, midlet.menu);
			break;
		}
	}

	/**
	 * Releasing either key of an axis stops movement on that axis, even if the opposite key is
	 * still held.
	 */
	public void keyReleased(final int keyCode) {
		switch (keyCode) {
		case -1:
		case KEY_NUM2:
		case -2:
		case KEY_NUM8:
			moveY = 0;
			break;
		case -3:
		case KEY_NUM4:
		case -4:
		case KEY_NUM6:
			moveX = 0;
			break;
		case -5:
		case KEY_NUM5:
			firing = false;
			break;
		}
	}
}
