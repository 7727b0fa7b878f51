/*
 * Holds the editable settings of one panel output as JavaFX properties that views can bind to and
 * observe: address, disabled, evacuation, silent sounders, a fault mode and sixteen zone modes.
 * UpdateWithIndex reads one entry of a JConfigurationPartMatrix array into these properties and
 * turns its numeric fault and zone codes into enum constants. UpdateMatrixs writes evacuation,
 * fault and zones back to that entry as the same codes. AddChangeListener attaches one listener to
 * every setting, so a caller hears any edit. Subclasses supply the display name and the two
 * abstract matrix hooks.
 */
package Device.Panel.MorleyPlus;

import java.util.ArrayList;
import java.util.ResourceBundle;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.value.ChangeListener;

public abstract class JConfigurationPartOutput {

	/**
	 * Zone activation modes. Each constant's text is looked up in the Messages/Messages bundle
	 * when the enum first loads, so a missing key makes class initialization fail with
	 * MissingResourceException. The numeric zone codes 0 to 4 used below follow this declaration
	 * order.
	 */
	public static enum JZoneValue {
		MATRIX_NO_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX NO ACTIVATION")),
		MATRIX_ZONES_COINCIDENCE_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX ZONES COINCIDENCE ACTIVATION")),
		MATRIX_FULL_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX FULL ACTIVATION")), 
		MATRIX_POINTS_COINCIDENCE_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX POINTS COINCIDENCE ACTIVATION")), 
		MATRIX_DELAY_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX DELAY ACTIVATION"));

		private final String text;

		JZoneValue(String txt) {
			this.text = txt;
		}

		/**
		 * Returns the localized text for display. The XML wrapper stores name() instead, so saved
		 * data does not depend on the language.
		 */
		@Override
		public String toString() {
			return text;
		}

	}

	/**
	 * Fault modes, localized the same way as JZoneValue. Their numeric codes do not follow
	 * declaration order: 0 is MATRIX_DISABLED_ACTIVATION, 1 is MATRIX_FAULT_ACTIVATION, 2 is
	 * MATRIX_FAULT_OR_DISABLED_ACTIVATION and 3 is MATRIX_NO_FAULT_DISABLE_ACTIVATION, so
	 * ordinal() cannot stand in for the code.
	 */
	public static enum JFaultValue {
		MATRIX_NO_FAULT_DISABLE_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX NO FAULT DISABLE ACTIVATION")), 
		MATRIX_FAULT_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX FAULT ACTIVATION")), 
		MATRIX_DISABLED_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX DISABLED ACTIVATION")), 
		MATRIX_FAULT_OR_DISABLED_ACTIVATION(ResourceBundle.getBundle("Messages/Messages").getString("MATRIX FAULT OR DISABLED ACTIVATION"));

		private final String text;

		JFaultValue(String txt) {
			this.text = txt;
		}

		@Override
		public String toString() {
			return text;
		}

	}

	/**
	 * Sets the length of zones and bounds every loop over it; there are sixteen matching
	 * zone_NProperty accessors.
	 */
	static final int MAX_NUM_ZONES = 16;

	private final ArrayList<JConfigurationPartMatrix> assigned_matrixs = new ArrayList<JConfigurationPartMatrix>();
	/**
	 * Protected so each subclass constructor can set its localized display name. It is not reset
	 * and gets no change listeners.
	 */
	protected final SimpleStringProperty name = new SimpleStringProperty();

	public SimpleStringProperty nameProperty() {
		return this.name;
	}

	private final SimpleBooleanProperty	disabled;
	private final SimpleBooleanProperty evacuation;
	private final SimpleStringProperty address;
	private final SimpleBooleanProperty sounders_silent;
	/**
	 * Index 0 holds zone 1. Every zone starts at MATRIX_NO_ACTIVATION.
	 */
	private final SimpleObjectProperty<JZoneValue> zones[];
	/**
	 * Starts at MATRIX_DISABLED_ACTIVATION, the mode for fault code 0. faultProperty and
	 * fault_Property both return this same object.
	 */
	private final SimpleObjectProperty<JFaultValue> fault = new SimpleObjectProperty<JFaultValue>(JFaultValue.MATRIX_DISABLED_ACTIVATION);

	public SimpleObjectProperty<JFaultValue> faultProperty() {
		return this.fault;
	}

	public SimpleBooleanProperty disabledProperty() {
		return this.disabled;
	}

	public String getAddress() {
		return this.address.get();
	}

	public SimpleStringProperty addressProperty() {
		return this.address;
	}

	public boolean isEvacuation() {
		return this.evacuation.get();
	}

	public void setEvacuation(final boolean value) {
		this.evacuation.set(value);
	}

	public BooleanProperty evacuationProperty() {
		return this.evacuation;
	}

	public Boolean isSounders_silent() {
		return this.sounders_silent.get();
	}

	public SimpleBooleanProperty sounders_silentProperty() {
		return this.sounders_silent;
	}

	/**
	 * zone_NProperty returns zones[N-1]. The XML wrapper reaches each zone through these fixed
	 * accessors.
	 */
	public SimpleObjectProperty<JZoneValue> zone_1Property() {
		return zones[0];
	}

	public SimpleObjectProperty<JZoneValue> zone_2Property() {
		return zones[1];
	}

	public SimpleObjectProperty<JZoneValue> zone_3Property() {
		return zones[2];
	}

	public SimpleObjectProperty<JZoneValue> zone_4Property() {
		return zones[3];
	}

	public SimpleObjectProperty<JZoneValue> zone_5Property() {
		return zones[4];
	}

	public SimpleObjectProperty<JZoneValue> zone_6Property() {
		return zones[5];
	}

	public SimpleObjectProperty<JZoneValue> zone_7Property() {
		return zones[6];
	}

	public SimpleObjectProperty<JZoneValue> zone_8Property() {
		return zones[7];
	}

	public SimpleObjectProperty<JZoneValue> zone_9Property() {
		return zones[8];
	}

	public SimpleObjectProperty<JZoneValue> zone_10Property() {
		return zones[9];
	}

	public SimpleObjectProperty<JZoneValue> zone_11Property() {
		return zones[10];
	}

	public SimpleObjectProperty<JZoneValue> zone_12Property() {
		return zones[11];
	}

	public SimpleObjectProperty<JZoneValue> zone_13Property() {
		return zones[12];
	}

	public SimpleObjectProperty<JZoneValue> zone_14Property() {
		return zones[13];
	}

	public SimpleObjectProperty<JZoneValue> zone_15Property() {
		return zones[14];
	}

	public SimpleObjectProperty<JZoneValue> zone_16Property() {
		return zones[15];
	}

	public SimpleObjectProperty<JFaultValue> fault_Property() {
		return fault;
	}

	public JConfigurationPartOutput() {
		this.disabled = new SimpleBooleanProperty();
		this.address = new SimpleStringProperty();
		this.evacuation = new SimpleBooleanProperty();
		this.sounders_silent = new SimpleBooleanProperty();
		// Java cannot create a generic array directly, so a raw array is allocated and each slot
		// is then filled with a typed property.
		this.zones = new SimpleObjectProperty[MAX_NUM_ZONES];
		for(int zone_index = 0; zone_index < MAX_NUM_ZONES; zone_index++)
			this.zones[zone_index] = new SimpleObjectProperty<JZoneValue>(JZoneValue.MATRIX_NO_ACTIVATION);
	}

	/**
	 * Puts address, zones, fault and evacuation back to their starting values. Disabled and
	 * sounders_silent keep whatever they hold.
	 */
	public void Reset()	{

		this.address.setValue("");
		for(int zone_index = 0; zone_index < MAX_NUM_ZONES; zone_index++)
			this.zones[zone_index].setValue(JZoneValue.MATRIX_NO_ACTIVATION);
		this.fault.setValue(JFaultValue.MATRIX_DISABLED_ACTIVATION);
		this.evacuation.setValue(Boolean.valueOf(false));
	}

	/**
	 * Loads this output from matrixs[index]. The index must lie inside the array, and that entry
	 * must be non-null.
	 */
	public void UpdateWithIndex(int index, JConfigurationPartMatrix matrixs[])
	{
		// Disabled and evacuation are only ever switched on here, never cleared, so a true value
		// left from earlier survives an entry that reports false.
		if(matrixs[index].IsDisabled())
			this.disabled.setValue(true);

		if(matrixs[index].getEvacuation().getValue())
			this.setEvacuation(true);

		String strAddress = "";
		// Entries 0 and 1 are labelled by number alone. Later entries get a loop digit ('2' for
		// any loop other than 0), then the address padded to three digits, then a letter if the
		// type is 4. Example: loop 1, address 7, type 4 and input/output index 2 give "2007c"; the
		// same values with type 0 give "2007".
		if(index > 1) {
			if(matrixs[index].getType().intValue() == 4) {
				strAddress += (matrixs[index].getLoop().get() == 0 ? '1' : '2');
				strAddress += String.format("%03d", matrixs[index].getAddress(index).get());
				char ioindex = 'a';
				// The compound assignment narrows the result back to char: index 0 gives 'a',
				// index 1 gives 'b'.
				ioindex += matrixs[index].getInputOutputIndex().intValue();
				strAddress += ioindex;
			}
			else {
				strAddress += (matrixs[index].getLoop().get() == 0 ? '1' : '2');
				strAddress += String.format("%03d", matrixs[index].getAddress(index).get());
			}
		} else {
			//SN1, SN2
			strAddress += "SN";
			// This concatenates an int, so index 0 gives "SN1" and index 1 gives "SN2".
			strAddress += index + 1;
		}
		this.address.set(strAddress);

		// A fault code outside 0 to 3 matches no branch and leaves the current fault value
		// unchanged.
		if(matrixs[index].getFault().getValue().intValue() == 0)
			this.fault.set(JFaultValue.MATRIX_DISABLED_ACTIVATION);
		else
			if(matrixs[index].getFault().getValue().intValue() == 1)
				this.fault.set(JFaultValue.MATRIX_FAULT_ACTIVATION);
			else
				if(matrixs[index].getFault().getValue().intValue() == 2)
					this.fault.set(JFaultValue.MATRIX_FAULT_OR_DISABLED_ACTIVATION);
				else
					if(matrixs[index].getFault().getValue().intValue() == 3)
						this.fault.set(JFaultValue.MATRIX_NO_FAULT_DISABLE_ACTIVATION);

		for(int zone_index = 0; zone_index < MAX_NUM_ZONES; zone_index++)
		{
			// Codes 0 to 4 map to the zone modes in declaration order. Any other code leaves that
			// zone as it was.
			if(matrixs[index].getZone(zone_index).getValue().intValue() == 0)
				this.zones[zone_index].set(JZoneValue.MATRIX_NO_ACTIVATION);
			else
				if(matrixs[index].getZone(zone_index).getValue().intValue() == 1)
					this.zones[zone_index].set(JZoneValue.MATRIX_ZONES_COINCIDENCE_ACTIVATION);
				else
					if(matrixs[index].getZone(zone_index).getValue().intValue() == 2)
						this.zones[zone_index].set(JZoneValue.MATRIX_FULL_ACTIVATION);
					else
						if(matrixs[index].getZone(zone_index).getValue().intValue() == 3)
							this.zones[zone_index].set(JZoneValue.MATRIX_POINTS_COINCIDENCE_ACTIVATION);
						else
							if(matrixs[index].getZone(zone_index).getValue().intValue() == 4)
								this.zones[zone_index].set(JZoneValue.MATRIX_DELAY_ACTIVATION);

		}
	}

	public String FormatAddress(int loop, int address, int typeid, int input_output_index)
	{
		String result = "";
		switch(typeid)
		{
		case 0:
			// Loop 0 gives '1' and loop 1 gives '2'. Loops above 8 run past '9' into characters
			// that are not digits.
			result += (char)('1' + loop); //Loop
			result += 'S'; //Detector
			result += address;
			break;
		case 3:
			//Input
			result += (char)('1' + loop); //Loop
			result += 'I';
			result += address;
			result += (char)('a' + input_output_index);
			break;
		case 4:
			//Output
			result += (char)('1' + loop); //Loop
			result += 'O';
			result += address;
			result += (char)('a' + input_output_index);
			break;
		default:
			result += (char)('1' + loop); //Loop
			result += 'M';
			result += address;
			break;
		}

		return result;
	}

	protected abstract boolean HasThisOutput(JConfigurationPartMatrix matrix);

	/**
	 * Writes evacuation, fault and zones into matrixs[index] as the codes UpdateWithIndex reads.
	 * It does not write address, disabled or sounders_silent, and it always returns true.
	 */
	public boolean UpdateMatrixs(int index, JConfigurationPartMatrix matrixs[]) {
		boolean ok = true;

		matrixs[index].SetEvacuation(this.evacuation.getValue());

		// A null fault matches no branch and leaves the stored code untouched. The same holds for
		// a null zone in the loop below.
		if(this.fault.getValue() == JFaultValue.MATRIX_DISABLED_ACTIVATION)
			matrixs[index].getFault().set(0);
		else
			if(this.fault.getValue() == JFaultValue.MATRIX_FAULT_ACTIVATION)
				matrixs[index].getFault().set(1);
			else
				if(this.fault.getValue() == JFaultValue.MATRIX_FAULT_OR_DISABLED_ACTIVATION)
					matrixs[index].getFault().set(2);
				else
					if(this.fault.getValue() == JFaultValue.MATRIX_NO_FAULT_DISABLE_ACTIVATION)
						matrixs[index].getFault().set(3);

		for(int zone_index = 0; zone_index < MAX_NUM_ZONES; zone_index++)
		{
			if(this.zones[zone_index].getValue() == JZoneValue.MATRIX_NO_ACTIVATION)
				matrixs[index].getZone(zone_index).set(0);
			else
				if(this.zones[zone_index].getValue() == JZoneValue.MATRIX_ZONES_COINCIDENCE_ACTIVATION)
					matrixs[index].getZone(zone_index).set(1);
				else
					if(this.zones[zone_index].getValue() == JZoneValue.MATRIX_FULL_ACTIVATION)
						matrixs[index].getZone(zone_index).set(2);
					else
						if(this.zones[zone_index].getValue() == JZoneValue.MATRIX_POINTS_COINCIDENCE_ACTIVATION)
							matrixs[index].getZone(zone_index).set(3);
						else
							if(this.zones[zone_index].getValue() == JZoneValue.MATRIX_DELAY_ACTIVATION)
								matrixs[index].getZone(zone_index).set(4);

		}

		return ok;
	}

	protected abstract void SetMatrixOutput(JConfigurationPartMatrix matrix);

	/**
	 * Registers the listener on 21 properties: the five single settings plus the 16 zones, but not
	 * name. RemoveChangeListener needs the same listener instance to undo this.
	 */
	public void AddChangeListener(ChangeListener<Object> change_listener) {
		this.address.addListener(change_listener);
		this.fault.addListener(change_listener);
		this.disabled.addListener(change_listener);
		this.evacuation.addListener(change_listener);
		this.sounders_silent.addListener(change_listener);

		for(int zone_index = 0; zone_index < MAX_NUM_ZONES; zone_index++)
			this.zones[zone_index].addListener(change_listener);

	}

	public void RemoveChangeListener(ChangeListener<Object> change_listener) {
		this.address.removeListener(change_listener);
		this.fault.removeListener(change_listener);
		this.disabled.removeListener(change_listener);
		this.evacuation.removeListener(change_listener);
		this.sounders_silent.removeListener(change_listener);

		for(int zone_index = 0; zone_index < MAX_NUM_ZONES; zone_index++)
			this.zones[zone_index].removeListener(change_listener);

	}

}
