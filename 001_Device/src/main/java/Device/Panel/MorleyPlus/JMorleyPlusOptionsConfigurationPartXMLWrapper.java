/*
 * Carries a panel's options configuration to and from XML. SetOptionsConfigurationPartCustom
 * copies sounders, relays, device descriptors and zone texts out of a JOptionsConfigurationPart
 * into public arrays. GetOptionsConfigurationPartWithError writes them back into another part and
 * returns a numeric error code. The scalar options are not copied: their getters and setters read
 * and write straight through to the part held in the inherited options_configuration_part field.
 * total_matrix and total_device_descriptor record the array sizes, so the write-back can check
 * that the target part has the same shape before copying anything.
 */
package Device.Panel.MorleyPlus;

import Device.Panel.JOptionsConfigurationPartXMLWrapper;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement
public class JMorleyPlusOptionsConfigurationPartXMLWrapper extends JOptionsConfigurationPartXMLWrapper
{
    /**
     * Number of zone texts handled in both directions. ZoneString is sized from it, and both zone
     * loops run over all 16 entries whatever zone count the part itself holds.
     */
    private static int MAX_NUM_ZONES = 16;
    
    /**
     * Index 0 holds sounder 1 and index 1 holds sounder 2; relays follow from index 2.
     */
    JConfigurationPartOutputXMLWrapper[] outputs;
    
    public JConfigurationPartOutputXMLWrapper[] getOutputs()
    {
        return outputs;
    }
    
    public JConfigurationPartDeviceDescriptorXMLWrapper[] getDeviceDescription()
    {
        return device_descriptions;
    }
    
    public void setOutputs(JConfigurationPartOutputXMLWrapper[] outputs)
    {
        this.outputs = outputs;
    }
    
    public JConfigurationPartDeviceDescriptorXMLWrapper[] device_descriptions;
    
    /**
     * One text per zone, cut at the first ETX and never null once
     * SetOptionsConfigurationPartCustom has run.
     */
    public String[] ZoneString;
    
    /**
     * Length of outputs, that is the part's matrix length plus 2; the write-back subtracts 2 again
     * to compare shapes.
     */
    public Integer total_matrix;
    public Integer total_device_descriptor;
    
    /**
     * JAXB builds the object through this no-argument constructor. Attaching an empty part gives
     * the pass-through accessors something to read and write while the XML is unmarshalled.
     */
    public JMorleyPlusOptionsConfigurationPartXMLWrapper()
    {
        options_configuration_part = new JOptionsConfigurationPart(null, null, null);
        ZoneString = new String[MAX_NUM_ZONES];
    }
    
    /**
     * Fills the XML fields from a configuration part, and attaches it so the pass-through options
     * are read from it. The output array has room for the matrix plus two sounders, so a matrix
     * of 8 gives 10 entries and total_matrix is 10.
     */
    public final void SetOptionsConfigurationPartCustom(JOptionsConfigurationPart options_configuration_part)
    {
        int index;
        // Attaching the part first matters, because the pass-through getters read the attached
        // part when the result is marshalled.
        SetOptionsConfigurationPart(options_configuration_part);
        // CREATE OUTPUT
        outputs = new JConfigurationPartOutputXMLWrapper[options_configuration_part.getMatrixLength() + 2];  // 2 sounders
        for(index = 0; index < outputs.length; index++)
            outputs[index] = new JConfigurationPartOutputXMLWrapper();
        outputs[0].SetOutput(options_configuration_part.getSounder_1());
        outputs[1].SetOutput(options_configuration_part.getSounder_2());
        total_matrix = outputs.length;
        // Relays are taken from index 2 up to matrix length minus 1, with the same index in the
        // array and in getRelay. GetOptionsConfigurationPartWithError walks exactly this range (2
        // to total_matrix - 2), so the two directions stay paired.
        for(index = 2; index < options_configuration_part.getMatrixLength(); index++)
            outputs[index].SetOutput(options_configuration_part.getRelay(index));
        // CREATE DESCRIPTIONS
        device_descriptions = new JConfigurationPartDeviceDescriptorXMLWrapper[options_configuration_part.getDeviceDescriptorLength()];
        for(index = 0; index < options_configuration_part.getDeviceDescriptorLength(); index++)
            device_descriptions[index] = new JConfigurationPartDeviceDescriptorXMLWrapper();
        for(index = 0; index < device_descriptions.length; index++)
            device_descriptions[index].SetOutput(options_configuration_part.getDeviceDescriptor(index));
        total_device_descriptor = device_descriptions.length;
        // CREATE ZONES (text is cut at the first ETX character)
        for(index = 0; index < MAX_NUM_ZONES; index++)
        {
            ZoneString[index] = new String();
            // A null zone text becomes an empty string, so the XML never holds a null entry.
            // Example: "Hall" followed by ETX and padding becomes "Hall".
            if(options_configuration_part.getZoneString(index).get() != null)
            {
                ZoneString[index] = options_configuration_part.getZoneString(index).get();
                int etxIndex = ZoneString[index].indexOf((char) 3);
                if(etxIndex != -1)
                    ZoneString[index] = ZoneString[index].substring(0, etxIndex);
            }
            else
                ZoneString[index] = "";
        }
    }
    
    /**
     * Writes the wrapped values into the given part and returns a code. It returns 0 on success, 1
     * if the part's descriptor count or matrix length differs from the recorded totals (nothing is
     * written), 3 if any descriptor fails, and 5 if a sounder or relay fails. Steps run in order,
     * so a code 5 leaves the descriptors, zone texts and zone count already written. Both totals
     * must be set, by SetOptionsConfigurationPartCustom or from the XML, because they are unboxed
     * in the first comparison.
     */
    public int GetOptionsConfigurationPartWithError(JOptionsConfigurationPart options_configuration_part)
    {
        int Error = 0;
        int index;
        // With total_matrix at 10, the part must report a matrix length of 8.
        if(options_configuration_part.getDeviceDescriptorLength() != total_device_descriptor || options_configuration_part.getMatrixLength() != total_matrix - 2)
            Error = 1;
        if(Error > 0)
            return Error;
        for(index = 0; index < total_device_descriptor; index++)
            Error += device_descriptions[index].GetOutput(options_configuration_part.getDeviceDescriptor(index));
        if(Error > 0)
        {
            Error = 3;
            return Error;
        }
        for(index = 0; index < MAX_NUM_ZONES; index++)
            options_configuration_part.getZoneString(index).set(ZoneString[index]);
        // The zone count is read from the attached part, not from the part being written to.
        options_configuration_part.getZones().set(getZones());
        Error = outputs[0].GetOutput(options_configuration_part.getSounder_1());
        if(Error > 0)
        {
            Error = 5;
            return Error;
        }
        Error = outputs[1].GetOutput(options_configuration_part.getSounder_2());
        if(Error > 0)
        {
            Error = 5;
            return Error;
        }
        for(index = 2; index < total_matrix - 2; index++)
            Error += outputs[index].GetOutput(options_configuration_part.getRelay(index));
        if(Error > 0)
        {
            Error = 5;
            return Error;
        }
        return Error;
    }
    
    /**
     * Each accessor below casts the inherited field and forwards to the matching property of the
     * attached part, so the values live in that part rather than in this wrapper.
     */
    public Integer getZones()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getZones().get();
    }
    
    public void setZones(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getZones().set(value);
    }
    
    public Boolean getSounderReactivation()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getSounderReactivation().get();
    }
    
    public void setSounderReactivation(Boolean value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getSounderReactivation().set(value);
    }
    
    public Integer getBatteryResistance()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getBatteryResistance().get();
    }
    
    public void setBatteryResistance(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getBatteryResistance().setValue(value);
    }
    
    public Integer getDigitalInput()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getDigitalInput().get();
    }
    
    public void setDigitalInput(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getDigitalInput().setValue(value);
    }
    
    public Integer getPrimaryDelay()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getPrimaryDelay().get();
    }
    
    public void setPrimaryDelay(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getPrimaryDelay().setValue(value);
    }
    
    public Integer getSecondaryDelay()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getSecondaryDelay().get();
    }
    
    public void setSecondaryDelay(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getSecondaryDelay().setValue(value);
    }
    
    public Integer getDigitalInputLevel()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getDigitalInputLevel().get();
    }
    
    public void setDigitalInputLevel(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getDigitalInputLevel().setValue(value);
    }
    
    public Boolean getDisabledOff()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getDisabledOff().get();
    }
    
    public void setDisabledOff(Boolean value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getDisabledOff().set(value);
    }
    
    public Boolean getTwoZonesDelayOff()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getTwoZonesDelayOff().get();
    }
    
    public void setTwoZonesDelayOff(Boolean value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getTwoZonesDelayOff().set(value);
    }

    public Boolean getDiodeSupervision()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getDiodeSupervision().get();
    }
    
    public void setDiodeSupervision(Boolean value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getDiodeSupervision().set(value);
    }

    public Integer getEarthFaultLevel()
    {
        return ((JOptionsConfigurationPart) options_configuration_part).getEarthFaultLevel().get();
    }
    
    public void setEarthFaultLevel(Integer value)
    {
        ((JOptionsConfigurationPart) options_configuration_part).getEarthFaultLevel().setValue(value);
    }
}
