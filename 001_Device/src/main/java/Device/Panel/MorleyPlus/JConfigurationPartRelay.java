/*
 * A numbered relay output whose name is the localized RELAY text plus a one-based number, so index
 * 0 shows as 1. HasThisOutput always returns false and SetMatrixOutput does nothing.
 */
package Device.Panel.MorleyPlus;

import java.util.ResourceBundle;

public class JConfigurationPartRelay extends JConfigurationPartOutput {

	private final int index;
		
	public JConfigurationPartRelay(final int index) {
		super();
		
		this.index = index;
	
		this.name.setValue(ResourceBundle.getBundle("Messages/Messages").getString("RELAY")
							+ " " +
							String.valueOf(index + 1));
	}

	@Override
	protected boolean HasThisOutput(JConfigurationPartMatrix matrix) {
		return false;
	}

	@Override
	public void SetMatrixOutput(JConfigurationPartMatrix matrix) {
		
	}

}
