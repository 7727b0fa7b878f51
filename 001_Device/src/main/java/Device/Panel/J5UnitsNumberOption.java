/*
 * Holds a setting that the response stores in steps of five. The hex field is divided by UNITS
 * when read and multiplied back when formatted as a parameter.
 */
package Device.Panel;

import javafx.beans.property.StringProperty;

public class J5UnitsNumberOption extends JNumberOption
{ 
    protected final static int UNITS = 5;
    
    public J5UnitsNumberOption(StringProperty response, int offset, int size) 
    {
        super(response, offset, size);
    }      
    
    @Override
    protected int ComputeValue(StringProperty response, int offset, int size)
    {    
        try
        {
            // Integer division drops the remainder, so field 0F (15) and field 11 (17) both read
            // as 3, and both write back as 0F.
            return Integer.valueOf(response.getValueSafe().substring(offset, offset + size), 16) / UNITS;
        }
        catch(IndexOutOfBoundsException e)
        {
            // Unlike the parent, a response too short for the field yields 0 rather than the value
            // held now.
            return 0;
        }
    }   
    
    @Override
    public String GetParameter()
    {
        return String.format("%02x", this.getValue() * UNITS).toUpperCase();
    }     
}
