/*
 * Holds a flat copy of an output's settings in public fields. The fault and each zone are stored
 * as enum constant names, so valueOf can restore them whatever the display language. SetOutput
 * fills the fields from a JConfigurationPartOutput, and GetOutput writes them back into one.
 */
package Device.Panel.MorleyPlus;

public class JConfigurationPartOutputXMLWrapper {


	/**
	 * These fields stay null until SetOutput runs. disabled and sounders_silent are neither filled
	 * by SetOutput nor read by GetOutput.
	 */
	public String address;
	public String fault;
	public Boolean disabled;
	public Boolean evacuation;
	public Boolean sounders_silent;

	/**
	 * zone1 to zone16 match zone_1Property to zone_16Property, which are zones indexes 0 to 15.
	 */
	public String zone1;
	public String zone2;
	public String zone3;
	public String zone4;
	public String zone5;
	public String zone6;
	public String zone7;
	public String zone8;
	public String zone9;
	public String zone10;
	public String zone11;
	public String zone12;
	public String zone13;
	public String zone14;
	public String zone15;
	public String zone16;


	/**
	 * Overwrites address, fault, evacuation and all sixteen zones. The fault and every zone
	 * property must be non-null, because name() is called on each.
	 */
	public void SetOutput(JConfigurationPartOutput configuration_part_output) {

		this.address = configuration_part_output.addressProperty().get();
		this.fault = configuration_part_output.faultProperty().get().name();
		this.evacuation = configuration_part_output.evacuationProperty().get();

		this.zone1 = configuration_part_output.zone_1Property().get().name();
		this.zone2 = configuration_part_output.zone_2Property().get().name();
		this.zone3 = configuration_part_output.zone_3Property().get().name();
		this.zone4 = configuration_part_output.zone_4Property().get().name();
		this.zone5 = configuration_part_output.zone_5Property().get().name();
		this.zone6 = configuration_part_output.zone_6Property().get().name();
		this.zone7 = configuration_part_output.zone_7Property().get().name();
		this.zone8 = configuration_part_output.zone_8Property().get().name();
		this.zone9 = configuration_part_output.zone_9Property().get().name();
		this.zone10 = configuration_part_output.zone_10Property().get().name();
		this.zone11 = configuration_part_output.zone_11Property().get().name();
		this.zone12 = configuration_part_output.zone_12Property().get().name();
		this.zone13 = configuration_part_output.zone_13Property().get().name();
		this.zone14 = configuration_part_output.zone_14Property().get().name();
		this.zone15 = configuration_part_output.zone_15Property().get().name();
		this.zone16 = configuration_part_output.zone_16Property().get().name();
	}


	/**
	 * Returns 5 when the target already has a different non-empty address, 0 on success. A null
	 * target address counts as empty.
	 */
	public int GetOutput(JConfigurationPartOutput configuration_part_output) {

		// An output that already has an address only accepts data for that same address
		if(!configuration_part_output.addressProperty().getValueSafe().isEmpty() && configuration_part_output.addressProperty().get().compareTo(this.address) != 0)
			return 5;
		
		// Fields are then copied one at a time. If a stored name is unknown or null, valueOf
		// throws and leaves the address and any earlier fields already changed; a null evacuation
		// fails when unboxed. For the guard above, a target holding "1007" rejects "2007" and
		// returns 5 unchanged, while an empty target accepts any address. this.address must be
		// non-null when the target already has one, or compareTo throws.
		configuration_part_output.addressProperty().set(this.address);
		configuration_part_output.faultProperty().set(JConfigurationPartOutput.JFaultValue.valueOf(this.fault));
		configuration_part_output.evacuationProperty().set(this.evacuation);

		configuration_part_output.zone_1Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone1));
		configuration_part_output.zone_2Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone2));
		configuration_part_output.zone_3Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone3));
		configuration_part_output.zone_4Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone4));
		configuration_part_output.zone_5Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone5));
		configuration_part_output.zone_6Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone6));
		configuration_part_output.zone_7Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone7));
		configuration_part_output.zone_8Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone8));
		configuration_part_output.zone_9Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone9));
		configuration_part_output.zone_10Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone10));
		configuration_part_output.zone_11Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone11));
		configuration_part_output.zone_12Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone12));
		configuration_part_output.zone_13Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone13));
		configuration_part_output.zone_14Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone14));
		configuration_part_output.zone_15Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone15));
		configuration_part_output.zone_16Property().set(JConfigurationPartOutput.JZoneValue.valueOf(this.zone16));
		
		// 0 means every stored field was applied.
		return 0;
	}


}
