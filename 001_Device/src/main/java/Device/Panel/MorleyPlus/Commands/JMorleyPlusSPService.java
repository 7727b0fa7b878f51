/*
 * Runs the SP command in the background: createTask hands the stored protocol and logger to a new
 * JMorleyPlusSPTask. No parameters or result callback are involved.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JCommandService;
import Device.JProtocol;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusSPService extends JCommandService{

     
    public JMorleyPlusSPService(JProtocol protocol, StringProperty response, JLoggable loggable) {
        super(protocol, response, loggable);

    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusSPTask(protocol,loggable);
    }
}
