/*
 * Posts a score to the server named by the JAD's Score-URL and shows the server's reply in the
 * form. submit sets the status text and the entry, then starts a new thread for the request so the
 * interface keeps running. run replaces the status with the reply, or with the error text. Back
 * sets the shared state to 2 and returns to the menu without waiting for a request still running.
 * send is shared with ScorecardScreen, which calls it with no body to fetch the list.
 */
package unnamed;

import ui.ScreenSwitcher;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;

// Sends a score to the global scorecard at the JAD's Score-URL and shows the answer
public final class ScoreForm extends Form implements CommandListener, Runnable {

	private final ZombieAttack_N60 midlet;
	private final StringItem status = new StringItem(null, "");
	private String entry;

	public ScoreForm(final ZombieAttack_N60 parent) {
		super("Global Scorecard");
		midlet = parent;
		append(status);
		addCommand(new Command("Back", Command.BACK, 1));
		setCommandListener(this);
	}

	// The entry goes as three lines: name, score, country
	public void submit(final int score, final String name) {
		status.setText("Sending...");
		// For example, name Ivy, score 70 and country Bangladesh go as those three values on
		// separate lines.
		entry = name + "\n" + score + "\n" + midlet.nameEntry.country;
		new Thread(this).start();
	}

	public void run() {
		String answer;
		try {
			answer = send(midlet.getAppProperty("Score-URL"), entry);
		} catch (Exception e) {
			answer = "Error: " + e;
		}
		status.setText(answer);
	}

	public void commandAction(final Command c, final Displayable d) {
		ZombieAttack_N60.state = 2;
		ScreenSwitcher.show(midlet.display, midlet.menu);
	}

	// POSTs body when there is one, else GETs; answers the server's text
	static String send(final String url, final String body) throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try {
			if (body != null) {
				connection.setRequestMethod(HttpConnection.POST);
				OutputStream out = connection.openOutputStream();
				out.write(body.getBytes("UTF-8"));
				out.close();
			}
			// Any status other than 200 becomes an IOException, which run shows as the error text.
			if (connection.getResponseCode() != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			// Reads byte by byte to the end of the stream, then decodes the whole body as UTF-8.
			for (int b = in.read(); b != -1; b = in.read()) {
				bytes.write(b);
			}
			in.close();
			return new String(bytes.toByteArray(), "UTF-8");
		} finally {
			// Closes the connection on success and on failure alike.
			connection.close();
		}
	}
}
