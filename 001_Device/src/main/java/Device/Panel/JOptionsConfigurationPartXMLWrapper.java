/*
 * JAXB root element that exposes a configuration part's manufacturer, model, four fault flags and
 * relay count as XML bean properties. Every getter and setter reads or writes straight through to
 * the part held in options_configuration_part. The wrapper keeps no values of its own, so that
 * part must be attached with SetOptionsConfigurationPart before the wrapper is marshalled,
 * unmarshalled or read.
 */
package Device.Panel;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class JOptionsConfigurationPartXMLWrapper
{
	protected JOptionsConfigurationPart options_configuration_part;
	
	/**
	 * Attaches the part that every accessor delegates to; until this is called
	 * options_configuration_part is null and each accessor throws NullPointerException.
	 */
	public void SetOptionsConfigurationPart(JOptionsConfigurationPart options_configuration_part)
	{
		this.options_configuration_part=options_configuration_part;
	}
	/**
	 * Copies the attached part's values into the given part, because each get call here reads the
	 * attached part; passing the attached part itself just writes its own values back.
	 */
	public void GetOptionsConfigurationPart(JOptionsConfigurationPart options_configuration_part)
	{
		options_configuration_part.getManufacturer().set(getManufacturer());
		options_configuration_part.getModel().set(getModel());
		options_configuration_part.getBatteryFault().set(getBatteryFault());
		options_configuration_part.getMainSupplyFault().set(getMainSupplyFault());
		options_configuration_part.getCommunicationsFault().set(getCommunicationsFault());
		options_configuration_part.getEnclavadasFault().set(getLatchedFault());
		options_configuration_part.getReles().set(getRelays());
	}
	
	//Manufacturer
	public String getManufacturer()
	{
		return options_configuration_part.getManufacturer().get();
	}
	public void setManufacturer(String value)
	{
		options_configuration_part.getManufacturer().set(value);
	}
	//Modelo
	public String getModel()
	{
		return options_configuration_part.getModel().get();
	}
	public void setModel(String value)
	{
		options_configuration_part.getModel().set(value);
	}
	//Battery fault
	public Boolean getBatteryFault()
	{
		return options_configuration_part.getBatteryFault().get();
	}
	public void setBatteryFault(Boolean value)
	{
		options_configuration_part.getBatteryFault().set(value);
	}
	//Main supply fault
	public Boolean getMainSupplyFault()
	{
		return options_configuration_part.getMainSupplyFault().get();
	}
	public void setMainSupplyFault(Boolean value)
	{
		options_configuration_part.getMainSupplyFault().set(value);
	}
	//Communications fault
	public Boolean getCommunicationsFault()
	{
		return options_configuration_part.getCommunicationsFault().get();
	}
	public void setCommunicationsFault(Boolean value)
	{
		options_configuration_part.getCommunicationsFault().set(value);
	}
	//Latched fault
	public Boolean getLatchedFault()
	{
		// The XML name LatchedFault maps to the part's getEnclavadasFault option.
		return options_configuration_part.getEnclavadasFault().get();
	}
	public void setLatchedFault(Boolean value)
	{
		options_configuration_part.getEnclavadasFault().set(value);
	}
	//Reles
	public Integer getRelays()
	{
		// The XML name Relays maps to the part's getReles option, returned as an Integer.
		return options_configuration_part.getReles().get();
	}
	public void setRelays(Integer value)
	{
		options_configuration_part.getReles().set(value);
	}
}
