/*
 * Runs the SL command in the background through the shared JPanelSLTask rather than a
 * Morley-specific task. It also holds fixed offsets under their own names.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JCommandService;
import Device.JProtocol;
import Device.Panel.Commands.JPanelSLTask;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusSLService extends JCommandService{
   
    /**
     * Each offset is a distinct value from 32 to 47. Positions 39 and 45 are not assigned by any
     * constant here. Changing a value changes it for every piece of code that reads the constant.
     */
    public static final int ALA_OFFSET = 36;
    public static final int ANU_OFFSET = 37; 
    public static final int PRU_OFFSET = 38;        
    public static final int AGE_OFFSET = 40; 
    public static final int ATI_OFFSET = 41;
    public static final int ASI_OFFSET = 42;    
    public static final int AAL_OFFSET = 43;
    public static final int AAU_OFFSET = 44;  
    public static final int FSI_OFFSET = 46;
    public static final int TEC_OFFSET = 32;
    public static final int SSI_OFFSET = 33;
    public static final int EVA_OFFSET = 47;
    public static final int RET_OFFSET = 34;
    public static final int SZU_OFFSET = 35;        
        
    public JMorleyPlusSLService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        super(protocol, response, loggable);
    }
    @Override
    protected Task<String> createTask() {
        return new JPanelSLTask(protocol,loggable);
    }    
}
