/*
 * Online session for this panel that reuses the parent protocol, reports not-plus, and accepts a
 * connection only when the model reply names this panel.
 */
package Device.Panel.LT159;

import Com.JCom;

import Device.Panel.MorleyPlus.JOnLineMorleyPlus;

import Main.JDisconnectable;

import javafx.animation.FadeTransition;
import javafx.scene.control.TextArea;
import javafx.stage.Window;

public class JOnLineLT159 extends JOnLineMorleyPlus {

	public JOnLineLT159(JCom com, String com_password, TextArea log_text, FadeTransition copied_transition, JDisconnectable main, Window main_stage) {
		super(com, com_password, log_text, copied_transition, main, main_stage);
	}

	@Override
	public boolean IsConnectedUserMode() {
		// The reply is kept in first_response; a null reply or one lacking "LT159" yields false.
		first_response = AskModel();
		return first_response != null && first_response.contains("LT159");
	}

	@Override
	protected boolean IsPlus() {
		return false;
	}
}
