/*
 * A shared test driver that starts the headless emulator only on the first call, keeps the running
 * midlet in a static field, and offers key presses and polling waits. Because every test class
 * uses the same midlet, toMenu forces state 2 and shows the menu before each test. While await
 * polls, it records each new state in trail, which MenuTest reads to check the start-up order.
 */
package unnamed;

import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.microedition.lcdui.Image;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

import ui.ScreenSwitcher;

// Starts the game once in the headless emulator, as the README's start does, and works its keys
final class Phone {

	static ZombieAttack_N60 midlet;
	// Every state seen while waiting, in order
	static final List<Integer> trail = new ArrayList<>();

	// Starts the game and goes as a player does through the intro and the warning to the main menu
	static ZombieAttack_N60 start() {
		if (midlet == null) {
			// Runs with an in-memory record store, the system class loader and the JAD file's
			// properties.
			Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--propertiesjad", "zombieattack.jad", "unnamed.ZombieAttack_N60"});
			midlet = (ZombieAttack_N60) MIDletBridge.getCurrentMIDlet();
			awaitState(1);
			press(-5);
			awaitState(1111);
			press(-5);
			awaitState(2);
		}
		return midlet;
	}

	static MenuCanvas toMenu() {
		start();
		ZombieAttack_N60.state = 2;
		ScreenSwitcher.show(midlet.display, midlet.menu);
		await(() -> midlet.display.getCurrent() == midlet.menu);
		return midlet.menu;
	}

	// Each key goes down and up through the emulator's event queue
	static void press(final int... keys) {
		DisplayAccess display = MIDletBridge.getMIDletAccess().getDisplayAccess();
		for (int key : keys) {
			display.keyPressed(key);
			display.keyReleased(key);
		}
	}

	static void await(final BooleanSupplier done) {
		// Polls every 5 ms for up to 1000 tries, about five seconds, then fails with the state it
		// was stuck in.
		for (int i = 0; i < 1000; i++) {
			int state = ZombieAttack_N60.state;
			// Only changes are recorded, so the trail never repeats a state twice in a row.
			if (trail.isEmpty() || trail.get(trail.size() - 1) != state) {
				trail.add(state);
			}
			if (done.getAsBoolean()) {
				return;
			}
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				throw new AssertionError(e);
			}
		}
		fail("timed out in state " + ZombieAttack_N60.state);
	}

	static void awaitState(final int state) {
		await(() -> ZombieAttack_N60.state == state);
	}

	static Image screen() {
		// A fresh mutable image the size of the screen, whose Graphics the tests paint into.
		return Image.createImage(midlet.width, midlet.height);
	}
}
