import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import javax.resource.cci.Record;
import javax.resource.cci.Streamable;

/**
 * Text record for CCI calls: the text is the whole commarea, one byte a character (ISO-8859-1),
 * as the connector writes and reads records.
 */
public class JavaStringRecord implements Streamable, Record {
	private static final long serialVersionUID = 1L;

	private String recordName;
	private String desc;
	private String text;

	public String getText() {
		return text;
	}

	public void setText(String s) {
		text = s;
	}

	public String getRecordName() {
		return recordName;
	}

	public void setRecordName(String s) {
		recordName = s;
	}

	public void setRecordShortDescription(String s) {
		desc = s;
	}

	public String getRecordShortDescription() {
		return desc;
	}

	/**
	 * The clone is shallow, which is enough here because every field is an immutable String.
	 */
	public Object clone() throws CloneNotSupportedException {
		return super.clone();
	}

	public void read(InputStream in) throws IOException {
		// The whole stream becomes the text, one character per byte, so any byte sequence reads
		// back unchanged through write.
		text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
	}

	public void write(OutputStream out) throws IOException {
		// A null text writes nothing, so the commarea is empty.
		if (text != null) {
			out.write(text.getBytes(StandardCharsets.ISO_8859_1));
		}
	}
}
