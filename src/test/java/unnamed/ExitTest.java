/*
 * Checks that choosing the last main-menu item saves the profile and exits with status 4. A
 * security manager turns System.exit into a recorded status and an exception, so the test VM keeps
 * running. Afterwards the saved table must begin with the first name followed by @777/.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class ExitTest {

	private static volatile int exitStatus = -1;

	@Test
	public void exitSavesTheProfileAndEndsTheProgram() throws Exception {
		ZombieAttack_N60 midlet = Phone.start();
		MenuCanvas menu = Phone.toMenu();
		menu.scores[0] = 777;
		System.setSecurityManager(new SecurityManager() {
			// Allows every other permission, so only exit is intercepted.
			public void checkPermission(final java.security.Permission permission) {
			}

			public void checkExit(final int status) {
				exitStatus = status;
				throw new SecurityException("exit " + status);
			}
		});
		try {
			menu.mainMenuSelection = 6;
			Phone.press(-5);
			Phone.await(() -> exitStatus == 4);
		} finally {
			// Removed in finally so that later code can exit normally.
			System.setSecurityManager(null);
		}
		RecordStore store = RecordStore.openRecordStore("profile", false);
		DataInputStream saved = new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
		saved.readInt();
		assertTrue(saved.readUTF().startsWith(menu.playerNames[0] + "@777/"));
	}
}
