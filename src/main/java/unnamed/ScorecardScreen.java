/*
 * Shows the global scorecard, fetched with a GET through ScoreForm.send. Setting active to 1 asks
 * for one fetch, which the next paint starts on its own thread. run stores the reply or the error
 * in text, and later paints draw text one line per newline, 13 pixels apart. Select, 5 or a soft
 * key returns to the menu in state 2.
 */
package unnamed;

import ui.ScreenSwitcher;

import com.nokia.mid.ui.FullCanvas;

import javax.microedition.lcdui.Graphics;

// Retrieves the global scorecard from the JAD's Score-URL and lists it
public final class ScorecardScreen extends FullCanvas implements Runnable {

	public int active;
	String text = "";
	private final ZombieAttack_N60 midlet;

	public ScorecardScreen(final ZombieAttack_N60 parent) {
		midlet = parent;
	}

	public void paint(final Graphics g) {
		// Painted with active 1, one retrieval starts
		if (active == 1) {
			// Cleared first so that later paints do not start more threads.
			active = 0;
			text = "Retrieving...";
			new Thread(this).start();
		}
		g.setColor(0, 0, 0);
		g.fillRect(0, 0, midlet.width, midlet.height);
		// The title uses the second font strip, centred by anchor 20 with no extra spacing.
		TextRenderer.draw(g, "Global Scorecard", midlet.width / 2, 5, 20, 0, TextRenderer.selectedImage);
		int y = 25;
		for (int start = 0, end; start < text.length(); start = end + 1, y += 13) {
			end = text.indexOf('\n', start);
			if (end == -1) {
				end = text.length();
			}
			TextRenderer.draw(g, text.substring(start, end), 5, y, 0);
		}
	}

	public void run() {
		try {
			text = ScoreForm.send(midlet.getAppProperty("Score-URL"), null);
		} catch (Exception e) {
			text = "Error: " + e;
		}
	}

	public void keyPressed(final int keyCode) {
		if (keyCode == -5 || keyCode == KEY_NUM5 || keyCode == -6 || keyCode == -7) {
			ZombieAttack_N60.state = 2;
			ScreenSwitcher.show(midlet.display, midlet.menu);
		}
	}
}
