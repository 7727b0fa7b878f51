/*
 * Models one output matrix entry as typed options that all share the ma_response string, each set
 * at its own offset and width, with sixteen one-wide zone options laid out back to back. The
 * constructor builds these options and pm_parameters, a binding that renders the index,
 * evacuation, fault and all zone values as a parameter string. SetZones and SetFault translate the
 * JConfigurationPartOutput enum settings into the small numbers stored in the options, and
 * IsAlarm, IsFault and IsDisabled read that state back.
 */
package Device.Panel.MorleyPlus;

import Device.Panel.JBooleanOption;
import Device.Panel.JLoopNumberOption;
import Device.Panel.JNumberOption;

import javafx.beans.Observable;
import javafx.beans.binding.StringBinding;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class JConfigurationPartMatrix {


    /**
     * Number of zone options and of zone digits in pm_parameters; SetZones reads this many
     * entries.
     */
    public static final int MAX_NUM_ZONES = 16;
    public static final int NUM_SOUNDERS = 2;


    public static final int NOT_ASSIGNED_VALUE = 0x00;
    public static final int DETECTOR_DELAYED_VALUE = 0x01;
    public static final int DELAYED_VALUE = 0x02;
    public static final int CONDITIONED_VALUE = 0x03;
    public static final int ASSIGNED_VALUE = 0x04;
    /**
     * FAULT_VALUE and DISABLED_VALUE are the codes that SetFault(), SetDisabled() and their
     * matching tests place in or compare against type.
     */
    public static final int ALARM_VALUE = 0x00;
    public static final int FAULT_VALUE = 0x01;
    public static final int DISABLED_VALUE = 0x02;

    public static final int MAX_NUM_RELAYS = 16;

	private final static int TYPE_OFFSET = 3;
	private final static int TYPE_SIZE = 1;
    private final static int INPUT_OUTPUT_INDEX_OFFSET = 4;
    private final static int INPUT_OUTPUT_INDEX_SIZE = 1;
	private final static int LOOP_OFFSET = 5;
	private final static int LOOP_SIZE = 1;
	private final static int ADDRESS_OFFSET = 6;
	private final static int ADDRESS_SIZE = 2;
	private final static int EVACUATION_OFFSET = 8;
	private final static int EVACUATION_SIZE = 1;
	private final static int FAULT_OFFSET = 9;
	private final static int FAULT_SIZE = 1;
	/**
	 * Zone i sits at ZONES_OFFSET + i, so the zones occupy offsets 10 through 25.
	 */
	private final static int ZONES_OFFSET = 10;
	private final static int ZONE_SIZE = 1;

    private final int index;
	private final StringProperty ma_response = new SimpleStringProperty();

    private JNumberOption type;
    private JNumberOption input_output_index;

	private JNumberOption address;
	private JNumberOption fault;
	private JNumberOption[] zones;
    private JLoopNumberOption loop;
	private final StringBinding pm_parameters;
    private final JBooleanOption evacuation;

	public StringProperty getMa_response() { return ma_response; }

	public String GetIndexParameter() {
		return String.format("%03X", index);
	}

	public StringBinding getPm_parameters() { return pm_parameters; }

	public Integer getType() { return type.get(); }
    public Integer getInputOutputIndex() { return input_output_index.get(); }


    public void setType(Integer value) { type.set(value); }
	public JBooleanOption getEvacuation() { return evacuation; }
	public JNumberOption getZone(int index) { return zones[index]; }

	public JNumberOption getFault() { return fault; }
	public JLoopNumberOption getLoop() { return loop; }
	public JNumberOption getAddress(int index) { return address; }

	public JConfigurationPartMatrix(int matrix_index, JOptionsConfigurationPart configuration_part){
        super();
        index = matrix_index;

        type = new JNumberOption(ma_response, TYPE_OFFSET, TYPE_SIZE);
        input_output_index = new JNumberOption(ma_response, INPUT_OUTPUT_INDEX_OFFSET, INPUT_OUTPUT_INDEX_SIZE);
        loop =  new JLoopNumberOption(ma_response, LOOP_OFFSET, LOOP_SIZE);
        evacuation =  new JBooleanOption(ma_response, EVACUATION_OFFSET, EVACUATION_SIZE);
        fault = new JNumberOption(ma_response, FAULT_OFFSET, FAULT_SIZE);
        address = new JNumberOption(ma_response, ADDRESS_OFFSET, ADDRESS_SIZE);
        zones = new JNumberOption[MAX_NUM_ZONES];
        // The loop variable shadows the index field here; each zone option gets offset 10 + index.
        for (int index = 0; index < MAX_NUM_ZONES; index ++)
            zones[index] = new JNumberOption(ma_response, ZONES_OFFSET + (index * ZONE_SIZE), ZONE_SIZE);
        pm_parameters = new StringBinding() {
            {
                // Type, loop and address are not bound, so changing them alone does not refresh
                // pm_parameters.
                bind(evacuation,fault
                        ,zones[0],zones[1],zones[2],zones[3]
                        ,zones[4],zones[5],zones[6],zones[7]
                        ,zones[8],zones[9],zones[10],zones[11]
                        ,zones[12],zones[13],zones[14],zones[15]);
            }
            @Override protected String computeValue() {
                // Fixed 25-character layout: three hex digits of index, the digits 1 and 1, "0B",
                // evacuation as 0 or 1, fault as one hex digit, then one hex digit per zone. Index
                // 2, evacuation on, fault 1 and all zones 0 give "002110B11" followed by sixteen
                // zeros.
                String value = String.format("%03X", index);
                value += String.format("%1X", 1);
                value += String.format("%1X", 1);
                value += String.format("%02X", 11);
                value += String.format("%1d", evacuation.get() ? 1 : 0);
                value += String.format("%1X", fault.get());
                for (int aux_index = 0; aux_index < MAX_NUM_ZONES; aux_index++) {
                    value += String.format("%1X", zones[aux_index].get());
                }
                return value;
            }
        };
    }

	public boolean IsFault() { return type.getValue() == FAULT_VALUE; }
	public void SetFault() {  type.setValue(FAULT_VALUE); }

	public boolean IsDisabled() { return type.getValue() == DISABLED_VALUE; }

	public void SetDisabled() { type.setValue(DISABLED_VALUE); }

	/**
	 * True when any zone holds a nonzero value, regardless of type; with every zone at 0 it is
	 * false.
	 */
	public boolean IsAlarm() 
	{ 
		boolean alarm = false;
		for (JNumberOption zone : zones) {
            if (zone.getValue() != 0x00) { alarm = true; }
        }

		return alarm; 
	}

	/**
	 * Clears type, evacuation, loop, fault, address and every zone, which invalidates
	 * pm_parameters through the bound options.
	 */
	public void Reset()
	{
		type.set(0);
        evacuation.set(false);
        loop.set(0);
        fault.set(0);
        address.set(0);
        for (JNumberOption zone : zones) {
            zone.set(0);
        }
	}

	/**
	 * Maps each enum setting to a number from 0 (no activation) to 4 (delay). A null entry throws
	 * from the switch, and an array shorter than 16 throws on indexing.
	 */
	public void SetZones(SimpleObjectProperty<JConfigurationPartOutput.JZoneValue>[] output_zones)
	{
		for (int zone_index = 0; zone_index < zones.length; zone_index++) 
		{
			switch (output_zones[zone_index].getValue()) 
			{
			case MATRIX_NO_ACTIVATION:
				zones[zone_index].setValue(0);
				break;
			case MATRIX_ZONES_COINCIDENCE_ACTIVATION:
				zones[zone_index].setValue(1);
				break;
			case MATRIX_FULL_ACTIVATION:
				zones[zone_index].setValue(2);
				break;
			case MATRIX_POINTS_COINCIDENCE_ACTIVATION:
				zones[zone_index].setValue(3);
				break;
			case MATRIX_DELAY_ACTIVATION:
				zones[zone_index].setValue(4);
				break;
			
			}
		}
	}
	
	public void SetEvacuation(boolean data)
	{
		evacuation.setValue(data);
	}

	/**
	 * Maps the enum to 0 through 3 in the listed order; this value becomes pm_parameters' fault
	 * digit.
	 */
	public void SetFault(SimpleObjectProperty<JConfigurationPartOutput.JFaultValue> fault_test)
	{
		switch (fault_test.getValue()) {
		case MATRIX_NO_FAULT_DISABLE_ACTIVATION:
			fault.setValue(0);
			break;
		case MATRIX_FAULT_ACTIVATION:
			fault.setValue(1);
			break;
		case MATRIX_DISABLED_ACTIVATION:
			fault.setValue(2);
			break;
		case MATRIX_FAULT_OR_DISABLED_ACTIVATION:
			fault.setValue(3);
			break;
		}
	}
}
