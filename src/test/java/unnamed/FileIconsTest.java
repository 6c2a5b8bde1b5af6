/*
 * Checks that FileIcons picks icons by the last extension of a file name, ignoring case. Icons are
 * shared per extension, and names or files with no known extension get defaultIcon.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.File;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class FileIconsTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	static Icon icon(String name) {
		return FileIcons.iconForFileName(name);
	}

	static boolean shows(String name, String gif) {
		// Relies on the icon's description ending with its resource path, /icon/<gif>.
		return ((ImageIcon) icon(name)).getDescription().endsWith("/icon/" + gif);
	}

	@Test
	public void namesMapByTheirLastExtensionInAnyCase() {
		// Only the last extension counts: backup.tar.gz maps by gz.
		assertTrue(shows("backup.tar.gz", "zip.gif"));
		// Same instance, including for a name that is only a dot and an extension.
		assertSame(icon("a.zip"), icon(".zip"));
		assertSame(icon("a.jpg"), icon("PHOTO.JPG"));
		assertTrue(shows("page.htx", "htx.gif"));
		// htw has no icon of its own and shares htm.gif.
		assertTrue(shows("page.htw", "htm.gif"));
		// No extension, an empty one after a trailing dot, a dot only in a directory part, and an
		// unknown extension all fall back to the default.
		for (String s : new String[] { null, "", "Makefile", "notes.", "v1.2/README", "a.none" })
			assertSame(s, FileIcons.defaultIcon, icon(s));
	}

	@Test
	public void directoriesGetTheDefaultIconFilesTheirName() throws Exception {
		// A directory gets the default even when its name ends in .zip. For files, only the last
		// path element is examined.
		assertSame(FileIcons.defaultIcon, FileIcons.iconForFile(dir.newFolder("photos.zip")));
		assertSame(FileIcons.defaultIcon, FileIcons.iconForFile(null));
		assertSame(icon("a.zip"), FileIcons.iconForFile(new File("v1.2/a.ZIP")));
		assertSame(FileIcons.defaultIcon, FileIcons.iconForFile(new File("a.zip/README")));
	}
}
