/*
 * Runs a DZ command in the background and reports the outcome to a JOutputsUpdatable. createTask
 * builds a JMorleyPlusDZTask from the stored protocol, logger and parameters. When the task
 * succeeds, OnSucceded reports NextWriteZoneDescription or WriteFail for the index given at
 * construction.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;
import Device.Panel.FACP.JOutputsUpdatable;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusDZService extends JParametersCommandService {
    /**
     * Fixed at construction and passed back unchanged so the receiver can match the result to its
     * request.
     */
    private final JOutputsUpdatable outputs_updatable;
    private final int index;    
    public JMorleyPlusDZService(JProtocol protocol, StringProperty response, JLoggable loggable, String parameters, JOutputsUpdatable outputs_updatable, int index) {
        super(protocol, response, loggable, parameters);
        this.outputs_updatable = outputs_updatable;
        this.index = index;
    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusDZTask(protocol, loggable, parameters);
    }

    @Override
    protected void OnSucceded(){
        super.OnSucceded();
        // A null response is a failed write. Any non-null value, including an empty one, continues
        // with NextWriteZoneDescription.
        if (response.getValue()!=null) outputs_updatable.NextWriteZoneDescription(index);
        else outputs_updatable.WriteFail(index);
    }  
}
