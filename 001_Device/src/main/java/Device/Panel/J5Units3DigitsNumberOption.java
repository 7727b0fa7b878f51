/*
 * Writes a units-of-five value as three or more upper-case hex digits, zero padded.
 */
package Device.Panel;

import javafx.beans.property.StringProperty;

public class J5Units3DigitsNumberOption extends J5UnitsNumberOption
{     
    public J5Units3DigitsNumberOption(StringProperty response, 
                                      int offset, int size) 
    {
        super(response, offset, size);
    }  
    
    @Override
    public String GetParameter()
    {
        // A value of 2 gives 10, which is sent as 00A rather than the parent's 0A.
        return String.format("%03x", this.getValue() * UNITS).toUpperCase();
    }     
}
