/*
 * Models one device-descriptor entry of a matrix as a set of typed options that all share one
 * pd_response string, each option tied to its own offset and width within it. The constructor
 * creates the options, clears them with Reset and then builds dp_parameters, a binding that turns
 * the entry's index, zone and label into a parameter string. Callers read and write fields through
 * the getters and setters, and dp_parameters recomputes whenever the zone or label option changes.
 */
package Device.Panel.MorleyPlus;

import Device.Panel.JLongNumberOption;
import Device.Panel.JNumberOption;
import Device.Panel.JStringOption;

import javafx.beans.Observable;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class JConfigurationDeviceDescriptorPartMatrix {

    /**
     * Marker character appended after the label in dp_parameters.
     */
    private final static char ASCII_STRING_END = 3;
    private final static int TYPE_OFFSET = 3;
    private final static int TYPE_SIZE = 1;
    private final static int INPUT_OUTPUT_INDEX_OFFSET = 4;
    private final static int INPUT_OUTPUT_INDEX_SIZE = 1;
    private final static int LOOP_OFFSET = 5;
    private final static int LOOP_SIZE = 1;
    private final static int ADDRESS_OFFSET = 6;
    private final static int ADDRESS_SIZE = 2;
    private final static int ZONE_OFFSET = 8;
    private final static int ZONE_SIZE = 2;
    private final static int SERIAL_NUM_OFFSET = 10;
    private final static int SERIAL_NUM_SIZE = 8;
    private final static int TYPESTR_OFFSET = 18;
    private final static int TYPESTR_SIZE = 2;
    private final static int DEVICE_LABEL_OFFSET = 20;
    private final static int DEVICE_LABEL_SIZE = 20;
    /**
     * Matrix position, fixed at construction and rendered as three hex digits.
     */
    private final int index;
    private final JNumberOption address;
    private final JNumberOption input_output;
    private final JLongNumberOption serial_num;
    private final JNumberOption zones;
    private final JNumberOption loop;
    private final JNumberOption typeid;
    private final JNumberOption typestr;
    private final JStringOption device_label;
    /**
     * Shared backing string for every option below; each option is given this property plus an
     * offset and a size.
     */
    private final StringProperty pd_response = new SimpleStringProperty();

    public StringProperty getPd_response() { return pd_response; }

    /**
     * Uppercase hex padded to three digits, so index 26 gives "01A".
     */
    public String GetIndexParameter() {
        return String.format("%03X", index);
    }
    public JNumberOption getAddress(int index) { return  address; }
    public Integer getInputOutputIndex() { return  input_output.get(); }
    public Long getSerialNum() { return  serial_num.get(); }
    public JNumberOption getZone() { return zones; }
    public void setZone(int num) { zones.setValue(num); }
    public JNumberOption getLoop(int index) { return  loop; }
    public Integer getType() { return  typeid.get(); }
    public Integer getTypeStr() { return  typestr.get(); }
    public String getDeviceLabel() { return device_label.get(); }
    public void setDeviceLabel(String str) { device_label.setValue(str); }

    private final StringBinding dp_parameters;

    public StringBinding getDp_parameters() { return dp_parameters; }

    public void setType(Integer value) { typeid.set(value); }

    /**
     * Puts every numeric field back to zero and the label to the empty string; the constructor
     * calls it once, before dp_parameters exists.
     */
    public void Reset()
    {
        typeid.setValue(0);
        input_output.setValue(0);
        zones.setValue(0);
        loop.setValue(0);
        address.setValue(0);
        serial_num.setValue(0);
        typestr.setValue(0);
        device_label.setValue("");
    }

    public JConfigurationDeviceDescriptorPartMatrix(int matrix_index, JOptionsConfigurationPart configuration_part) {
        super();
        index = matrix_index;
        typeid = new JNumberOption(pd_response, TYPE_OFFSET, TYPE_SIZE);
        input_output = new JNumberOption(pd_response, INPUT_OUTPUT_INDEX_OFFSET, INPUT_OUTPUT_INDEX_SIZE);
        loop = new JNumberOption(pd_response, LOOP_OFFSET, LOOP_SIZE);
        address = new JNumberOption(pd_response, ADDRESS_OFFSET, ADDRESS_SIZE);
        zones = new JNumberOption(pd_response, ZONE_OFFSET, ZONE_SIZE);
        serial_num = new JLongNumberOption(pd_response, SERIAL_NUM_OFFSET, SERIAL_NUM_SIZE);
        typestr = new JNumberOption(pd_response, TYPESTR_OFFSET, TYPESTR_SIZE);
        device_label = new JStringOption(pd_response, DEVICE_LABEL_OFFSET, DEVICE_LABEL_SIZE);
        // Reset must come after all options are created, since it touches each of them.
        Reset();
        dp_parameters = new StringBinding() {
            {
                // Only zone and label invalidate the binding; a change to type, loop, address or
                // serial alone does not recompute it.
                bind(zones, device_label);
            }
            @Override
            protected  String computeValue() {
                int zone = zones.get();
                // zone numbers are 1-based; the parameter carries a single hex digit
                zone -= 1; if (zone < 0) zone = 0;
                // After the shift, zone 0 clamps to digit 0 and zone 20 clamps to F, as does zone
                // 16.
                if (zone > 15) zone = 15;
                // Example: index 10, zone 5 and label "Hall" give "00A" + "4" + "Hall", followed
                // by the end marker.
                String value = String.format("%03X", index);
                value += String.format("%1X", zone);
                // A null label still yields the end marker alone, so the result always ends with
                // it.
                value += ((device_label.get()== null ? ASCII_STRING_END: (device_label.get() + ASCII_STRING_END)));
                return value;
            }
        };
    }




}
