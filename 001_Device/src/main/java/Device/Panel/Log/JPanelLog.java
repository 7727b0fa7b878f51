/*
 * Panel log that carries out reset, index-reset and index-advance as one-command requests, and
 * reads fields of stored entries. Each request counts as successful whenever Send returns
 * non-null. The getters assume every entry in positions is a JPanelLogPosition.
 */
package Device.Panel.Log;

import Device.JLog;
import Device.JProtocol;

import Main.JLoggable;

import javafx.stage.Stage;

public abstract class JPanelLog extends JLog {

	public JPanelLog(Stage main_stage) {
		super(main_stage);
	}

	@Override
	protected boolean ResetLog(JProtocol panel, JLoggable main) {
		return panel.Send("BR", new String(), "IN", main, "") != null;
	}

	@Override
	protected boolean ResetDownloadIndex(JProtocol panel, JLoggable main) {
		return panel.Send("RI", new String(), "IN", main, "") != null;
	}

	@Override
	protected boolean IncreaseDownloadIndex(JProtocol panel, JLoggable main) {
		return panel.Send("II", new String(), "IN", main, "") != null;
	}

	public String GetEL(int index) {
		// A position of any other type here throws ClassCastException.
		return ((JPanelLogPosition) positions.get(index)).GetEL();
	}

	public String GetES(int index) {
		return ((JPanelLogPosition) positions.get(index)).GetES();
	}

	public String GetDate(int index) {
		return ((JPanelLogPosition) positions.get(index)).GetDate();
	}

	public String GetTime(int index) {
		return ((JPanelLogPosition) positions.get(index)).GetTime();
	}
}
