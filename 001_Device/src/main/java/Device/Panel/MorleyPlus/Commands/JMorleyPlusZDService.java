/*
 * Runs a ZD command in the background and reports to a JOutputsUpdatable as a read. createTask
 * builds a JMorleyPlusZDTask from the stored protocol, logger and parameters. Success leads to
 * NextReadZoneDescription or ReadFail. Failure of the task also leads to ReadFail, all for the
 * index fixed at construction.
 */
package Device.Panel.MorleyPlus.Commands;

import Device.JParametersCommandService;
import Device.JProtocol;
import Device.Panel.FACP.JOutputsUpdatable;

import Main.JLoggable;

import javafx.beans.property.StringProperty;
import javafx.concurrent.Task;

public class JMorleyPlusZDService extends JParametersCommandService {
    private final JOutputsUpdatable outputs_updatable;
    private final int index;        
    
    public JMorleyPlusZDService(JProtocol protocol, StringProperty response, JLoggable loggable, String parameters, JOutputsUpdatable outputs_updatable, int index) {
       super(protocol, response, loggable, parameters);
       this.outputs_updatable = outputs_updatable;
       this.index = index;
    }

    @Override
    protected Task<String> createTask() {
        return new JMorleyPlusZDTask(protocol,loggable,parameters);
    }
    
    @Override
    protected void OnSucceded(){
        super.OnSucceded();
        // Unlike the PD and SA services, any non-null reply counts here, whatever its length.
        if (response.getValue()!=null) outputs_updatable.NextReadZoneDescription(index);
        else outputs_updatable.ReadFail(index);
    }
    /**
     * A failed task reports ReadFail for the same index, so the caller's read sequence hears of it
     * just as it does of a null reply.
     */
    @Override
    protected void OnFailed(){
        super.OnSucceded();
        outputs_updatable.ReadFail(index);
    }   
}
