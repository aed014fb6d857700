/*
 * Owns every screen and the static state number that the screens set to steer the menu. startApp
 * builds everything once, and the order matters: the game first, then the menu, whose size sets
 * width and height, then Profile, which loads scores into the menu and so needs it. A background
 * thread then repaints the current canvas every 50 ms until destroyApp clears the thread field.
 */
package unnamed;

import ui.ScreenSwitcher;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

// The MIDlet: creates the screens and repaints the current one about 20 times a second
public final class ZombieAttack_N60 extends MIDlet implements Runnable {

	public static int state;
	public Font font;
	public int width, height;
	public Display display;
	public MenuCanvas menu;
	public GameCanvas game;
	public NameEntry nameEntry;
	public ScoreForm scoreForm;
	public ScorecardScreen scorecardScreen;
	public Profile profile;
	public Player music;
	public int soundMode;
	public String lastPlayer;
	private volatile Thread repaintThread;

	public void startApp() {
		// startApp can run again after a pause; a non-null menu shows that setup has already
		// happened.
		if (menu != null) {
			return;
		}
		font = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
		display = Display.getDisplay(this);
		game = new GameCanvas(this);
		menu = new MenuCanvas(this);
		width = menu.getWidth();
		height = menu.getHeight();
		profile = new Profile(this);
		nameEntry = new NameEntry(this);
		scoreForm = new ScoreForm(this);
		scorecardScreen = new ScorecardScreen(this);
		try {
			music = Manager.createPlayer(getClass().getResourceAsStream("/music.mid"), "audio/midi");
		} catch (Exception e) {
			e.printStackTrace();
		}
		ScreenSwitcher.show(display, menu);
		repaintThread = new Thread(this);
		repaintThread.start();
	}

	public void run() {
		while (repaintThread != null) {
			Displayable current = display.getCurrent();
			// The menu is repainted through its own requestRepaint instead of repaint. Forms and
			// text boxes are skipped.
			if (current == menu) {
				menu.requestRepaint();
			} else if (current instanceof Canvas) {
				((Canvas) current).repaint();
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	public void pauseApp() {
	}

	public void destroyApp(final boolean unconditional) {
		repaintThread = null;
		notifyDestroyed();
	}
}
