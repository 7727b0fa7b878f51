/*
 * Runs the ST command in the background through the shared JPanelSTTask. It also holds a start
 * offset and two field sizes as constants.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JCommandService;
import Device.JProtocol;
import Device.Panel.Commands.JPanelSTTask;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusSTService extends JCommandService {
    
    /**
     * A field that starts at TS1_OFFSET 32 and is TS_SIZE 2 long covers positions 32 and 33.
     */
    public static final int TS1_OFFSET = 32;
    
    public static final int TS_SIZE = 2;
    public static final int TZ_SIZE = 2;

    public JMorleyPlusSTService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        super(protocol, response, loggable);
    }

    @Override
    protected Task<String> createTask() {
       return new JPanelSTTask(protocol,loggable);
    }
}
