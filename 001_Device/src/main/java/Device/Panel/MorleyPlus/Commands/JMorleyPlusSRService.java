/*
 * Runs the SR command in the background: createTask gives the stored protocol and logger to a new
 * JMorleyPlusSRTask. No parameters or per-item callback are involved.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusSRService extends JCommandService {
    
    
    public JMorleyPlusSRService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        super(protocol, response, loggable);
        
    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusSRTask(protocol,loggable);
    }
}
