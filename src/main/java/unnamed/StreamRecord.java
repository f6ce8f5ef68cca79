/*
 * Record of ids, counts, a timestamp and two strings that writeTo serializes into a
 * DataOutputStream.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamRecord {

	int id;
	int flags;
	String name;
	String extra;
	long timestamp;
	int count;
	int version;

	/**
	 * 写入数据流，extra 为空时写入 "null"
	 * 
	 * @param out
	 * @throws IOException
	 */
	public final void writeTo(DataOutputStream out) throws IOException {
		// Fields go out as id, name, flags, timestamp, count, version, extra, not in declaration
		// order; a reader must follow this order.
		out.writeInt(this.id);
		out.writeUTF(this.name);
		out.writeInt(this.flags);
		out.writeLong(this.timestamp);
		out.writeInt(this.count);
		out.writeInt(this.version);
		if (extra != null) {
			out.writeUTF(extra);
		} else {
			out.writeUTF("null");
		}
	}
}
