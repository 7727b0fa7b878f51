/*
 * Holds the editable, string-typed view of one device descriptor (address, description and zone)
 * as JavaFX properties. UpdateWithIndex fills these properties from a
 * JConfigurationDeviceDescriptorPartMatrix in an array, and UpdateMatrixs writes the description
 * and zone back to the same array slot; the address is only derived, never written back. The
 * bracket characters are swapped with control characters 5 and 6 in both directions, so edited
 * text and stored labels stay consistent. Listeners registered through AddChangeListener see
 * changes from either path.
 */
package Device.Panel.MorleyPlus;

import java.util.ArrayList;

import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;

public abstract class JConfigurationPartDeviceDescriptor {

    static final int MAX_NUM_ZONES = 16;
    int device_index = 0;
    protected final SimpleStringProperty name = new SimpleStringProperty();
    public SimpleStringProperty nameProperty() {
        return name;
    }

    private final ArrayList<JConfigurationPartMatrix> assigned_matrixs = new ArrayList<>();

    private SimpleStringProperty address;
    private SimpleStringProperty device_description;

    private SimpleStringProperty zones;



    public String getAddress() {
        return address.get();
    }

    public SimpleStringProperty addressProperty() {
        return address;
    }


    public SimpleStringProperty device_descriptionProperty() {
        return device_description;
    }

    public SimpleStringProperty zonesProperty() {
        return zones;
    }

    /**
     * Keeps at most 20 characters, so a 22-character text stores only its first 20.
     */
    public void set_device_description(String v)
    {
        if (v.length()>20) {
            v = v.substring(0,20);
            device_description.set(v);
        } else {
            device_description.set(v);
        }

    }

    /**
     * Clamps to 1..MAX_NUM_ZONES: "20" becomes "16", "0" becomes "1", and text that is not a
     * number also becomes "1"; a valid value is stored as given.
     */
    public void set_zone(String v)
    {
        try {
            int result = Integer.parseInt(v);
            if (result>MAX_NUM_ZONES) {
                zones.set("16");
            }
            else  if (result<1) {
                zones.set("1");
            }
            else zones.setValue(v);
        }
        catch (NumberFormatException e)
        {
            zones.set("1");
        }
    }


    public JConfigurationPartDeviceDescriptor()
    {
        device_index = 0;
        address = new SimpleStringProperty();
        device_description = new SimpleStringProperty();
        zones = new SimpleStringProperty();
    }

    public void Reset()
    {
        address.setValue("");
        device_description.setValue("");
        zones.setValue("");
    }

    /**
     * Reads loop, address, type and input/output index from matrixs[index] to build the address
     * text, then copies the label up to the end marker or 20 characters, whichever comes first.
     */
    public void UpdateWithIndex(int index,JConfigurationDeviceDescriptorPartMatrix[] matrixs)
    {
        String strAddress = FormatAddress(matrixs[index].getLoop(index).get(),matrixs[index].getAddress(index).get(),matrixs[index].getType(),matrixs[index].getInputOutputIndex());
        address.set(strAddress);
        final char ASCII_STRING_END = 3;
        final char DESCRIPTION_OPEN = 5;
        final char DESCRIPTION_CLOSE = 6;
        // the panel stores '[' and ']' as control characters 0x05 and 0x06
        String description =  "";
        String temp = matrixs[index].getDeviceLabel();
        temp = temp.replace(DESCRIPTION_OPEN, '[');
        temp = temp.replace(DESCRIPTION_CLOSE,']');
        for (int i=0 ; i < 20; i++) {if (temp.charAt(i) == ASCII_STRING_END) break; else description += temp.charAt(i); }
        device_description.set(description);
        String strzone = "";
        // The zone is stored as the decimal text of the option's parameter value.
        strzone += matrixs[index].getZone().GetParameterInt();
            zones.set(strzone);
    }

    /**
     * Loop becomes a digit character starting at '1' and the input/output index a letter starting
     * at 'a'; loop 0, address 12, type 0x03 and index 1 give "1I12b". Unlisted type ids fall to
     * the 'M' form.
     */
    public String FormatAddress(int loop, int address, int typeid, int input_output_index)
    {
        String result = "";

        switch (typeid) {
            case 0x00: // SOUNDER
                result += (char)(loop + 0x31); result += 'S'; result += address;
                break;
            case 0x03: // INPUT
                result += (char)(loop + 0x31); result += 'I';  result += address; result += (char)(input_output_index + 0x61);
                break;
            case 0x04: // OUTPUT
                result += (char)(loop + 0x31); result += 'O';  result += address; result += (char)(input_output_index + 0x61);
                break;
            default:
                result += (char)(loop + 0x31); result += 'M'; result += address;
                break;
        }

        return result;
    }

    /**
     * Always returns true; writes only description and zone, leaving the matrix address untouched.
     */
    public boolean UpdateMatrixs(int index,JConfigurationDeviceDescriptorPartMatrix[] matrixs)
    {
        boolean ok = true;
        final char DESCRIPTION_OPEN = 5;
        final char DESCRIPTION_CLOSE = 6;
        String description = device_description.get();
        if (description != null) {
            description = description.replace('[', DESCRIPTION_OPEN);
            description = description.replace(']', DESCRIPTION_CLOSE);
        }
        matrixs[index].setDeviceLabel(description);
        int data = 0;
        try
        {
            // Empty or non-numeric zone text, such as the empty string left by Reset, stores zone
            // 0.
            data = Integer.parseInt(zones.get());
        }
        catch ( NumberFormatException e)
        {
            data = 0;
        }

        matrixs[index].getZone().set(data);

        return ok;
    }

    /**
     * RemoveChangeListener must receive this same instance to detach it from all three properties.
     */
    public void AddChangeListener(ChangeListener<Object> change_listener) {
        address.addListener(change_listener);
        device_description.addListener(change_listener);
        zones.addListener(change_listener);
    }

    public void RemoveChangeListener(ChangeListener<Object> change_listener) {
        address.removeListener(change_listener);
        device_description.removeListener(change_listener);
        zones.removeListener(change_listener);
    }

}
