/*
 * Adds a requested mode to a panel zone status and wires a button to step that request from the
 * zone's current mode. The button handler reads the inherited mode and writes only set_mode.
 */
package Device.Panel.FACP;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.StringProperty;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;

public class JStatusPartZone extends Device.Panel.JStatusPartZone {

	/**
	 * Requested mode, starting at NORMAL and kept apart from the reported mode.
	 */
	private final ObjectProperty<JModeValue> set_mode = new SimpleObjectProperty<> (JModeValue.NORMAL);
	public ObjectProperty<JModeValue> getSet_mode() {
		return set_mode;
	}

	public JStatusPartZone(StringProperty es_response, StringProperty el_response, int index, int max_num_zones) {
		super(es_response, el_response, index, max_num_zones);
	}

	public void SetButton(Button button) {
		// Each press cycles the requested mode: NORMAL -> TEST -> DISABLED -> NORMAL
		button.setOnAction(new EventHandler<ActionEvent>() {
			@Override
			public void handle(ActionEvent e) {
				// The next value is taken from the reported mode, so repeated presses before the
				// panel reports a change keep requesting the same mode; an unmatched mode leaves
				// the request unchanged.
				switch(mode.getValue()) {
				case NORMAL:
					set_mode.setValue(JModeValue.TEST);
					break;
				case TEST:
					set_mode.setValue(JModeValue.DISABLED);
					break;
				case DISABLED:
					set_mode.setValue(JModeValue.NORMAL);
					break;
				default:
					break;
				}
			}
		});
	}
}
