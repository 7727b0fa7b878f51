/*
 * Gives each concrete descriptor a display name from the DEVICE message plus a 1-based number, so
 * index 0 becomes "<DEVICE text> 1".
 */
package Device.Panel.MorleyPlus;

import java.util.ResourceBundle;

public class JConfigurationPartDeviceDescrptorConcrete extends  JConfigurationPartDeviceDescriptor {

    private final int index;

    public JConfigurationPartDeviceDescrptorConcrete(int index) {
        this.index = index;
        this.name.setValue(ResourceBundle.getBundle("Messages/Messages").getString("DEVICE") + " " + String.valueOf(index+1));

    }
}
