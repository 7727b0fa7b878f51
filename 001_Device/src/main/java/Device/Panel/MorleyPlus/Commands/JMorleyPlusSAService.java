/*
 * Runs an SA command in the background and reports to a JOutputsUpdatable as a read. createTask
 * builds a JMorleyPlusSATask from the stored protocol, logger and parameters. OnSucceded chooses
 * NextRead or ReadFail for the index fixed at construction.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;
import Device.Panel.FACP.JOutputsUpdatable;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusSAService extends JParametersCommandService{

              
    private final JOutputsUpdatable outputs_updatable;
    private final int index;    
    
    public JMorleyPlusSAService(JProtocol protocol, StringProperty response, JLoggable loggable, String parameters, JOutputsUpdatable outputs_updatable, int index) {
        super(protocol, response, loggable, parameters);
        this.outputs_updatable = outputs_updatable;
        this.index = index;
    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusSATask(protocol,loggable,parameters);
    }
    
    @Override
    protected void OnSucceded(){
        super.OnSucceded();
        // A null reply, or one shorter than seven characters (for example a five-character
        // "ABCDE"), ends in ReadFail. Only replies of seven or more characters reach NextRead.
        if (response.getValue()!=null && response.getValue().length()>=7) outputs_updatable.NextRead(index);
        else outputs_updatable.ReadFail(index);
    }  

}
