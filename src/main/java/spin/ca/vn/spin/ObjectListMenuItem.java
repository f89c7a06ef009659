/*
 * A plain data pair, filled by MainActivity from the two string arrays.
 */
package spin.ca.vn.spin;

/**
 * One good app in the list: its name and the url of its icon.
 */
public class ObjectListMenuItem {
	public String name;
	public String url_icon;

	public ObjectListMenuItem(String name, String url_icon) {
		this.name = name;
		this.url_icon = url_icon;
	}
}
