/*
 * Status part for this panel that adds only two zone-count constants, both 16, to JStatusPart.
 */
package Device.Panel.MorleyPlus;

import Device.Panel.JStatusPart;

public class JMorleyPlusStatusPart extends JStatusPart
{
    public static final int MAX_NUM_ZONES = 16;
    public static final int NUM_ZONES = 16;
    
    public JMorleyPlusStatusPart()
    {
        
    }
}
