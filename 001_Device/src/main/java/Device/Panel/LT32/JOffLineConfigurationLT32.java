/*
 * Offline configuration for this panel: it reuses the parent's behaviour but reports itself as not
 * the plus variant.
 */
package Device.Panel.LT32;

import Device.Panel.MorleyPlus.JOffLineConfigurationMorleyPlus;

import javafx.stage.Window;

public class JOffLineConfigurationLT32 extends JOffLineConfigurationMorleyPlus {

	public JOffLineConfigurationLT32(Window main_stage) {
		super(main_stage);
	}

	@Override
	protected boolean IsPlus() {
		return false;
	}
}
