/*
 * Reads the profile record once, on construction, and writes it back in save. The single record
 * holds an int launch count followed by a UTF score table; the constructor passes the table to the
 * menu's loadScores, so the menu must exist first. mode comes from the JAD's Profile-Mode
 * property, and fadeImage is loaded here for other classes to use.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

// The player's profile: the splash mode, the launch count and the score table, kept in a record store
public final class Profile {

	public int mode, launches;
	public Image fadeImage;
	private final ZombieAttack_N60 midlet;

	public Profile(final ZombieAttack_N60 parent) {
		midlet = parent;
		mode = Integer.parseInt(midlet.getAppProperty("Profile-Mode"));
		try {
			fadeImage = Image.createImage("/fade.png");
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			RecordStore store = RecordStore.openRecordStore("profile", true);
			// On the first run the store is created empty, so launches stays 0 and the menu keeps
			// its own table.
			if (store.getNumRecords() > 0) {
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
				launches = in.readInt();
				midlet.menu.loadScores(in.readUTF());
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Writes launches and the table in the format MenuCanvas.loadScores reads
	public void save() {
		String[] n = midlet.menu.playerNames;
		int[] s = midlet.menu.scores;
		// Names and scores alternate with a different separator each time. For example, Ann to Fay
		// with scores 50 down to 0 give Ann@50/Bob*40~Cid^30(Dee)20!Eve#10%Fay&0, followed by $Bob
		// when the last player is Bob.
		String table = n[0] + "@" + s[0] + "/" + n[1] + "*" + s[1] + "~" + n[2] + "^" + s[2] + "(" + n[3] + ")" + s[3] + "!" + n[4] + "#" + s[4] + "%" + n[5] + "&" + s[5];
		if (midlet.lastPlayer != null) {
			table += "$" + midlet.lastPlayer;
		}
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			out.writeInt(launches);
			out.writeUTF(table);
			byte[] record = bytes.toByteArray();
			RecordStore store = RecordStore.openRecordStore("profile", true);
			// Overwrites record 1 when it exists and otherwise adds it, so save never adds a
			// second record.
			if (store.getNumRecords() > 0) {
				store.setRecord(1, record, 0, record.length);
			} else {
				store.addRecord(record, 0, record.length);
			}
			store.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
