/*
 * Scans every port that the JCom reports, in the background. For each port that opens at 9600
 * baud, it builds an online device for the chosen JDevices model, and it keeps those that report
 * connected, together with their port name. Each opened port is closed again after probing. Select
 * then picks one connection, either directly or through a dialog, and reopens its port.
 */
package Device;

import Com.JCom;

import Main.JDisconnectable;

import java.util.ArrayList;
import java.util.Optional;
import java.util.ResourceBundle;

import javafx.animation.FadeTransition;
import javafx.concurrent.Service;
import javafx.concurrent.Task;
import javafx.scene.control.ChoiceDialog;
import javafx.scene.control.TextArea;
import javafx.stage.Window;

public class JConnect extends Service<ArrayList<JConnection>> {
	/**
	 * Fixed baud rate, used both when probing and when reopening the chosen port.
	 */
	private static final int SPEED = 9600;
	private final JDevices devices;
	private final String password;
	private final TextArea text_area;
	private final FadeTransition ft;
	private final JCom com;
	private final JDisconnectable disconnectable;
	private final Window window;

	public JConnect(JDevices devices, String password, TextArea text_area,
			FadeTransition ft, JCom com, JDisconnectable disconnectable, Window window) {
		this.devices = devices;
		this.password = password;
		this.text_area = text_area;
		this.ft = ft;
		this.com = com;
		this.disconnectable = disconnectable;
		this.window = window;
	}

	@Override
	protected Task<ArrayList<JConnection>> createTask() {
		return new Task<>() {
			@Override
			public ArrayList<JConnection> call() {
				JOnLineDevice device = null;
				ArrayList<JConnection> connections = new ArrayList<>();

				String[] ports = com.GetPorts();
				for (int port_index = 0; port_index < ports.length; port_index++) {
					if (com.Open(ports[port_index], SPEED)) {
						device = devices.CreateOnLineDevice(com, password, text_area, ft, disconnectable, window);

						if (device.IsConnected()) {
							connections.add(new JConnection(device, ports[port_index]));
						}
						com.Close();
					}
				}

				return connections;
			}
		};
	}

	public JOnLineDevice Select(Window window) {
		// Expects the scan to have succeeded with at least one connection; with an empty list,
		// get(0) throws.
		if (1 == getValue().size()) {
			return Start(getValue().get(0));
		} else {
			// With two or more matches, the first is preselected and the user chooses a port;
			// cancelling the dialog returns null.
			ChoiceDialog<JConnection> dialog = new ChoiceDialog<>(
					getValue().get(0), getValue());
			dialog.initOwner(window);
			dialog.setTitle(ResourceBundle.getBundle("Messages/Messages").getString("CONNECT"));
			dialog.setHeaderText(ResourceBundle.getBundle("Messages/Messages").getString("MORE THAN ONE DEVICES FOUND"));
			dialog.setContentText(ResourceBundle.getBundle("Messages/Messages").getString("SELECT PORT:"));

			Optional<JConnection> result = dialog.showAndWait();
			if (result.isPresent()) {
				return Start(result.get());
			} else {
				return null;
			}
		}
	}

	/**
	 * Reopens the port that the scan closed, so the returned device talks over an open link.
	 */
	private JOnLineDevice Start(JConnection connection) {
		com.Open(connection.port, SPEED);

		return connection.online_device;
	}
}
