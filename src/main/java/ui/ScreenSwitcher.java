/*
 * Two static helpers: one makes a screen current on the given Display, and the other ends the Java
 * VM with the given status.
 */
package ui;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

// Switches screens and ends the program
public final class ScreenSwitcher {

	public static void show(final Display display, final Displayable screen) {
		display.setCurrent(screen);
	}

	public static void exit(final int status) {
		System.exit(status);
	}
}
