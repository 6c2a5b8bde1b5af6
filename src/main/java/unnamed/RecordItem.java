package unnamed;

/**
 * One record of a backup source as the server lists it: its path from the top of the source,
 * with "/" between folders, and whether it is a file or a folder.
 */
class RecordItem {
	private String path;
	private boolean file;

	RecordItem(String path, boolean file) {
		this.path = path;
		this.file = file;
	}

	final String getPath() {
		return path;
	}

	final boolean isFile() {
		return file;
	}
}
