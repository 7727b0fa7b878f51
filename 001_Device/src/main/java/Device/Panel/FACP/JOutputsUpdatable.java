/*
 * Callbacks that report, by index, each step of reading and writing outputs, zone descriptions and
 * point descriptions, and each read or write failure.
 */
package Device.Panel.FACP;

public interface JOutputsUpdatable {

	public void NextRead(int bits_outputs_index);
	public void NextReadZoneDescription(int zone_index);
	public void NextReadPointDescription(int point_index);

	public void ReadFail(int bits_outputs_index);

	public void NextWrite(int bits_set_outputs_index);
	public void NextWriteZoneDescription(int zone_index);
	public void NextWritePointDescription(int point_index);
	public void WriteFail(int bits_set_outputs_index);
}
