/*
 * Carries a descriptor's address, description and zone as plain public strings, which SetOutput
 * copies out of the descriptor and GetOutput copies back into it.
 */
package Device.Panel.MorleyPlus;

public class JConfigurationPartDeviceDescriptorXMLWrapper {

    public String address;
    public String device_description;
    public String zones;

    public JConfigurationPartDeviceDescriptorXMLWrapper(){
    }
    /**
     * Takes the current values of the three properties as they are, including null.
     */
    public void SetOutput(JConfigurationPartDeviceDescriptor configuration_device_discriptor_output)
    {
        address = configuration_device_discriptor_output.addressProperty().get();
        device_description = configuration_device_discriptor_output.device_descriptionProperty().get();
        zones =configuration_device_discriptor_output.zonesProperty().get();
    }

    /**
     * Returns 3 and changes nothing when the descriptor already has an address different from the
     * stored one; otherwise overwrites all three properties and returns 0.
     */
    public int GetOutput(JConfigurationPartDeviceDescriptor configuration_device_discriptor_output)
    {
        // A descriptor whose address was never set counts as empty.
        if (!configuration_device_discriptor_output.addressProperty().getValueSafe().isEmpty()) {
            if (configuration_device_discriptor_output.addressProperty().get().compareTo(address) != 0) {
                return 3;
            }
        }
            configuration_device_discriptor_output.addressProperty().set(address);
            configuration_device_discriptor_output.device_descriptionProperty().set(device_description);
            configuration_device_discriptor_output.zonesProperty().set(zones);
        return 0;
    }
}
