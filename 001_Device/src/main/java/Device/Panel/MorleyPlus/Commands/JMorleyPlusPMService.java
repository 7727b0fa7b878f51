/*
 * Runs a PM command in the background and reports to a JOutputsUpdatable as a write. createTask
 * builds a JMorleyPlusPMTask from the stored protocol, logger and parameters. OnSucceded then
 * calls NextWrite or WriteFail for the index fixed at construction.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;
import Device.Panel.FACP.JOutputsUpdatable;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusPMService extends JParametersCommandService {
    /**
     * Fixed at construction, so one instance reports on one item only.
     */
    private final JOutputsUpdatable outputs_updatable;
    private final int index;   
    public JMorleyPlusPMService(JProtocol protocol, StringProperty response, JLoggable loggable, String parameters, JOutputsUpdatable outputs_updatable, int index) {
        super(protocol, response, loggable, parameters);
        this.outputs_updatable = outputs_updatable;
        this.index = index;
    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusPMTask(protocol,loggable,parameters);
        
    }

    @Override
    protected void OnSucceded(){
        super.OnSucceded();
        // Only null is treated as a failed write. Any other reply, even an empty one, advances
        // through NextWrite.
        if (response.getValue()!=null) outputs_updatable.NextWrite(index);
        else outputs_updatable.WriteFail(index);
    } 
}
