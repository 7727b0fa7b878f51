/*
 * Pairs a detected online device with its port; toString gives the port so the choice dialog lists
 * port names.
 */
package Device;

public class JConnection {
	public JOnLineDevice online_device;
	public String port;

	public JConnection(JOnLineDevice online_device, String port) {
		this.online_device = online_device;
		this.port = port;
	}

	@Override
	public String toString() {
		return port;
	}
}
