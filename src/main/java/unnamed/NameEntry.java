/*
 * A text box of at most 10 characters, filled at first with the last player's name. OK stores the
 * name here and in the midlet's lastPlayer, which Profile.save writes out, then sets the shared
 * state to 99999 and shows the menu.
 */
package unnamed;

import ui.ScreenSwitcher;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

// Asks the player's name, then hands on to the menu's country screen
public final class NameEntry extends TextBox implements CommandListener {

	public String playerName, country;
	private final ZombieAttack_N60 midlet;

	public NameEntry(final ZombieAttack_N60 parent) {
		super("Your name", parent.lastPlayer, 10, TextField.ANY);
		midlet = parent;
		addCommand(new Command("OK", Command.OK, 1));
		setCommandListener(this);
	}

	public void commandAction(final Command c, final Displayable d) {
		playerName = getString();
		midlet.lastPlayer = playerName;
		ZombieAttack_N60.state = 99999;
		ScreenSwitcher.show(midlet.display, midlet.menu);
	}

	public void clear() {
		setString("");
	}
}
