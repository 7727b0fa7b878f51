/*
 * The second sounder output, named from the localized SOUNDER 2 text. HasThisOutput always returns
 * false and SetMatrixOutput does nothing.
 */
package Device.Panel.MorleyPlus;

import java.util.ResourceBundle;

public class JConfigurationPartSounder2 extends JConfigurationPartOutput {

	
	public JConfigurationPartSounder2() {
		super();
		
		this.name.setValue(ResourceBundle.getBundle("Messages/Messages").getString("SOUNDER 2"));
	}

	@Override
	protected boolean HasThisOutput(JConfigurationPartMatrix matrix) {
		return false;
	}
	
	@Override
	public void SetMatrixOutput(JConfigurationPartMatrix matrix) {
		
	}

}
