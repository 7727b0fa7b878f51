/*
 * Offline configuration for this panel: it reuses the parent's behaviour but reports itself as not
 * the plus variant.
 */
package Device.Panel.LT159;

import Device.Panel.MorleyPlus.JOffLineConfigurationMorleyPlus;

import javafx.stage.Window;

public class JOffLineConfigurationLT159 extends JOffLineConfigurationMorleyPlus {

	public JOffLineConfigurationLT159(Window main_stage) {
		super(main_stage);
	}

	@Override
	protected boolean IsPlus() {
		return false;
	}
}
