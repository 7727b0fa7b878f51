/*
 * The first sounder output, named from the localized SOUNDER 1 text. HasThisOutput always returns
 * false and SetMatrixOutput does nothing.
 */
package Device.Panel.MorleyPlus;

import java.util.ResourceBundle;

public class JConfigurationPartSounder1 extends JConfigurationPartOutput {

	public JConfigurationPartSounder1() {
		super();
		
		this.name.setValue(ResourceBundle.getBundle("Messages/Messages").getString("SOUNDER 1"));
	}

	@Override
	protected boolean HasThisOutput(JConfigurationPartMatrix matrix) {
		return false;
	}

	@Override
	public void SetMatrixOutput(JConfigurationPartMatrix matrix) {
		
	}

	
}
