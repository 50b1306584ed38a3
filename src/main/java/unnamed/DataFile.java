/*
 * Loads a whole resource into memory, decodes it as UTF-8 and keeps each remaining line as an
 * array of its fields.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * Reads a shipped text resource: a row a line, its fields split at a separator; blank lines and
 * lines that start with # are skipped.
 */
final class DataFile {
	static Vector read(String name, char separator) {
		Vector rows = new Vector();
		try {
			InputStream in = DataFile.class.getResourceAsStream(name);
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			for (int c; (c = in.read()) != -1;)
				bytes.write(c);
			in.close();
			String text = new String(bytes.toByteArray(), "UTF-8");
			// end + 1 steps past the newline, and trim also drops a trailing carriage return.
			for (int start = 0, end; start < text.length(); start = end + 1) {
				end = text.indexOf('\n', start);
				if (end < 0)
					end = text.length();
				String line = text.substring(start, end).trim();
				if (line.length() > 0 && line.charAt(0) != '#')
					rows.addElement(split(line, separator));
			}
		} catch (IOException e) {
			// Rows are added only after the whole text is read and decoded, so any IOException
			// leaves the returned Vector empty.
			e.printStackTrace();
		}
		return rows;
	}

	/** The non-empty fields of s between separators. */
	static String[] split(String s, char separator) {
		Vector fields = new Vector();
		// i runs to s.length() inclusive so the last field is flushed without a trailing
		// separator.
		for (int i = 0, start = 0; i <= s.length(); i++) {
			if (i == s.length() || s.charAt(i) == separator) {
				// Empty fields are dropped, so "a||b" gives {"a", "b"} and later columns shift
				// left.
				if (i > start)
					fields.addElement(s.substring(start, i));
				start = i + 1;
			}
		}
		String[] result = new String[fields.size()];
		fields.copyInto(result);
		return result;
	}
}
