/*
 * A name and value pair, added to requests through ApiRequest.addHeader.
 */
package unnamed;

public final class HttpHeader {

	String name;
	String value;

	public HttpHeader(String name, String value) {
		this.name = name;
		this.value = value;
	}
}
